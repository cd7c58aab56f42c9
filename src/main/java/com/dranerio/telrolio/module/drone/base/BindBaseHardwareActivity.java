/*
 * Base activity that inflates the ViewBinding named by the subclass's type argument and runs a
 * fixed setup order in onCreate: push start, status-bar styling, initData, binding,
 * setContentView, initView, initToolBar, initClick, then registration with ActivityCollectorUtil,
 * undone in onDestroy. It also has helpers for toasts and for launching activities with a "bundle"
 * extra. It adds a single modal loading dialog and maps a list-load result onto SmartRefreshLayout
 * and LoadingView states.
 */
package com.dranerio.telrolio.module.drone.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyLoadingDialog;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Objects;

public abstract class BindBaseHardwareActivity<T extends ViewBinding> extends AppCompatActivity {
    private MyLoadingDialog.Builder builder;
    private MyLoadingDialog myLoadingDialog;
    private View statusBarView;

    /**
     * Null until initBinding returns in onCreate, so initData, which runs earlier, must not use
     * it.
     */
    public T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();

        //透明状态栏显示
        setStatusBar(true);
        // Runs before the binding exists, so only non-view setup belongs in initData.
        initData();
        mBinding = initBinding();
        setContentView(Objects.requireNonNull(mBinding).getRoot());
        initView(savedInstanceState);
        initToolBar();
        initClick();
        ActivityCollectorUtil.addActivity(this);
    }


    protected T initBinding() {
        T binding;
        // Reads the first type argument of the direct superclass, so subclasses must extend this
        // class directly with a concrete binding type, e.g. extends
        // BindBaseHardwareActivity<SomeBinding>. A generic class in between would make the cast or
        // the lookup fail.
        Class<?> cls = (Class<?>) ((ParameterizedType) Objects.requireNonNull(this.getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        try {
            // ViewBinding classes have a static inflate(LayoutInflater), so it is invoked with a
            // null target.
            Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) method.invoke(null, getLayoutInflater());
            return binding;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached only when the reflective call fails, after its stack trace is printed.
        throw (new RuntimeException("create ViewBinding error"));
    }


    protected void initData() {

    }

    protected void initClick() {

    }

    /**
     * 初始化 view 的样式,需要重写其中的方法
     *
     * @param savedInstanceState savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initToolBar();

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
        ActivityCollectorUtil.removeActivity(this);
    }


    protected void showToast(String text) {
        MyToast.showToast(this, text);
    }

    protected void startNewActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    protected void startNewActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The receiving activity must read the extras with getBundleExtra("bundle"), not from its
        // top-level extras.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    protected void startActivityFinish(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        // finish() after startActivity takes this activity off the back stack, so Back does not
        // return to it.
        finish();
    }

    protected void startActivityFinish(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        finish();
    }

    protected void showLoading(ProgressBar progressBar, TextView loadingText) {
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setText("");
    }

    protected void hideLoading(ProgressBar progressBar, TextView loadingText, String hintText) {
        progressBar.setVisibility(View.GONE);
        loadingText.setText(hintText);
    }


    /**
     * 是否需要设置透明状态栏
     *
     * @return boolean
     */
    protected boolean isStatusBar() {
        return true;
    }

    protected void setStatusBar(boolean setStatus) {
        if (setStatus) {
            // The idle handler runs once the main queue is idle, after the first layout, and
            // returning false removes it so it runs once. The layout-change listener then
            // re-applies the background on every later decor layout change.
            Looper.myQueue().addIdleHandler(() -> {
                // Checked at idle time, so a subclass overriding isStatusBar() to return false
                // skips the styling.
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        initStatusBar();
                    });
                }
                return false;
            });
        }
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform status-bar background view by its android resource name. A
            // found view is cached, and a missing one is looked up again on the next call.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.common_bg_h);
        }
    }

    protected boolean isLogin() {
        return SpUtil.getInstance().getLoginState();
    }

    protected void showLoadingView() {
        if (!isDestroyed() && !isFinishing()) {
            // A new builder is made each call, but an existing dialog is reused. The dialog can't
            // be cancelled by the user, so only hideLoadingView closes it.
            builder = new MyLoadingDialog.Builder(this);
            if (builder != null && myLoadingDialog == null) {
                myLoadingDialog = builder
                        .setMessage("Loading")
                        .setCancelable(false)
                        .setCancelOutside(false)
                        .create();
            }
            myLoadingDialog.show();
        }
    }

    protected void hideLoadingView() {
        if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
            myLoadingDialog.dismiss();
            // Cleared after dismissal so the next showLoadingView creates a new dialog.
            myLoadingDialog = null;
        }
    }

    protected void exitApp() {
        // Sends the user to the home screen; no activity is finished, so the app stays in the back
        // stack.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * enable means the load succeeded and count is the number of items. A failure with 0 items
     * shows an error view whose retry calls autoRefresh, and success with items hides the view.
     * Success with 0 shows msg and turns off load-more. A failure with count above 0 matches no
     * branch and leaves loadingView as it is.
     */
    protected void finishGetData(boolean enable, SmartRefreshLayout refreshLayout, int count, LoadingView loadingView, String msg) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(enable);

        if (!enable && count == 0) {
            refreshLayout.setEnableLoadMore(false);
            loadingView.showError(v -> {
                refreshLayout.autoRefresh(0);
            });
        } else if (enable && count > 0) {
            loadingView.hide();
        } else if (enable && count == 0) {
            //页面ui状态
            loadingView.showNoData(msg);
            //刷新/加载更多 ui状态
            refreshLayout.setEnableLoadMore(false);
        }
    }

    protected void showViewVisibilityAnim(View view) {

        // The view changes made right after this call, in the same frame, are animated across the
        // whole window's root.
        ViewGroup sceneRoot = (ViewGroup) view.getRootView();
        TransitionManager.beginDelayedTransition(sceneRoot);
    }
}
