/*
 * Base activity for screens that use view binding. onCreate inflates the binding type T through
 * ViewBindingUtil, tells the push agent the app started, queues the status bar tint and sets the
 * binding root as content. It then calls initData, initView, initToolBar and initClick, and
 * registers the activity with ActivityCollectorUtil, which onDestroy undoes. It also has helpers
 * for navigation with an optional bundle, one shared loading dialog, showing a load result on a
 * refresh layout, hiding the soft keyboard on touch, and wrapping the base context through
 * LanguageUtils.
 */
package com.dranerio.telrolio.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.transition.TransitionManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LanguageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyLoadingDialog;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.mvp.base.IBaseView;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.EditTextUtils;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.ViewBindingUtil;

public abstract class BindBaseActivity<T extends ViewBinding> extends AppCompatActivity implements IBaseView {
    /**
     * Set before any hook runs, so subclasses can use it from initData onward.
     */
    public T mBinding;

    /**
     * Created anew on each showLoadingView call and used only to build myLoadingDialog.
     */
    private MyLoadingDialog.Builder builder;
    /**
     * Cached status bar background view, found once by initStatusBar.
     */
    private View statusBarView;
    /**
     * Shared loading dialog; null when none has been created or after it was dismissed.
     */
    private MyLoadingDialog myLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewBindingUtil inflates the binding for this class with the activity's inflater; it
        // must exist before setContentView below reads its root.
        mBinding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        setStatusBar(true);
        // Content is set before initData here, so initData can already reach views through
        // mBinding.
        setContentView(mBinding.getRoot());
        initData();
        initView(savedInstanceState);
        initToolBar();
        initClick();
        // Added after all hooks; removed in onDestroy.
        ActivityCollectorUtil.addActivity(this);
    }

    @Override
    public void onResponseErr(String error, int what, String url) {
    }

    protected void initData() {
    }

    protected abstract void initView(@Nullable Bundle savedInstanceState);


    protected abstract void initToolBar();

    protected void initClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity so the collector stops holding this activity once it is
        // destroyed.
        ActivityCollectorUtil.removeActivity(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    public void showToast(String text) {
        MyToast.showToast(this, text);
    }

    public void startNewActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void startNewActivity(Class<?> clazz, Bundle bundle) {
        Intent it = new Intent(this, clazz);
        // Stored as one extra keyed "bundle"; the target reads it with getBundleExtra("bundle").
        it.putExtra("bundle", bundle);
        startActivity(it);
    }

    protected void startActivityFinish(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        // Finishing after the start takes this screen off the back stack.
        finish();
    }

    protected void startActivityFinish(Class<?> clazz, Bundle bundle) {
        Intent it = new Intent(this, clazz);
        it.putExtra("bundle", bundle);
        startActivity(it);
        finish();
    }

    /********************* Loading *************************/
    protected void showLoading(ProgressBar progressBar, TextView textView) {
        progressBar.setVisibility(View.VISIBLE);
        // Label cleared while the bar shows; hideLoading restores text.
        textView.setText("");
    }

    /**
     * @param progressBar 进度条
     * @param textView    进度条后面附属的文字
     */
    protected void hideLoading(ProgressBar progressBar, TextView textView, String text) {
        progressBar.setVisibility(View.GONE);
        textView.setText(text);
    }
    /********************* Loading ENd *************************/

    protected void setStatusBar(boolean open) {
        if (open) {
            // The idle handler runs once, because it returns false. That run tints the bar and
            // adds a layout listener that repeats the tint after each later layout.
            Looper.myQueue().addIdleHandler(() -> {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> initStatusBar());
                }
                return false;
            });
        }
    }

    /**
     * Override to return false to skip tinting; read when the idle handler runs.
     */
    protected boolean isStatusBar() {
        return true;
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Framework id found by name; if no view matches, the field stays null and the lookup
            // repeats next time.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.common_bg_h);
        }
    }

    public boolean isLogin() {
        return SpUtil.getInstance().getLoginState();
    }

    /**
     * 显示加载动画标志
     */
    protected void showLoadingView() {
        // Nothing is shown while the activity is destroyed or finishing, which keeps a dialog off
        // a window that is going away.
        if (!(this.isDestroyed() || this.isFinishing())) {
            builder = new MyLoadingDialog.Builder(this);
            // An existing dialog is reused; back cancels it but an outside touch does not.
            if (builder != null && myLoadingDialog == null) {
                myLoadingDialog = builder.setMessage(getString(R.string.social_loading))
                        .setCancelable(true)
                        .setCancelOutside(false).create();

            }
            myLoadingDialog.show();
        }
    }

    protected void hideLoadingView() {
        if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
            myLoadingDialog.dismiss();
            // Clearing the field lets the next call build a new dialog.
            myLoadingDialog = null;
        }
    }

    protected void exitApp() {
        Intent intent = new Intent();
        // Moves the user to the home screen and leaves this app's activities in place.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @SuppressLint("RestrictedApi")
    protected void finishGetData(boolean isOk, SmartRefreshLayout refreshLayout, int dataSize, LoadingView loadView, String text) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(isOk);
        // Failure with no data shows a retry error that calls autoRefresh. Success with data hides
        // the loading view. Success with zero items shows text. Both empty cases turn off
        // load-more, and failure with data changes nothing.
        if (!isOk && dataSize == 0) {
            refreshLayout.setEnableLoadMore(false);
            loadView.showError(v -> refreshLayout.autoRefresh(0));
        } else if (isOk && dataSize > 0) {
            loadView.hide();
        } else if (isOk && dataSize == 0) {
            loadView.showNoData(text);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    protected void showViewVisibilityAnim(View ll) {
        // Animates the visibility changes that follow this call across the root view.
        TransitionManager.beginDelayedTransition((ViewGroup) ll.getRootView());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            //获取当前界面不为EditText时，隐藏软键盘
            if (EditTextUtils.isShouldHideSoftKeyBoard(v, ev)) {
                EditTextUtils.hideSoftKeyBoard(v.getWindowToken(), this);
            }
        }
        // Always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so resources follow the language chosen through LanguageUtils.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
    }


}
