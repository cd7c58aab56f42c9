package com.dranerio.telrolio.module.drone.widgets;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * One tip dialog at a time: title, message, a confirm button that calls the listener and a
 * cancel button that just closes it.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    private AlertDialog mDialog;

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
    }
}
