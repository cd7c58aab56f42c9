/*
 * Builds a dark rounded notice in code, with a large mark line above a message line, and closes it
 * on a timer. Type holds the text each kind puts in the mark view. The constructor applies WARN,
 * so the mark is set even when setType is never called. The builder acts as both its own show
 * listener and a Runnable: onShow posts the builder with DURATION, and run dismisses. The dialog
 * is not cancelable, so the timer ends it.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * Short centered notice with a mark for its type (done, error, warning) that closes itself after
 * two seconds.
 */
public final class ToastDialog {

    /**
     * Each constant keeps the string shown in the mark view; setType copies that string into the
     * view.
     */
    public enum Type {
        FINISH("\u2713"), ERROR("\u2715"), WARN("!");

        final String mark;

        Type(String mark) {
            this.mark = mark;
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements BaseDialog.OnShowListener, Runnable {

        private static final long DURATION = 2000;
        private final TextView mMarkView;
        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            // 20dp in pixels, used as the padding and, halved, as a 10dp corner radius.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            // Black at alpha 0xCC (204 of 255, about 80% opaque), so the white text on it stays
            // readable.
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(pad / 2f);
            root.setBackground(background);
            mMarkView = new TextView(context);
            mMarkView.setTextColor(Color.WHITE);
            mMarkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            mMarkView.setGravity(Gravity.CENTER);
            mMessageView = new TextView(context);
            mMessageView.setTextColor(Color.WHITE);
            mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mMessageView.setGravity(Gravity.CENTER);
            root.addView(mMarkView);
            root.addView(mMessageView);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(root);
            setBackgroundDimAmount(0);
            setCancelable(false);
            setType(Type.WARN);
            addOnShowListener(this);
        }

        public Builder setType(Type type) {
            mMarkView.setText(type.mark);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            postDelayed(this, DURATION);
        }

        @Override
        public void run() {
            dismiss();
        }
    }
}
