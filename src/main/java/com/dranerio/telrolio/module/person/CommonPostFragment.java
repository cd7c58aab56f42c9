/*
 * Shows a paged, two-column staggered feed of posts for one list type. SocialPresenter fetches
 * each page and the posts are appended into mDataBeanList, which MyCenterAdapter shares.
 * Pull-to-refresh and load-more both go through getData; the presenter answers via
 * showSocialListView, which advances page, or onShowSocialListError. Each change to the user info
 * in MainViewModel triggers an auto-refresh. A LikeStatusEvent on EventBus marked as deleted
 * removes the matching post. Registration with EventBus happens in initData and is undone in
 * onDestroyView.
 */
package com.dranerio.telrolio.module.person;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.MyCenterAdapter;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.databinding.FragmentCommonPostBinding;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.module.main.MainViewModel;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonPostFragment extends BindBaseFragment<FragmentCommonPostBinding>  implements ISocialContract.SocialListView {

    private MyCenterAdapter mAdapter;
    private ISocialContract.Presenter mPresenter;

    /**
     * Number of the page to request next, starting at 1; only a successful response increments it,
     * and rows fixes the page size at 20.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * The same list instance is handed to MyCenterAdapter and only mutated in place, so it must
     * not be reassigned.
     */
    private List<DynamicDataBean> mDataBeanList = new ArrayList<>();


    private MainViewModel mMainViewModel;
    private int type;//对应不同的列表，传参不同

    private LoadingView loadingView;


    public static CommonPostFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        CommonPostFragment fragment = new CommonPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Relies on the arguments set by newInstance; without them bundle is null.
        type = bundle.getInt("type");

        mPresenter = new SocialPresenter(this);
    }

    @Override
    protected void initView(View view) {
        // Scoped to the activity, so the user info LiveData is shared with the activity and any
        // sibling fragment using the same provider.
        mMainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        loadingView = new LoadingView(view);

        mAdapter = new MyCenterAdapter(getActivity(),mDataBeanList);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Nothing else here starts the first load, so the list stays empty until this LiveData
        // holds a value; each later emission refreshes again with no delay.
        mMainViewModel.mUserInfoDetailBean.observe(getViewLifecycleOwner(), userInfoDetailBean ->
                mBinding.refreshLayout.autoRefresh(0));
    }

    @Override
    protected void initClick() {

        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
           getData(false);
        });
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Hides the empty or error overlay before reloading so it does not cover the list
            // while the new first page arrives.
            loadingView.hide();
            getData(true);
        });

    }


    private void getData(boolean isRefresh) {
        // On load-more the page keeps the value advanced by the last success; after two successful
        // pages it is 3.
        page  = isRefresh ? 1 : page;
        // The customer id is passed twice, and the run of nulls and the empty map leave the
        // presenter's remaining parameters unset.
        mPresenter.getSocialTypeUserList(SpUtil.getToken(), SpUtil.getCustomerId(),type,rows,page,false,SpUtil.getCustomerId(),
                null,null,null,null,null,
                null,null,null,null,null,null,new HashMap<>());
    }


    public void reshPage() {

    }

    @Override
    public void showSocialListView(List<DynamicDataBean> data, int total) {
        // page still holds the number of the request being answered, so 1 means a refresh and the
        // old items are dropped first.
        if (page == 1) {
            mDataBeanList.clear();
        }
        mDataBeanList.addAll(data);
        mAdapter.notifyDataSetChanged();

        // Only an empty page ends paging; a short but non-empty page still allows another
        // load-more.
        mBinding.refreshLayout.setNoMoreData(data.size() == 0);
        finishGetData(true, mBinding.refreshLayout, mDataBeanList.size(), loadingView,null);
        if (mDataBeanList.size() ==0 ){
            loadingView.showNoData(getString(R.string.social_feed_no_post_yet), R.drawable.ic_component_post_empty);
        }
        // Incremented last so the page == 1 check above sees the page that was requested.
        page++;
    }

    @Override
    public void onShowSocialListError() {
        // page is left unchanged on failure, so the next load-more asks for the same page again.
        finishGetData(false, mBinding.refreshLayout, mDataBeanList.size(), loadingView, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOnePostStatus(LikeStatusEvent event) {
       // Scans for the post the event refers to; matching posts that are not marked deleted are
       // left as they are.
       for (int i = 0; i <mDataBeanList.size() ; i++) {
            if (mDataBeanList.get(i).isSamePost(event)) {
                if (event.getDeleteStatus()) {
                    mDataBeanList.remove(i);
                    mAdapter.notifyItemRemoved(i);
                    // Returning right after the removal stops the loop before the shifted indexes
                    // are used, and removes only the first match.
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
