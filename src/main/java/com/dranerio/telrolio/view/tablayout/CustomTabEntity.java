package com.dranerio.telrolio.view.tablayout;

/**
 * One tab: its title and the icons for the selected and unselected state (0: no icon).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
