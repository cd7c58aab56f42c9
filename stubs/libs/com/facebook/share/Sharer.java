// Stand-in for com.facebook.share.Sharer (outside SDK, not served).
package com.facebook.share;

public interface Sharer {
}
