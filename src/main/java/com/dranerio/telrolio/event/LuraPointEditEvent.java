package com.dranerio.telrolio.event;

/**
 * A fishing point was edited and now lies at lat, lng.
 */
public class LuraPointEditEvent {
    private String id;
    private double lat;
    private double lng;

    public LuraPointEditEvent(String id, double lat, double lng) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
