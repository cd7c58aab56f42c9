/*
 * Shows Builder-configured content inside a DialogFragment handled by the activity's
 * FragmentManager. The Builder creates one fragment and links itself to it; the fragment reads the
 * content view in onCreateView and the window settings in onStart from that Builder. A fragment
 * recreated by the system has no Builder, so onCreate turns off its dialog and removes it.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog hosted in a DialogFragment, so it follows the activity's lifecycle (requests bound to
 * getDialogFragment() end with it). Built through its Builder like BaseDialog; a fragment restored
 * by the system without its Builder closes itself.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Set only by Builder.create(); a fragment the system rebuilds through the no-argument
     * constructor has it null.
     */
    private Builder<?> mBuilder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder == null) {
            // setShowsDialog(false) keeps the fragment from building a dialog with no content, and
            // dismissAllowingStateLoss() removes it even after state has been saved.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBuilder == null) {
            return null;
        }
        // A View can have only one parent, so the content view is detached from any earlier
        // container before being returned; otherwise adding it again when the fragment is shown a
        // second time would throw.
        View view = mBuilder.mContentView;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Settings are read on every start, so gravity or animation changes made on the Builder
        // take effect at the next start; unlike BaseDialog, no dim amount is written.
        if (mBuilder == null || getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mBuilder.mWidth;
        params.height = mBuilder.mHeight;
        params.gravity = mBuilder.mGravity;
        window.setAttributes(params);
        if (mBuilder.mAnimStyle != -1) {
            window.setWindowAnimations(mBuilder.mAnimStyle);
        }
        getDialog().setCanceledOnTouchOutside(mBuilder.mCanceledOnTouchOutside);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final FragmentActivity mActivity;
        private BaseDialogFragment mDialogFragment;
        private View mContentView;
        private int mAnimStyle = -1;
        /**
         * Defaults place the window at the bottom, full width and wrap-content height.
         */
        private int mGravity = Gravity.BOTTOM;
        private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        /**
         * The view's own layout params give the window width and height when they are set.
         */
        public B setContentView(View view) {
            mContentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // Unlike BaseDialog.Builder, any width and height the view carries overwrite the
                // current values, wrap_content included.
                mWidth = params.width;
                mHeight = params.height;
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        /**
         * Passed to the fragment only when create() first builds it, so a later change does not
         * reach that fragment.
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        public BaseDialogFragment create() {
            if (mDialogFragment == null) {
                mDialogFragment = new BaseDialogFragment();
                // The fragment keeps this Builder, which is how it reaches the content view and
                // settings.
                mDialogFragment.mBuilder = this;
                mDialogFragment.setCancelable(mCancelable);
            }
            return mDialogFragment;
        }

        public BaseDialogFragment show() {
            if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                return mDialogFragment;
            }
            // The tag is the Builder's runtime class name, so each builder subclass gets its own
            // tag.
            create().show(mActivity.getSupportFragmentManager(), getClass().getName());
            return mDialogFragment;
        }

        public void dismiss() {
            // isAdded() skips fragments not in the FragmentManager; dismissAllowingStateLoss()
            // works even after the activity has saved its state.
            if (mDialogFragment != null && mDialogFragment.isAdded()) {
                mDialogFragment.dismissAllowingStateLoss();
            }
        }

        /**
         * Creates the fragment if needed, so it is available before show().
         */
        public BaseDialogFragment getDialogFragment() {
            return create();
        }

        public Context getContext() {
            return mActivity;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        public String getString(@StringRes int id) {
            return mActivity.getString(id);
        }

        public <S> S getSystemService(@NonNull Class<S> serviceClass) {
            return ContextCompat.getSystemService(mActivity, serviceClass);
        }

        public <V extends View> V findViewById(int id) {
            return mContentView == null ? null : mContentView.findViewById(id);
        }
    }
}
