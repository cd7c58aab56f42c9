// Stand-in for com.facebook.login.LoginManager (outside SDK, not served).
package com.facebook.login;

public class LoginManager {
}
