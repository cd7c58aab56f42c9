/*
 * Inflates a bound layout as a full-width bottom sheet and sends taps on its two text buttons
 * through one onClick. The setters only change text on the binding. setMessage reuses setTitle,
 * and a null or empty title hides vMessageLine. onClick tells confirm from cancel by view
 * identity: cancel dismisses and then reports onCancel, while confirm dismisses only if
 * mAutoDismiss is set and then reports onConfirm. With auto-dismiss off, the listener can keep the
 * sheet open, for example to check something before closing it.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.dranerio.telrolio.databinding.DialogMessageBottomBinding;

/**
 * Action sheet at the bottom of the screen: an optional title, one confirm action and cancel.
 * Cancel always closes it; confirm closes it only while auto-dismiss is on (the default).
 */
public final class MessageBottomDialog {

    /**
     * onCancel has an empty default, so a caller that only cares about confirm implements one
     * method.
     */
    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final DialogMessageBottomBinding mBinding;
        private OnListener mListener;
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            // Inflated against a throwaway FrameLayout without attaching, so the root's layout
            // params come from the layout while the view stays free for setContentView.
            mBinding = DialogMessageBottomBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mBinding.tvMessageCancel.setOnClickListener(this);
            mBinding.tvMessageConfirm.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mBinding.tvMessageTitle.setText(text);
            // Only the divider's visibility depends on the title; this setter leaves the title
            // view's own visibility unchanged.
            mBinding.vMessageLine.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * The sheet has no separate message line; the message shows as its title.
         */
        public Builder setMessage(CharSequence text) {
            return setTitle(text);
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mBinding.tvMessageConfirm.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mBinding.tvMessageCancel.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v == mBinding.tvMessageConfirm) {
                if (mAutoDismiss) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            } else if (v == mBinding.tvMessageCancel) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }
}
