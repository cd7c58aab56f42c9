// Stand-in for com.clj.fastble.callback.BleNotifyCallback (outside SDK, not served).
package com.clj.fastble.callback;

public interface BleNotifyCallback {
}
