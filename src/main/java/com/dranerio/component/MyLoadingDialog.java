/*
 * Loading dialog built through a Builder. The Builder's setters store a message and two cancel
 * flags. create() builds a rounded, translucent black panel with a spinner and an optional line of
 * white text, then hands it to create(View). create(View) makes the dialog with no title bar and a
 * transparent window, applying the same cancel flags to any view passed in.
 */
package com.dranerio.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框: a spinner with an optional message, or any content view given to create(View).
 */
public class MyLoadingDialog extends Dialog {

    public MyLoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String message;
        /**
         * Both cancel flags default to true, so the dialog can be dismissed with back or by an
         * outside tap unless the caller turns that off.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public MyLoadingDialog create() {
            float density = context.getResources().getDisplayMetrics().density;
            // 16 dp converted to pixels; at density 2.0 this is 32 px of padding on every side.
            int pad = (int) (16 * density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            // ARGB colour: alpha 0xCC (204 of 255, about 80% opaque) over black.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(8 * density);
            layout.setBackground(bg);
            layout.addView(new ProgressBar(context));
            // A null or empty message adds no text view, leaving only the spinner.
            if (!TextUtils.isEmpty(message)) {
                TextView tv = new TextView(context);
                tv.setText(message);
                tv.setTextColor(Color.WHITE);
                // Half the panel padding goes above the text; at density 2.0 that is 16 px between
                // the spinner and the message.
                tv.setPadding(0, pad / 2, 0, 0);
                layout.addView(tv);
            }
            return create(layout);
        }

        public MyLoadingDialog create(View view) {
            MyLoadingDialog dialog = new MyLoadingDialog(context);
            // Must come before setContentView; requesting a window feature after content is set
            // throws.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            // Clears the dialog's default window background so only the rounded panel is visible.
            // The null check covers a dialog with no window.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
