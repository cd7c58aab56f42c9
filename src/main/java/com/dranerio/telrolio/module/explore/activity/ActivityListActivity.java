/*
 * Lists events page by page, filtered by a state picked from a drop-down on the title, with
 * pull-to-refresh and load-on-scroll. The refresh listener, the scroll listener and the presenter
 * callbacks share three fields: page, isLoading and noMoreData. getActivityList marks a request as
 * in flight. showActivityList replaces or appends the results, works out whether more pages exist
 * and advances page. getActivityListError only clears the in-flight flag. The search icon opens
 * the search screen for the "activity" kind.
 */
package com.dranerio.telrolio.module.explore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverActivityAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverActivityBean;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MenuDialog;
import com.dranerio.telrolio.module.explore.DiscoverSearchActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 活动列表
 */
public class ActivityListActivity extends BaseActivity implements IDiscoverContract.DiscoveActivityView {

    private CommonTitle commonTitle;
    private SmartRefreshLayout refreshLayout;
    private EmptyRecyclerView ry_discover_activity;
    private LinearLayoutManager layoutManager;
    private DiscoverActivityAdapter discoverActivityAdapter;
    private List<DiscoverActivityBean> discoverActivityBeanList = new ArrayList<>();
    private IDiscoverContract.Presenter presenter;
    /**
     * The next page to request, starting at 1. It only advances after a successful response.
     */
    private int page = 1;
    /**
     * It is not assigned anywhere in this class, so the search launch passes null.
     */
    private String from;
    private int rows = 10;
    private boolean isLoading = false;
    private boolean noMoreData = false;
    private LoadingView loadingView;
    /**
     * The filter sent to the server is the menu position plus one. Values run from 1 for the first
     * entry (all) to 4 for finished.
     */
    private int state = 1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ActivityListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_list;
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {

        commonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_act_all), R.drawable.ic_search_w, true)
                .setTitleIcon(this, R.drawable.ic_arrow_drop_down_w)
                .setRightClick(view ->
                        DiscoverSearchActivity.startSearchActivity(ActivityListActivity.this, "activity", from)
                ).setTitleClick(view -> showChooseDialog());
    }

    private void showChooseDialog() {
        new MenuDialog.Builder(this)
                .setList(R.string.social_act_all, R.string.social_act_upcoming, R.string.social_act_ongoing, R.string.social_act_finished)
                .setListener((BaseDialog.OnListener<String>) (dialog, position, data) -> {
                    commonTitle.setTitleText(data);
                    // Picking the third entry, "ongoing", gives position 2 and state 3.
                    state = position + 1;
                    // The refresh listener resets page to 1, so the list is replaced with results
                    // for the new filter.
                    refreshLayout.autoRefresh();
                })
                .show();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(ActivityListActivity.this);
        refreshLayout = findViewById(R.id.refreshLayout);
        ry_discover_activity = findViewById(R.id.ry_discover_activity);
        layoutManager = new LinearLayoutManager(this);
        ry_discover_activity.setLayoutManager(layoutManager);
        discoverActivityAdapter = new DiscoverActivityAdapter(this, discoverActivityBeanList);
        ry_discover_activity.setAdapter(discoverActivityAdapter);
        loadingView.showLogoLoading();
        // The first page is requested directly behind the logo loader rather than through a
        // refresh.
        getActivityList();
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            getActivityList();
        });
        ry_discover_activity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // With an empty list the target is -1, which matches the position reported when
                // nothing is visible. An idle scroll event can therefore still request a page.
                if (lastCompletelyVisibleItemPosition == discoverActivityBeanList.size() - 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && !noMoreData) {
                        getActivityList();
                    }
                }
            }
        });
    }

    private void getActivityList() {
        refreshLayout.setEnableRefresh(true);
        // Blocks further scroll-triggered requests until a callback clears this flag.
        isLoading = true;
        presenter.getActivityList(SpUtil.getToken(), SpUtil.getCustomerId(), state, page, rows);
    }

    @Override
    public void showActivityList(List<DiscoverActivityBean> discoverActivityBeanList) {
        // Page 1 means a refresh or the first load, so old items are dropped. Later pages are
        // appended.
        if (page == 1) {
            this.discoverActivityBeanList.clear();
        }
        this.discoverActivityBeanList.addAll(discoverActivityBeanList);
        discoverActivityAdapter.notifyDataSetChanged();
        finishGetData(true, refreshLayout, this.discoverActivityBeanList.size(), loadingView, null);
        // The parameter shadows the field, so only the new page is measured. A page of 7 with rows
        // at 10 ends paging.
        noMoreData = discoverActivityBeanList.size() < rows;
        refreshLayout.setNoMoreData(noMoreData);
        // Advancing after page 1 too means the next scroll asks for page 2.
        page++;
        isLoading = false;
    }

    @Override
    public void getActivityListError() {
        // page is left unchanged, so the next scroll retries the same page.
        isLoading = false;
        finishGetData(false, refreshLayout, discoverActivityBeanList.size(),loadingView, null);
    }
}
