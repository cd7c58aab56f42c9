// Stand-in for com.facebook.login.LoginResult (outside SDK, not served).
package com.facebook.login;

public class LoginResult {
}
