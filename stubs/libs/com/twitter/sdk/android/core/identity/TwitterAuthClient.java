// Stand-in for com.twitter.sdk.android.core.identity.TwitterAuthClient (outside SDK, not served).
package com.twitter.sdk.android.core.identity;

public class TwitterAuthClient {
}
