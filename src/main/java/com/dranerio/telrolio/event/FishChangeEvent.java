/*
 * Holds one DiscoverFishBean reference, set only by the constructor and returned as is by
 * getMessage.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.DiscoverFishBean;

public class FishChangeEvent {
    private DiscoverFishBean discoverFishBean;

    public FishChangeEvent(DiscoverFishBean discoverFishBean) {
        this.discoverFishBean = discoverFishBean;
    }

    public DiscoverFishBean getMessage() {
        return discoverFishBean;
    }

}
