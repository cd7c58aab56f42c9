// Stand-in for the Facebook SDK's LoginManager (the SDK is not used): sign-in completes at once with the test user of
// AccessToken.testUser(), or is cancelled when the run supplies none.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;
    private AccessToken currentToken;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            AccessToken token = AccessToken.testUser();
            if (token == null) {
                callback.onCancel();
            } else {
                currentToken = token;
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logOut() {
        currentToken = null;
    }

    public AccessToken getCurrentAccessToken() {
        return currentToken;
    }
}
