// Stand-in for com.twitter.sdk.android.tweetcomposer.TweetComposer (outside SDK, not served).
package com.twitter.sdk.android.tweetcomposer;

public class TweetComposer {
}
