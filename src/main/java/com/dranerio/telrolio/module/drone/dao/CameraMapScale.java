/*
 * Single-method callback that hands an implementer the MapboxMap instance to act on.
 */
package com.dranerio.telrolio.module.drone.dao;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraMapScale {
    void moveBoxmapScale(MapboxMap mapboxMap);
}
