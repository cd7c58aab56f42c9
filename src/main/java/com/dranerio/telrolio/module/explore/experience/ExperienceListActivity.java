/*
 * Shows a paged, sortable list of experience posts, filtered by ids taken from the launching
 * intent, and loads pages through DiscoverPresenter, which answers via showExperienceList or
 * getExperienceListError. State shared by these methods is `page`, the next page to request, and
 * `loading`, which stops scroll-to-end from sending a second request while one is pending.
 * Pull-to-refresh and a sort change both reset `page` to 1, so the next response replaces the list
 * instead of extending it.
 */
package com.dranerio.telrolio.module.explore.experience;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverExperienceAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverExperienceBean;
import com.dranerio.telrolio.module.explore.DiscoverSearchActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ExperienceListActivity extends BaseActivity implements IDiscoverContract.DiscoverExperienceView {
    private RecyclerView ry_discover_Experience;

    private List<DiscoverExperienceBean> discoverExperienceBeanList = new ArrayList<>();

    private DiscoverExperienceAdapter discoverExperienceAdapter;

    /**
     * The next page to request, starting at 1; it advances only after a successful response, so a
     * failed page is requested again on the next attempt.
     */
    private int page = 1;
    private int rows = 14;

    private boolean loading = false;

    private LinearLayoutManager layoutManager;
    private SmartRefreshLayout refreshLayout;

    private RadioGroup radio_group;

    private IDiscoverContract.Presenter presenter;

    private String typeId, fishId, techniqueId, rigId, baitId;

    private String from;

    private LoadingView loadingView;

    private boolean showSearch = true;

    /**
     * Sort key sent with every request and changed by the radio group: newest first by default,
     * otherwise by view count.
     */
    private String sortType = "create_date:desc";

    private String name = "";

    /**
     * Sets only typeId and name. The other filter extras and showSearch are read in initData, so
     * through this entry point those filters stay null and showSearch falls back to true.
     */
    public static void launch(Context context, String typeId,String name){
        Intent intent = new Intent(context,ExperienceListActivity.class);
        intent.putExtra("typeId",typeId);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
        fishId = getIntent().getStringExtra("fishId");
        techniqueId = getIntent().getStringExtra("techniqueId");
        rigId = getIntent().getStringExtra("rigId");
        baitId = getIntent().getStringExtra("baitId");
        typeId = getIntent().getStringExtra("typeId");
        name = getIntent().getStringExtra("name");
        showSearch = getIntent().getBooleanExtra("showSearch",true);
    }

    @Override
    protected void initToolBar() {
        if(showSearch){
            // Without a typeId the title falls back to the featured-blog string; with one it shows
            // the passed name in upper case.
            CommonTitle commonTitle = new CommonTitle(this, R.drawable.ic_back,
                    TextUtils.isEmpty(typeId) ? getString(R.string.social_feed_fishpedia_blog_featured_title)
                            : name.toUpperCase(), R.drawable.ic_search_w, true);
            commonTitle.setRightClick(view -> {
                DiscoverSearchActivity.startSearchActivity(this, "experience", from);
            });
        }else {
            new CommonTitle(this, TextUtils.isEmpty(name) ? getString(R.string.social_feed_fishpedia_blog_featured_title) :
                    name.toUpperCase());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);

        ry_discover_Experience = findViewById(R.id.ry_discover_experience);
        radio_group = findViewById(R.id.radio_group);
        refreshLayout = findViewById(R.id.refreshLayout);

        layoutManager = new LinearLayoutManager(this);
        ry_discover_Experience.setHasFixedSize(true);
        ry_discover_Experience.setLayoutManager(layoutManager);
        ry_discover_Experience.addItemDecoration(new RecycleViewDivider(1, LengthUtil.dp2px(this, 1),
                getResources().getColor(R.color.rgb_240)));
        discoverExperienceAdapter = new DiscoverExperienceAdapter(this,discoverExperienceBeanList);
        ry_discover_Experience.setAdapter(discoverExperienceAdapter);

        loadingView.showLogoLoading();
        page = 1;
        getExperienceList();
    }

    private void getExperienceList() {
        // Set before the request and cleared in both result callbacks, so the scroll listener
        // cannot queue a duplicate request for the same page.
        loading = true;
        refreshLayout.setEnableLoadMore(true);
        presenter.getExperienceList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), null,
                fishId, baitId, rigId, techniqueId, typeId, sortType);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            getExperienceList();
        });
        ry_discover_Experience.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //递增是需要使用获得总条数-1
                //因为是从数组的第0个位置开始存储数据的
                if (!loading && lastVisibleItem == discoverExperienceBeanList.size() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Requests `page`, which already points past the last loaded page; e.g. after
                    // page 1 brings 14 items the list holds indexes 0 to 13, and settling on index
                    // 13 fetches page 2.
                    getExperienceList();
                }
            }
        });

        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            sortType = checkedId == R.id.btn_time ? "create_date:desc" :
                    "views_num:desc";
            ry_discover_Experience.scrollToPosition(0);
            // Starts the refresh with no delay; the refresh listener then resets page to 1 and
            // reloads with the new sort.
            refreshLayout.autoRefresh(0);
        });
    }

    @Override
    public void showExperienceList(List<DiscoverExperienceBean> experienceBeanList) {
        loading = false;
        // Page 1 means a first load, refresh or sort change, so earlier items are dropped instead
        // of appended to.
        if (page == 1) {
            discoverExperienceBeanList.clear();
        }
        discoverExperienceBeanList.addAll(experienceBeanList);
        discoverExperienceAdapter.notifyDataSetChanged();
        // Only an empty batch marks the end; e.g. a last page of 5 items still allows one more
        // load, and that load's empty reply then sets no-more-data.
        refreshLayout.setNoMoreData(experienceBeanList.size() == 0);
        finishGetData(true, refreshLayout, discoverExperienceBeanList.size(), loadingView, null);
        page = page + 1;
    }

    @Override
    public void getExperienceListError() {
        loading = false;
        // Page is left unchanged, so the next scroll to the end retries the same page.
        finishGetData(false, refreshLayout, discoverExperienceBeanList.size(), loadingView, null);
    }

    /**
     * Only calls through to the base class; nothing here depends on resume or pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
