/*
 * One row of a spot ranking by country: the country's id, name and pic string, and a spotCount int
 * that reads 0 until set.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverRankingSpotBean implements Serializable {
    private String countryId;
    private String countryName;
    private String countryPic;
    /**
     * The count is stored as given; no ranking or sorting happens in this bean.
     */
    private int spotCount;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryPic() {
        return countryPic;
    }

    public void setCountryPic(String countryPic) {
        this.countryPic = countryPic;
    }

    public int getSpotCount() {
        return spotCount;
    }

    public void setSpotCount(int spotCount) {
        this.spotCount = spotCount;
    }
}
