/*
 * Holds a fishing ground summary: id, name, picture link, location text and properties,
 * coordinates, an optional distance, charge marker and score, plus two boolean flags. Coordinates
 * are primitive doubles and always hold a value, while distance, isCharge and totalScore are boxed
 * and may be null.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class FishingGround implements Serializable {
    private String id;
    private String name;
    private String url;
    private String location;
    private String properties;
    /**
     * A never-set coordinate reads as 0.0, which is a real place, so it cannot mark a missing
     * position.
     */
    private double latitude;
    private double longitude;
    /**
     * A boxed Double here, while FishingGroundDetail keeps distance as a String, so moving a value
     * between the two needs parsing or formatting.
     */
    private Double distance;
    private Integer isCharge;
    private Double totalScore;
    /**
     * Both flags default to false and are independent of each other and of the data fields.
     */
    private boolean check;
    private boolean searchToMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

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

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }

    public Double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSearchToMap() {
        return searchToMap;
    }

    public void setSearchToMap(boolean searchToMap) {
        this.searchToMap = searchToMap;
    }
}
