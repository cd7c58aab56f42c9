/*
 * Searches an event's ranking by keyword. On the first search, the keyboard's search key builds a
 * set of tabs and ranking fragments in a ViewPager, all given that keyword. Later searches keep
 * those fragments and ask each one to reload with the new keyword through refreshWithKeyWord. The
 * event comes from the ActivityDetailBean passed to launch. The activity implements
 * FragmentInteraction because each fragment's onAttach requires it.
 */
package com.dranerio.telrolio.module.explore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.databinding.ActivityRankingSearchBinding;
import com.dranerio.telrolio.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityRankingSearchActivity extends BindBaseActivity<ActivityRankingSearchBinding>
        implements ActivityRankingNewFragment.FragmentInteraction {
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static void launch(Context context, ActivityDetailBean bean) {
        Intent intent = new Intent(context, ActivityRankingSearchActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Reads the bean stored under "bean" by launch; initFragment takes the rank type, ids and
        // activity type from it.
        mActivityDetailBean  = (ActivityDetailBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initClick() {
        mBinding.imgFinish.setOnClickListener(v -> finish());

        mBinding.tvCommonCancel.setOnClickListener((v)-> finish());

        // Only the search action with non-empty text runs a search; returning false leaves the
        // editor's default handling in place.
        mBinding.etCommonSearch.setOnEditorActionListener((TextView textView, int action, KeyEvent event)->{
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                if (textView.length() > 0) {
                    doSearch(textView.getText().toString().trim());
                }
            }
            return false;
        });

        // Focus and keyboard are requested 200 ms later on the current thread's looper rather than
        // at once.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            mBinding.etCommonSearch.requestFocus();
            KeyboardUtil.showKeyboard(mBinding.etCommonSearch);
        }, 200);
    }

    private void doSearch(String key){
        mBinding.tablayout.setVisibility(View.VISIBLE);
        mBinding.vpBottom.setVisibility(View.VISIBLE);
        // The first search builds the pages and every later one refreshes the existing fragments,
        // so tabs are never added twice.
        if(mFragmentList.size() == 0){
            initFragment(key);
        }else{
            for (Fragment fragment : mFragmentList) {
                // The cast holds because initFragment puts only ActivityRankingNewFragment
                // instances in the list.
                ActivityRankingNewFragment fishRankingNewFragment = (ActivityRankingNewFragment) fragment;
                fishRankingNewFragment.refreshWithKeyWord(key);
            }
        }
    }

    ActivityDetailBean mActivityDetailBean;
    private void initFragment(String key){
        int type = mActivityDetailBean.getActivityRankType();
        int activityType = mActivityDetailBean.getActivityType();
        String activityId = mActivityDetailBean.getActivityId();

        String fishId = mActivityDetailBean.getFishId();
        String cityId = mActivityDetailBean.getCityId();
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(R.string.social_feed_act_like));
        // A rank type of 1 adds a length tab and 2 a weight tab after the like tab; for example
        // type 2 gives like, weight, latest, earliest.
        if(type == 1){
            mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(R.string.social_feed_act_length));
        }
        if(type == 2){
            mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(R.string.social_feed_act_weight));
        }
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(R.string.social_feed_act_latest));
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(R.string.social_feed_act_earliest));

        // Fragments are created with ranking types 6, then the event's rank type when non-zero,
        // then 3 and 4, all with ranking flag 1 and the search key.
        mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType,6, fishId, cityId, activityId,1, key));
        if(type != 0) {
            mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType,type, fishId, cityId, activityId, 1, key));
        }
        mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType,3, fishId, cityId,activityId, 1, key));
        mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType,4, fishId, cityId,activityId, 1, key));
        // A type 5 page is added only for a logged-in user when activityId is empty.
        if(isLogin()&&TextUtils.isEmpty(activityId)){
            mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType,5, fishId, cityId,activityId, 1, key));
        }

        // Keeps every page alive so a later search can refresh each fragment.
        mBinding.vpBottom.setOffscreenPageLimit(mFragmentList.size());
        mBinding.vpBottom.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), mFragmentList));

        // The tab listener and the page listener keep the selected tab and the shown page in step
        // in both directions.
        mBinding.tablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mBinding.vpBottom));
        mBinding.vpBottom.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                TabLayout.Tab tab = mBinding.tablayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    /**
     * Counts sent by the fragments are not used here.
     */
    @Override
    public void process(Integer type, Integer count) {

    }
}
