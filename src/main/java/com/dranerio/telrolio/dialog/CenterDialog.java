/*
 * Centered dialog with a transparent background. Its constructors that take a layout set the
 * content, show the dialog at once and then size the window to its content. initView calls can
 * then be chained to fill in text and click handlers by view id.
 */
package com.dranerio.telrolio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class CenterDialog extends Dialog {

    public CenterDialog(Context context) {
        super(context);
    }

    public CenterDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
        // The dialog is already visible when the constructor returns, so callers chain initView on
        // a shown dialog.
        show();
        initLayout();
    }

    public CenterDialog(Context context, int layoutId, boolean isCancel) {
        super(context);
        setContentView(layoutId);
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
        show();
        initLayout();
    }

    protected CenterDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only gravity and width are changed; the height keeps the window's existing value.
     */
    public void initLayout() {
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = Objects.requireNonNull(window).getAttributes();
        //去除Dialog默认边框
        window.setBackgroundDrawableResource(android.R.color.transparent);
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public CenterDialog initView(int viewId, boolean closeDialog) {
        // A null text leaves the view's text as it is. With closeDialog true, the view only
        // dismisses the dialog.
        return initView(viewId, null, closeDialog);
    }

    public CenterDialog initView(int viewId, String text) {
        return initView(viewId, text, false);
    }

    public CenterDialog initView(int viewId, String text, boolean closeDialog) {
        View view = findViewById(viewId);
        // Fails fast for an id that is not in the content layout, rather than returning a
        // half-configured chain.
        if (view == null) {
            throw new NullPointerException("Can not find view with viewId");
        }
        // Null or empty text keeps the layout's own text, and text given for a view that is not a
        // TextView is ignored.
        if (view instanceof TextView && !TextUtils.isEmpty(text)) {
            ((TextView)view).setText(text);
        }
        // With closeDialog false no listener is set, so any earlier listener on the view stays.
        if (closeDialog) {
            view.setOnClickListener(v -> dismiss());
        }
        return this;
    }

    public CenterDialog initView(int viewId, String text, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view == null) {
            throw new NullPointerException("Can not find view with viewId");
        }
        if (view instanceof TextView && !TextUtils.isEmpty(text)) {
            ((TextView)view).setText(text);
        }
        // Replaces any existing listener on the view; passing null clears it.
        view.setOnClickListener(listener);
        return this;
    }

}
