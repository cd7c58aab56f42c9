/*
 * Immutable snapshot of latitude, longitude, altitude and yaw plus an init flag; the four-argument
 * constructor gives ordinary fixes and the five-argument one lets a caller mark a placeholder.
 */
package com.dranerio.telrolio.module.drone.bean;

/**
 * A position with altitude and heading; init is true only for the placeholder set before the
 * first fix.
 */
public class PositionBean {
    private double latitude;
    private double longitude;
    private double altitude;
    private float yaw;
    private boolean init;

    public PositionBean(double latitude, double longitude, double altitude, float yaw) {
        // Delegates with init false, so every position built this way counts as a real fix rather
        // than the placeholder.
        this(latitude, longitude, altitude, yaw, false);
    }

    public PositionBean(double latitude, double longitude, double altitude, float yaw, boolean init) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.yaw = yaw;
        this.init = init;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getYaw() {
        return yaw;
    }

    public boolean isInit() {
        return init;
    }
}
