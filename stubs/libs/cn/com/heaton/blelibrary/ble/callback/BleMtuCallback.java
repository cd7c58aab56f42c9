// Stand-in for cn.com.heaton.blelibrary.ble.callback.BleMtuCallback (outside SDK, not served).
package cn.com.heaton.blelibrary.ble.callback;

public interface BleMtuCallback {
}
