/*
 * Event carrying one Mapbox GeoJSON Feature, handed over through its constructor.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

import com.mapbox.geojson.Feature;

/**
 * 收藏鱼探点
 */

public class SaveFishPointEvent {
    public Feature feature;

    public SaveFishPointEvent(Feature feature) {
        this.feature = feature;
    }
}
