/*
 * Immutable latitude and longitude of a phone location update; both fields are final, so one event
 * object reaches several receivers unchanged.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

/**
 * 手机定位更新
 */
public class LocationEvent {
    private final double latitude;
    private final double longitude;

    public LocationEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
