/*
 * Holds a point as latitude and longitude, an integer radius and a description string, with plain
 * accessors and no checks.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class NoflyZoneBean implements Serializable {
    private double latitude;
    private double longitude;
    /**
     * Holds whole numbers only. setRadius accepts any int, including zero or negative values.
     */
    private int radius;
    private String descriptions;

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

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }
}
