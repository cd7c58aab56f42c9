/*
 * Offers a choice between all and favorited fishing grounds in a bottom-animated dialog and
 * reports the pick through SelectCallback as mode 0 or 1. setMode only pre-checks the matching
 * radio button. Clicking either button reports its mode and dismisses the dialog.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.DialogFishingGroundFavoritySelectBinding;

/**
 * 弹窗选择
 */
public class FishGroundFavoritedDialog {

    // 选择回调
    public interface SelectCallback {
        /**
         * Receives 0 from rBtnAll and 1 from rBtnFavorited.
         */
        void callBack(int mode);
    }

    public final static class Builder extends BaseDialog.Builder<Builder> {
        private final DialogFishingGroundFavoritySelectBinding mBinding;
        private SelectCallback mSelectCallback;

        public Builder setSelectCallback(SelectCallback selectCallback) {
            mSelectCallback = selectCallback;
            return this;
        }

        /**
         * Checking a button from code does not fire its click listener, so no callback runs; a
         * mode other than 0 or 1 leaves the checked state unchanged.
         */
        public Builder setMode(int mode) {
            if (mode == 0) {
                mBinding.rBtnAll.setChecked(true);
            } else if (mode == 1) {
                mBinding.rBtnFavorited.setChecked(true);
            }
            return this;
        }

        public Builder(Context context) {
            super(context);
            mBinding = DialogFishingGroundFavoritySelectBinding.inflate(LayoutInflater.from(context),
                new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            setAnimStyle(R.style.BottomAnimStyle);

            mBinding.rBtnAll.setOnClickListener(v -> {
                if (mSelectCallback != null) {
                    mSelectCallback.callBack(0);
                }
                // The dialog closes whether or not a callback is set.
                dismiss();
            });
            mBinding.rBtnFavorited.setOnClickListener(v -> {
                if (mSelectCallback != null) {
                    mSelectCallback.callBack(1);
                }
                dismiss();
            });

        }




    }
}
