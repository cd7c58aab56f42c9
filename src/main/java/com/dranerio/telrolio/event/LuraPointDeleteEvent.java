package com.dranerio.telrolio.event;

/**
 * A fishing point was deleted; lat and lng are its last known position, if any.
 */
public class LuraPointDeleteEvent {
    private String id;
    private double lat;
    private double lng;

    public LuraPointDeleteEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
