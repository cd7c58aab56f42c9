/*
 * Carries a list of FishSpeciesBean. The list is stored by reference, not copied, so later changes
 * through the sender's list show through getMessage.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.FishSpeciesBean;

import java.util.List;

public class FishSpeciesChooseEvent {
    private List<FishSpeciesBean> mFishSpeciesBeans;

    public FishSpeciesChooseEvent(List<FishSpeciesBean> mFishSpeciesBeans){
        this.mFishSpeciesBeans = mFishSpeciesBeans;
    }

    public List<FishSpeciesBean> getMessage() {
        return mFishSpeciesBeans;
    }
}
