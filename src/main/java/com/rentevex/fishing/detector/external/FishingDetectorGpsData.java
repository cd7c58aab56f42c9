package com.rentevex.fishing.detector.external;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A boat position with its time, matched to sonar frames by time and stored as JSON in the GPS
 * record file.
 */
public class FishingDetectorGpsData extends LatLng {
    private long timeMillis;

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
