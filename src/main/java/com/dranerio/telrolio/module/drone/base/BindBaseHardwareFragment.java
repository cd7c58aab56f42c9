/*
 * Fragment version of the binding base class. Its steps run in this order: initData in onCreate;
 * binding inflation, initView, initToolBar and initClick in onCreateView; then loadData in
 * onViewCreated. It shares the activity's toast, launch, login and list-result helpers.
 */
package com.dranerio.telrolio.module.drone.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.util.SpUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BindBaseHardwareFragment<T extends ViewBinding> extends Fragment {
    public T mBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        T binding;
        // As in the activity, the subclass must extend this class directly with a concrete binding
        // type, or the cast or lookup fails.
        Class<?> cls = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // attachToParent is false because the fragment system adds the returned root to the
            // container itself.
            binding = (T) method.invoke(null, getLayoutInflater(), container, false);
            mBinding = binding;
            initView(binding.getRoot());    //此处必须写在 mBinding = binding; 之后
            initToolBar(mBinding.getRoot());//此处必须写在 mBinding = binding; 之后
            initClick();
            return mBinding.getRoot();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        throw (new RuntimeException("create ViewBinding error"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so loadData can safely use mBinding.
        loadData();
    }

    protected void initData() {

    }

    protected void initClick() {

    }

    protected void loadData() {
    }

    /**
     * 初始化 view 的样式,需要重写其中的方法
     *
     * @param view view
     */
    protected abstract void initView(View view);


    protected void initToolBar(View view) {

    }


    protected void showToast(String text) {
        // getActivity() is null when the fragment isn't attached, so call this only while
        // attached.
        MyToast.showToast(getActivity(), text);
    }

    protected void startNewActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    protected void startNewActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    protected boolean isLogin() {
        return SpUtil.getInstance().getLoginState();
    }

    /**
     * Same result-to-UI mapping as the activity: failure with 0 items shows an error with retry,
     * success with items hides the view, and success with 0 shows msg. Failure with items leaves
     * loadingView unchanged.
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
}
