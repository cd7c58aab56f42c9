/*
 * Two map callbacks: one given the MapboxMap, the other also given an int reason code.
 */
package com.dranerio.telrolio.module.drone.dao;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface MoveCamerPoint {
    void OnCameraId(MapboxMap mapboxMap);

    void CameraMoveStarted(int reason, MapboxMap mapboxMap);
}
