/*
 * A mutable serializable record of one map spot: an id, an int type, a serial number, the owning
 * customer's name and icon, two time fields of different types, a version string, a fish count, a
 * float score and a nested PositionBean. Each accessor copies its value directly. Position is a
 * separate object, so reading coordinates needs a non-null position first.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class MapSpotBean implements Serializable {
    private String fishingSpotId;
    private int type;
    private String serialNum;
    private String customerName;
    private String customerIcon;
    /**
     * createTime is a String while discoveryTime is a long. Nothing here converts between them or
     * keeps them consistent.
     */
    private String createTime;
    private long discoveryTime;
    /**
     * The underscore spelling carries through to getDrone_version and setDrone_version.
     */
    private String drone_version;
    private int fishCount;
    /**
     * A float score, which starts at 0.0f and is not limited to any range here.
     */
    private float score;
    /**
     * Null until set, so getPosition().getLatitude() throws NullPointerException on a spot without
     * a position.
     */
    private PositionBean position;

    public String getFishingSpotId() {
        return fishingSpotId;
    }

    public void setFishingSpotId(String fishingSpotId) {
        this.fishingSpotId = fishingSpotId;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getDiscoveryTime() {
        return discoveryTime;
    }

    public void setDiscoveryTime(long discoveryTime) {
        this.discoveryTime = discoveryTime;
    }

    public String getDrone_version() {
        return drone_version;
    }

    public void setDrone_version(String drone_version) {
        this.drone_version = drone_version;
    }

    public int getFishCount() {
        return fishCount;
    }

    public void setFishCount(int fishCount) {
        this.fishCount = fishCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    /**
     * Latitude and longitude are primitive doubles, so a position created but never filled reads
     * as 0, 0.
     */
    public static class PositionBean implements Serializable {
        private double latitude;
        private double longitude;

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
    }
}
