package com.dranerio.telrolio.module.drone.bean;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A manual cast point put on the map, keyed by its uuid.
 */
public class AddPoint {
    private LatLng latLng;
    private String uuid;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
