/*
 * Carries a single boolean flag fixed at construction and read through isChange.
 */
package com.dranerio.telrolio.event;

/**
 * desc   : 收藏页面改变
 */
public class FavoriteChangeEvent {
    private boolean change;

    public FavoriteChangeEvent(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
