/*
 * Declares what a map-based mission editor offers: placing, selecting, retyping and deleting
 * points on a Mapbox map, and drawing the route line and a radius circle. It also covers saving
 * points and turning them into MAVLink integer mission items relative to a home point. Finally it
 * exposes a mission sequence number and the fence fill layer with its GeoJSON source.
 */
package com.dranerio.telrolio.module.drone.sharkx.mission;

import com.IxbeNex.common.msg_mission_item_int;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.lantavio.mavlink.model.Point;
import com.dranerio.telrolio.module.drone.bean.PositionBean;

import java.util.List;

public interface Mission {

    void fallingPoint(LatLng point);

    void updateLine(LatLng point);

    void onMapLongClick(MapboxMap mapboxMap, LatLng point);

    void updateSelectPoint(LatLng point);

    void updatePointType(int pointType, String filePath);

    void showCircle(boolean isVisible, LatLng point, float r);

    void deletePoint(String deletePoint);

    void hideSelectPoint();

    void removeIcon();

    boolean isSavePoint();

    List<msg_mission_item_int> createMission(Point home);

    void savePoint();

    void resetRoutes();

    void saveSignPoint(PositionBean position, String filePath);

    void release();

    int getMissionSeq();

    void setMissionSeq(int missionSeq);

    FillLayer getFenceLayer();

    GeoJsonSource getFenceSource();

    int getDistancePoint();

}
