// Stand-in for cn.com.heaton.blelibrary.ble.callback.BleConnectCallback (outside SDK, not served).
package cn.com.heaton.blelibrary.ble.callback;

public interface BleConnectCallback {
}
