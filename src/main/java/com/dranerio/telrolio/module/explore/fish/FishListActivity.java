/*
 * Paged list of fish species backed by DiscoverPresenter, which calls back into showFishList or
 * getFishListError. Pull-to-refresh restarts at page 1, and scrolling to the last item fetches the
 * next page; page, isLoading and hasMore are shared by both paths so requests don't overlap or
 * continue past the end. With a cityId extra the city's fish are listed, otherwise the general
 * list. Tapping an item opens either the catch list or the fish detail, depending on fromMainPop.
 */
package com.dranerio.telrolio.module.explore.fish;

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
import com.dranerio.telrolio.adapter.DiscoverFishAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.module.post.SearchFishInLatinActivity;
import com.dranerio.telrolio.module.social.CatchListActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class FishListActivity extends BaseActivity implements IDiscoverContract.FishListView {

    private RecyclerView ry_discover_fish;
    private SmartRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private LinearLayoutManager layoutManager;
    private List<DiscoverFishBean> discoverFishBeanList = new ArrayList<>();
    private DiscoverFishAdapter discoverFishAdapter;
    private IDiscoverContract.Presenter presenter;
    /**
     * Next page to request, starting at 1; it advances only after a successful response.
     */
    private int page = 1;
    /**
     * Page size, which is also the threshold for deciding whether more pages exist.
     */
    private int rows = 10;
    /**
     * Read from the "cityId" extra; launch never sets it, so screens started through launch get
     * the general fish list.
     */
    private String cityId;
    private boolean fromMainPop;
    private boolean isLoading;
    private boolean hasMore = true;

    /**
     * fromMainPop decides where item taps go and what source the search button passes on.
     */
    public static void launch(Context context, boolean fromMainPop) {
        Intent intent = new Intent(context, FishListActivity.class);
        intent.putExtra("fromMainPop", fromMainPop);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        fromMainPop = getIntent().getBooleanExtra("fromMainPop", false);
        presenter = new DiscoverPresenter(this);
        cityId = getIntent().getStringExtra("cityId");
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_fish_species_title), R.drawable.ic_search_w, true)
                .setRightClick(view -> SearchFishInLatinActivity.startSearchActivity(this, "fish",
                        fromMainPop ? "main" : "", false));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);
        ry_discover_fish = findViewById(R.id.ry_discover_fish);
        refreshLayout = findViewById(R.id.refreshLayout);
        layoutManager = new LinearLayoutManager(this);
        ry_discover_fish.setHasFixedSize(true);
        ry_discover_fish.setLayoutManager(layoutManager);
        ry_discover_fish.addItemDecoration(new RecycleViewDivider(
                1, LengthUtil.dp2px(this, 8),
                getResources().getColor(R.color.rgb_240)));
        discoverFishAdapter = new DiscoverFishAdapter(this, discoverFishBeanList);
        ry_discover_fish.setAdapter(discoverFishAdapter);
        // Starts a refresh at once; the fetch itself happens in the refresh listener.
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        // A refresh hides the loading view and restarts at page 1; showFishList then drops the old
        // items before adding the new ones.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            this.page = 1;
            getFishList();
        });
        //recycleview滑动监听
        ry_discover_fish.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fetches the next page only when no request is in flight, the last response was a
                // full page, scrolling has stopped and the last item is visible; e.g. with 20
                // items loaded, position 19 must be visible.
                if (!isLoading && hasMore && layoutManager.findLastVisibleItemPosition() == discoverFishBeanList.size() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getFishList();
                }
            }
        });

        discoverFishAdapter.setOnItemClickListener(position -> {
            if (fromMainPop) {
                CatchListActivity.goCatchList(this, discoverFishBeanList.get(position).getFishId(), "fish");
            } else {
                FishDetailActivity.launch(this, discoverFishBeanList.get(position).getFishId());
            }
        });
    }

    private void getFishList() {
        // Set before the request so scroll events during it can't start a second fetch; both
        // callbacks clear it.
        isLoading = true;
        refreshLayout.setEnableLoadMore(true);
        if (cityId == null) {
            presenter.getFishList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), false, false, null);
        } else {
            presenter.getCityFishList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), cityId);
        }
    }

    @Override
    public void showFishList(List<DiscoverFishBean> DiscoverFishBean) {
        // Page 1 means a refresh, so the old items are dropped.
        if (page == 1) {
            discoverFishBeanList.clear();
        }
        discoverFishBeanList.addAll(DiscoverFishBean);
        discoverFishAdapter.notifyDataSetChanged();
        // A short page marks the end. For example, with rows 10, page 1 returns 10 items, so
        // hasMore stays true and page becomes 2; page 2 returns 4, so the footer shows no more
        // data, hasMore turns false, and scroll loading stops until a refresh.
        refreshLayout.setNoMoreData(DiscoverFishBean.size() < rows);
        hasMore = DiscoverFishBean.size() >= rows;
        isLoading = false;
        this.finishGetData(true, refreshLayout, discoverFishBeanList.size(), loadingView, null);
        page++;
    }


    @Override
    public void getFishListError() {
        // page is left unchanged, so the next refresh or scroll asks for the same page again.
        isLoading = false;
        this.finishGetData(false, refreshLayout, discoverFishBeanList.size(), loadingView, null);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_list;
    }
}
