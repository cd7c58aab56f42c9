/*
 * Value object for one detected fish within a reading, pairing a depth with an integer type code;
 * both setters store values as given.
 */
package com.rentevex.fishing.detector.external;

public class FishingDetectorFishData {
    /**
     * 水深
     */
    private float depth;

    /**
     * 鱼的种类，参看 FishingDetectorConfig.FISH_TYPE_*
     */
    private int fishType;

    public float getDepth() {
        return depth;
    }

    public int getFishType() {
        return fishType;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public void setFishType(int fishType) {
        this.fishType = fishType;
    }
}
