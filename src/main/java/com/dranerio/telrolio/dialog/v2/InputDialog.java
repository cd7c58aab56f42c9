/*
 * Builds a one-line text input dialog on BaseDialog.Builder, backed by the DialogInputBinding
 * layout. The Builder registers itself as click, show and dismiss listener in its constructor, so
 * buttons and keyboard handling are wired before any setter runs. Button clicks optionally dismiss
 * the dialog and then report the typed text, or the cancel, to the single OnListener.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.dranerio.telrolio.databinding.DialogInputBinding;

/**
 * One-line text input with title, cancel and confirm. The keyboard opens with the dialog and
 * closes with it. Confirm hands over the text and closes the dialog unless auto-dismiss is off.
 */
public final class InputDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener, BaseDialog.OnShowListener, BaseDialog.OnDismissListener {

        private final DialogInputBinding mBinding;
        private OnListener mListener;
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            // Inflating against a throwaway FrameLayout gives the root FrameLayout params, so the
            // size and gravity in the layout XML become the window's through setContentView.
            mBinding = DialogInputBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            mBinding.tvInputCancel.setOnClickListener(this);
            mBinding.tvInputConfirm.setOnClickListener(this);
            addOnShowListener(this);
            addOnDismissListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mBinding.tvInputTitle.setText(text);
            return this;
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mBinding.tvInputMessage.setHint(text);
            return this;
        }

        public Builder setContent(CharSequence text) {
            mBinding.tvInputMessage.setText(text);
            // Moves the cursor to the end of the new text, for example to index 3 for "abc"; a
            // null text skips the selection call.
            if (text != null) {
                mBinding.tvInputMessage.setSelection(text.length());
            }
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mBinding.tvInputCancel.setText(text);
            // Empty or null text hides only the divider vInputLine; the cancel view itself stays
            // visible.
            mBinding.vInputLine.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mBinding.tvInputConfirm.setText(text);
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
        public void onShow(BaseDialog dialog) {
            // Focus and the soft keyboard are requested 300 ms later through the main-thread
            // handler rather than inside the show callback.
            postDelayed(() -> {
                mBinding.tvInputMessage.requestFocus();
                InputMethodManager imm = getSystemService(InputMethodManager.class);
                if (imm != null) {
                    imm.showSoftInput(mBinding.tvInputMessage, 0);
                }
            }, 300);
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
            // The keyboard is closed with the input field's window token whenever the dialog goes
            // away, by button, back or outside touch.
            InputMethodManager imm = getSystemService(InputMethodManager.class);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mBinding.tvInputMessage.getWindowToken(), 0);
            }
        }

        @Override
        public void onClick(View v) {
            if (v == mBinding.tvInputConfirm) {
                // The dialog is dismissed before the listener runs; with auto-dismiss off the
                // listener must close it. A null text reaches the listener as an empty string.
                if (mAutoDismiss) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), mBinding.tvInputMessage.getText() == null ? "" : mBinding.tvInputMessage.getText().toString());
                }
            } else if (v == mBinding.tvInputCancel) {
                if (mAutoDismiss) {
                    dismiss();
                }
                if (mListener != null) {
                    // onCancel is reached only from the cancel button; cancelling by back or
                    // outside touch does not call it.
                    mListener.onCancel(getDialog());
                }
            }
        }
    }
}
