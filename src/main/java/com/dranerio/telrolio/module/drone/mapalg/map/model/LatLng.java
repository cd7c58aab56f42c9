/*
 * Holds one latitude and longitude in degrees; both fields are final, so a position can't change
 * after it is built.
 */
package com.dranerio.telrolio.module.drone.mapalg.map.model;

/**
 * A latitude/longitude pair in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
