/*
 * Builds a small loading card in code and closes it on a timer once it is shown. The constructor
 * lays out a white rounded panel with a spinner above a caption and registers the builder as its
 * own show listener. onShow then schedules dismiss after DURATION. The dialog is not cancelable,
 * so in this code the timer is the way it ends.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shown while a won coupon is being issued: a spinner and a line of text for two seconds, then it
 * closes itself and its dismiss listeners take the user on (to the coupon page).
 */
public final class LuckyCouponGenerateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements BaseDialog.OnShowListener {

        private static final long DURATION = 2000;

        public Builder(Context context) {
            super(context);
            // 24dp converted to pixels. The panel padding uses it in full, and the corner radius
            // and caption gap use half of it. At density 2.0, for example, pad is 48 px, so the
            // radius is 24 px and the gap is 24 px.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(pad / 2f);
            root.setBackground(background);
            root.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText("Generating your coupon...");
            text.setTextColor(Color.parseColor("#333333"));
            text.setPadding(0, pad / 2, 0, 0);
            root.addView(text);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(root);
            setCancelable(false);
            addOnShowListener(this);
        }

        @Override
        public void onShow(BaseDialog dialog) {
            postDelayed(this::dismiss, DURATION);
        }
    }
}
