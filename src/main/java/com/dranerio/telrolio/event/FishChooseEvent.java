/*
 * Wraps one DiscoverFishBean; the field has no setter, so getMessage always returns the reference
 * passed to the constructor.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.DiscoverFishBean;

public class FishChooseEvent {
    private DiscoverFishBean discoverFishBean;

    public FishChooseEvent(DiscoverFishBean discoverFishBean) {
        this.discoverFishBean = discoverFishBean;
    }

    public DiscoverFishBean getMessage() {
        return discoverFishBean;
    }

}
