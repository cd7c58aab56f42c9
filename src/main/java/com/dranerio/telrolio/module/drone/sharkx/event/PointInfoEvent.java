/*
 * Event carrying a map point's serial number and a type code, optionally with coordinates; the
 * point editor posts type 1 after deleting a point.
 */
package com.dranerio.telrolio.module.drone.sharkx.event;

public class PointInfoEvent {

    public int type;
    public String serialNum;

    public double longitude;
    public double latitude;

    public PointInfoEvent(int type, String serialNum) {
        this.type = type;
        this.serialNum = serialNum;
    }

    public PointInfoEvent(int type, String serialNum, double lon, double lat) {
        this.type = type;
        this.serialNum = serialNum;
        this.longitude = lon;
        this.latitude = lat;
    }
}
