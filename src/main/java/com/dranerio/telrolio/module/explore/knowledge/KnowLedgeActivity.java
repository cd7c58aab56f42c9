/*
 * Hosts the fishpedia screen: a tab bar and a ViewPager with six list fragments, plus a search bar
 * opened from the title's right icon. Tabs and pages are kept in step by a pair of listeners. A
 * search submitted from the keyboard, or a cancel, is pushed to all six fragments through
 * refreshFragment, which reaches each fragment by its index in fragmentList. The tabs added in
 * initView and the fragments built in initFragment therefore have to stay in the same order.
 */
package com.dranerio.telrolio.module.explore.knowledge;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.databinding.ActivityKnowLedgeBinding;
import com.dranerio.telrolio.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class KnowLedgeActivity extends BindBaseActivity<ActivityKnowLedgeBinding> {

    List<Fragment> fragmentList;

    @Override
    protected void setStatusBar(boolean hideStatusBar) {
        // Ignores the argument and always passes false to the base class.
        super.setStatusBar(false);
    }

    @Override
    protected void initToolBar() {
        // Locale.ROOT keeps the title's uppercasing the same under every device language. The
        // right icon opens the search bar, focuses its field and shows the keyboard.
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_fishpedia).toUpperCase(Locale.ROOT), Integer.valueOf(R.drawable.ic_search_w), true)
                .setRightClick(view -> {
                    mBinding.commonSearch.getRoot().setVisibility(View.VISIBLE);
                    mBinding.commonSearch.etCommonSearch.findFocus();
                    mBinding.commonSearch.etCommonSearch.requestFocus();
                    KeyboardUtil.showKeyboard(this);
                });
        // Draws under a transparent status bar with light icons and gives the navigation bar a
        // white background.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false)
                .navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With six pages, a limit of 4 keeps up to four pages on each side of the current one
        // alive, e.g. page 0 keeps pages 1 to 4.
        mBinding.vpKnowLedge.setOffscreenPageLimit(4);
        mBinding.tlKnowLedge.addTab(mBinding.tlKnowLedge.newTab().setText(R.string.social_feed_fish_fish));
        mBinding.tlKnowLedge.addTab(mBinding.tlKnowLedge.newTab().setText(R.string.social_feed_fish_baits_and_lures));
        mBinding.tlKnowLedge.addTab(mBinding.tlKnowLedge.newTab().setText(R.string.social_feed_fish_natural_baits));
        mBinding.tlKnowLedge.addTab(mBinding.tlKnowLedge.newTab().setText(R.string.social_feed_fish_rigs));
        mBinding.tlKnowLedge.addTab(mBinding.tlKnowLedge.newTab().setText(R.string.social_feed_nearby_method));
        // Sixth tab; each tab's index must match its fragment's index in fragmentList.
        mBinding.tlKnowLedge.addTab(mBinding.tlKnowLedge.newTab().setText(R.string.social_feed_device));

        initFragment();
    }

    private void initFragment() {
        // Index order here is relied on by the casts in refreshFragment: 0 fish, 1 and 2 baits, 3
        // rigs, 4 techniques, 5 devices.
        fragmentList = new ArrayList<>();
        fragmentList.add(FishFragment.newInstance());
        fragmentList.add(SmartDeviceFragment.newInstance(SmartDeviceFragment.BAITS));
        fragmentList.add(SmartDeviceFragment.newInstance(SmartDeviceFragment.NATURAL_BAITS));
        fragmentList.add(RigFragment.newInstance());
        fragmentList.add(TechniqueFragment.newInstance());
        fragmentList.add(SmartDeviceFragment.newInstance(SmartDeviceFragment.SMART_DEVICE));
        mBinding.vpKnowLedge.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    protected void initClick() {
        // Selecting a tab moves the pager, and the page listener below selects the matching tab
        // when the user swipes.
        mBinding.tlKnowLedge.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mBinding.vpKnowLedge));
        mBinding.vpKnowLedge.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mBinding.tlKnowLedge.getTabAt(position).select();
            }
        });

        //监听searchView
        mBinding.commonSearch.tvCommonCancel.setOnClickListener(view -> {
            // Cancel hides and clears the search bar, then sends null so every fragment drops its
            // keyword and reloads.
            mBinding.commonSearch.getRoot().setVisibility(View.GONE);
            mBinding.commonSearch.etCommonSearch.setText("");
            KeyboardUtil.hideKeyboard(this);
            refreshFragment(null);
        });
        mBinding.commonSearch.etCommonSearch.setOnEditorActionListener((textView, actionId, event) -> {
            // Only the keyboard's search action with non-empty text runs a search, so an empty
            // field does nothing.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && textView.length() > 0) {
                refreshFragment(textView.getText().toString());
                KeyboardUtil.hideKeyboard(this);
            }
            // Returning false leaves the editor action unconsumed.
            return false;
        });
    }

    /**
     * Sends one keyword to all six fragments; a fragment placed at a different index would fail
     * its cast here.
     */
    private void refreshFragment(@Nullable String keyword) {
        ((FishFragment) fragmentList.get(0)).refresh(keyword);
        ((SmartDeviceFragment) fragmentList.get(1)).refresh(keyword);
        ((SmartDeviceFragment) fragmentList.get(2)).refresh(keyword);
        ((RigFragment) fragmentList.get(3)).refresh(keyword);
        ((TechniqueFragment) fragmentList.get(4)).refresh(keyword);
        ((SmartDeviceFragment) fragmentList.get(5)).refresh(keyword);
    }
}
