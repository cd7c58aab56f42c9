// Stand-in for com.facebook.AccessToken (outside SDK, not served).
package com.facebook;

public class AccessToken {
}
