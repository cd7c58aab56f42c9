package com.rentevex.fishing.detector.external;

/**
 * A boat position with its time, matched to sonar frames by time and stored as JSON in the GPS
 * record file.
 */
public class FishingDetectorGpsData {
    private double latitude;
    private double longitude;
    private long timeMillis;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
