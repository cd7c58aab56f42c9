/*
 * Plain mutable bean with one private field per property and a getter and setter for each. Nothing
 * is validated or copied, so callers may change any value, the key included, after creation.
 */
package com.dranerio.telrolio.module.drone.mapbox;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A single map symbol for MapFragment, kept under its key: position, icon, type and heading, and
 * the distance text drawn on point icons.
 */
public class MarkerOverlay {
    private String key;
    private LatLng latLng;
    private int icId;
    private int type;
    private String title;
    private String distance;
    /**
     * Stored exactly as given; no unit conversion or range limit is applied here.
     */
    private float yaw;

    public MarkerOverlay() {
    }

    /**
     * Only key and type are set here; latLng, title and distance stay null and icId and yaw stay 0
     * until their setters run.
     */
    public MarkerOverlay(String key, int type) {
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public int getIcId() {
        return icId;
    }

    public void setIcId(int icId) {
        this.icId = icId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }
}
