/*
 * Lists accounts matching a keyword, page by page. newInstance stores the keyword under "key";
 * initData reads it and creates the presenter. initView sets up the list and starts a refresh,
 * whose listener resets to page 1 and requests. Scrolling to the last item while idle asks for the
 * next page. The presenter answers in showUserList, which replaces the list on page 1, appends
 * otherwise, and advances the page. A loading flag keeps scrolling from starting a second request
 * while one is pending; tapping an account opens its profile.
 */
package com.dranerio.telrolio.module.social;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.SearchAccountAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.mvp.contract.IPostContract;
import com.dranerio.telrolio.mvp.presenter.PostPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * search user
 */
public class SocialSearchAccountFragment extends BaseFragment implements IPostContract.getUserListView {

    private RecyclerView ry_search_user;
    private SearchAccountAdapter searchAccountAdapter;
    private LinearLayoutManager layoutManager;
    private List<DiscoverPeopleBean> discoverPeopleBeanList = new ArrayList<>();
    private LoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, 1-based; showUserList increments it after each answer.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 20;
    /**
     * Set when a request starts, and cleared only in showUserList; while true, scrolling does not
     * request.
     */
    private boolean loading = false;

    private String name;
    private IPostContract.Presenter presenter;

    public static SocialSearchAccountFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("key", name);
        SocialSearchAccountFragment fragment = new SocialSearchAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initData() {
        name = getArguments().getString("key");
        presenter = new PostPresenter(this);
    }

    @Override
    protected void initView(View rootView) {

        loadingView = new LoadingView(rootView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        ry_search_user = rootView.findViewById(R.id.ry_search_user);
        layoutManager = new LinearLayoutManager(getActivity());
        ry_search_user.setLayoutManager(layoutManager);
        searchAccountAdapter = new SearchAccountAdapter(getActivity(), discoverPeopleBeanList);
        ry_search_user.setAdapter(searchAccountAdapter);
        // Starts a refresh with no delay; the refresh listener set in initClick then loads page 1.
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            // Back to the first page so showUserList replaces the old results instead of
            // appending.
            page = 1;
            getTopicList();
        });
        ry_search_user.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Example: 20 items loaded, last visible position 19, scrolling stopped and
                // nothing pending, so page 2 is requested.
                if (!loading && lastPosition == discoverPeopleBeanList.size() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getTopicList();
                }
            }
        });
        searchAccountAdapter.setOnItemClickListener(position -> {
            // Opens the profile of the tapped account by its customer id.
            UserInfoActivity.launch(getActivity(),discoverPeopleBeanList.get(position).getCustomerId());
        });
    }

    /**
     * request user list
     */
    private void getTopicList() {
        // Pull-to-refresh is turned on again before each request.
        refreshLayout.setEnableRefresh(true);
        loading = true;
        presenter.getUserList(SpUtil.getToken(),SpUtil.getCustomerId(),name,page,rows);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_search_account;
    }

    /**
     * show search user result
     * @param discoverPeopleBeans user list
     */
    @Override
    public void showUserList(List<DiscoverPeopleBean> discoverPeopleBeans) {
        loading = false;
        // Page 1 means a fresh search or refresh, so earlier results are dropped.
        if(page==1){
            discoverPeopleBeanList.clear();
        }
        discoverPeopleBeanList.addAll(discoverPeopleBeans);
        // Hands the keyword to the adapter alongside the new data.
        searchAccountAdapter.setKeyword(name);
        searchAccountAdapter.notifyDataSetChanged();
        finishGetData(true,refreshLayout,discoverPeopleBeanList.size(),loadingView,null);
        // Only an empty page marks the end; a short page such as 7 of 20 still allows another
        // request.
        refreshLayout.setNoMoreData(discoverPeopleBeans.size()==0);
        // Advanced after every answer, including an empty one.
        page++;
    }
}
