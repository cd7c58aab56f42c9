/*
 * Collects a custom lure label name of up to 15 characters in a bottom-animated dialog built
 * through BaseDialog.Builder and passes the trimmed text to an OnConfirmListener. A counter tracks
 * the length against the limit. Send rejects empty or over-limit text with a toast and keeps the
 * dialog open. A show listener requests the soft keyboard 300 ms after the dialog appears, and
 * cancel or a successful send hides it before dismissing.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.DialogLureCustomLabelsNameBinding;

public class LureCustomLabelNameDialog {

    public interface OnConfirmListener {
        /**
         * 备注内容
         */
        void OnContent(String content);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final DialogLureCustomLabelsNameBinding mBinding;
        private OnConfirmListener mOnConfirmListener; //点击事件
        private int textLength = 0;//当前输入长度
        /**
         * Checked on send against the trimmed text, so a 16-character name is refused; the counter
         * shows the untrimmed length.
         */
        private final int commentLimit = 15;//最大长度


        public Builder(Context context) {
            super(context);
            mBinding = DialogLureCustomLabelsNameBinding.inflate(LayoutInflater.from(context),
                new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            setAnimStyle(R.style.BottomAnimStyle);

            //获取当前输入字数
            RxTextView.textChanges(mBinding.etContent).subscribe(charSequence -> {
                // Runs on every edit and once on subscribe, so the counter starts at "0 / 15".
                textLength = charSequence.length();
                mBinding.tvCommentLimited.setText(textLength + " / " + commentLimit);
            });

            mBinding.etContent.setFocusable(true);
            mBinding.etContent.setFocusableInTouchMode(true);
            // Focus is set up front so the delayed keyboard request targets this field.
            mBinding.etContent.requestFocus();

            // Cancel hides the keyboard before closing and does not call the listener.
            mBinding.tvCommentCancel.setOnClickListener(v -> {
                hideSoft();
                dismiss();
            });
            mBinding.tvCommentSend.setOnClickListener(v -> {
                // Trimming makes a whitespace-only name fail the empty check below.
                String content = mBinding.etContent.getText().toString().trim();
                if (content.length() == 0) {
                    MyToast.showToast(getContext(), "Please input text");
                    return;
                }
                // Example: 16 non-space characters fail here; the dialog stays open with the text
                // intact.
                if (content.length() > commentLimit) {
                    MyToast.showToast(getContext(), "Please reduce word count");
                    return;

                }
                // Without a listener the name is dropped, but the dialog still closes.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.OnContent(content);
                }
                hideSoft();
                dismiss();

            });
            //弹出软键盘
            addOnShowListener(dialog -> new Handler().postDelayed(() -> {
                // This runs 300 ms after the dialog shows and requests the keyboard
                // for the input field.
                InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.etContent, 0);
            }, 300));

        }

        public Builder setContent(String content) {
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener onConfirmListener) {
            mOnConfirmListener = onConfirmListener;
            return this;
        }

        private void showSoft() {
        }

        /**
         * Hides the keyboard using the field's window token; both close paths call it before
         * dismiss().
         */
        private void hideSoft() {
            InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.etContent.getWindowToken(), 0);
        }

        @Override
        public BaseDialog show() {
            showSoft();
            return super.show();
        }
    }
}
