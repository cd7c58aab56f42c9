/*
 * Tab that shows only a title: both icon getters return 0, which CommonTabLayout shows as no icon.
 */
package com.dranerio.telrolio.view.tablayout;

/**
 * Text-only tab.
 */
public class TabEntityTextTitle implements CustomTabEntity {

    private final String title;

    public TabEntityTextTitle(String title) {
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
