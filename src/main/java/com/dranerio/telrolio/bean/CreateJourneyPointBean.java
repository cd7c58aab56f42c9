/*
 * Carries one journey point as a latitude and longitude pair kept in strings, so no number format
 * or range is checked here.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class CreateJourneyPointBean implements Serializable {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
