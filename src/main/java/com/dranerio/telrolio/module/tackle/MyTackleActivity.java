/*
 * Hosts two pages, the backpack fragment and the fishing-combo fragment, in a ViewPager under a
 * custom tab bar and a title bar with a back icon. Tabs and pages are kept in step both ways:
 * selecting a page moves the tab, and tapping a tab moves the page. The titles array, the tab
 * entries and mFragments are all looked up by the same position, so their orders must match.
 */
package com.dranerio.telrolio.module.tackle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.databinding.ActivityMyTackleBinding;
import com.dranerio.telrolio.view.tablayout.CustomTabEntity;
import com.dranerio.telrolio.view.tablayout.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyTackleActivity extends BaseVMActivity<ActivityMyTackleBinding, NoViewModel> {
    private String[] titles;
    private List<Fragment> mFragments = new ArrayList<>();
    private CommonTitle commonTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolBar() {
        // getPageTitle reads this array by position, in the same order as the fragments added in
        // initView.
        titles = new String[]{getString(R.string.social_me_tackle_myBackpack), getString(R.string.social_me_tackle_myFishingCombo)};
        commonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_me_tackle_title), null, true);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragments.add(MyBackpackFragment.newInstance());
        mFragments.add(MyFishingComboFragment.newInstance());
        // With this behavior, only the visible page's fragment is moved to the resumed state, and
        // the other page's fragment is held at started.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public Fragment getItem(int position) {
                        return mFragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return mFragments.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titles[position];
                    }
                }
        );

        // The tab entries are built separately from titles but use the same strings in the same
        // order.
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new TitleData(getString(R.string.social_me_tackle_myBackpack)));
        tabList.add(new TitleData(getString(R.string.social_me_tackle_myFishingCombo)));


        // Swiping updates the tab highlight; only onPageSelected does any work.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBinding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.tabLayout.setTabData(tabList);
        // Tapping a tab moves the pager; reselecting the current tab does nothing.
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }
    /**
     * Text-only tab entry, since both icon getters return 0.
     */
    private static class TitleData implements CustomTabEntity {
        private String title;

        public TitleData(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }

    }
}
