/*
 * Lists the knots of one rig in a two-column grid, loaded page by page. The rig id comes from the
 * Intent's "bundle" extra. Pull-to-refresh resets to the first page, and stopping the scroll on
 * the last item asks for the next one. getKnotList sets the loading flag and calls the presenter,
 * and either showKnotList or getKnotListError clears it, so the scroll path starts no second
 * request while one is running. The page number advances only after a successful response.
 */
package com.dranerio.telrolio.module.explore.rig;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverKnotAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverKnotBean;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecyclerViewGridDivider;

import java.util.ArrayList;
import java.util.List;

public class KnotListActivity extends BaseActivity implements IDiscoverContract.DiscoverKnotView {
    private GridLayoutManager layoutManager;
    private List<DiscoverKnotBean> discoverKnotBeanList = new ArrayList<>();
    private IDiscoverContract.Presenter presenter;
    private DiscoverKnotAdapter discoverKnotAdapter;
    private LoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView ry_discover_knot;
    /**
     * page is the next page to request and starts at 1. rows is the page size sent to the server
     * and also the threshold for detecting the last page.
     */
    private int page = 1;
    private int rows = 14;
    private boolean loading;

    private String rigId;

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
        rigId = getIntent().getBundleExtra("bundle").getString("rigId");
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, getString(R.string.social_feed_fishpedia_knot_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);
        ry_discover_knot = findViewById(R.id.ry_discover_knot);
        refreshLayout = findViewById(R.id.refreshLayout);

        layoutManager = new GridLayoutManager(this, 2);
        ry_discover_knot.setHasFixedSize(true);
        ry_discover_knot.setLayoutManager(layoutManager);
        ry_discover_knot.addItemDecoration(new RecyclerViewGridDivider(this));
        discoverKnotAdapter = new DiscoverKnotAdapter(this, discoverKnotBeanList);
        ry_discover_knot.setAdapter(discoverKnotAdapter);
        // Starts a refresh with no delay, and the first page is requested through the refresh
        // listener.
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            getKnotList();
        });
        ry_discover_knot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // More items load only when scrolling is idle, no request is running and the last
                // adapter position is visible. With an empty list both sides are -1.
                if (!loading && lastVisibleItem == (discoverKnotBeanList.size() - 1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getKnotList();
                }
            }
        });

    }

    private void getKnotList() {
        loading = true;
        refreshLayout.setEnableLoadMore(true);
        presenter.getKnotList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), rigId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knot_list;
    }


    @Override
    public void showKnotList(List<DiscoverKnotBean> list) {
        loading = false;
        // A response for page 1 (a refresh) replaces the list, and later pages append to it.
        if (page == 1) {
            discoverKnotBeanList.clear();
        }
        discoverKnotBeanList.addAll(list);
        discoverKnotAdapter.notifyDataSetChanged();
        // A short page marks the end. With rows at 14, a reply of 9 items sets no-more-data, while
        // a reply of 14 items leaves loading more open.
        refreshLayout.setNoMoreData(list.size() < rows);
        finishGetData(true, refreshLayout, discoverKnotBeanList.size(), loadingView, null);
        // The page is incremented only on success, so after getKnotListError the same page is
        // requested again.
        page++;
    }

    @Override
    public void getKnotListError() {
        loading = false;
        finishGetData(false, refreshLayout, discoverKnotBeanList.size(), loadingView, null);
    }
}
