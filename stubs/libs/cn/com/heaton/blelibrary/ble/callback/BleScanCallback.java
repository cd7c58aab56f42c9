// Stand-in for cn.com.heaton.blelibrary.ble.callback.BleScanCallback (outside SDK, not served).
package cn.com.heaton.blelibrary.ble.callback;

public interface BleScanCallback {
}
