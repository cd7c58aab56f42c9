/*
 * Single-method callback that receives a Mapbox Style object from the caller.
 */
package com.dranerio.telrolio.module.drone.dao;

import com.mapbox.mapboxsdk.maps.Style;

public interface MapLoadSuccess {
    void LoadMapSuccess(Style style);
}
