/*
 * Event carrying one Mapbox GeoJSON Feature supplied at construction.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

import com.mapbox.geojson.Feature;

public class SaveHistoryEvent {
    public Feature feature;

    public SaveHistoryEvent(Feature feature) {
        this.feature = feature;
    }
}
