/*
 * Search screen for social content: a typed keyword, a tapped history entry or a tapped hot word
 * swaps the screen from a browsing area to a four-tab result pager. Typing, focusing the field or
 * clearing a history entry reloads the per-user history list from SearchHistoryUtil. The
 * DiscoverPresenter topic response and the hot-word request fill the suggestion views, and tapping
 * a suggested topic opens its detail page instead of searching. Every in-screen search goes
 * through goSearchResultActivity, which writes the key back into the field, hides the keyboard and
 * builds fresh result fragments for that key. Tabs and pager pages are kept in step by listeners
 * on both sides, and tabToPosition lets hosted fragments switch tabs.
 */
package com.dranerio.telrolio.module.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.adapter.SocialSearchAdapter;
import com.dranerio.telrolio.adapter.TopicAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.module.explore.topic.TopicDetailActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;
import com.dranerio.telrolio.util.SearchHistoryUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ClearEditText;
import com.dranerio.telrolio.view.RecycleViewDivider;
import com.dranerio.telrolio.view.flow.TagFlowAdapter;
import com.dranerio.telrolio.view.flow.TagFlowContainer;
import com.dranerio.telrolio.view.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SocialSearchActivity extends BaseActivity implements IDiscoverContract.TopicListView {
    /**
     * Shown while browsing history or topics; every place that changes its visibility also sets
     * ll_result to the opposite state.
     */
    private FrameLayout fl_content;
    private TextView tv_common_cancel;
    private ClearEditText et_common_search;
    private LinearLayout ll_result;
    private TabLayout tl_search_post;
    /**
     * Topic suggestions; showTopicList shows it and hides the history list, and showHistory does
     * the reverse, so whichever ran last decides what is visible.
     */
    private NestedScrollView ll_tag;
    private RecyclerView ry_social_search_history;
    private RecyclerView ry_search_tag;
    private ViewPager vp_search_post;

    private SocialSearchAdapter socialHistorySearchAdapter;
    private TopicAdapter topicAdapter;
    /**
     * Backing list handed to socialHistorySearchAdapter; showHistory refills it in place so the
     * adapter keeps the same reference.
     */
    private List<String> searchHistoryList = new ArrayList<>();
    /**
     * Backing list handed to topicAdapter and refilled in place by showTopicList; item clicks
     * index into it by adapter position.
     */
    private List<TopicBean> topicBeanList = new ArrayList<>();

    private TagFlowLayout mHotWordFlowLayout;

    /**
     * Result fragments for the current key, in tab order All, Accounts, Hashtags, Posts; replaced
     * as a whole on each search.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Assigned in initData; initView calls it, so it must already be set by then or the topic
     * request throws NullPointerException.
     */
    private IDiscoverContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_search;
    }

    @Override
    protected void initToolBar() {
        et_common_search = findViewById(R.id.et_common_search);
        tv_common_cancel = findViewById(R.id.tv_common_cancel);
        // Cancel behaves like the back key, including the fade transition set in onBackPressed.
        tv_common_cancel.setOnClickListener(view -> onBackPressed());
        ImmersionBar.with(this).
                fitsSystemWindows(false).
                statusBarColor(R.color.transparent).
                statusBarDarkFont(false).
                navigationBarColor(R.color.white).
                init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_tag = findViewById(R.id.ll_tag);
        fl_content = findViewById(R.id.fl_content);
        ll_result = findViewById(R.id.ll_result);
        tl_search_post = findViewById(R.id.tl_search_post);
        vp_search_post = findViewById(R.id.vp_search_post);
        // With four pages a limit of 3 keeps every page alive whichever tab is current, e.g. from
        // page 0, pages 1 to 3 all stay within reach.
        vp_search_post.setOffscreenPageLimit(3);
        // Tab order must match the order of fragmentList and the positions 1 to 3 that
        // SocialSearchAllFragment passes to tabToPosition.
        tl_search_post.addTab(tl_search_post.newTab().setText(R.string.social_feed_type_all));
        tl_search_post.addTab(tl_search_post.newTab().setText(R.string.social_feed_search_accounts));
        tl_search_post.addTab(tl_search_post.newTab().setText(R.string.social_feed_search_hashtags));
        tl_search_post.addTab(tl_search_post.newTab().setText(R.string.social_feed_search_posts));

        ry_search_tag = findViewById(R.id.ry_search_tag);
        ry_search_tag.setHasFixedSize(true);
        ry_search_tag.setLayoutManager(new LinearLayoutManager(this));
        ry_search_tag.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divider_light)));
        topicAdapter = new TopicAdapter(this, topicBeanList, "explore");
        ry_search_tag.setAdapter(topicAdapter);

        ry_social_search_history = findViewById(R.id.ry_social_search_history);
        ry_social_search_history.setHasFixedSize(true);
        ry_social_search_history.setLayoutManager(new LinearLayoutManager(this));
        ry_social_search_history.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divider_light)));
        socialHistorySearchAdapter = new SocialSearchAdapter(this, searchHistoryList, "history");
        ry_social_search_history.setAdapter(socialHistorySearchAdapter);

        mHotWordFlowLayout = findViewById(R.id.flow_hot_word);
        // Requests the suggested topics; the result arrives in showTopicList, and a failure in
        // getTopicListError changes nothing.
        presenter.getTopicList(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initClick() {
        // Acts only on the keyboard search action with non-empty text; the trimmed text is both
        // searched and saved. Returning false leaves the editor's default action handling in
        // place.
        et_common_search.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && textView.length() > 0) {
                goSearchResultActivity(textView.getText().toString().trim());
                addHistoryItem(textView.getText().toString().trim());
            }
            return false;
        });

        // Selecting a tab moves the pager, and the page listener below selects the tab back, so
        // swipes and taps keep both in step.
        tl_search_post.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_search_post));
        vp_search_post.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tl_search_post.getTabAt(position).select();
            }
        });

        // RxTextView.textChanges also emits the current text on subscription, so history is shown
        // once at start-up. Any later edit, including setText inside goSearchResultActivity,
        // collapses the results and returns to the history list.
        RxTextView.textChanges(et_common_search).subscribe(charSequence -> {
            ll_result.setVisibility(View.GONE);
            fl_content.setVisibility(View.VISIBLE);
            showHistory();
        });

        et_common_search.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showHistory();
            }
        });
        // A topic tap records the topic name in history, then opens the topic detail page without
        // searching on this screen.
        topicAdapter.setOnItemClickListener(position -> {
            addHistoryItem(topicBeanList.get(position).getName());
            TopicDetailActivity.launch(this, topicBeanList.get(position));
        });
        // Clearing removes one entry and reloads the list; clicking saves the entry again and
        // searches it.
        socialHistorySearchAdapter.setOnItemClickListener(new SocialSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClear(int position) {
                clearHistoryItem(searchHistoryList.get(position));
            }

            @Override
            public void onItemClick(int position) {
                addHistoryItem(searchHistoryList.get(position));
                goSearchResultActivity(searchHistoryList.get(position).trim());
            }
        });
        // Hot words are requested once, when the click handlers are set up.
        getHorWords();
    }

    /**
     * Order matters: setText fires the textChanges subscriber, which hides ll_result and shows
     * history, so the visibility swap below must come after it or the results would stay hidden.
     */
    private void goSearchResultActivity(String key) {
        et_common_search.setText(key);
        hideKeyboard();
        // These focus calls end with the field unfocused, so the next tap on it refocuses it and
        // the focus listener reloads history.
        et_common_search.requestFocus();
        et_common_search.findFocus();
        et_common_search.clearFocus();
        fl_content.setVisibility(View.GONE);
        ll_result.setVisibility(View.VISIBLE);
        showSearchResult(key);
    }

    private void showSearchResult(String key) {
        // Tabs are rebuilt first; then any earlier fragments get onDestroy, the list is cleared
        // and four new fragments are created for the key.
        initTab();
        if (fragmentList.size() != 0) {
            for (Fragment f : fragmentList) {
                f.onDestroy();
            }
            fragmentList.clear();
        }
        fragmentList.add(SocialSearchAllFragment.newInstance(key));
        fragmentList.add(SocialSearchAccountFragment.newInstance(key));
        fragmentList.add(SocialSearchTopicFragment.newInstance(key));
        fragmentList.add(SocialSearchPostFragment.newInstance(key));
        // A new adapter on each search makes the pager drop the previous key's pages.
        DoubleFragmentAdapter mHomePagerAdapter = new DoubleFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vp_search_post.setAdapter(mHomePagerAdapter);
    }

    private void initTab(){
        // Removing all tabs first keeps repeated searches at four tabs; without it a second search
        // would leave eight.
        tl_search_post.removeAllTabs();
        vp_search_post.setOffscreenPageLimit(3);
        tl_search_post.addTab(tl_search_post.newTab().setText(R.string.social_feed_type_all));
        tl_search_post.addTab(tl_search_post.newTab().setText(R.string.social_feed_search_accounts));
        tl_search_post.addTab(tl_search_post.newTab().setText(R.string.social_feed_search_hashtags));
        tl_search_post.addTab(tl_search_post.newTab().setText(R.string.social_feed_search_posts));
    }

    private void addHistoryItem(String item) {
        // History is stored under the customer id plus "post", so each user's social search
        // history is kept apart; e.g. customer id 42 uses the key "42post".
        SearchHistoryUtil.saveHistory(SpUtil.getInstance().getUserInfo().getCustomerId() + "post", item);
    }

    private void clearHistoryItem(String key) {
        // Reloads the list right away so the removed entry disappears.
        SearchHistoryUtil.clearHistory(SpUtil.getInstance().getUserInfo().getCustomerId() + "post", key);
        showHistory();
    }

    private void showHistory() {
        // Switches the browsing area from topic suggestions to history and rereads the stored
        // history on every call.
        ll_tag.setVisibility(View.GONE);
        ry_social_search_history.setVisibility(View.VISIBLE);
        searchHistoryList.clear();
        searchHistoryList.addAll(SearchHistoryUtil.getHistory(SpUtil.getInstance().getUserInfo().getCustomerId() + "post"));
        socialHistorySearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing unless the input method is active and a focused view with a window token
        // exists; focus is only cleared when the keyboard is actually hidden.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                et_common_search.clearFocus();
            }
        }
    }

    /**
     * Called from SocialSearchAllFragment's section headers; selecting the tab moves the pager
     * through the listener added in initClick. Valid positions are 0 to 3.
     */
    public void tabToPosition(int position) {
        tl_search_post.getTabAt(position).select();
    }

    @Override
    public void showTopicList(List<TopicBean> topicBeans) {
        // Shows the suggestions in place of the history list and replaces the backing list
        // contents before notifying the adapter.
        ll_tag.setVisibility(View.VISIBLE);
        ry_social_search_history.setVisibility(View.GONE);
        topicBeanList.clear();
        topicBeanList.addAll(topicBeans);
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTopicListError() {

    }

    private void getHorWords() {
        // The hot-word request passes through Transformer.singleOnMainThread and
        // bindLifecycle(this) before subscribing; onFail does nothing, so no hot words are shown
        // on failure.
        RxJavaHelper.createApi(SocialService.class).getHotWordList(SpUtil.getToken(), SpUtil.getCustomerId()).compose(Transformer.<List<String>>singleOnMainThread()).as(Transformer.<BaseBean<List<String>>>bindLifecycle(this)).subscribe(new BaseSingleObserver<List<String>>() {
            @Override
            public void onResponse(List<String> strings) {
                setHotWordData(strings);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void setHotWordData(List<String> hotWordList) {
        // Each hot word is inflated into its own tag view, and its check value is simply its
        // position in the list.
        TagFlowAdapter adapter = new TagFlowAdapter<String, Integer>(hotWordList) {
            @Override
            public Integer isCheckContent(String item, int position) {
                return position;
            }

            @Override
            public View getView(TagFlowContainer parent, String item, int position) {
                View view = LayoutInflater.from(SocialSearchActivity.this).inflate(R.layout.item_hot_word_select_tag, null, false);
                TextView tv_fav_name = view.findViewById(R.id.tv_fav_name);
                tv_fav_name.setText(item);
                return view;
            }
        };
        // Selecting a hot word searches for it
        mHotWordFlowLayout.setOnCheckChangeListener(new TagFlowLayout.OnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean checked, int position) {
                // Only a check acts; an uncheck is ignored. The hot word is searched as received,
                // without the trim applied to typed text.
                if (checked){
                    addHistoryItem(hotWordList.get(position));
                    goSearchResultActivity(hotWordList.get(position));
                }
            }
        });
        mHotWordFlowLayout.setTagAdapter(adapter);
    }
}
