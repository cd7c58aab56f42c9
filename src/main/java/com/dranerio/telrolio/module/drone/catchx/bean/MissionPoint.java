/*
 * Holds one mission waypoint: its coordinates, an internal seq and a displayed serialNo, a
 * multi-select switch flag with the list of chosen ids, and the distance to the next point as
 * text. It also keeps the Mapbox SymbolLayer and SymbDate linked to the point. It has no logic
 * beyond storing and returning these values.
 */
package com.dranerio.telrolio.module.drone.catchx.bean;

import com.brinoro.bean.SymbDate;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务航点对象
 */
public class MissionPoint {
    /**
     * 经纬度
     */
    private double latitude;
    private double longitude;
    /**
     * 序号
     */
    private int seq;
    /**
     * 显示的序号
     */
    public int serialNo;
    /**
     * 开关 多选
     */
    public boolean switchsCheck;
    /**
     * 设置的id 集合
     */
    public List<Integer> switchs = new ArrayList<>();
    /**
     * 到下一航点距离
     */
    public String distance;

    /**
     * The map layer linked through setLayer. Changing the coordinates here does not touch it.
     */
    private SymbolLayer mLayer;
    /**
     * Kept alongside the layer and only stored and returned here.
     */
    private SymbDate symbDate;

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

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * serialNo and the other public fields can be set directly or through these accessors; both
     * routes reach the same field.
     */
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

    /**
     * Returns the live list, not a copy, so adding ids to it changes this point's selection.
     */
    public List<Integer> getSwitchs() {
        return switchs;
    }

    /**
     * Replaces the list reference, so the default empty list is dropped; null is accepted.
     */
    public void setSwitchs(List<Integer> switchs) {
        this.switchs = switchs;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Distance is kept as text, so any number formatting happens before it is stored.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public SymbolLayer getLayer() {
        return mLayer;
    }

    public void setLayer(SymbolLayer layer) {
        mLayer = layer;
    }

    public SymbDate getSymbDate() {
        return symbDate;
    }

    public void setSymbDate(SymbDate symbDate) {
        this.symbDate = symbDate;
    }
}
