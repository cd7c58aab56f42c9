// Stand-in for com.facebook.FacebookCallback (outside SDK, not served).
package com.facebook;

public interface FacebookCallback {
}
