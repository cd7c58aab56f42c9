// Stand-in for com.twitter.sdk.android.core.TwitterException (outside SDK, not served).
package com.twitter.sdk.android.core;

public class TwitterException {
}
