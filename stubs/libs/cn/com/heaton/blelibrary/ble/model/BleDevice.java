// Stand-in for cn.com.heaton.blelibrary.ble.model.BleDevice (outside SDK, not served).
package cn.com.heaton.blelibrary.ble.model;

public class BleDevice {
}
