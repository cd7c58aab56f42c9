/*
 * Binds the tab row to a ViewPager both ways: a tab tap calls setCurrentItem, and a page change
 * calls setCurrentTab. Tab titles come from the adapter's page titles.
 */
package com.dranerio.telrolio.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Tab row bound to a ViewPager: the tabs take the pager's page titles, a tap turns the page and a
 * page change moves the selection.
 */
public class SuperTabLayout extends CommonTabLayout {

    public SuperTabLayout(Context context) {
        super(context);
    }

    public SuperTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter has no pages to make tabs from, so this throws before any tab
        // changes.
        if (adapter == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A page with no title gets an empty tab label.
            tabs.add(new TabEntityTextTitle(title == null ? "" : title.toString()));
        }
        setTabData(tabs);
        // Follows the pager's page, since setTabData keeps the previous tab index.
        setCurrentTab(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        // Replaces any listener set before, as the layout holds only one; reselecting a tab does
        // nothing.
        setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
