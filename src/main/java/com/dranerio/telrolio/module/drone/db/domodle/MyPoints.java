/*
 * Mutable record of a saved point with owner, coordinates, type, serial number, times, release and
 * version fields, a remark, an image URL, a point count and an insert flag, filled only through
 * setters.
 */
package com.dranerio.telrolio.module.drone.db.domodle;

/**
 * A saved point of the UersPoints table (coordinates kept as strings); pointNum is the
 * number of points a clustered entry stands for.
 */
public class MyPoints extends BaseModle {
    /**
     * With no constructor, every string field starts null, the int fields 0 and insert false until
     * a setter runs.
     */
    private String userName;
    /**
     * lat and lot are text; a caller must parse them before any arithmetic, and nothing here
     * checks their format.
     */
    private String lat;
    private String lot;
    private int type;
    private String serialNum;
    private String saveTime;
    private String createTime;
    private String dataType;
    /**
     * The accessors for data_release and drone_version keep the underscores of the field names
     * (getData_release, getDrone_version).
     */
    private int data_release;
    private String drone_version;
    private String remark;
    private String imgUrl;
    /**
     * Left 0 unless set, so an entry whose count was never filled reads as standing for zero
     * points.
     */
    private int pointNum;
    /**
     * Read through isInsert, the boolean accessor form, and false for any point never marked.
     */
    private boolean insert;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getData_release() {
        return data_release;
    }

    public void setData_release(int data_release) {
        this.data_release = data_release;
    }

    public String getDrone_version() {
        return drone_version;
    }

    public void setDrone_version(String drone_version) {
        this.drone_version = drone_version;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }
    public boolean isInsert() {
        return insert;
    }

    public void setInsert(boolean insert) {
        this.insert = insert;
    }
}
