/*
 * Lists every topic, loaded once through the presenter when the view is built. The search button
 * opens SearchTopicActivity with the same "from" value, after a login check. When from is
 * FROM_POST, tapping a topic posts a TopicChooseEvent and finishes, and going back posts a null
 * choice. Otherwise the tap opens TopicDetailActivity. In post mode, SearchTopicActivity also
 * closes this screen when the user picks a topic there.
 */
package com.dranerio.telrolio.module.explore.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.TopicAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.event.TopicChooseEvent;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicListActivity extends BaseActivity implements IDiscoverContract.TopicListView {

    private ImageView img_back;
    private TextView tv_search;
    private RecyclerView ry_search_tag;
    private TopicAdapter topicAdapter;
    private List<TopicBean> topicBeanList = new ArrayList<>();
    private IDiscoverContract.Presenter presenter;
    private String from;
    /**
     * Only FROM_POST is compared within this class.
     */
    public static final String FROM_POST = "post", FROM_EXPLORE = "explore";

    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        // The adapter is created together with the presenter, so it exists before initView
        // attaches it and initClick sets its listener.
        topicAdapter = new TopicAdapter(this, topicBeanList, from);
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_back.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // A null topic tells the listener that the user left without choosing.
        if(from.equals(FROM_POST)){
            EventBus.getDefault().post(new TopicChooseEvent(null));
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_tag_for_post;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ry_search_tag = (RecyclerView) findViewById(R.id.ry_search_tag);
        ry_search_tag.setHasFixedSize(true);
        ry_search_tag.setLayoutManager(new LinearLayoutManager(this));
        ry_search_tag.addItemDecoration(new RecycleViewDivider(1,
                1, getResources().getColor(R.color.divider_light)));
        ry_search_tag.setAdapter(topicAdapter);

        // A single request with no paging; the result replaces the whole list in showTopicList.
        presenter.getTopicList(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    protected void initClick() {
        tv_search.setOnClickListener(v -> {
            doSearch();
        });

        topicAdapter.setOnItemClickListener(this::onItemClickEvent);
    }

    private void onItemClickEvent(int position) {
        // Taps that arrive while this activity is not in the foreground, as the base class's
        // isForeground reports, are ignored.
        if(isForeground(this)){
            TopicBean topicBean = topicBeanList.get(position);
            if(from.equals(FROM_POST)){
                EventBus.getDefault().post(new TopicChooseEvent(topicBean));
                finish();
            }else{
                TopicDetailActivity.launch(this, topicBean);
            }
        }
    }

    private void doSearch() {
        if(isLogin()){
            // Forwarding from makes the search screen work in the same mode. In post mode it also
            // closes this activity when a topic is picked there.
            SearchTopicActivity.launch(this, from);
        }else{
            LoginActivity.toLogin(this);
        }
    }

    @Override
    public void getTopicListError() {

    }

    @Override
    public void showTopicList(List<TopicBean> topicBeans) {
        // The whole list is replaced, because only one request is ever made.
        topicBeanList.clear();
        topicBeanList.addAll(topicBeans);
        topicAdapter.notifyDataSetChanged();
    }
}
