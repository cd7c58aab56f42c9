/*
 * Shows a single spot ranking, loaded through DiscoverPresenter in pages of 20, with
 * pull-to-refresh and load more. The first load runs straight from initView behind a logo loading
 * view, and later loads come from the refresh layout's listeners. Each successful reply fills the
 * list and advances the page. The first successful reply also shows a hint text for five seconds.
 */
package com.dranerio.telrolio.module.explore.ranking;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverSpotRankingAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.DiscoverRankingSpotBean;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecyclerViewGridDivider;

import java.util.ArrayList;
import java.util.List;

public class SpotsRankingFragment extends BaseFragment implements IDiscoverContract.DiscoverSpotRankingView {

    private LoadingView mLoadingView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView ry_ranking_catch;
    private TextView tv_hint_text;
    private IDiscoverContract.Presenter presenter;
    private DiscoverSpotRankingAdapter mSpotRankingAdapter;

    private List<DiscoverRankingSpotBean> mDiscoverRankingSpotBeanList = new ArrayList<>();
    /**
     * page is the next page to request; number counts successful loads and decides when the hint
     * is shown.
     */
    private int page =1,rows = 20, number = 0;

    public static SpotsRankingFragment newInstance() {
        Bundle bundle = new Bundle();
        SpotsRankingFragment fragment = new SpotsRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initView(View view) {
        mLoadingView = new LoadingView(view);
        ry_ranking_catch = view.findViewById(R.id.ry_ranking_catch);
        tv_hint_text = view.findViewById(R.id.tv_hint_text);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        ry_ranking_catch.addItemDecoration(new RecyclerViewGridDivider(getActivity(), R.color.white));
        ry_ranking_catch.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSpotRankingAdapter = new DiscoverSpotRankingAdapter(getActivity(), mDiscoverRankingSpotBeanList);
        ry_ranking_catch.setAdapter(mSpotRankingAdapter);

        // Loads directly instead of through a refresh, so the logo loading view covers the first
        // fetch.
        mLoadingView.showLogoLoading();
        getCatchRanking();
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Hides the loading view and resets paging, so the reply replaces the list instead of
            // adding to it.
            mLoadingView.hide();
            page = 1;
            getCatchRanking();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout-> getCatchRanking());

    }

    private void getCatchRanking(){
        refreshLayout.setEnableLoadMore(true);
        presenter.getSpotRankingList(SpUtil.getToken(),SpUtil.getCustomerId(),page,rows);
    }

    @Override
    public void showSpotRankingList(List<DiscoverRankingSpotBean> data) {
        if (page == 1){
            mDiscoverRankingSpotBeanList.clear();
        }
        mDiscoverRankingSpotBeanList.addAll(data);
        mSpotRankingAdapter.notifyDataSetChanged();
        // No-more-data is set after every successful reply, whatever the number of rows it holds.
        refreshLayout.setNoMoreData(true);
        finishGetData(true,refreshLayout,mDiscoverRankingSpotBeanList.size(),mLoadingView, null);
        showHintText();
        page++;
        // number is raised after showHintText runs, so the hint appears only on the first
        // successful load.
        number++;
    }

    private void showHintText(){
        if (number == 0) {
            tv_hint_text.setVisibility(View.VISIBLE);
            tv_hint_text.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_splash_1));
        }
        // Hides the hint after 5000 ms. If a later load comes in while the hint is still showing,
        // another hide is queued.
        if (tv_hint_text.getVisibility() == View.VISIBLE){
            tv_hint_text.postDelayed(() -> tv_hint_text.setVisibility(View.GONE), 5000);
        }
    }

    @Override
    public void getSpotRankingListError() {
        // page is left unchanged, so the next attempt asks for the same page.
        finishGetData(false,refreshLayout,mDiscoverRankingSpotBeanList.size(),mLoadingView,null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spots_ranking;
    }
}
