/*
 * Inflates a full-width bottom sheet that shows an invite code and gives each share target a fixed
 * type string for share. share dismisses first and then passes that string to the listener if one
 * is set. The cancel text only dismisses and never calls the listener. setCode only fills in the
 * code text.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranerio.telrolio.databinding.DialogShareInviteCodeBinding;

/**
 * Shows the user's invite code with share targets. A tap closes the dialog and names the target:
 * "friend", "facebook", "twitter" or "whatsapp" (the fourth button).
 */
public final class ShareInviteCodeDialog {

    public interface OnListener {
        void onShare(String type);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final DialogShareInviteCodeBinding mBinding;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // Inflated against an unattached FrameLayout, so the layout's root params are kept
            // without adding the view to a parent.
            mBinding = DialogShareInviteCodeBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mBinding.tvDialogCancel.setOnClickListener(v -> dismiss());
            mBinding.imgShareFriend.setOnClickListener(v -> share("friend"));
            mBinding.llFacebook.setOnClickListener(v -> share("facebook"));
            mBinding.llTwitter.setOnClickListener(v -> share("twitter"));
            mBinding.llIns.setOnClickListener(v -> share("whatsapp"));
        }

        public Builder setCode(String code) {
            mBinding.tvCode.setText(code);
            return this;
        }

        public Builder setOnListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void share(String type) {
            dismiss();
            if (mListener != null) {
                mListener.onShare(type);
            }
        }
    }
}
