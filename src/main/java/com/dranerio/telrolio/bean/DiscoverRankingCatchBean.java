/*
 * One row of a catch ranking: the fish's id and commonName, a bestGroupPhotos string and the
 * number of catches. No ordering happens here, so rows keep the order they arrive in.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverRankingCatchBean implements Serializable {
    private String fishId;
    private String commonName;
    private String bestGroupPhotos;
    /**
     * An int, so an unset count reads 0.
     */
    private int catchesCount;

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getBestGroupPhotos() {
        return bestGroupPhotos;
    }

    public void setBestGroupPhotos(String bestGroupPhotos) {
        this.bestGroupPhotos = bestGroupPhotos;
    }

    public int getCatchesCount() {
        return catchesCount;
    }

    public void setCatchesCount(int catchesCount) {
        this.catchesCount = catchesCount;
    }
}
