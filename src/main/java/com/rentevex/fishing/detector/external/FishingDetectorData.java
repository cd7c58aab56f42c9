/*
 * Value object for one reading from the detector: fish list, first depth, battery percentage,
 * water temperature, frequency band, a timestamp and a position. Each setter stores its argument
 * as given, and each getter returns the stored field.
 */
package com.rentevex.fishing.detector.external;

import java.util.List;

public class FishingDetectorData {
    /**
     * 鱼群数量和深度列表
     */
    private List<FishingDetectorFishData> fishList;

    /**
     * 第一个水深
     */
    private float depth;

    /**
     * 电池电量百分比
     */
    private int battery;

    /**
     * 水温
     */
    private float temp;

    /**
     * 是否是高频：true表示高频，false表示低频
     */
    private boolean isHighFreq;

    private long timeMillis;
    /**
     * Longitude and latitude start at the out-of-range defaults from FishingDetectorConfig. A
     * reading that never received a position can be recognised by comparing against them.
     */
    private double longitude = FishingDetectorConfig.LONGITUDE_DEFAULT;
    private double latitude = FishingDetectorConfig.LATITUDE_DEFAULT;


    public int getBattery() {
        return battery;
    }

    public float getDepth() {
        return depth;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setFishList is called.
     */
    public List<FishingDetectorFishData> getFishList() {
        return fishList;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getTemp() {
        return temp;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public boolean isHighFreq() {
        return isHighFreq;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public void setFishList(List<FishingDetectorFishData> fishList) {
        this.fishList = fishList;
    }

    public void setHighFreq(boolean highFreq) {
        isHighFreq = highFreq;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
