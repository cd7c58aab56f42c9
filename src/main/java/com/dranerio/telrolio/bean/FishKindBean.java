/*
 * Holds one kind of fish as a mutable, Serializable data object with a getter and setter for each
 * field. The only logic is in getFishName, which blanks a name that merely repeats the common
 * name. Callers set values one at a time, so any field left unset keeps its Java default: null for
 * strings, 0 or 0.0 for numbers and false for flags.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class FishKindBean implements Serializable {
    private double progress;
    private String fishId;
    private int catchesCounter;
    private String smallFishPic;
    private String pic;
    private String commonName;
    /**
     * Unlike the other fields, this one is public, so code that reads fishName directly gets the
     * raw value and bypasses the blanking done in getFishName.
     */
    public String fishName;
    private boolean commonFish;
    private String latinName;
    private boolean isFocus;
    private double worldLen;
    private String catchesId;
    private int threatLevel;

    public String getSmallFishPic() {
        return smallFishPic;
    }

    public void setSmallFishPic(String smallFishPic) {
        this.smallFishPic = smallFishPic;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    /**
     * 与通用名相同时返回空字符串
     */
    public String getFishName() {
        // Returns "" when fishName equals the common name. For example, fishName "Snapper" with
        // commonName "Snapper" gives "", while "Red Snapper" with "Snapper" is returned unchanged.
        // A null fishName skips the comparison and returns null, and a null commonName never
        // matches a non-null name.
        if (fishName != null && fishName.equals(getCommonName())) {
            return "";
        }
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    public boolean isCommonFish() {
        return commonFish;
    }

    public void setCommonFish(boolean commonFish) {
        this.commonFish = commonFish;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public int getCatchesCounter() {
        return catchesCounter;
    }

    public void setCatchesCounter(int catchesCounter) {
        this.catchesCounter = catchesCounter;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLatinName() {
        return latinName;
    }

    public void setLatinName(String latinName) {
        this.latinName = latinName;
    }

    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public double getWorldLen() {
        return worldLen;
    }

    public void setWorldLen(double worldLen) {
        this.worldLen = worldLen;
    }

    public String getCatchesId() {
        return catchesId;
    }

    public void setCatchesId(String catchesId) {
        this.catchesId = catchesId;
    }

    public int getThreatLevel() {
        return threatLevel;
    }

    public void setThreatLevel(int threatLevel) {
        this.threatLevel = threatLevel;
    }
}
