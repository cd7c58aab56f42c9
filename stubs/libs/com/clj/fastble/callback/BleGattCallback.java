// Stand-in for com.clj.fastble.callback.BleGattCallback (outside SDK, not served).
package com.clj.fastble.callback;

public abstract class BleGattCallback {
}
