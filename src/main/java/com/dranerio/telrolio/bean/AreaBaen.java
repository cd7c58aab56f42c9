/*
 * Describes one city with the ids and names of its country and state, plus its latitude and
 * longitude; every field is a string and reads null until set.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class AreaBaen implements Serializable {
    private String id;
    private String cityName;
    private String countryId;
    private String countryName;
    /**
     * Each id is stored next to its display name, so the country pair and the state pair must each
     * be set together to stay matched.
     */
    private String stateId;
    private String stateName;
    /**
     * Latitude and longitude are strings, not numbers; no format or range is checked here.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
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
}
