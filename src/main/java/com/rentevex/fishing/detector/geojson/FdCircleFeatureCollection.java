/*
 * Mutable bean shaped like a GeoJSON FeatureCollection: type defaults to "FeatureCollection", and
 * features stays null until setFeatures stores the caller's list.
 */
package com.rentevex.fishing.detector.geojson;

import java.util.List;

public class FdCircleFeatureCollection {
    private String type = "FeatureCollection";
    private List<FdCircleFeature> features;

    public List<FdCircleFeature> getFeatures() {
        return features;
    }

    public String getType() {
        return type;
    }

    public void setFeatures(List<FdCircleFeature> features) {
        this.features = features;
    }

    public void setType(String type) {
        this.type = type;
    }
}
