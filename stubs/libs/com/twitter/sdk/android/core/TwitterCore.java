// Stand-in for com.twitter.sdk.android.core.TwitterCore (outside SDK, not served).
package com.twitter.sdk.android.core;

public class TwitterCore {
}
