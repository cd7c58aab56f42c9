/*
 * Builds a confirm/cancel message dialog that closes by itself. A 5-second countdown starts when
 * the dialog is shown, updates a "will close" label every second and dismisses the dialog when it
 * runs out. The builder's setters fill in the title, message, button texts and colours, and
 * create() rejects a dialog with no message. A button tap dismisses the dialog first, unless
 * auto-dismiss was turned off, and then tells the OnListener which button was pressed.
 */
package com.dranerio.telrolio.module.luramate;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.v2.BaseDialog;

public class AutoDismissPostDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        public static final long TOTAL_TIME = 5 * 1000L;
        /**
         * Tick interval of the countdown, so the remaining-time label is refreshed once per
         * second.
         */
        public static final long ONECE_TIME = 1 * 1000L;
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;
        private OnListener mListener;
        /**
         * Defaults to true, so either button closes the dialog unless setAutoDismiss(false) is
         * called.
         */
        private boolean mAutoDismiss = true;
        private final TextView mTime;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_auto_dismiss_message);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = (TextView) findViewById(R.id.tv_message_title);
            mMessageView = (TextView) findViewById(R.id.tv_message_message);
            mCancelView = (TextView) findViewById(R.id.tv_message_cancel);
            mLineView = findViewById(R.id.v_message_line);
            mConfirmView = (TextView) findViewById(R.id.tv_message_confirm);
            mTime = (TextView) findViewById(R.id.tv_time);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            mConfirmView.setTextColor(ContextCompat.getColor(context, R.color.green));
            // The countdown starts on each show rather than when the dialog is built.
            addOnShowListener(new BaseDialog.OnShowListener() {

                @Override
                public void onShow(BaseDialog dialog) {
                    countDownTimer.start();
                }
            });
        }

        // Counts down while the dialog is shown and dismisses it when time runs out
        private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds shown are rounded up: 4999 ms left gives 4999/1000 + 1 = "5", and
                // 999 ms gives "1", so the label never shows 0 before onFinish.
                String num = String.valueOf((int) (millisUntilFinished / 1000) + 1);
                if (mTime != null)
                    mTime.setText(String.format(getString(R.string.social_lure_window_will_close_xx), num));
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // The divider next to the cancel button is hidden when the cancel text is null or
            // empty and shown otherwise.
            mLineView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setCancelColor(@ColorRes int id) {
            mCancelView.setTextColor(ContextCompat.getColor(getContext(), id));
            return this;
        }

        public Builder setConfirmColor(@ColorRes int id) {
            mConfirmView.setTextColor(ContextCompat.getColor(getContext(), id));
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // setMessage must be called with non-empty text before create, otherwise this throws
            // IllegalArgumentException.
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes before the listener call, so the listener runs with the dialog
            // already closing.
            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener != null) {
                if (v == mConfirmView) {
                    // getDialog() is passed so the listener can act on the same dialog instance
                    // that was clicked.
                    mListener.onConfirm(getDialog());
                } else if (v == mCancelView) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {
        void onCancel(BaseDialog dialog);

        void onConfirm(BaseDialog dialog);
    }
}
