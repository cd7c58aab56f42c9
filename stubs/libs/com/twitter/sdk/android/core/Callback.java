// Stand-in for com.twitter.sdk.android.core.Callback (outside SDK, not served).
package com.twitter.sdk.android.core;

public abstract class Callback {
}
