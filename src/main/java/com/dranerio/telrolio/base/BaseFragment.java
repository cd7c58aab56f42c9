/*
 * Base fragment that calls subclass hooks at fixed lifecycle points and offers shared helpers.
 * initData runs in onCreate, before any view exists. onCreateView inflates getLayoutId, then calls
 * initView, initToolBar and initClick on the new view. onViewCreated then calls loadData, so data
 * loading starts only after the views are set up. Navigation goes through the host activity, with
 * an optional bundle stored under the "bundle" extra.
 */
package com.dranerio.telrolio.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.mvp.base.IBaseView;
import com.dranerio.telrolio.util.SpUtil;

public abstract class BaseFragment extends Fragment implements IBaseView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initToolBar(view);
        initClick();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so views prepared in initView are ready for the
        // loaded data.
        loadData();
    }

    protected void loadData() {
    }

    protected void initClick() {
    }

    protected void initData() {
    }

    protected void initToolBar(View view) {

    }

    protected abstract void initView(View view);


    protected abstract int getLayoutId();

    protected void showToast(String text) {
        MyToast.showToast(getActivity(), text);
    }

    public void startNewActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void startNewActivity(Class<?> clazz, Bundle bundle) {
        Intent it = new Intent(getActivity(), clazz);
        // Read in the target activity with getBundleExtra("bundle").
        it.putExtra("bundle", bundle);
        startActivity(it);
    }

    @Override
    public void onResponseErr(String error, int what, String url) {

    }

    @Override
    public Context getViewContext() {
        // Returns null while the fragment is not attached to a host.
        return getContext();
    }

    public boolean isLogin() {
        return SpUtil.getInstance().getLoginState();
    }

    protected void finishGetData(boolean isOk, SmartRefreshLayout refreshLayout, int dataSize, LoadingView loadView, String text) {
        // Failure with no data shows a retry error and turns off load-more. Success with data
        // hides the loading view. Success with no data shows text and turns off load-more. Failure
        // with data leaves the list as it is.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(isOk);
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
        // Changes made to the view tree right after this call are animated from the root view
        // down.
        TransitionManager.beginDelayedTransition((ViewGroup) ll.getRootView());
    }

}
