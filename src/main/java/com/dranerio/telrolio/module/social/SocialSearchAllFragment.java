/*
 * Combined result page for one search key: it asks SocialPresenter for accounts, topics and posts
 * together and fills a section for each list that is not empty. The key comes from the arguments
 * set by newInstance; getData uses both the key and the presenter, so initData must run before
 * initView. Section headers switch the host activity to the matching dedicated tab. A failure
 * shows a retry view only when nothing has been shown yet.
 */
package com.dranerio.telrolio.module.social;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.SearchAccountAdapter;
import com.dranerio.telrolio.adapter.SearchPostAdapter;
import com.dranerio.telrolio.adapter.TopicInSocialSearchAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.SearchAllBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.module.explore.topic.TopicDetailActivity;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 综合
 */
public class SocialSearchAllFragment extends BaseFragment implements ISocialContract.SearchAllView {
    private String key; //关键字
    private LoadingView loadingView;
    private TextView tv_post;
    private TextView tv_account;
    private TextView tv_topic;
    private NestedScrollView scrollView;
    private RecyclerView rv_post;
    private RecyclerView rv_topic;
    private RecyclerView rv_account;
    /**
     * Last successful response; null until the first one arrives, which onSearchAllError uses to
     * decide between showing an error and keeping the results.
     */
    private SearchAllBean searchAllBean;
    private ISocialContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_search_all;
    }

    @Override
    protected void initView(View view) {
        loadingView = new LoadingView(view);
        tv_account = view.findViewById(R.id.tv_account);
        scrollView = view.findViewById(R.id.scrollView);
        tv_topic = view.findViewById(R.id.tv_topic);
        tv_post = view.findViewById(R.id.tv_post);
        rv_account = view.findViewById(R.id.rv_account);
        rv_topic = view.findViewById(R.id.rv_topic);
        rv_post = view.findViewById(R.id.rv_post);

        scrollView.setNestedScrollingEnabled(false);
        getData();
    }

    @Override
    protected void initData() {
        key = getArguments().getString("key");
        presenter = new SocialPresenter(this);
    }

    @Override
    protected void initClick() {
        // Positions 1, 2 and 3 match the Accounts, Hashtags and Posts tabs in
        // SocialSearchActivity.
        tv_account.setOnClickListener(view -> tabLayoutScrollToPosition(1));
        tv_topic.setOnClickListener(view -> tabLayoutScrollToPosition(2));
        tv_post.setOnClickListener(view -> tabLayoutScrollToPosition(3));
    }

    public static SocialSearchAllFragment newInstance(String key) {
        Bundle args = new Bundle();
        // The argument name "key" must match the one read back in initData.
        args.putString("key", key);
        SocialSearchAllFragment fragment = new SocialSearchAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getData() {
        loadingView.showLoading();
        presenter.getSearchAll(
                SpUtil.getToken(),
                SpUtil.getCustomerId(),
                key);

    }

    @Override
    public void showSearchAllView(SearchAllBean searchAllBean) {
        this.searchAllBean = searchAllBean;
        // The total of all three lists decides the state; e.g. 0 accounts, 2 topics and 5 posts
        // gives 7, so the topic and post sections are filled and the account section is left as
        // the layout set it.
        if (getAllListSize(searchAllBean) == 0) {
            loadingView.showNoData(null);
        } else {
            loadingView.hide();
            if (this.searchAllBean.getCustomerList().size() > 0) {
                initAccountList();
            }
            if (this.searchAllBean.getTopicList().size() > 0) {
                initTopicList();
            }
            if (this.searchAllBean.getPostList().size() > 0) {
                initPostList();
            }
        }
    }

    private int getAllListSize(SearchAllBean searchAllBean) {
        // Assumes all three lists are non-null.
        int size = searchAllBean.getCustomerList().size() + searchAllBean.getTopicList().size() + searchAllBean.getPostList().size();
        return size;
    }

    private void initPostList() {
        tv_post.setVisibility(View.VISIBLE);
        rv_post.setVisibility(View.VISIBLE);
        rv_post.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets its own copy of the posts and the search key.
        List<DynamicDataBean> dynamicDataBeanList = new ArrayList<>(searchAllBean.getPostList());
        SearchPostAdapter searchPostAdapter = new SearchPostAdapter(getActivity(), dynamicDataBeanList);
        searchPostAdapter.setKeyWord(key);
        rv_post.setAdapter(searchPostAdapter);
    }

    private void initTopicList() {
        tv_topic.setVisibility(View.VISIBLE);
        rv_topic.setVisibility(View.VISIBLE);
        rv_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<TopicBean> topicBeanList = new ArrayList<>(searchAllBean.getTopicList());
        TopicInSocialSearchAdapter topicInSocialSearchAdapter = new TopicInSocialSearchAdapter(getActivity(), topicBeanList);
        topicInSocialSearchAdapter.setKeyWord(key);
        rv_topic.setAdapter(topicInSocialSearchAdapter);
        // Clicks index into the same copied list the adapter shows, so positions line up.
        topicInSocialSearchAdapter.setOnItemClickListener(position ->
                //话题：进入话题详情页面
                TopicDetailActivity.launch(getActivity(), topicBeanList.get(position)));
    }

    private void initAccountList() {
        tv_account.setVisibility(View.VISIBLE);
        rv_account.setVisibility(View.VISIBLE);
        rv_account.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<DiscoverPeopleBean> discoverPeopleBeans = new ArrayList<>(searchAllBean.getCustomerList());
        SearchAccountAdapter searchAccountAdapter = new SearchAccountAdapter(getActivity(), discoverPeopleBeans);
        searchAccountAdapter.setKeyword(key);
        rv_account.setAdapter(searchAccountAdapter);
        // Opens the profile of the tapped account, looked up by position in the copied list.
        searchAccountAdapter.setOnItemClickListener(position -> {
            //进入用户个人主页
            UserInfoActivity.launch(getActivity(), discoverPeopleBeans.get(position).getCustomerId());
        });
    }

    @Override
    public void onSearchAllError() {
        // No response yet, or the last one was empty: show an error whose retry calls getData
        // again. Otherwise the earlier results stay and only the loading view is hidden.
        if (searchAllBean == null) {
            loadingView.showError(view -> getData());
        } else {
            if (getAllListSize(searchAllBean) == 0) {
                loadingView.showError(view -> {
                    getData();
                });
            } else {
                loadingView.hide();
            }
        }
    }

    /**
     * 定位tab
     */
    private void tabLayoutScrollToPosition(int position) {
        // The instanceof check also fails when the fragment has no activity, so the click then
        // does nothing.
        if (getActivity() instanceof SocialSearchActivity) {
            ((SocialSearchActivity) getActivity()).tabToPosition(position);
        }
    }
}
