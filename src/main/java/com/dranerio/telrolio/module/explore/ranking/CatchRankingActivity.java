/*
 * Shows a catch leaderboard as a row of tabs over a ViewPager, where each tab has its own
 * CatchRankingDetailFragment and a numeric list code (1 length, 2 weight, 3 latest, 4 earliest, 5
 * mine, 6 like). initData reads the Intent extras and registers on the EventBus, and onDestroy
 * unregisters it. initToolBar and initView then build the title, the tabs and the matching
 * fragments from those extras. The tab bar and the pager follow each other in both directions. The
 * search bar sends its keyword to every fragment, and a CityChooseEvent resets every fragment to
 * the chosen city.
 */
package com.dranerio.telrolio.module.explore.ranking;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.event.CityChooseEvent;
import com.dranerio.telrolio.module.explore.city.CityListActivity;
import com.dranerio.telrolio.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CatchRankingActivity extends BaseActivity {
	
	/**
	 * Title mode read from the "type" extra, default 1: 1 gives a city title that opens the city
	 * picker, any other value gives a back button. It also sets each fragment's rank flag (2 when
	 * this is 2, else 1).
	 */
	private int type;
	private String fishId;
	private String cityId;
	private String cityName;
	private String activityId;
	private int activityType;
	private int activityRankType;
	private CommonTitle mCommonTitle;
	private ViewPager vp_catch_ranking;
	private List<Fragment> mFragmentList = new ArrayList<>();
	private TabLayout tl_catch_ranking;
	private LinearLayout ll_search;
	private ClearEditText et_common_search;
	private TextView tv_common_cancel;
	
	
	@Override
	protected void initData() {
		type = getIntent().getIntExtra("type", 1);
		fishId = getIntent().getStringExtra("fishId");
		cityId = getIntent().getStringExtra("cityId");
		cityName = getIntent().getStringExtra("cityName");
		activityId = getIntent().getStringExtra("activityId");
		activityType = getIntent().getIntExtra("activityType", 1);
		// Default 0 means an activity ranking gets no length or weight tab, only Like, Latest and
		// Earliest.
		activityRankType = getIntent().getIntExtra("activityRankType", 0);
		EventBus.getDefault().register(this);
		Log.e("222",activityType+"  "+activityRankType);
	}
	
	@Override
	protected void initToolBar() {
		// Uses type and cityName, so initData must already have run.
		if (type == 1) {
			mCommonTitle = new CommonTitle(this, (TextUtils.isEmpty(cityName) ? getString(R.string.social_feed_leaderboard_world_title) : cityName.toUpperCase()))
					.setTitleIcon(this, R.drawable.ic_arrow_drop_down_w)
					.setTitleClick(view -> changeCity());
		} else {
			// In this branch cityName must be non-null, because it is upper-cased with no check.
			// The search icon is shown only when the title reads "EVENT"; for any other title the
			// right icon resource is 0.
			CommonTitle title = new CommonTitle(this, R.drawable.ic_back, cityName.toUpperCase(), (cityName.toUpperCase().equals("EVENT") ? R.drawable.ic_search_w_small : 0), true);
			mCommonTitle = title.setRightClick(view -> ll_search.setVisibility(View.VISIBLE));
		}
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		ll_search = findViewById(R.id.ll_search);
		et_common_search = findViewById(R.id.et_common_search);
		tv_common_cancel = findViewById(R.id.tv_common_cancel);
		tl_catch_ranking = findViewById(R.id.tl_catch_ranking);
		vp_catch_ranking = findViewById(R.id.vp_catch_ranking);
		// Tabs are added in the same order as the fragments in initFragment, so tab i maps to
		// pager page i.
		if (activityId != null) {
			tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText("Like"));
			if (activityRankType == 1) {
				tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText(R.string.social_post_catch_length));
			}
			if (activityRankType == 2) {
				tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText(R.string.social_post_catch_weight));
			}
		} else {
			tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText(R.string.social_post_catch_length));
			tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText(R.string.social_post_catch_weight));
		}
		tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText(R.string.social_feed_fishpedia_blog_latest));
		tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText(R.string.social_feed_leaderboard_earliest));
		// The Mine tab needs a logged-in user and no activity, the same test initFragment uses for
		// list code 5.
		if (isLogin() && TextUtils.isEmpty(activityId)) {
			tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText(R.string.social_feed_leaderboard_mine));
		}
		// With more than four tabs the bar scrolls. For example, no activity and logged in gives
		// Length, Weight, Latest, Earliest and Mine, five tabs, so it scrolls; logged out gives
		// four, so the tabs stay fixed.
		tl_catch_ranking.setTabMode(tl_catch_ranking.getTabCount() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
		
		initFragment();
	}
	
	private void initFragment() {
		if (activityId != null) {
			// Code 6 is the Like list. It is followed by the activity's own rank type, 1 or 2,
			// when one was given.
			mFragmentList.add(CatchRankingDetailFragment.newInstance(activityType, 6, fishId, cityId, activityId, type == 2 ? 2 : 1));
			if (activityRankType != 0) {
				mFragmentList.add(CatchRankingDetailFragment.newInstance(activityType, activityRankType, fishId, cityId, activityId, type == 2 ? 2 : 1));
			}
		} else {
			mFragmentList.add(CatchRankingDetailFragment.newInstance(activityType, 1, fishId, cityId, activityId, type == 2 ? 2 : 1));
			mFragmentList.add(CatchRankingDetailFragment.newInstance(activityType, 2, fishId, cityId, activityId, type == 2 ? 2 : 1));
		}
		mFragmentList.add(CatchRankingDetailFragment.newInstance(activityType, 3, fishId, cityId, activityId, type == 2 ? 2 : 1));
		mFragmentList.add(CatchRankingDetailFragment.newInstance(activityType, 4, fishId, cityId, activityId, type == 2 ? 2 : 1));
		if (isLogin() && TextUtils.isEmpty(activityId)) {
			mFragmentList.add(CatchRankingDetailFragment.newInstance(activityType, 5, fishId, cityId, activityId, type == 2 ? 2 : 1));
		}
		// Keeping every page within the offscreen limit creates all fragments at once, so
		// refreshData and a city change can reach each fragment's views.
		vp_catch_ranking.setOffscreenPageLimit(mFragmentList.size());
		vp_catch_ranking.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), mFragmentList));
	}
	
	@Override
	protected void initClick() {
		tl_catch_ranking.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_catch_ranking));
		vp_catch_ranking.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Swiping the pager selects the matching tab; the listener above does the reverse
				// when a tab is tapped.
				tl_catch_ranking.getTabAt(position).select();
			}
		});
		/*取消搜索*/
		tv_common_cancel.setOnClickListener(view -> {
			hideKeyboard();
			// The empty keyword makes every fragment reload its list without a filter.
			refreshData("");
			et_common_search.setText("");
			ll_search.setVisibility(View.GONE);
		});
		/*点击后搜索*/
		et_common_search.setOnEditorActionListener((view, i, keyEvent) -> {
			if (i == EditorInfo.IME_ACTION_SEARCH) {
				// Only the keyboard's search action with non-empty text starts a search. Returning
				// false leaves the editor's default handling in place.
				if (view.getText().length() > 0) {
					refreshData(view.getText().toString());
					hideKeyboard();
				}
			}
			return false;
		});
	}
	
	/**
	 * 隐藏软件盘
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Does nothing when no view has focus or the focused view has no window token.
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				et_common_search.clearFocus();
			}
		}
	}
	
	/**
	 * Every entry in mFragmentList must be a CatchRankingDetailFragment.
	 */
	private void refreshData(String keyStr) {
		for (Fragment fragment : mFragmentList) {
			((CatchRankingDetailFragment) fragment).refreshWithKeyWord(keyStr);
		}
	}
	
	/**
	 * The picked city is applied in onChooseEvent when a CityChooseEvent arrives on the bus.
	 */
	private void changeCity() {
		Bundle bundle = new Bundle();
		bundle.putString("from", "catchRanking");
		startNewActivity(CityListActivity.class, bundle);
	}
	
	@Subscribe
	public void onChooseEvent(Object event) {
		if (event instanceof CityChooseEvent) {
			DiscoverCityBean message = ((CityChooseEvent) event).getMessage();
			mCommonTitle.setTitleText(message.getCname().toUpperCase());
			cityId = message.getId();
			// Jumps back to the first tab, then gives the new city id to each attached fragment.
			// Each one is cast to CatchRankingDetailFragment.
			vp_catch_ranking.setCurrentItem(0);
			for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
				((CatchRankingDetailFragment) getSupportFragmentManager().getFragments().get(i)).changCityRefresh(cityId);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_catch_ranking;
	}
}
