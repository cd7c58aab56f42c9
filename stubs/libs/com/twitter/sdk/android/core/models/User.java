// Stand-in for com.twitter.sdk.android.core.models.User (outside SDK, not served).
package com.twitter.sdk.android.core.models;

public class User {
}
