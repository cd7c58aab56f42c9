/*
 * Shows spot rankings for one region as a pager of SpotRankingDetailFragment pages, one per
 * ranking type, plus a fourth page for signed-in users. The region id, name and rankFlag come from
 * the starting intent. A rankFlag of 2 shows a fixed "FRIEND" title with no drop-down and ignores
 * title clicks. Otherwise tapping the title opens the city list, and the chosen city returns as a
 * CityChooseEvent. That event retitles the screen and makes every detail page reload for the new
 * region. EventBus registration spans initData to onDestroy.
 */
package com.dranerio.telrolio.module.explore.ranking;

import android.os.Bundle;
import android.text.TextUtils;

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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpotRankingActivity extends BaseActivity {

    private TabLayout tl_catch_ranking;
    private ViewPager vp_catch_ranking;
    private CommonTitle mCommonTitle;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private String countryId;
    private String countryName;
    /**
     * Defaults to 1. Only the value 2 changes behaviour in this class, and the value is passed to
     * every detail page.
     */
    private int rankFlag = 1;

    @Override
    protected void initData() {
        countryId = getIntent().getStringExtra("countryId");
        countryName = getIntent().getStringExtra("countryName");
        // Uses the same default as the field, so a missing extra keeps 1.
        rankFlag = getIntent().getIntExtra("rankFlag", 1);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initToolBar() {
        // With rankFlag 2 the icon id is 0 and the title is "FRIEND". Otherwise it is the region
        // name, minus its "(All)" tag, in upper case, so "Texas(All)" becomes "TEXAS".
        mCommonTitle = new CommonTitle(this, rankFlag == 2 ? "FRIEND" : getTitleName(countryName).toUpperCase())
                .setTitleIcon(this, rankFlag == 2 ? 0 : R.drawable.ic_arrow_drop_down_w)
                .setTitleClick(view -> changeCity());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tl_catch_ranking = findViewById(R.id.tl_catch_ranking);
        vp_catch_ranking = findViewById(R.id.vp_catch_ranking);
        tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText("Leaderboard"));
        tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText("Latest"));
        tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText("Earliest"));
        // The Mine tab and its type 4 page sit behind the same isLogin check, so the tab count and
        // page count match.
        if (isLogin()) {
            tl_catch_ranking.addTab(tl_catch_ranking.newTab().setText("Mine"));
        }
        initFragment();
    }

    private void initFragment() {
        // Page types 1 to 3 line up with the Leaderboard, Latest and Earliest tabs.
        mFragmentList.add(SpotRankingDetailFragment.newInstance(1, countryId, rankFlag));
        mFragmentList.add(SpotRankingDetailFragment.newInstance(2, countryId, rankFlag));
        mFragmentList.add(SpotRankingDetailFragment.newInstance(3, countryId, rankFlag));
        if (isLogin()) {
            mFragmentList.add(SpotRankingDetailFragment.newInstance(4, countryId, rankFlag));
        }
        // With at most four pages, a limit of 3 keeps every page created from any position, so
        // hidden pages exist when a city change reaches them.
        vp_catch_ranking.setOffscreenPageLimit(3);
        vp_catch_ranking.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), mFragmentList));
    }

    @Override
    protected void initClick() {
        tl_catch_ranking.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_catch_ranking));
        vp_catch_ranking.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                tl_catch_ranking.getTabAt(i).select();
            }
        });
    }

    private void changeCity() {
        // For rankFlag 2 the title click does nothing.
        if (rankFlag == 2) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "spotRanking");
        startNewActivity(CityListActivity.class, bundle);
    }


    @Subscribe
    public void onChooseEvent(Object object) {
        if (object instanceof CityChooseEvent) {
            DiscoverCityBean discoverCityBean = ((CityChooseEvent) object).getMessage();
            // A city with an empty name shows its country as is; otherwise its name is shown with
            // the "(All)" tag removed.
            mCommonTitle.setTitleText(TextUtils.isEmpty(discoverCityBean.getCname()) ?
                    discoverCityBean.getCountry() : getTitleName(discoverCityBean.getCname()));
            countryId = discoverCityBean.getId();
            // Jumps back to the first page. It then walks every fragment the manager holds and
            // gives each detail page the new id, so hidden pages reload as well.
            vp_catch_ranking.setCurrentItem(0);
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                if (getSupportFragmentManager().getFragments().get(i) instanceof SpotRankingDetailFragment) {
                    ((SpotRankingDetailFragment) getSupportFragmentManager().getFragments().get(i)).changCityRefresh(countryId);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Whenever the name contains "(All)", drops its last five characters, the length of that tag,
     * so "Ohio(All)" gives "Ohio".
     */
    private String getTitleName(String titleName) {
        String cityName = titleName;
        if (cityName.contains("(All)")) {
            cityName = cityName.substring(0, cityName.length() - 5);
        }
        return cityName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catch_ranking;
    }
}
