// Stand-in for the Facebook SDK's ShareDialog (the SDK is not used): showing content reports a successful share.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;
    private int shareCount;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        // Shows nothing, unlike the SDK's dialog; each call posts onSuccess with a generated post
        // id.
        String postId = "share-" + (++shareCount);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(new Sharer.Result(postId));
            }
        });
    }
}
