// Stand-in for cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback (outside SDK, not served).
package cn.com.heaton.blelibrary.ble.callback;

public interface BleNotifyCallback {
}
