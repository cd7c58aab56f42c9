// Stand-in for com.twitter.sdk.android.core.TwitterSession (outside SDK, not served).
package com.twitter.sdk.android.core;

public class TwitterSession {
}
