/*
 * Dialog using the BottomDialog style. On creation it sets the given layout, applies one cancel
 * flag to both the back key and outside touches, and pins its window to the bottom at full width
 * and content height with a transparent background.
 */
package com.dranerio.telrolio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dranerio.telrolio.R;

import java.util.Objects;

public class BottomDialog extends Dialog {

    private Context context;

    private int layoutId;

    private boolean isCanCancel;

    public BottomDialog(Context context, int layoutId, boolean isCanCancel) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.layoutId = layoutId;
        this.isCanCancel = isCanCancel;
    }

    public BottomDialog(Activity context, int resId, boolean isCanCancel) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.layoutId = resId;
        this.isCanCancel = isCanCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here and not in the constructor, so views can be found only once
        // show() has created the dialog. CommentDialogFragment calls show() before findViewById
        // for this reason.
        setContentView(layoutId);
        setCancelable(isCanCancel);
        setCanceledOnTouchOutside(isCanCancel);
        Window window = this.getWindow();
        // requireNonNull throws at once if the dialog has no window, instead of failing at
        // setGravity.
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        //去除Dialog默认边框
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed width and height take effect only when the attributes are written back to
        // the window.
        window.setAttributes(lp);
    }
}
