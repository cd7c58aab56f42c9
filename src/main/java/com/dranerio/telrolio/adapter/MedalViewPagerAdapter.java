/*
 * Shows a list of fragments as pager pages, page n being the list's nth fragment. The list is held
 * by reference, and only the page on screen is moved to the resumed state.
 */
package com.dranerio.telrolio.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the medal pages.
 */
public class MedalViewPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragmentList;

    public MedalViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
