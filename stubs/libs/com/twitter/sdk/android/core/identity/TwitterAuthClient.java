// Stand-in for Twitter Kit's TwitterAuthClient (the kit is not served): sign-in completes at once with the test user
// of TwitterCore.testSession(), or fails when the run supplies none.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TwitterSession session = TwitterCore.testSession();
            if (session == null) {
                callback.failure(new TwitterException("Authorization failed"));
            } else {
                TwitterCore.getInstance().setSession(session);
                callback.success(new Result<>(session));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
