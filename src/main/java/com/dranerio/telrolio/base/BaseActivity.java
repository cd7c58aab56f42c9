/*
 * Base screen for the app's activities, running a fixed setup sequence in onCreate and offering
 * shared helpers. onCreate tells the push agent the app started and queues the status bar tint. It
 * then calls initData, sets the layout from getLayoutId, and calls initView, initToolBar and
 * initClick in that order. Finally it registers the activity with ActivityCollectorUtil, which
 * onDestroy undoes. The helpers cover navigation with an optional bundle, one shared loading
 * dialog, showing a load result on a refresh layout, hiding the soft keyboard on touch, and
 * wrapping the base context through LanguageUtils for language switching.
 */
package com.dranerio.telrolio.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * Created anew on each showLoadingView call; it only serves to build myLoadingDialog.
     */
    private MyLoadingDialog.Builder builder;
    /**
     * System status bar background view, cached by initStatusBar so later layout passes skip the
     * lookup.
     */
    private View statusBarView;
    /**
     * The one loading dialog shared by showLoadingView and hideLoadingView; null after it has been
     * dismissed.
     */
    private MyLoadingDialog myLoadingDialog;
    private long firstTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each created activity reports the app start to the push SDK.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        // Only queues an idle handler here; the tint itself is applied later, once the main queue
        // goes idle.
        setStatusBar(true);
        // initData runs before setContentView, so it must not look up views; views are reachable
        // from initView onward.
        initData();
        setContentView(getLayoutId());
        initView(savedInstanceState);
        initToolBar();
        initClick();
        // Registered after every hook has run; the matching removal is in onDestroy.
        ActivityCollectorUtil.addActivity(this);
    }

    /**
     * Empty default for the IBaseView error callback; subclasses override it to react to a failed
     * request.
     */
    @Override
    public void onResponseErr(String error, int what, String url) {
    }

    protected void initData() {
    }

    /**
     * Called right after setContentView, so views can be found here; it receives the same bundle
     * as onCreate.
     */
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract int getLayoutId();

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
        // Paired with addActivity in onCreate so the collector stops holding this activity once it
        // is destroyed.
        ActivityCollectorUtil.removeActivity(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    public void showToast(String text) {
        MyToast.showToast(this, text);
    }

    protected void startNewActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void startNewActivity(Class<?> clazz, Bundle bundle) {
        // The bundle is stored as one extra under the key "bundle", so the target activity reads
        // it with getBundleExtra("bundle").
        Intent it = new Intent(this, clazz);
        it.putExtra("bundle", bundle);
        startActivity(it);
    }

    protected void startActivityFinish(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        // Finishing right after starting the target removes this screen from the back stack.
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
        // The label is cleared while the bar is visible; hideLoading puts the given text back.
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
        // With open false nothing is scheduled. Returning false from the idle handler removes it
        // after one run. That run tints the bar and adds a layout listener that reapplies the tint
        // after each later layout.
        if (open) {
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
     * Subclasses return false to skip tinting; this is checked when the idle handler runs, not
     * when it is queued.
     */
    protected boolean isStatusBar() {
        return true;
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // The framework id is looked up by name at runtime; if no such view is found,
            // statusBarView stays null and the lookup is tried again on the next call.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.common_bg_h);
        }
    }

    protected boolean isLogin() {
        // Reads the login flag kept by SpUtil.
        return SpUtil.getInstance().getLoginState();
    }

    /**
     * 显示加载动画标志
     */
    protected void showLoadingView() {

        builder = new MyLoadingDialog.Builder(this);
        // An existing dialog is reused, so repeated calls show the same dialog; back can cancel it
        // but a touch outside cannot.
        if (builder != null && myLoadingDialog == null) {
            myLoadingDialog = builder.setMessage("Loading")
                    .setCancelable(true)
                    .setCancelOutside(false).create();

        }
        myLoadingDialog.show();
    }

    protected void hideLoadingView() {
        if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
            myLoadingDialog.dismiss();
            // Clearing the field makes the next showLoadingView build a new dialog.
            myLoadingDialog = null;
        }
    }

    protected void exitApp() {
        // Sends the user to the home screen without finishing any activity, so the app stays in
        // the background.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @SuppressLint("RestrictedApi")
    protected void finishGetData(boolean isOk, SmartRefreshLayout refreshLayout, int dataSize, LoadingView loadView, String text) {
        // finishRefresh(0) ends a pull-to-refresh at once; finishLoadMore reports whether a
        // load-more succeeded.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(isOk);
        // Failure with no data shows an error whose retry calls autoRefresh and turns off
        // load-more. Success with data hides the loading view. Success with no data shows text as
        // the empty message and turns off load-more. Failure with data, such as isOk false and
        // dataSize 20, keeps the shown list unchanged.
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
        // Visibility changes made right after this call are animated across the whole root view.
        TransitionManager.beginDelayedTransition((ViewGroup) ll.getRootView());
    }

    /**
     * 判断activity是否处在前台
     */
    public boolean isForeground(Activity activity) {
        // Compares against this activity's own class name.
        return isForeground(activity, activity.getClass().getName());
    }

    /**
     * 判断指定类名的Activity是否处在前台
     *
     * @param className Activity的类名
     */
    public boolean isForeground(Context context, String className) {
        // A null context or an empty name returns false without asking the system.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested, and only its top activity's class name is compared with
        // className.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            return className.equals(cpn.getClassName());
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard decision runs once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            //获取当前界面不为EditText时，隐藏软键盘
            if (EditTextUtils.isShouldHideSoftKeyBoard(v, ev)) {
                // v is the focused view, whose window token is needed to hide the keyboard.
                EditTextUtils.hideSoftKeyBoard(v.getWindowToken(), this);
            }
        }
        // The event is still dispatched, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 以下代码为多语言切换的代码
     * --------------------------------------------------------------------------------------------------------------------------
     **/
    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before the activity uses it, so resources follow the language set
        // through LanguageUtils.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
    }

}
