/*
 * Shows a two-column staggered grid of catch rankings, loaded a page at a time. initView builds
 * the adapter over a shared list and starts the first load under a logo loading view.
 * Pull-to-refresh sets page back to 1, load-more asks for the current page, and each successful
 * reply appends rows and advances page. A hint text appears after the first successful load and
 * hides five seconds later.
 */
package com.dranerio.telrolio.module.explore.ranking;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverCatchRankingAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.DiscoverRankingCatchBean;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecyclerViewStaggeredDivide;

import java.util.ArrayList;
import java.util.List;

public class CatchesRankingFragment extends BaseFragment implements IDiscoverContract.DiscoverCatchRankingView {
	
	private SmartRefreshLayout refreshLayout;
	private LoadingView mLoadingView;
	private RecyclerView ry_ranking_catch;
	private StaggeredGridLayoutManager manager;
	private IDiscoverContract.Presenter presenter;
	private List<DiscoverRankingCatchBean> mDiscoverRankingCatchBeanList = new ArrayList<>();
	private DiscoverCatchRankingAdapter mCatchRankingAdapter;
	/**
	 * page is the next page to request and rows is the page size. number counts successful loads,
	 * and only while it is 0 is the hint shown.
	 */
	private int page = 1, rows = 10, number = 0;
	private TextView tv_ranking_hint;
	
	public static CatchesRankingFragment newInstance() {
		Bundle bundle = new Bundle();
		CatchesRankingFragment fragment = new CatchesRankingFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	protected void initData() {
		presenter = new DiscoverPresenter(this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_catches_ranking;
	}
	
	@Override
	protected void initView(View view) {
		mLoadingView = new LoadingView(view);
		ry_ranking_catch = view.findViewById(R.id.ry_ranking_catch);
		refreshLayout = view.findViewById(R.id.refreshLayout);
		tv_ranking_hint = view.findViewById(R.id.tv_ranking_hint);
		manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		ry_ranking_catch.setLayoutManager(manager);
		ry_ranking_catch.addItemDecoration(new RecyclerViewStaggeredDivide(getActivity()));
		mCatchRankingAdapter = new DiscoverCatchRankingAdapter(getActivity(), mDiscoverRankingCatchBeanList);
		ry_ranking_catch.setAdapter(mCatchRankingAdapter);
		// The first load is a direct call under the logo loading view, not a pull-to-refresh.
		mLoadingView.showLogoLoading();
		getCatchRanking();
	}
	
	@Override
	protected void initClick() {
		refreshLayout.setOnRefreshListener(refreshLayout -> {
			mLoadingView.hide();
			page = 1;
			getCatchRanking();
		});
		refreshLayout.setOnLoadMoreListener(refreshLayout -> getCatchRanking());
	}
	
	private void getCatchRanking() {
		refreshLayout.setEnableLoadMore(true);
		presenter.getCatchRankingList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows);
	}
	
	@Override
	public void showCatchRankingList(List<DiscoverRankingCatchBean> list) {
		// A page-1 reply replaces the old rows; other pages are appended.
		if (page == 1) {
			mDiscoverRankingCatchBeanList.clear();
		}
		mDiscoverRankingCatchBeanList.addAll(list);
		mCatchRankingAdapter.notifyDataSetChanged();
		// An empty page turns off load-more until the next request turns it back on.
		refreshLayout.setNoMoreData(list.size() == 0);
		finishGetData(true, refreshLayout, mDiscoverRankingCatchBeanList.size(), mLoadingView, null);
		// Runs before number is incremented, so only the first successful load shows the hint.
		showHintText();
		page++;
		number++;
	}
	
	private void showHintText() {
		// Hides the hint 5000 ms after any successful load that finds it visible. For example, the
		// first load shows it and posts a hide; a second load within those five seconds posts
		// another hide.
		if (number == 0) {
			tv_ranking_hint.setVisibility(View.VISIBLE);
			tv_ranking_hint.setAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.anim_splash_1));
		}
		if (tv_ranking_hint.getVisibility() == View.VISIBLE) {
			tv_ranking_hint.postDelayed(() -> tv_ranking_hint.setVisibility(View.GONE), 5000);
		}
	}
	
	@Override
	public void getCatchRankingListError() {
		// On failure the rows already shown are kept and page is not advanced.
		finishGetData(false, refreshLayout, mDiscoverRankingCatchBeanList.size(), mLoadingView, null);
	}
}
