/*
 * Wraps an AppCompatDialog so any number of show and dismiss listeners can be attached, and
 * supplies a chainable Builder that collects the content view, size, gravity, dim, animation and
 * cancel settings. Builder setters store each value and, once create() has built the dialog, also
 * push it to the live dialog or window. create() runs its setup only once and then replays the
 * stored listeners; show() goes through create(), so callers need not call create() first. The
 * Builder also offers context helpers and a main-thread Handler for subclasses.
 */
package com.dranerio.telrolio.dialog.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog built through a Builder: the Builder holds the content view and the window settings,
 * creates the dialog on the first show() and forwards show / dismiss events to its listeners.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * The platform dialog holds only one show and one dismiss listener, so the constructor
     * installs one of each that fans out to these lists.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Each event iterates over a copy, so a listener that adds another listener during the
        // callback does not raise ConcurrentModificationException; the new one first runs on the
        // next event. Because this uses super.setOnShowListener, a later setOnShowListener call on
        // this dialog replaces the fan-out.
        super.setOnShowListener(dialog -> {
            for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
                listener.onShow(this);
            }
        });
        super.setOnDismissListener(dialog -> {
            for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
                listener.onDismiss(this);
            }
        });
    }

    /**
     * Listeners are never removed, and one added twice runs twice per event.
     */
    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * Pick from a list: the chosen position and item.
     */
    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, int position, T data);

        default void onCancel(BaseDialog dialog) {
        }
    }

    /**
     * B is the concrete builder type, so setters return the subclass and chained calls keep its
     * methods; the unchecked (B) this cast holds when a subclass names itself as B, as
     * InputDialog.Builder does.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        /**
         * Bound to the main looper, so post() and postDelayed() run their Runnable on the UI
         * thread whichever thread calls them.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        /**
         * -1 means no animation style was chosen, and create() then leaves the theme's window
         * animations in place.
         */
        private int mAnimStyle = -1;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float mDimAmount = 0.5f;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout without attaching gives the root view
            // FrameLayout.LayoutParams built from its XML size and layout_gravity, which
            // setContentView(View) reads as window size and gravity.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        /**
         * The view's own layout params give the window width and height when they are set.
         */
        public B setContentView(View view) {
            mContentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // A wrap_content width from the view is copied only while the current width is
                // still wrap_content, so it does not undo setWidth(). For example, after
                // setWidth(MATCH_PARENT) a wrap_content view keeps MATCH_PARENT, while a view with
                // a fixed 300px width sets 300.
                if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT || mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mWidth = params.width;
                }
                if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT || mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mHeight = params.height;
                }
                // Gravity is taken only from FrameLayout params that name a gravity; other params
                // types keep the current gravity.
                if (params instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) params).gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    mGravity = ((FrameLayout.LayoutParams) params).gravity;
                }
            }
            // After create() the new view replaces the dialog's content at once and the size just
            // read is applied to the window.
            if (mDialog != null) {
                mDialog.setContentView(view);
                applyWindow();
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            // applyWindow() returns at once until create() has built the dialog, so before then
            // these setters only store values for create() to apply.
            applyWindow();
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            applyWindow();
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            applyWindow();
            return (B) this;
        }

        public B setBackgroundDimAmount(float dimAmount) {
            mDimAmount = dimAmount;
            applyWindow();
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        /**
         * Stored for create() to replay and, only if the dialog already exists, added to it
         * directly; create() replays just once, so this path never registers a listener twice.
         */
        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            if (mDialog != null) {
                mDialog.addOnShowListener(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        /**
         * Subclasses override this to supply their own BaseDialog subclass; create() calls it once
         * with a fixed AppCompat light dialog theme.
         */
        protected BaseDialog createDialog(Context context, @StyleRes int themeId) {
            return new BaseDialog(context, themeId);
        }

        /**
         * Builds the dialog once; later calls return the same one.
         */
        public BaseDialog create() {
            // show() also reaches this check, since it calls create().
            if (mContentView == null) {
                throw new IllegalArgumentException("setContentView must be called first");
            }
            if (mDialog == null) {
                mDialog = createDialog(mContext, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
                // Window features must be requested before content is added, so the no-title
                // request precedes setContentView.
                mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
                for (OnShowListener listener : mShowListeners) {
                    mDialog.addOnShowListener(listener);
                }
                for (OnDismissListener listener : mDismissListeners) {
                    mDialog.addOnDismissListener(listener);
                }
                Window window = mDialog.getWindow();
                if (window != null) {
                    // A transparent window background leaves only the content view's own
                    // background visible, not the theme's dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    if (mAnimStyle != -1) {
                        window.setWindowAnimations(mAnimStyle);
                    }
                }
                applyWindow();
            }
            return mDialog;
        }

        private void applyWindow() {
            if (mDialog == null || mDialog.getWindow() == null) {
                return;
            }
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            params.dimAmount = mDimAmount;
            window.setAttributes(params);
            // FLAG_DIM_BEHIND is set only for a positive amount; 0 or a negative value clears it
            // so nothing behind is darkened.
            if (mDimAmount > 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        /**
         * Shows the dialog unless its activity is finishing.
         */
        public BaseDialog show() {
            // For a finishing or destroyed activity nothing is shown, and the existing dialog, or
            // null if none was created, is returned; with no activity in the context chain, show()
            // proceeds.
            Activity activity = getActivity();
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return mDialog;
            }
            create().show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public View getContentView() {
            return mContentView;
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * Walks the ContextWrapper chain through getBaseContext() until an Activity appears;
         * returns null when the chain ends first, as with an application context.
         */
        public Activity getActivity() {
            Context context = mContext;
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public String getString(@StringRes int id, Object... formatArgs) {
            return mContext.getString(id, formatArgs);
        }

        public int getColor(int id) {
            return ContextCompat.getColor(mContext, id);
        }

        public <S> S getSystemService(@NonNull Class<S> serviceClass) {
            return ContextCompat.getSystemService(mContext, serviceClass);
        }

        /**
         * Returns null until a content view is set; the search covers only the content view.
         */
        public <V extends View> V findViewById(int id) {
            return mContentView == null ? null : mContentView.findViewById(id);
        }

        public boolean post(Runnable r) {
            return mHandler.post(r);
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            return mHandler.postDelayed(r, delayMillis);
        }

        public void removeCallbacks(Runnable r) {
            mHandler.removeCallbacks(r);
        }
    }
}
