/*
 * Holds a map target of latitude, longitude and zoom; the position is fixed at construction and
 * only the zoom can be replaced.
 */
package com.dranerio.telrolio.module.drone.bean;

/**
 * A place to move the map to; zoom -1 keeps the current zoom.
 */
public class LocationBean {
    private double latitude;
    private double longitude;
    private double zoom;

    public LocationBean(double latitude, double longitude, double zoom) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getZoom() {
        return zoom;
    }

    /**
     * Lets a caller reuse one target with another zoom, including the keep-current value.
     */
    public void setZoom(double zoom) {
        this.zoom = zoom;
    }
}
