/*
 * Holds one spot: a string id, a label picture string and a latitude/longitude pair, read and
 * written through plain accessors.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class MySpotBean implements Serializable {
    private String spotId;
    private String labelPic;
    /**
     * Stored as a double with no range check. An unset bean reports 0.0 for both coordinates.
     */
    private double latitude;
    private double longitude;

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public String getLabelPic() {
        return labelPic;
    }

    public void setLabelPic(String labelPic) {
        this.labelPic = labelPic;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
