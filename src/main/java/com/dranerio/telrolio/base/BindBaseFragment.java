/*
 * Base fragment for screens using view binding, which calls subclass hooks at fixed lifecycle
 * points. initData runs in onCreate, before any view exists. onCreateView inflates the binding for
 * T through ViewBindingUtil, then calls initView, initToolBar and initClick with its root view.
 * onViewCreated then calls loadData. The binding is cleared in onDestroyView while the fragment
 * instance itself may live on.
 */
package com.dranerio.telrolio.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.mvp.base.IBaseView;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.ViewBindingUtil;

public abstract class BindBaseFragment<T extends ViewBinding> extends Fragment implements IBaseView {
    /**
     * Valid only between onCreateView and onDestroyView; null outside that span.
     */
    public T mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false);
        View view = mBinding.getRoot();
        initView(view);
        initToolBar(view);
        initClick();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the binding and the views set up in initView
        // are ready.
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

    @Override
    public void onResponseErr(String error, int what, String url) {

    }

    protected void showToast(String text) {
        MyToast.showToast(getActivity(), text);
    }

    protected void startNewActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void startNewActivity(Class<?> clazz, Bundle bundle) {
        Intent it = new Intent(getActivity(), clazz);
        // Stored under "bundle"; the target reads getBundleExtra("bundle").
        it.putExtra("bundle", bundle);
        startActivity(it);
    }

    protected boolean isLogin() {
        return SpUtil.getInstance().getLoginState();
    }

    protected void finishGetData(boolean isOk, SmartRefreshLayout refreshLayout, int dataSize, LoadingView loadView, String text) {
        // Failure with no data shows a retry error and turns off load-more. Success with data
        // hides the loading view. Success with no data shows text and turns off load-more.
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

    @Override
    public Context getViewContext() {
        // Null while the fragment is not attached to a host.
        return getContext();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view tree be freed while the fragment stays alive, for
        // example on the back stack; mBinding must not be used after this until onCreateView runs
        // again.
        mBinding = null;
    }
}
