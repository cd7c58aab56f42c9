package com.dranerio.telrolio.view.wheelview.listener;

/**
 * Wheel item selection listener.
 */
public interface OnItemSelectedListener {
    /**
     * 滚动选中回调
     *
     * @param index wheelview 条目位置，从0开始
     */
    void onItemSelected(int index);
}
