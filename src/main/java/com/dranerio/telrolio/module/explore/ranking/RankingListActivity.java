/*
 * Runs the leaderboard screen, with a tab strip kept in step with a pager of ranking fragments.
 * The title's search button opens either a fish picker or a city picker, depending on the selected
 * tab. The pickers' answers come back as EventBus events to onChooseEvent, which opens the catch
 * or spot ranking screen for the chosen item. Registration runs from initData to onDestroy, so
 * choices arrive only while this screen exists. Tabs and pages are linked both ways in initClick,
 * which needs tab i and page i to match.
 */
package com.dranerio.telrolio.module.explore.ranking;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.event.CityChooseEvent;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.module.explore.city.CityListActivity;
import com.dranerio.telrolio.module.post.FishListForPostActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RankingListActivity extends BaseActivity {

    private TabLayout tl_ranking;
    private ViewPager vp_ranking;
    /**
     * Pages of the pager, in the same order as the tabs, so index i here is tab i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initData() {
        // Registered here so a picker's choice reaches this screen while it is alive; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setStatusBar(boolean hasBar) {
        // Ignores the argument and always passes false to the base class; the status bar look is
        // then set by ImmersionBar in initToolBar.
        super.setStatusBar(false);
    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();

        // The title shows a back icon and a search icon, and the search icon runs searchRanking.
        CommonTitle mCommonTitle = new CommonTitle(this, R.drawable.ic_back, null, R.drawable.ic_search_w, true);
        mCommonTitle.setRightClick(view -> {
            searchRanking();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tl_ranking = findViewById(R.id.tl_ranking);
        tl_ranking.addTab(tl_ranking.newTab().setText(R.string.social_feed_leaderboard_catches_title));

        vp_ranking = findViewById(R.id.vp_ranking);

        fragmentList.add(CatchesRankingFragment.newInstance());

        vp_ranking.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    protected void initClick() {
        // A tab tap moves the pager, and the page listener below selects the tab after a swipe, so
        // both stay on the same index.
        tl_ranking.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_ranking));
        vp_ranking.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                tl_ranking.getTabAt(i).select();
            }
        });
    }

    private void searchRanking(){
        // Position 0 opens the fish list in ranking mode; any other position opens the city list
        // tagged "spotRanking", whose choice returns as a CityChooseEvent.
        if (tl_ranking.getSelectedTabPosition() == 0) {
            FishListForPostActivity.goFindList(this,false, "ranking");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "spotRanking");
            startNewActivity(CityListActivity.class, bundle);
        }
    }

    /**
     * Subscribes to every event type through Object and filters with instanceof. A FishChooseEvent
     * opens CatchRankingActivity with the fish id; a CityChooseEvent opens SpotRankingActivity
     * with the city's id and name, but only while tab position 1 is selected.
     */
    @Subscribe
    public void onChooseEvent(Object object) {
        if (object instanceof FishChooseEvent) {
            FishKindBean fishKindBean = ((FishChooseEvent) object).getMessage();
            Intent i = new Intent(this, CatchRankingActivity.class);
            i.putExtra("fishId", fishKindBean.getFishId());
            startActivity(i);
        } else if (object instanceof CityChooseEvent) {
            //城市选择事件返回,打开钓点排行页面
            if (tl_ranking.getSelectedTabPosition() == 1) {
                DiscoverCityBean discoverCityBean = ((CityChooseEvent) object).getMessage();
                Intent i = new Intent(this, SpotRankingActivity.class);
                i.putExtra("countryId", discoverCityBean.getId());
                i.putExtra("countryName", discoverCityBean.getCname());
                startActivity(i);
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
        return R.layout.activity_ranking_list;
    }
}
