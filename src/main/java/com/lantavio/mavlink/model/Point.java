/*
 * Stores a longitude, latitude and altitude and measures ground distance between positions. Both
 * distance overloads use the haversine formula on a sphere, so altitude never affects the result,
 * and a LatLng is first converted to a Point at altitude zero.
 */
package com.lantavio.mavlink.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;

/**
 * A position in degrees, longitude first; altitude in metres.
 */
public class Point implements Serializable {
    /**
     * The WGS84 equatorial radius in metres, used here as a sphere.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    private double longitude;
    private double latitude;
    private double altitude;

    public Point(double longitude, double latitude) {
        this(longitude, latitude, 0);
    }

    public Point(double longitude, double latitude, double altitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getAltitude() {
        return altitude;
    }

    /**
     * Great-circle distance in metres (haversine), altitude ignored.
     */
    public double distance(Point other) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(other.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(other.longitude - longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        // Two points one degree of latitude apart give sqrt(h) of about 0.0087266, or about
        // 111,319 m. The min(1, ...) keeps rounding for nearly opposite points from giving asin an
        // argument above 1, which would return NaN.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public double distance(LatLng other) {
        return distance(new Point(other.getLongitude(), other.getLatitude()));
    }

    @Override
    public String toString() {
        return "Point{longitude=" + longitude + ", latitude=" + latitude + ", altitude=" + altitude + '}';
    }
}
