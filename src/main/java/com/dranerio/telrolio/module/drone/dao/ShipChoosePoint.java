/*
 * Single-method callback delivering one Mapbox LatLng coordinate to the implementer.
 */
package com.dranerio.telrolio.module.drone.dao;

import com.mapbox.mapboxsdk.geometry.LatLng;

public interface ShipChoosePoint {
     void OnLongPressOk(LatLng latLong);
}
