/*
 * Describes a saved fishing spot with customer and city fields, and exposes it to the clustering
 * code through getPosition, which turns the stored latitude and longitude strings into a LatLng.
 */
package com.dranerio.telrolio.module.drone.db.domodle;

import com.dranerio.telrolio.module.drone.mapalg.map.model.ClusterItem;
import com.dranerio.telrolio.module.drone.mapalg.map.model.LatLng;

/**
 * A saved spot as a cluster item.
 */
public class MSpotItem extends BaseModle implements ClusterItem {
    private String customerIcon;
    private String customerName;
    private String cityId;
    private String customerId;
    private String fishingSpotId;
    /**
     * Kept as text; every use as a map position goes through getPosition, which parses it.
     */
    private String latitude;
    private String longitude;
    private int type;
    private String dataType;
    private String saveTime;

    public String getCustomerIcon() {
        return customerIcon;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFishingSpotId() {
        return fishingSpotId;
    }

    public void setFishingSpotId(String fishingSpotId) {
        this.fishingSpotId = fishingSpotId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * Parses both strings on each call and returns a new LatLng, so clustering pays the parse once
     * per item every time it projects positions. Example: latitude "31.25" and longitude "121.5"
     * give LatLng(31.25, 121.5). A null string makes Double.parseDouble throw NullPointerException
     * and a non-numeric one NumberFormatException, so every item handed to a clustering algorithm
     * needs both fields set to numbers first.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }
}
