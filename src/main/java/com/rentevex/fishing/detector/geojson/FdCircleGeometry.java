package com.rentevex.fishing.detector.geojson;

/**
 * GeoJSON Point geometry of a circle: coordinates are longitude, latitude.
 */
public class FdCircleGeometry {
    private String type = "Point";
    private double[] coordinates;

    public double[] getCoordinates() {
        return coordinates;
    }

    public String getType() {
        return type;
    }

    public void setCoordinates(double[] coordinates) {
        this.coordinates = coordinates;
    }

    public void setType(String type) {
        this.type = type;
    }
}
