// Stand-in for Twitter Kit's AccountService (the kit is not served): verifyCredentials answers with the signed-in
// test user (system properties twitter.test.email and twitter.test.picture).
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

public class AccountService {
    private final TwitterSession session;

    public AccountService(TwitterSession session) {
        this.session = session;
    }

    /**
     * Twitter Kit returns a Retrofit Call that queries the Twitter API; this one answers locally
     * on the main looper and offers only enqueue.
     */
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return callback -> new Handler(Looper.getMainLooper()).post(() -> {
            if (session == null) {
                callback.failure(new TwitterException("No active session"));
            } else {
                callback.success(new Result<>(new User(session.getUserId(), session.getUserName(),
                        includeEmail ? System.getProperty("twitter.test.email", "") : null,
                        System.getProperty("twitter.test.picture", ""))));
            }
        });
    }

    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }
}
