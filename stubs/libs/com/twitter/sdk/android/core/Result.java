// Stand-in for com.twitter.sdk.android.core.Result (outside SDK, not served).
package com.twitter.sdk.android.core;

public class Result {
}
