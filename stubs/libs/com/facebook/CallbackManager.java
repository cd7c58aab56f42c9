// Stand-in for com.facebook.CallbackManager (outside SDK, not served).
package com.facebook;

public interface CallbackManager {
}
