/*
 * Holds a fish id paired with an int isTarget flag for one fish relation.
 */
package com.dranerio.telrolio.bean.submitjson;

public class FishingRelationJson {
    private String fishId;
    /**
     * Starts at 1 for every instance; the constructor leaves it unchanged.
     */
    private int isTarget = 1;

    public FishingRelationJson(String fishId) {
        this.fishId = fishId;
    }

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public int getIsTarget() {
        return isTarget;
    }

    public void setIsTarget(int isTarget) {
        this.isTarget = isTarget;
    }
}
