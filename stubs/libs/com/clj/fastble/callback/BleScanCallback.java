// Stand-in for com.clj.fastble.callback.BleScanCallback (outside SDK, not served).
package com.clj.fastble.callback;

public interface BleScanCallback {
}
