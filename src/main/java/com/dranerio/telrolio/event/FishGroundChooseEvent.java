/*
 * Holds one FishingGround reference from the constructor and returns that same object from
 * getMessage, with no setter.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.FishingGround;

public class FishGroundChooseEvent {
    private FishingGround mFishingGround;

    public FishGroundChooseEvent(FishingGround fishingGround) {
        this.mFishingGround = fishingGround;
    }

    public FishingGround getMessage() {
        return mFishingGround;
    }
}
