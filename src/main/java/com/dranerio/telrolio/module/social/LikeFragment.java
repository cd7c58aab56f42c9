/*
 * Shows the users who liked one post, 30 per page, and loads the next page when the list is
 * scrolled to its end. newInstance packs the post id and type into arguments, initData reads them,
 * and initView builds the list and calls refreshList. getLikeList sets mLoading and asks the
 * presenter for a page. The answer comes back in showLikeListView, which advances page, or in
 * onShowLikeListError, and both clear mLoading.
 */
package com.dranerio.telrolio.module.social;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.LikeAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class LikeFragment extends BaseFragment implements ISocialContract.SocialLikeListView {

    private LoadingView mLoadingView;
    private RecyclerView ry_like;
    private LinearLayoutManager layoutManager;
    private LikeAdapter mLikeAdapter;
    private ISocialContract.Presenter mPresenter;
    private String mPostId;
    private int mPostType;
    private SmartRefreshLayout refreshLayout;

    /**
     * Next page to request; refreshList resets it to 1 and only a successful response advances it.
     */
    private int page = 1;

    /**
     * Set while a request is in flight so that scroll events don't send the same page twice.
     */
    private boolean mLoading;

    /**
     * Backing list given to LikeAdapter; it is cleared and appended in place, never reassigned.
     */
    private List<DiscoverPeopleBean> mDiscoverPeopleBeanList = new ArrayList<>();


    public static LikeFragment newInstance(String postId, int postType) {
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        bundle.putInt("postType", postType);
        LikeFragment likeFragment = new LikeFragment();
        likeFragment.setArguments(bundle);
        return likeFragment;
    }

    @Override
    protected void initData() {
        // getArguments() holds these keys only when the fragment was built through newInstance.
        mPostId = getArguments().getString("postId");
        mPostType = getArguments().getInt("postType");
        mPresenter = new SocialPresenter(this);
    }

    @Override
    protected void initView(View view) {
        mLoadingView = new LoadingView(view);
        ry_like = view.findViewById(R.id.ry_like);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        ry_like.setLayoutManager(layoutManager);
        mLikeAdapter = new LikeAdapter(getActivity(), mDiscoverPeopleBeanList);
        ry_like.setAdapter(mLikeAdapter);
        // Needs mLoadingView and refreshLayout, which are assigned just above.
        refreshList();
    }

    @Override
    protected void initClick() {
        ry_like.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Loads more when the scroll settles (state 0, idle) with the last row visible and
                // no request pending; for example, 30 rows loaded and last visible index 29 equals
                // size - 1. An empty list also matches, because findLastVisibleItemPosition
                // returns -1 when nothing is laid out.
                if (lastVisibleItem == mDiscoverPeopleBeanList.size() - 1 && newState == 0 && !mLoading) {
                    getLikeList();
                }

            }
        });

        mLikeAdapter.setOnItemClickListener(position -> UserInfoActivity.launch(getActivity(), mDiscoverPeopleBeanList.get(position).getCustomerId()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like;
    }

    public void refreshList(){
        mLoadingView.showLoading();
        page = 1;
        getLikeList();
    }


    public void getLikeList() {
        // Load-more is turned back on for each request; setNoMoreData in showLikeListView may
        // switch it off again.
        refreshLayout.setEnableLoadMore(true);
        mLoading = true;
        mPresenter.getPostLikeList(SpUtil.getToken(), SpUtil.getCustomerId(), mPostType, mPostId, 30, page);
    }

    @Override
    public void showLikeListView(List<DiscoverPeopleBean> discoverPeopleBeanList) {
        mLoading = false;

        // A first page replaces what is shown, and later pages append.
        if (page == 1) {
            mDiscoverPeopleBeanList.clear();
        }

        mDiscoverPeopleBeanList.addAll(discoverPeopleBeanList);
        mLikeAdapter.notifyDataSetChanged();

        finishGetData(true, refreshLayout, mDiscoverPeopleBeanList.size(), mLoadingView, getString(R.string.social_feed_no_likes_yet));

        // The empty view shows when the merged list is empty, not when just this page is empty.
        if (mDiscoverPeopleBeanList.size() == 0) {
            mLoadingView.showNoData(getString(R.string.social_feed_no_likes_yet),
                    R.drawable.ic_component_like_empty);
        } else {
            mLoadingView.hide();
        }
        // Only an empty response marks the end, so a short page such as 12 of 30 still allows one
        // more request.
        refreshLayout.setNoMoreData(discoverPeopleBeanList.size() == 0);
        // Advances after every success, even an empty one.
        page++;
    }

    @Override
    public void onShowLikeListError() {
        mLoading = false;
        // The full error view with retry replaces the list only when no rows are shown; otherwise
        // the loaded rows stay and only the loading view is hidden.
        if (mDiscoverPeopleBeanList.size() == 0) {
            mLoadingView.showError(v -> {
                mLoadingView.showLoading();
                refreshList();
            });
        }else {
            mLoadingView.hide();
        }
    }
}
