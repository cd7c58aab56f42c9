/*
 * Mutable record for one waypoint: coordinates, a serial number, sequence and index values, a
 * distance kept as text, a check flag and a list of integer switch values.
 */
package com.brinoro.bean;

import java.util.ArrayList;
import java.util.List;

public class SymbDate {
    public boolean switchsCheck = false;
    public double lat;
    public double lng;
    public int serialNo;
    public List<Integer> switchs;//发鱼模块开关
    private int seq;
    public String distance;
    private int index;

    public SymbDate(double lat, double lng, int serialNo) {
        this.lat = lat;
        this.lng = lng;
        this.serialNo = serialNo;
        // switchs starts empty so callers can add to it at once; setSwitchs replaces the list
        // reference rather than copying its contents.
        switchs = new ArrayList<>();
    }

    public List<Integer> getSwitchs() {
        return switchs;
    }

    public void setSwitchs(List<Integer> switchs) {
        this.switchs = switchs;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public boolean isSwitchsCheck() {
        return switchsCheck;
    }

    public void setSwitchsCheck(boolean switchsCheck) {
        this.switchsCheck = switchsCheck;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
