/*
 * Inflates a centered message dialog from a bound layout and forwards its cancel and confirm taps
 * to one listener. The setters write text and colors straight into the binding. create refuses to
 * build while the message view is empty, so setMessage has to be called first. On a tap, onClick
 * dismisses if mAutoDismiss is true and then, if a listener is set, calls onConfirm or onCancel
 * depending on which view was tapped. With auto-dismiss off, neither button closes the dialog, and
 * closing it is left to the listener.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dranerio.telrolio.databinding.DialogMessageBinding;

/**
 * Centered message with an optional title and a cancel / confirm pair. An empty cancel text hides
 * the cancel button. Either button closes the dialog, then tells the listener.
 */
public final class MessageDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final DialogMessageBinding mBinding;
        private OnListener mListener;
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            // Inflated unattached against a throwaway parent, so the root keeps its layout params
            // while it is handed to setContentView.
            mBinding = DialogMessageBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            mBinding.tvMessageCancel.setOnClickListener(this);
            mBinding.tvMessageConfirm.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mBinding.tvMessageTitle.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mBinding.tvMessageMessage.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mBinding.tvMessageCancel.setText(text);
            // A null or empty cancel text hides vMessageLine; this setter leaves the cancel view's
            // own visibility unchanged.
            mBinding.vMessageLine.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mBinding.tvMessageConfirm.setText(text);
            return this;
        }

        public Builder setConfirmColor(@ColorRes int id) {
            // Takes a color resource id, resolved through ContextCompat, not an ARGB color value.
            mBinding.tvMessageConfirm.setTextColor(ContextCompat.getColor(getContext(), id));
            return this;
        }

        public Builder setCancelColor(@ColorRes int id) {
            mBinding.tvMessageCancel.setTextColor(ContextCompat.getColor(getContext(), id));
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
        public BaseDialog create() {
            // A TextView returns empty text rather than null, so an unset message has length 0 and
            // create throws IllegalArgumentException instead of building an empty dialog.
            if (mBinding.tvMessageMessage.getText().length() == 0) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes first and does not depend on whether a listener is set.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            if (v == mBinding.tvMessageConfirm) {
                mListener.onConfirm(getDialog());
            } else if (v == mBinding.tvMessageCancel) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
