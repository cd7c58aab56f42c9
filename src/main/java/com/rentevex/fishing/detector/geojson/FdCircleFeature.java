/*
 * Mutable bean shaped like a GeoJSON Feature: type defaults to "Feature" and pairs an
 * FdCircleGeometry with FdCircleProperties, both null until set, while setType can overwrite the
 * default.
 */
package com.rentevex.fishing.detector.geojson;

public class FdCircleFeature {
    private String type = "Feature";
    private FdCircleGeometry geometry;
    private FdCircleProperties properties;

    public FdCircleGeometry getGeometry() {
        return geometry;
    }

    public FdCircleProperties getProperties() {
        return properties;
    }

    public String getType() {
        return type;
    }

    public void setGeometry(FdCircleGeometry geometry) {
        this.geometry = geometry;
    }

    public void setProperties(FdCircleProperties properties) {
        this.properties = properties;
    }

    public void setType(String type) {
        this.type = type;
    }
}
