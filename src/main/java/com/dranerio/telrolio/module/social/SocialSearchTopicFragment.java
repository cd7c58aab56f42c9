/*
 * Shows the topics that match a search key, with pull-to-refresh and a scroll-to-end reload. The
 * key comes from newInstance and is stored by initData. initData also creates the presenter, which
 * later calls back into showTopicList or getTopicListError. initView binds the adapter to
 * topicBeanList and requests a refresh. A pull-to-refresh or reaching the last row while idle both
 * go through getTopicList to the presenter. Each result replaces the whole list in place and
 * updates the refresh layout's loading and no-more-data state.
 */
package com.dranerio.telrolio.module.social;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.TopicInSocialSearchAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.module.explore.topic.TopicDetailActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class SocialSearchTopicFragment extends BaseFragment implements IDiscoverContract.TopicListView {

    private RecyclerView ry_search_topic;
    private SmartRefreshLayout refreshLayout;
    /**
     * The adapter is given this same list instance, so the list is only ever cleared and refilled,
     * never reassigned.
     */
    private List<TopicBean> topicBeanList = new ArrayList<>();
    private TopicInSocialSearchAdapter topicAdapter;
    private LinearLayoutManager layoutManager;
    private int page = 1;
    private int rows = 100;//分页条数
    private IDiscoverContract.Presenter presenter;
    private LoadingView loadingView;
    private String name;//tag名字

    public SocialSearchTopicFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_search_tag;
    }

    /**
     * The key is stored under "key" and read back by initData, so this factory is the expected way
     * to create the fragment.
     */
    public static SocialSearchTopicFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        SocialSearchTopicFragment fragment = new SocialSearchTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // getArguments returns null when the fragment was not built through newInstance, so this
        // line depends on that.
        name = bundle.getString("key");
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initView(View rootView) {
        loadingView = new LoadingView(rootView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        ry_search_topic = rootView.findViewById(R.id.ry_search_topic);
        layoutManager = new LinearLayoutManager(getActivity());
        ry_search_topic.setLayoutManager(layoutManager);
        topicAdapter = new TopicInSocialSearchAdapter(getActivity(), topicBeanList);
        //绑定适配器
        ry_search_topic.setAdapter(topicAdapter);
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            getTopicList();
        });

        ry_search_topic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With an empty list, size() - 1 is -1, which matches the -1 that
                // LinearLayoutManager returns when no item is visible, so an idle scroll on an
                // empty list also requests data.
                if (layoutManager.findLastVisibleItemPosition() == topicBeanList.size() - 1 &&
                        newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getTopicList();
                }
            }
        });

        // The position indexes topicBeanList directly, which is the same list the adapter renders.
        topicAdapter.setOnItemClickListener(position -> TopicDetailActivity.launch(getActivity(), topicBeanList.get(position)));
    }

    private void getTopicList() {
        refreshLayout.setEnableRefresh(true);
        presenter.getSearchTopicList(SpUtil.getToken(), SpUtil.getCustomerId(), name);

    }

    @Override
    public void showTopicList(List<TopicBean> topicBean) {
        // Each response replaces the contents rather than appending, so a scroll-to-end load shows
        // only the rows from the latest response.
        topicBeanList.clear();
        topicBeanList.addAll(topicBean);
        topicAdapter.setKeyWord(name);
        topicAdapter.notifyDataSetChanged();

        finishGetData(true, refreshLayout, topicBeanList.size(), loadingView, null);
        // No-more-data is set only when this response is empty, judged on the response rather than
        // on the accumulated list.
        refreshLayout.setNoMoreData(topicBean.size() == 0);//没更多数据了
        ++page;
    }

    @Override
    public void getTopicListError() {
        finishGetData(false, refreshLayout, topicBeanList.size(), loadingView, null);
    }
}
