/*
 * Searches topics as the user types and shows either the matching results or the saved search
 * history. Each text change goes through onSearchInputEvent, which sends a keyword search to the
 * presenter. The results arrive in showTopicList. When "from" is FROM_POST, the screen picks a
 * topic for a post. Choosing one posts a TopicChooseEvent and closes both this screen and
 * TopicListActivity, and a keyword with no exact match is offered as a new topic. Otherwise,
 * chosen topics are saved to history and opened in TopicDetailActivity.
 */
package com.dranerio.telrolio.module.explore.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.TopicAdapter;
import com.dranerio.telrolio.adapter.TopicHistoryAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.event.TopicChooseEvent;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.SearchHistoryUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ClearEditText;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchTopicActivity extends BaseActivity implements IDiscoverContract.TopicListView {

    private String from, keyWord;
    private RecyclerView ry_search_tag, ry_tag_history;
    private TopicAdapter topicAdapter;
    private TopicHistoryAdapter topicHistoryAdapter;
    private List<TopicBean> topicBeanList = new ArrayList<>();
    private List<TopicBean> topicHistoryList = new ArrayList<>();
    private IDiscoverContract.Presenter presenter;
    private ClearEditText et_common_search;
    private TextView tv_common_cancel;
    /**
     * Values for the "from" extra. Within this class, only the FROM_POST value is compared
     * against.
     */
    public static final String FROM_POST = "post", FROM_EXPLORE = "explore", FROM_SEARCH = "search";

    public static void launch(Activity activity, String from) {
        Intent intent = new Intent(activity, SearchTopicActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
        // Fade transition, matched by the one applied in onBackPressed.
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        et_common_search = (ClearEditText) findViewById(R.id.et_common_search);
        tv_common_cancel = (TextView) findViewById(R.id.tv_common_cancel);
        // Cancel goes through onBackPressed, so in post mode it also sends the no-choice event.
        tv_common_cancel.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_topic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ry_search_tag = (RecyclerView) findViewById(R.id.ry_search_tag);
        ry_search_tag.setHasFixedSize(true);
        ry_search_tag.setLayoutManager(new LinearLayoutManager(this));
        ry_search_tag.addItemDecoration(new RecycleViewDivider(1,
                1, getResources().getColor(R.color.divider_light)));
        // The adapter also receives from and the list it renders; the list is refilled in
        // showTopicList.
        topicAdapter = new TopicAdapter(this, topicBeanList, from);
        ry_search_tag.setAdapter(topicAdapter);


        ry_tag_history = (RecyclerView) findViewById(R.id.ry_tag_history);
        ry_tag_history.setHasFixedSize(true);
        ry_tag_history.setLayoutManager(new LinearLayoutManager(this));
        ry_tag_history.addItemDecoration(new RecycleViewDivider(1,
                1, getResources().getColor(R.color.divider_light)));
        topicHistoryAdapter = new TopicHistoryAdapter(this, topicHistoryList);
        ry_tag_history.setAdapter(topicHistoryAdapter);

        // The screen opens on the history list; results replace it once the user types.
        showHistory();
    }

    private void showHistory(){
        // Post mode keeps no history, so the list visibility is left unchanged.
        if(from.equals("post")) return;

        ry_search_tag.setVisibility(View.GONE);
        ry_tag_history.setVisibility(View.VISIBLE);

        topicHistoryList.clear();
        // History is reloaded from storage each time, so additions and removals appear on the next
        // call.
        topicHistoryList.addAll(SearchHistoryUtil.getTopicHistory());
        topicHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Saving does not refresh the displayed history; that happens the next time showHistory runs.
     */
    private void addHistoryItem(TopicBean topicBean){
        SearchHistoryUtil.saveTopicHistory(topicBean);
    }

    private void clearHistoryItem(TopicBean topicBean){
        SearchHistoryUtil.removeTopicHistory(topicBean);
        showHistory();
    }

    @Override
    protected void initClick() {
        // RxTextView emits the current text as soon as it subscribes, so this handler also runs
        // once with the empty initial text and shows history.
        RxTextView.textChanges(et_common_search).subscribe(this::onSearchInputEvent);

        topicAdapter.setOnItemClickListener(position -> {
            TopicBean topicBean = topicBeanList.get(position);
            if (from.equals(FROM_POST)) {
                EventBus.getDefault().post(new TopicChooseEvent(topicBean));
                // Closing TopicListActivity too returns the user straight to the screen that
                // started the pick.
                ActivityCollectorUtil.finishActivity(TopicListActivity.class);
                finish();
            } else {
                //添加至历史
                addHistoryItem(topicBean);
                TopicDetailActivity.launch(this, topicBean);
            }
        });

        topicHistoryAdapter.setOnItemClickListener(new TopicHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClear(int position) {
                // Removes the entry and reloads the history list so the row disappears.
                clearHistoryItem(topicHistoryList.get(position));
            }

            @Override
            public void onItemClick(int position) {
                addHistoryItem(topicHistoryList.get(position));
                TopicDetailActivity.launch(SearchTopicActivity.this, topicHistoryList.get(position));
            }
        });
    }

    private void onSearchInputEvent(CharSequence charSequence) {
        // Empty input brings back history. Input of one character does nothing and leaves the
        // current list showing. For example, "a" sends nothing, "ab" searches "ab", and " a"
        // searches "a".
        if(charSequence.length() == 0){
            showHistory();
        }else{
            if (charSequence.length() > 1 && charSequence.toString().trim().length() > 0) {
                // Length is checked before trimming, but input of only spaces is skipped so no
                // empty keyword is sent.
                keyWord = charSequence.toString().trim();
                ry_tag_history.setVisibility(View.GONE);
                ry_search_tag.setVisibility(View.VISIBLE);
                // keyWord is kept so that showTopicList, the adapter and createNewTopic all use
                // the same term as this request.
                presenter.getSearchTopicList(SpUtil.getToken(), SpUtil.getCustomerId(), keyWord);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A null topic tells the listener that no topic was chosen, and the list screen underneath
        // is closed as well.
        if (from.equals(FROM_POST)) {
            EventBus.getDefault().post(new TopicChooseEvent(null));
            ActivityCollectorUtil.finishActivity(TopicListActivity.class);
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void getTopicListError() {

    }

    @Override
    public void showTopicList(List<TopicBean> topicBeans) {
        // Clearing first, then letting createNewTopic add the keyword entry before the results,
        // puts any new-topic entry at the top.
        topicBeanList.clear();
        createNewTopic(topicBeans);
        topicBeanList.addAll(topicBeans);
        topicAdapter.setKeyWord(keyWord);
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Post mode only. It adds a topic named after the keyword when no result matches it ignoring
     * case. For example, keyword "Bass" with results ["bass lure"] adds "Bass". With ["BASS"] it
     * adds nothing, and with no results it adds "Bass".
     */
    private void createNewTopic(List<TopicBean> topicBeans) {
        if (!from.equals(FROM_POST)) return;
        if (topicBeans.size() == 0) {
            topicBeanList.add(new TopicBean(keyWord));
        } else {
            for (TopicBean topicBean : topicBeans) {
                // Each result's name must be non-null for this comparison.
                if (topicBean.getName().equalsIgnoreCase(keyWord)) {
                    return;
                }
            }
            topicBeanList.add(new TopicBean(keyWord));
        }
    }

}
