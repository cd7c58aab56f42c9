/*
 * Holds one fish id with related rig and bait ids and a target marker, all as Strings; the id
 * strings are never split here, and isTarget is text, not a boolean.
 */
package com.dranerio.telrolio.bean;

public class SpotRelatedBean {

    private String fishId;
    private String rigIds;
    private String baitIds;
    private String isTarget;

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public String getRigIds() {
        return rigIds;
    }

    public void setRigIds(String rigIds) {
        this.rigIds = rigIds;
    }

    public String getBaitIds() {
        return baitIds;
    }

    public void setBaitIds(String baitIds) {
        this.baitIds = baitIds;
    }

    public String getIsTarget() {
        return isTarget;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setIsTarget(String target) {
        isTarget = target;
    }
}
