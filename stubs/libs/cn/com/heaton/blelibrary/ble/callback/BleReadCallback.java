// Stand-in for cn.com.heaton.blelibrary.ble.callback.BleReadCallback (outside SDK, not served).
package cn.com.heaton.blelibrary.ble.callback;

public interface BleReadCallback {
}
