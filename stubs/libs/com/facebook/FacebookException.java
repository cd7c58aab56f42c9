// Stand-in for com.facebook.FacebookException (outside SDK, not served).
package com.facebook;

public class FacebookException {
}
