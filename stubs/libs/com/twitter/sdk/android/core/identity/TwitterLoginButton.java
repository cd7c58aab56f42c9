// Stand-in for com.twitter.sdk.android.core.identity.TwitterLoginButton (outside SDK, not served).
package com.twitter.sdk.android.core.identity;

public class TwitterLoginButton {
}
