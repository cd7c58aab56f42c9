/*
 * Lists rigs in a two-column staggered grid, loaded page by page. A tap either opens the rig's
 * detail or hands the picked rig back to the caller. The "from" and "isSpotHistory" values in the
 * Intent's "bundle" extra choose the click behaviour and the list query, and "from" is also passed
 * on to search. Pull-to-refresh resets to page 1, and an idle scroll that shows the last item
 * requests the next page. getRigList sets the loading flag, and showRigList or getRigListError
 * clears it.
 */
package com.dranerio.telrolio.module.explore.rig;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverRigAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverRigBean;
import com.dranerio.telrolio.event.RigChooseEvent;
import com.dranerio.telrolio.module.explore.DiscoverSearchActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RigListActivity extends BaseActivity implements IDiscoverContract.DiscoverRigView {
    private StaggeredGridLayoutManager layoutManager;
    private List<DiscoverRigBean> discoverRigBeanList = new ArrayList<>();
    private IDiscoverContract.Presenter presenter;
    private DiscoverRigAdapter discoverRigAdapter;
    private LoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView ry_discover_rig;
    private int page = 1;
    private int rows = 14;
    private String from;
    private boolean isLoading = false;
    private boolean isSpotHistory = false;

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
        // "from" must be present, because the item click calls equals on it. isSpotHistory
        // defaults to false and is sent with every list request.
        from = getIntent().getBundleExtra("bundle").getString("from");
        isSpotHistory = getIntent().getBundleExtra("bundle").getBoolean("isSpotHistory", false);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, R.drawable.ic_back, "RIG", R.drawable.ic_search_w, true)
                .setRightClick(v -> DiscoverSearchActivity.startSearchActivity(this, "rig", from));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);
        ry_discover_rig = findViewById(R.id.ry_discover_rig);
        refreshLayout = findViewById(R.id.refreshLayout);

        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        ry_discover_rig.setLayoutManager(layoutManager);
        discoverRigAdapter = new DiscoverRigAdapter(this, discoverRigBeanList);
        ry_discover_rig.setAdapter(discoverRigAdapter);
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getRigList();
        });
        ry_discover_rig.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A staggered grid reports one last-visible position per span, so these are
                // collected and the largest is compared to the last list index.
                int[] lastVisibleItem = new int[layoutManager.getSpanCount()];
                layoutManager.findLastVisibleItemPositions(lastVisibleItem);
                // Example: the spans end at 12 and 13 and the list holds 14 items. findMax gives
                // 13, which equals 14 - 1, so the next page is requested if scrolling is idle and
                // no request is running.
                if (!isLoading && findMax(lastVisibleItem) == (discoverRigBeanList.size() - 1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getRigList();
                }
            }
        });
        discoverRigAdapter.setOnItemClickListener((position, view) -> {
            //从选择入口进入时返回所选的rig，否则打开rig详情
            if (from.equals("preset") || from.equals("blog") || from.equals("postSpot")) {
                EventBus.getDefault().post(new RigChooseEvent(discoverRigBeanList.get(position)));
                finish();
            } else {
                Intent mIntent = new Intent(RigListActivity.this, RigDetailActivity.class);
                mIntent.putExtra("rigId", discoverRigBeanList.get(position).getRigId());
                startActivity(mIntent);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rig_list;
    }

    /**
     * Returns the largest of the given positions. The array needs at least one entry, which holds
     * here because the span count is 2.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void showRigList(List<DiscoverRigBean> list) {
        // Page 1 means a refresh, so the old items are dropped before the new ones are added.
        if (page == 1) {
            discoverRigBeanList.clear();
        }
        discoverRigBeanList.addAll(list);
        discoverRigAdapter.notifyDataSetChanged();
        isLoading = false;
        // Fewer than rows (14) items marks the last page, while a full page leaves loading more
        // open.
        refreshLayout.setNoMoreData(list.size() < rows);
        finishGetData(true, refreshLayout, discoverRigBeanList.size(), loadingView, null);
        // The page advances only on success, so after an error the same page is requested again.
        page++;
    }

    @Override
    public void getRigListError() {
        isLoading = false;
        finishGetData(false, refreshLayout, discoverRigBeanList.size(), loadingView, null);
    }

    private void getRigList() {
        isLoading = true;
        // Sends the current page, which showRigList advances after a success.
        presenter.getRigList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), isSpotHistory, null);
    }
}
