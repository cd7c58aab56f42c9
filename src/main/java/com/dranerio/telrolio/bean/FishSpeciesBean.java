/*
 * Holds a fish species as a list item: an id, two names, a full-size and a small picture
 * reference, and a check flag for selection; every accessor stores or returns the value unchanged.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class FishSpeciesBean implements Serializable {
    private String fishId;
    private String fishName;
    private String commonName;
    private String pic;
    private String smallFishPic;
    /**
     * Defaults to false and lives only in this object, so a newly built bean for the same species
     * starts unchecked.
     */
    private boolean check;

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public String getFishName() {
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSmallFishPic() {
        return smallFishPic;
    }

    public void setSmallFishPic(String smallFishPic) {
        this.smallFishPic = smallFishPic;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
