/*
 * Collects a short note in a bottom-animated dialog built through BaseDialog.Builder and hands the
 * trimmed text to an OnConfirmListener. A live counter shows the current length against a
 * 50-character limit. The send button rejects empty or over-limit input with a toast and leaves
 * the dialog open. show() schedules the soft keyboard for the input field, and both cancel and a
 * successful send hide the keyboard before dismissing.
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
import com.dranerio.telrolio.databinding.DialogEquipsNoteBinding;

/**
 * 备注弹窗
 */
public class EquipsNoteDialog {

    public interface OnConfirmListener {

        /**
         * 备注内容
         */
        void OnContent(String content);
    }

    public final static class Builder extends BaseDialog.Builder<EquipsNoteDialog.Builder> {

        private final DialogEquipsNoteBinding mBinding;
        private OnConfirmListener mOnConfirmListener; //点击事件
        private int textLength = 0;//当前输入长度
        /**
         * Checked on send against the trimmed text, while the counter shows the untrimmed length,
         * so leading or trailing spaces count there but not in the check.
         */
        private final int commentLimit = 50;//最大长度


        public Builder(Context context) {
            super(context);
            mBinding = DialogEquipsNoteBinding.inflate(LayoutInflater.from(context),
                new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            setAnimStyle(R.style.BottomAnimStyle);

            //获取当前输入字数
            RxTextView.textChanges(mBinding.etContent).subscribe(charSequence -> {
                // Runs on every text change and once on subscribe, so the counter starts at "0 /
                // 50" and reads "12 / 50" after twelve characters.
                textLength = charSequence.length();
                mBinding.tvCommentLimited.setText(textLength + " / " + commentLimit);
            });

            mBinding.etContent.setFocusable(true);
            mBinding.etContent.setFocusableInTouchMode(true);
            // Focus is requested here so the keyboard shown later from show() targets this field.
            mBinding.etContent.requestFocus();

            mBinding.tvCommentCancel.setOnClickListener(v -> {
                hideSoft();
                dismiss();
            });
            mBinding.tvCommentSend.setOnClickListener(v -> {
                String content = mBinding.etContent.getText().toString().trim();
                // Whitespace-only input trims to length 0 and is rejected here.
                if (content.length() == 0) {
                    MyToast.showToast(getContext(), getString(R.string.social_message_inputContent));
                    return;
                }
                // Example: 51 non-space characters fail here; the dialog stays open with the text
                // intact.
                if (content.length() > commentLimit) {
                    MyToast.showToast(getContext(), "Please reduce word count");
                    return;

                }
                // The listener is optional; a valid send still closes the dialog without one.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.OnContent(content);
                }
                hideSoft();
                dismiss();

            });
        }

        /**
         * Pre-fills the field; the text-change subscription updates the counter to match.
         */
        public Builder setContent(String content) {
            mBinding.etContent.setText(content);
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener onConfirmListener) {
            mOnConfirmListener = onConfirmListener;
            return this;
        }

        private void showSoft() {
            // The 500 ms delay gives the window time to appear; then the keyboard is requested
            // for the input field.
            new Handler().postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.etContent, 0);
            }, 500);
        }

        /**
         * Uses the field's window token; both close paths call it before dismiss().
         */
        private void hideSoft() {
            InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.etContent.getWindowToken(), 0);
        }

        @Override
        public BaseDialog show() {
            // The keyboard request is posted before super.show() and fires after the 500 ms delay.
            showSoft();
            return super.show();
        }
    }


}
