/*
 * Carries a map snapshot as raw bytes with a LatLng, plus an optional SpotLabel and spot point
 * string. The four-argument constructor sets all four. The two-argument one leaves the label and
 * spot point null until setters fill them.
 */
package com.dranerio.telrolio.event;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.bean.SpotLabel;

public class SnapShotEvent {
    /**
     * The byte array is stored by reference, not copied, so the sender should not reuse it once
     * the event is built.
     */
    private byte[] bitmapByte;
    private LatLng location;
    private SpotLabel mSpotLabel;
    private String spotPoint;

    public SnapShotEvent(byte[] bitmapByte, LatLng location, SpotLabel spotlabel, String spotPoint) {
        this.bitmapByte = bitmapByte;
        this.location = location;
        this.mSpotLabel = spotlabel;
        this.spotPoint = spotPoint;
    }

    public void setBitmapByte(byte[] bitmapByte) {
        this.bitmapByte = bitmapByte;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public SpotLabel getSpotLabel() {
        return mSpotLabel;
    }

    public void setSpotLabel(SpotLabel mSpotLabel) {
        this.mSpotLabel = mSpotLabel;
    }

    public String getSpotPoint() {
        return spotPoint;
    }

    public void setSpotPoint(String spotPoint) {
        this.spotPoint = spotPoint;
    }

    public SnapShotEvent(byte[] bitmapByte, LatLng location) {
        this.bitmapByte = bitmapByte;
        this.location = location;
    }

    public byte[] getBitmapByte() {
        return bitmapByte;
    }

    public LatLng getLocation() {
        return location;
    }
}
