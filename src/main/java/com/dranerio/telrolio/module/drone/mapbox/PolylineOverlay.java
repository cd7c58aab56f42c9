/*
 * Immutable description of one map line: key, point list, colour int, width and z-index, all fixed
 * at construction. The list is kept as the same reference that was passed in, so later changes the
 * caller makes to it show through getPoints.
 */
package com.dranerio.telrolio.module.drone.mapbox;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * A line for MapFragment, kept under its key: its points, colour, width and z-order.
 */
public class PolylineOverlay {
    private final String key;
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final int zIndex;

    public PolylineOverlay(String key, List<LatLng> points, int color, float width, int zIndex) {
        this.key = key;
        this.points = points;
        this.color = color;
        this.width = width;
        this.zIndex = zIndex;
    }

    public String getKey() {
        return key;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public int getZIndex() {
        return zIndex;
    }
}
