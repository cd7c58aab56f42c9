/*
 * Asks for a numeric invitation code of up to six digits in a dialog built through
 * BaseDialog.Builder. The builder registers itself as click, show and dismiss listener. Showing
 * posts a keyboard request after 500 ms, dismissing hides the keyboard, and both buttons route
 * through onClick. Confirm passes the field text to OnListener and dismisses unless
 * setAutoDismiss(false) was called, which leaves closing to the caller. InputNumFilter caps the
 * text length as characters are typed or pasted.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dranerio.telrolio.R;

public final class InputCodeDialog {

    public static final class Builder
        extends BaseDialog.Builder<Builder>
        implements View.OnClickListener, BaseDialog.OnShowListener, BaseDialog.OnDismissListener {

        /**
         * 标题
         */
        private final TextView mTitleView;
        /**
         * 输入
         */
        private final EditText mInputView;
        /**
         * 取消
         */
        private final TextView mCancelView;
        /**
         * 确认
         */
        private final TextView mConfirmView;


        /**
         * 监听器对象
         */
        private OnListener mListener;
        /**
         * 自动关闭
         */
        private boolean mAutoDismiss = true;

        /**
         * Title, button and hint texts are fixed here; only the listener and the auto-dismiss flag
         * can be configured.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_input);
            setAnimStyle(R.style.IOSAnimStyle);
            mTitleView =  findViewById(R.id.tv_input_title);
            mInputView = findViewById(R.id.tv_input_message);
            mCancelView = findViewById(R.id.tv_input_cancel);
            mConfirmView = findViewById(R.id.tv_input_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);

            mTitleView.setText(R.string.social_me_task_invitationDialogTitle);
            mConfirmView.setText(R.string.social_me_task_invitationDialogVerify);
            mCancelView.setText(R.string.social_universal_cancel);
            mInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            mInputView.setHint(R.string.social_me_task_invitationDialogHint);
            // TYPE_CLASS_NUMBER brings up a numeric keyboard; the six-character cap comes from
            // InputNumFilter, since setMaxEms only limits the view's width in ems.
            mInputView.setMaxEms(6);
            //输入框数量过滤器
            mInputView.setFilters(new InputFilter[]{new InputNumFilter(6)});

            //获取焦点
            mInputView.requestFocusFromTouch();
            mInputView.requestFocus();

            // The builder handles its own show and dismiss events to manage the keyboard.
            addOnShowListener(this);
            addOnDismissListener(this);

        }

        /**
         * {@link OnListener}
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * {@link OnListener}
         * 是否自动关闭
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            // With false, confirm only calls the listener, and the caller must dismiss, for
            // example after checking the code.
            mAutoDismiss = autoDismiss;
            return this;
        }

        /**
         * Runs once the dialog is shown; the keyboard request is delayed 500 ms through the
         * builder's postDelayed.
         */
        @Override
        public void onShow(BaseDialog dialog) {
            //软键盘弹出
            postDelayed(() -> {
                //显示软键盘
                InputMethodManager imm = getSystemService(InputMethodManager.class);
                imm.showSoftInput(mInputView, 0);
            }, 500);
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
            //销毁弹窗，隐藏软键盘
            InputMethodManager imm = getSystemService(InputMethodManager.class);
            // Needs the field's window token, which is read while the dialog is being dismissed.
            imm.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, the confirm button does not react; cancel still dismisses.
            if (mListener == null && view == mConfirmView) {
                return;
            }
            // The text is passed untrimmed and may be empty; getDialog() gives the listener the
            // dialog so it can close it when auto-dismiss is off.
            if (view == mConfirmView) {
                //点击确定按钮回调
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
                //内部自动销毁弹窗。（当然也可以不需要）
                if (mAutoDismiss) {
                    dismiss();
                }
            } else if (view == mCancelView) {
                // Cancel always dismisses, whatever mAutoDismiss is set to.
                dismiss();
            }
        }
    }

    /**
     * 监听器
     */
    public interface OnListener {

        /**
         * 点击确定按钮
         */
        void onConfirm(BaseDialog dialog, String content);
    }


    /**
     * 自定义输入过滤器
     */
    private static class InputNumFilter implements InputFilter {

        /** 最大长度 */
        private final int mMax;

        /**
         * mMax is the largest total text length the filter allows.
         */
        public InputNumFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Example with max 6: field "1234" with nothing selected, pasting "5678" gives
            // destLength 4; 4 + 4 > 6, so only "56" is kept. Replacing a two-character selection
            // in "123456" also gives destLength 4. Returning null keeps the source unchanged.
            final int sourceLength = source.length();
            final int destLength = dest.length() - (dend - dstart);
            // A full field accepts nothing; selected text being replaced is not counted in
            // destLength.
            if (destLength >= mMax) {
                return "";
            }
            // 如果超过了这个范围
            if (sourceLength + destLength > mMax) {
                // 截取这个范围内的长度
                return source.subSequence(0, mMax - destLength);
            }
            return null;
        }
    }
}
