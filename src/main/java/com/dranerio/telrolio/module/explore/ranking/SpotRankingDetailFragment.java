/*
 * Shows one ranking list of fishing spots for a region, with pull-to-refresh, paging and a like
 * toggle on each row. The host builds it through newInstance with a type, a region id and a
 * rankFlag. Later the host calls changCityRefresh to reload it for another region. Loads go
 * through DiscoverPresenter, whose replies arrive at showSpotRankingTypeList or
 * getSpotRankingTypeError. Likes go through SocialPresenter, and all four of its callbacks end in
 * showLikeStatus. The page counter, the list and the clicked item are state shared between these
 * callbacks.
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
import com.dranerio.telrolio.adapter.DiscoverSpotRankingTypeAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class SpotRankingDetailFragment extends BaseFragment implements IDiscoverContract.DiscoverSpotRankingTypeView,
        ISocialContract.SocialLikeView,
        ISocialContract.SocialUnLikeView {

    private LoadingView mLoadingView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView ry_ranking_spot;
    private IDiscoverContract.Presenter mPresenter;
    private ISocialContract.Presenter mPresenter1;
    private DiscoverSpotRankingTypeAdapter mRankingTypeAdapter;

    /**
     * page is the next page to request and starts at 1; rows is the page size sent with each
     * request.
     */
    private int page = 1, rows = 10, clickPosition;
    private List<FishSpotBean> mFishSpotBeanList = new ArrayList<>();
    private FishSpotBean clickBean;
    /**
     * True from the moment a like or unlike request is sent until one of the four like callbacks
     * runs.
     */
    private boolean likePending;
    private String countryId;
    private int type, rankFlag;

    public static SpotRankingDetailFragment newInstance(int type, String countryId, int rankFlag) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Stored under "rankFrag", the key that initData reads back.
        bundle.putInt("rankFrag", rankFlag);
        bundle.putString("countryId", countryId);
        SpotRankingDetailFragment fragment = new SpotRankingDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        // Defaults to 1 when the argument is absent, the same default the host activity uses.
        rankFlag = getArguments().getInt("rankFrag", 1);
        countryId = getArguments().getString("countryId");
        mPresenter = new DiscoverPresenter(this);
        mPresenter1 = new SocialPresenter(this);
    }

    @Override
    protected void initView(View view) {
        mLoadingView = new LoadingView(view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        ry_ranking_spot = view.findViewById(R.id.ry_ranking_catch);
        ry_ranking_spot.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRankingTypeAdapter = new DiscoverSpotRankingTypeAdapter(type, getActivity(), mFishSpotBeanList);
        ry_ranking_spot.setAdapter(mRankingTypeAdapter);
        // Starts a refresh with no delay, which runs the refresh listener set in initClick and
        // loads page 1.
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        // A refresh resets page to 1, so the reply replaces the list instead of adding to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mLoadingView.hide();
            page = 1;
            getSpotRanking();
        });

        // Load more reuses the current page, which the last successful reply has already moved
        // forward.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getSpotRanking());

        mRankingTypeAdapter.setOnItemClickListener((position, id, type, like, view) -> {
            // The tapped item is kept in clickBean below, and the like callbacks look it up again.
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
            clickBean = mFishSpotBeanList.get(position);
            // like is the row's current state, so a liked row sends unlike and an unliked row
            // sends like. The icon flips at once, before the server answers, and showLikeStatus
            // later sets the row's data from the reply.
            if (like) {
                mPresenter1.getSocialPostUnLike(SpUtil.getToken(),
                        SpUtil.getCustomerId(),
                        id,
                        type,
                        null);
            } else {
                mPresenter1.getSocialPostLike(SpUtil.getToken(),
                        SpUtil.getCustomerId(),
                        id,
                        type,
                        null);
            }
            view.setImageResource(like ? R.drawable.ic_social_like : R.drawable.ic_social_like_on);
            view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_like));
        });
    }

    private void getSpotRanking() {
        refreshLayout.setEnableLoadMore(true);
        mPresenter.getSpotRankingTypeList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows, countryId, type, rankFlag);
    }

    /**
     * Swaps in the new region id and reruns the refresh, which resets paging to page 1.
     */
    public void changCityRefresh(String countryId) {
        this.countryId = countryId;
        refreshLayout.autoRefresh(0);
    }

    @Override
    public void showSpotRankingTypeList(List<FishSpotBean> data) {
        // Page 1 replaces the list and later pages add to it. An empty page sets no-more-data, so
        // load more stops. page moves up only on success, so after a refresh page goes from 1 to 2
        // and the next load more asks for page 2.
        if (page == 1) {
            mFishSpotBeanList.clear();
        }
        mFishSpotBeanList.addAll(data);
        mRankingTypeAdapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(data.size() == 0);
        finishGetData(true, refreshLayout, mFishSpotBeanList.size(), mLoadingView, null);
        page++;
    }

    @Override
    public void getSpotRankingTypeError() {
        // page is left unchanged, so the next load asks for the same page again.
        finishGetData(false, refreshLayout, mFishSpotBeanList.size(), mLoadingView, null);
    }


    @Override
    public void showLikeView(Boolean data) {
        // Like success marks the row liked with +1, unlike success marks it unliked with -1, and
        // either error restores the earlier state with no count change.
        showLikeStatus(true, 1, 0);
    }

    @Override
    public void onShowLikeError(int code) {
        showLikeStatus(false, 0, code);
    }

    @Override
    public void showUnLikeView(Boolean data) {
        showLikeStatus(false, -1, 0);
    }

    @Override
    public void onShowUnLikeError(int code) {
        showLikeStatus(true, 0, code);
    }

    private void showLikeStatus(boolean liked, int changeNum, int code) {
        // Finds the tapped item again, since the list may have been reloaded since the tap.
        likePending = false;
        // If clickBean is no longer in the list, indexOf returns -1 and nothing is updated.
        clickPosition = mFishSpotBeanList.indexOf(clickBean);
        if (clickPosition < 0) {
            return;
        }
        mFishSpotBeanList.get(clickPosition).changeLikeStatus(liked, changeNum);
        // Passes "like" as the payload, so the adapter can tell a like update from a full rebind.
        mRankingTypeAdapter.notifyItemChanged(clickPosition, "like");
        // Error code 845 removes the row after its like state has been updated.
        if (code == 845) {
            deletePost();
        }
    }

    private void deletePost() {
        mFishSpotBeanList.remove(clickPosition);
        mRankingTypeAdapter.notifyItemRemoved(clickPosition);
        // Rows after the removed one move up, so they are rebound. With 5 rows and clickPosition
        // 2, the list drops to 4 and rows 2 to 3 are refreshed; removing the last row skips this.
        if (clickPosition != mFishSpotBeanList.size()) {
            mRankingTypeAdapter.notifyItemRangeChanged(clickPosition, mFishSpotBeanList.size() - clickPosition);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_catches_ranking;
    }
}
