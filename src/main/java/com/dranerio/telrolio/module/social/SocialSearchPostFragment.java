/*
 * Paged list of posts matching a search key, shown in a two-column staggered grid. Pull-to-refresh
 * resets page to 1 and load-more asks for the next page; both go through getPostList, and
 * SocialPresenter answers through showSocialListView or onShowSocialListError. page advances only
 * after a successful response, so a failed request is retried with the same page.
 */
package com.dranerio.telrolio.module.social;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.SearchPostAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class SocialSearchPostFragment extends BaseFragment implements ISocialContract.SocialListView {
    private String name;//名称
    private List<DynamicDataBean> dynamicDataBeanList = new ArrayList<>();
    private RecyclerView ry_search_post;
    private StaggeredGridLayoutManager layoutManager;
    private SearchPostAdapter searchPostAdapter;
    private SmartRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private ISocialContract.Presenter presenter;

    /**
     * Next page to request, starting at 1; rows is the page size sent with each request.
     */
    private int page = 1;
    private int rows = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_search_post;
    }

    @Override
    protected void initData() {
        name = getArguments().getString("key");
        presenter = new SocialPresenter(this);
    }

    @Override
    protected void initView(View view) {
        loadingView = new LoadingView(view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        ry_search_post = view.findViewById(R.id.ry_search_post);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ry_search_post.setLayoutManager(layoutManager);
        searchPostAdapter = new SearchPostAdapter(getActivity(), dynamicDataBeanList);
        ry_search_post.setAdapter(searchPostAdapter);
        // Starts a refresh with no delay, which runs the refresh listener and loads page 1.
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            getPostList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getPostList());
    }

    public static SocialSearchPostFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("key", name);
        SocialSearchPostFragment fragment = new SocialSearchPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getPostList() {
        refreshLayout.setEnableRefresh(true);
        presenter.getSearchAllPost(
                SpUtil.getToken(),
                SpUtil.getCustomerId(),
                name,
                rows,
                page);
    }

    @Override
    public void showSocialListView(List<DynamicDataBean> dynamicDataBeans, int total) {
        // Page 1 replaces the list and later pages append; e.g. the first refresh loads 20 posts
        // and sets page to 2, so load-more then asks for page 2.
        if (page == 1) {
            dynamicDataBeanList.clear();
        }
        dynamicDataBeanList.addAll(dynamicDataBeans);
        searchPostAdapter.setKeyWord(name);
        searchPostAdapter.notifyDataSetChanged();
        finishGetData(true, refreshLayout, dynamicDataBeanList.size(), loadingView, null);
        // Load-more stops only when a page comes back empty, not when it is shorter than rows.
        refreshLayout.setNoMoreData(dynamicDataBeans.size() == 0);
        page++;
    }

    @Override
    public void onShowSocialListError() {
        // On failure the list and page are left as they were; only the refresh state and loading
        // view are updated.
        finishGetData(false, refreshLayout, dynamicDataBeanList.size(), loadingView, null);
    }
}
