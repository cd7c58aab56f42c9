/*
 * Pairs a Mapbox LatLng with an isContinue flag; both are set at construction and can be changed
 * later through setters.
 */
package com.dranerio.telrolio.module.drone.bean;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class SharkXSelectPoint {
    private boolean isContinue;
    private LatLng latLng;

    public SharkXSelectPoint(boolean isContinue, LatLng latLng) {
        this.isContinue = isContinue;
        this.latLng = latLng;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
