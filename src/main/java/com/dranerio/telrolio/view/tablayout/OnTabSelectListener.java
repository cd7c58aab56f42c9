/*
 * Callbacks for a tab tap: another tab chosen, or the current one tapped again.
 */
package com.dranerio.telrolio.view.tablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
