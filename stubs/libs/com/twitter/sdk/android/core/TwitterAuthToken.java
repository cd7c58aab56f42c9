// Stand-in for com.twitter.sdk.android.core.TwitterAuthToken (outside SDK, not served).
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
}
