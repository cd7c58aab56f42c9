package com.dranerio.telrolio.module.fishingmap;

import com.dranerio.telrolio.view.tablayout.CustomTabEntity;

/**
 * A text-only tab of the fishing map's tab bar.
 */
public class Tab implements CustomTabEntity {

    private final String title;

    public Tab(String title) {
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
