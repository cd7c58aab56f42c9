/*
 * Builds overlays for a drone map and hands them to a MapFragment: a home marker, a target marker
 * joined to a start point by a line, a flying-position marker carrying the yaw, and a set of
 * points read from a log. Each marker gets a string key and an icon type constant before it goes
 * to addMarker, and lines go to addLine.
 */
package com.dranerio.telrolio.module.drone.mapbox;

import android.graphics.Color;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.lantavio.mavlink.model.Point;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 无人机航点画图
 */

public class DrawMap {
    /**
     * Keys set on the overlays built below so the map fragment can tell the markers and the line
     * apart.
     */
    public final static String KEY_DRONE = "KEY_DRONE";
    public final static String KEY_DRONE_HOME_POINT = "KEY_DRONE_HOME_POINT";//无人机起飞点
    public final static String KEY_DRONE_FISH_POINT = "KEY_DRONE_FISH_POINT"; // 当前坐标位置
    public final static String KEY_DRONE_SELECT_POINT = "KEY_DRONE_SELECT_POINT"; // 目标点位置
    public final static String KEY_DRONE_SELECT_POINT_BY_LOG = "KEY_DRONE_SELECT_POINT_BY_LOG"; // 日志上点位置
    public final static String KEY_DRONE_LINE_one = "KEY_DRONE_LINE_one";

    /**
     * Hex colour for the route line, turned into an int by Color.parseColor in DrawLine.
     */
    public final static String KEY_VALID_line_color = "#04d252";


    /**
     * Icon type codes passed to MarkerOverlay.setType, one for each kind of marker.
     */
    public final static int ICON_TYPE_Home = 0;
    public final static int ICON_TYPE_Point = 1;
    public final static int ICON_TYPE_Fly = 2;
    public final static int ICON_TYPE_Point_log = 3;

    public static void drawHomePoint(MapFragment mapFragment, LatLng latLng) {
        // A null position draws nothing.
        if (latLng != null) {
            MarkerOverlay marker = new MarkerOverlay();
            marker.setKey(KEY_DRONE_HOME_POINT);
            marker.setLatLng(latLng);
            marker.setIcId(R.mipmap.location_home);
            marker.setType(ICON_TYPE_Home);
            mapFragment.addMarker(marker);
        }
    }

    /**
     * @param mapFragment     地图对象
     * @param limitLatLngs    参数列表
     * @param finalMinValidSp 距离文字
     */
    public static void drawTargetPointMarker(MapFragment mapFragment, List<LatLng> limitLatLngs, String finalMinValidSp) {
        // The list must also be non-empty, since its last entry becomes the target marker, and the
        // list is modified in place below.
        if (limitLatLngs != null) {
            //画多条线段
            Point points;
            // A home point whose altitude and longitude are both zero is treated as unset, and the
            // drone's current position becomes the line's start instead.
            if (TelrolioApp.pref.getHomePoint().getAltitude() == 0 && TelrolioApp.pref.getHomePoint().getLongitude() == 0)
                points = TelrolioApp.getUav().getPosition();
            else {
                points = TelrolioApp.pref.getHomePoint();
            }
            MarkerOverlay marker = new MarkerOverlay();
            marker.setKey(KEY_DRONE_SELECT_POINT);
            // The last coordinate is the target; for [A, B] the marker is placed on B.
            marker.setLatLng(limitLatLngs.get(limitLatLngs.size() - 1));
            marker.setIcId(R.drawable.location_spots);
            marker.setTitle("");
            marker.setDistance(finalMinValidSp);
            marker.setType(ICON_TYPE_Point);
            mapFragment.addMarker(marker);
            // Prepending the start after the marker is placed keeps the target at the list's end;
            // the caller's list grows by one, so [A, B] becomes [start, A, B] and is drawn as two
            // segments.
            limitLatLngs.add(0, new LatLng(points.getLatitude(), points.getLongitude()));
            DrawLine(mapFragment, limitLatLngs);
        }
    }


    public static void drawTargetPointMarkerByLog(MapFragment mapFragment, LatLng home, List<LatLng> returnArr) {
        if (returnArr != null) {

            List<MyPoints> mapList = new ArrayList<>();
            // Each coordinate becomes a MyPoints with longitude and latitude stored as strings, in
            // the same order.
            for (int i = 0; i < returnArr.size(); i++) {
                MyPoints point = new MyPoints();
                point.setLot(String.valueOf(returnArr.get(i).getLongitude()));
                point.setLat(String.valueOf(returnArr.get(i).getLatitude()));
                mapList.add(point);
            }
            // Log points go through the fragment's fish-point path rather than addMarker, so no
            // key or icon type is set here.
            mapFragment.addFishPointMarker(mapList, null);
        }
    }


    public static void DrawLine(MapFragment mapFragment, List<LatLng> limitLatLngs) {
        //画多条线段

        PolylineOverlay polylineOverlay = new PolylineOverlay("KEY_DRONE_LINE_one", limitLatLngs, Color.parseColor(KEY_VALID_line_color), 2, 2);
        mapFragment.addLine(polylineOverlay);

    }

    /*
     * 当前位置图标更新
     * */
    public static void drawFlyPostion(MapFragment mapFragment, LatLng latLng, float yaw) {
        if (latLng != null) {
            MarkerOverlay marker = new MarkerOverlay();
            marker.setKey(KEY_DRONE_FISH_POINT);
            marker.setLatLng(latLng);
            marker.setIcId(R.mipmap.icon_flying);
            marker.setType(ICON_TYPE_Fly);
            // The heading is passed on as given, with no unit conversion here.
            marker.setYaw(yaw);
            mapFragment.addMarker(marker);
        }
    }
}
