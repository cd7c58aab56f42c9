/*
 * Loads one paged leaderboard list into a RecyclerView and handles like taps on its rows. The
 * arguments from newInstance pick the list: activityType 1 asks for catch rankings and 4 for life
 * rankings, with type, rankFlag, fish, city, activity and keyword as filters. A refresh sets page
 * back to 1; load-more asks for the current page. Each successful reply appends its rows and
 * advances page. A like tap changes the icon at once and sends a like or unlike request. Only one
 * request may be pending, and the reply updates the tapped row by finding it again in the list.
 */
package com.dranerio.telrolio.module.explore.ranking;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverCatchRankingTypeAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class CatchRankingDetailFragment extends BaseFragment implements IDiscoverContract.DiscoverCatchRankingTypeView,
		IDiscoverContract.LifeRankingView, ISocialContract.SocialLikeView, ISocialContract.SocialUnLikeView {
	
	/**
	 * page is the next page to request and rows is the page size. After the first successful load
	 * page becomes 2, so the next load-more asks for rows 11 to 20.
	 */
	private int page = 1, rows = 10, type;
	private SmartRefreshLayout refreshLayout;
	private LoadingView mLoadingView;
	private RecyclerView ry_ranking_catch;
	private String fishId, cityId, activityId;
	private int activityType;
	private List<FishCatchBean> mFishCatchBeanList = new ArrayList<>();
	private List<FishLifeBean> mFishLifeBeanList = new ArrayList<>();
	private IDiscoverContract.Presenter mPresenter;
	private DiscoverCatchRankingTypeAdapter mRankingTypeAdapter;
	private ISocialContract.Presenter mPresenter1;
	private int clickPosition;
	private Object clickBean;
	private boolean likePending;
	/**
	 * Replaced in initData by the "rankFlag" argument.
	 */
	private int rankFlag = 1;
	private String keyStr = "";
	
	public static CatchRankingDetailFragment newInstance(int activityType, int type, String fishId, String cityId, String activityId,int rank) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("rankFlag",rank);
		bundle.putInt("activityType", activityType);
		bundle.putString("fishId", fishId);
		bundle.putString("cityId", cityId);
		bundle.putString("activityId", activityId);
		CatchRankingDetailFragment fragment = new CatchRankingDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	protected void initData() {
		// A missing "type" argument gives 0, a value the activity never passes.
		type = getArguments().getInt("type");
		rankFlag = getArguments().getInt("rankFlag");
		fishId = getArguments().getString("fishId");
		cityId = getArguments().getString("cityId");
		activityId = getArguments().getString("activityId");
		activityType = getArguments().getInt("activityType", 1);
		mPresenter = new DiscoverPresenter(this);
		mPresenter1 = new SocialPresenter(this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_catches_ranking;
	}
	
	@Override
	protected void initView(View view) {
		mLoadingView = new LoadingView(view);
		refreshLayout = view.findViewById(R.id.refreshLayout);
		ry_ranking_catch = view.findViewById(R.id.ry_ranking_catch);
		ry_ranking_catch.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Starts the first load through the refresh listener set in initClick.
		refreshLayout.autoRefresh(0);
	}
	
	@Override
	protected void initClick() {
		refreshLayout.setOnRefreshListener(refreshLayout -> {
			mLoadingView.hide();
			page = 1;
			getCatchRanking();
		});
		// Does not reset page, so it asks for the page after the last one that loaded.
		refreshLayout.setOnLoadMoreListener(refreshLayout -> getCatchRanking());
	}
	
	private void initAdapterClick() {
		mRankingTypeAdapter.setOnItemClickListener((position, id, postType, liked, view) -> {
			// The tapped item is kept in clickBean, and showLikeStatus applies the server reply to it.
			clickPosition = position;
			if (!isLogin()) {
				LoginActivity.toLogin(getActivity());
				return;
			}
			// One like request at a time, so each reply matches the tapped item.
			if (likePending) {
				return;
			}
			likePending = true;
			// Reads from the list that matches activityType, the same list the adapter was built
			// on.
			clickBean = activityType == 1 ? mFishCatchBeanList.get(position) : mFishLifeBeanList.get(position);
			if (liked) {
				mPresenter1.getSocialPostUnLike(SpUtil.getToken(), SpUtil.getCustomerId(), id, postType, null);
			} else {
				mPresenter1.getSocialPostLike(SpUtil.getToken(), SpUtil.getCustomerId(), id, postType, null);
			}
			// The icon flips before the server answers; showLikeStatus later rebinds the row from
			// the bean.
			view.setImageResource(liked ? R.drawable.ic_social_like : R.drawable.ic_social_like_on);
			view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_like));
		});
	}
	
	private void getCatchRanking() {
		refreshLayout.setEnableLoadMore(true);
		// With an activityType other than 1 or 4, no request is sent.
		if (activityType == 1) {
			mPresenter.getCatchRankingTypeList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows, fishId, cityId, null, activityId, type, rankFlag, keyStr);
		} else if (activityType == 4) {
			mPresenter.getLifeRankinList(SpUtil.getToken(), SpUtil.getCustomerId(), activityId, page, rows, type, keyStr);
		}
	}
	
	/**
	 * page is not reset here because autoRefresh goes through the refresh listener, which sets it
	 * to 1.
	 */
	public void changCityRefresh(String cityId) {
		this.cityId = cityId;
		refreshLayout.autoRefresh(0);
	}
	
	@Override
	public void showCatchRankingTypeList(List<FishCatchBean> list) {
		// A page-1 reply replaces the old rows. The adapter is created on the first reply and the
		// click listener is attached then; later replies only notify.
		if (page == 1) {
			mFishCatchBeanList.clear();
		}
		mFishCatchBeanList.addAll(list);
		if (mRankingTypeAdapter == null) {
			mRankingTypeAdapter = new DiscoverCatchRankingTypeAdapter(type, getActivity(), mFishCatchBeanList);
			ry_ranking_catch.setAdapter(mRankingTypeAdapter);
			initAdapterClick();
		} else {
			mRankingTypeAdapter.notifyDataSetChanged();
		}
		// An empty page turns off further load-more until the next request turns it back on.
		refreshLayout.setNoMoreData(list.size() == 0);
		finishGetData(true, refreshLayout, mFishCatchBeanList.size(), mLoadingView, null);
		page++;
	}
	
	@Override
	public void getCatchRankingTypeError() {
		finishGetData(false, refreshLayout, mFishCatchBeanList.size(), mLoadingView, null);
	}
	
	@Override
	public void showLifeRankingList(List<FishLifeBean> list) {
		if (page == 1) {
			mFishLifeBeanList.clear();
		}
		mFishLifeBeanList.addAll(list);
		if (mRankingTypeAdapter == null) {
			mRankingTypeAdapter = new DiscoverCatchRankingTypeAdapter(activityType, type, getActivity(), mFishLifeBeanList);
			ry_ranking_catch.setAdapter(mRankingTypeAdapter);
			initAdapterClick();
		} else {
			mRankingTypeAdapter.notifyDataSetChanged();
		}
		refreshLayout.setNoMoreData(list.size() == 0);
		finishGetData(true, refreshLayout, mFishLifeBeanList.size(), mLoadingView, null);
		page++;
	}
	
	@Override
	public void getLifeRankingListError() {
		finishGetData(false, refreshLayout, mFishLifeBeanList.size(), mLoadingView, null);
	}
	
	@Override
	public void showLikeView(Boolean result) {
		// A successful like marks the row liked and adds one to its count. A failed like marks it
		// not liked and leaves the count as it was.
		showLikeStatus(true, +1, 0);
	}
	
	@Override
	public void onShowLikeError(int code) {
		showLikeStatus(false, 0, code);
	}
	
	@Override
	public void showUnLikeView(Boolean result) {
		showLikeStatus(false, -1, 0);
	}
	
	@Override
	public void onShowUnLikeError(int code) {
		// A failed unlike puts the row back to liked with no count change.
		showLikeStatus(true, 0, code);
	}
	
	private void showLikeStatus(boolean isLiked, int changeNum, int errorCode) {
		// Finds the tapped item again, since the list may have been reloaded since the tap.
		likePending = false;
		// Uses equals to find the row; if it is gone (index -1) the reply is ignored.
		clickPosition = activityType == 1 ? mFishCatchBeanList.indexOf(clickBean) : mFishLifeBeanList.indexOf(clickBean);
		if (clickPosition < 0) {
			return;
		}
		if (activityType == 1) {
			mFishCatchBeanList.get(clickPosition).changeLikeStatus(isLiked, changeNum);
		} else {
			mFishLifeBeanList.get(clickPosition).changeLikeStatus(isLiked, changeNum);
		}
		// The "like" payload lets the adapter rebind only the like part of the row.
		mRankingTypeAdapter.notifyItemChanged(clickPosition, "like");
		// Code 845 also removes the row, after its like state has been updated.
		if (errorCode == 845) {
			deletePost();
		}
	}
	/**
	 * Removes the row at clickPosition, then rebinds the rows after it so their positions are
	 * current. For example, with 5 rows and row 2 removed, rows 2 to 3 are rebound (count 2).
	 * Nothing is rebound when the last row was removed.
	 */
	private void deletePost() {
		if (activityType == 1) {
			mFishCatchBeanList.remove(clickPosition);
			mRankingTypeAdapter.notifyItemRemoved(clickPosition);
			if (clickPosition != mFishCatchBeanList.size()) {
				mRankingTypeAdapter.notifyItemRangeChanged(clickPosition, mFishCatchBeanList.size() - clickPosition);
			}
		} else {
			mFishLifeBeanList.remove(clickPosition);
			mRankingTypeAdapter.notifyItemRemoved(clickPosition);
			if (clickPosition != mFishLifeBeanList.size()) {
				mRankingTypeAdapter.notifyItemRangeChanged(clickPosition, mFishLifeBeanList.size() - clickPosition);
			}
		}
	}
	
	public void refreshWithKeyWord(String keyStr) {
		// Both list requests send this keyword, and an empty string means no filter.
		this.keyStr = keyStr;
		page = 1;
		refreshLayout.autoRefresh(0);
	}
}
