/*
 * Shows techniques in a paged two-column grid. Pull-to-refresh resets to page 1, and scrolling to
 * the last item while idle requests the next page. Both go through getTechniqueList and the
 * presenter. showTechniqueList replaces or appends items depending on the page number, then
 * advances it. The isLoading flag keeps the scroll listener from sending a second request while
 * one is pending. A tapped item is either returned to the caller through EventBus, when "from" is
 * "preset" or "blog", or opened in TechniqueDetailActivity.
 */
package com.dranerio.telrolio.module.explore.technique;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverTechniqueAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverTechniqueBean;
import com.dranerio.telrolio.event.TechniqueChooseEvent;
import com.dranerio.telrolio.module.explore.DiscoverSearchActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecyclerViewGridDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TechniqueListActivity extends BaseActivity implements IDiscoverContract.DiscoverTechniqueView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView ry_discover_technique;
    private GridLayoutManager layoutManager;
    private DiscoverTechniqueAdapter discoverTechniqueAdapter;
    private List<DiscoverTechniqueBean> discoverTechniqueBeanList = new ArrayList<>();
    /**
     * page is the next page to request and starts at 1. rows is the page size, and it is also used
     * to detect the last page.
     */
    private int page = 1, rows = 14;
    private IDiscoverContract.Presenter presenter;
    private LoadingView loadingView;
    private String from;
    /**
     * Set when a request is sent and cleared on either result or error. While it is set, the
     * scroll listener sends no request.
     */
    private boolean isLoading;

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
        // Callers must put a Bundle under the "bundle" extra holding a "from" string. from is
        // later compared with equals, so it must be non-null.
        from = getIntent().getBundleExtra("bundle").getString("from");
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, R.drawable.ic_back, "TECHNIQUE", R.drawable.ic_search_w, true)
                .setRightClick(v -> {
                    DiscoverSearchActivity.startSearchActivity(this, "technique", from);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technique_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);
        ry_discover_technique = (RecyclerView) findViewById(R.id.ry_discover_technique);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        layoutManager = new GridLayoutManager(this, 2);
        ry_discover_technique.setHasFixedSize(true);
        ry_discover_technique.setLayoutManager(layoutManager);
        ry_discover_technique.addItemDecoration(new RecyclerViewGridDivider(this));
        discoverTechniqueAdapter = new DiscoverTechniqueAdapter(this, discoverTechniqueBeanList);
        ry_discover_technique.setAdapter(discoverTechniqueAdapter);
        // The first load comes from the refresh listener registered in initClick, not from a
        // direct request here.
        refreshLayout.autoRefresh(0);
    }

    /**
     * Requests whatever page currently holds, so callers set page before calling.
     */
    private void getTechniqueList() {
        refreshLayout.setEnableLoadMore(true);
        isLoading = true;
        presenter.getTechniqueList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), null);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            // Resetting to 1 makes showTechniqueList clear the list before adding, so a refresh
            // replaces the data instead of appending.
            page = 1;
            getTechniqueList();
        });

        ry_discover_technique.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fires only when idle and the last visible position is the final index. For
                // example, with 14 items loaded, position 13 visible and scrolling stopped, page 2
                // is requested.
                if (!isLoading && lastVisibleItem == discoverTechniqueBeanList.size() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 到达最后并且滚动停止
                    getTechniqueList();
                }
            }
        });

        discoverTechniqueAdapter.setOnItemClickListener((position, view) -> {
            // In picker mode ("preset" or "blog"), the tap returns the technique instead of
            // opening its detail.
            if(from.equals("preset") || from.equals("blog")){
                // The opener receives the choice through EventBus, and finish returns the user to
                // it.
                EventBus.getDefault().post(new TechniqueChooseEvent(discoverTechniqueBeanList.get(position)));
                finish();
            }else{
                Intent intent = new Intent(this, TechniqueDetailActivity.class);
                intent.putExtra("methodId", discoverTechniqueBeanList.get(position).getFishingMethodId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showTechniqueList(List<DiscoverTechniqueBean> discoverTechniqueBeans) {
        isLoading = false;
        // Page 1 means a fresh load, so old items are dropped. Later pages append.
        if (page == 1) discoverTechniqueBeanList.clear();
        discoverTechniqueBeanList.addAll(discoverTechniqueBeans);
        discoverTechniqueAdapter.notifyDataSetChanged();
        // A short page marks the end. For example, 9 items out of 14 stops load-more. A final page
        // of exactly 14 leaves it on, and the next request then returns fewer items and sets it.
        refreshLayout.setNoMoreData(discoverTechniqueBeans.size() < rows);
        // Passes the outcome and the total item count to the base class's shared completion
        // handling.
        finishGetData(true, refreshLayout, discoverTechniqueBeanList.size(), loadingView, null);
        // Advanced only on success, so after an error the same page number is requested again.
        page++;
    }

    @Override
    public void getTechniqueListError() {
        isLoading = false;
        finishGetData(false, refreshLayout, discoverTechniqueBeanList.size(), loadingView, null);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
