package com.dranerio.telrolio.module.drone.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

/**
 * One tip dialog at a time: title, message, a confirm button that calls the listener and a
 * cancel button that just closes it.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    private AlertDialog mDialog;
    private Application mApplication;
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks;

    public interface Listener {
        void onClickListener();
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void showTipDialog(Activity activity, String title, String message, String confirm, String cancel, Listener listener) {
        dismiss();
        mDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClickListener();
                    }
                })
                .setNegativeButton(cancel, null)
                .create();
        mApplication = activity.getApplication();
        mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    dismiss();
                }
            }
        };
        mApplication.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        if (mLifecycleCallbacks != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
            mLifecycleCallbacks = null;
            mApplication = null;
        }
    }
}
