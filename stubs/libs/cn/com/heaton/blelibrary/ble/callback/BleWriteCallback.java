// Stand-in for cn.com.heaton.blelibrary.ble.callback.BleWriteCallback (outside SDK, not served).
package cn.com.heaton.blelibrary.ble.callback;

public interface BleWriteCallback {
}
