/*
 * A mutable serializable record of a named place: its id and name, the ids and names of a country
 * and a state, and a latitude/longitude pair. The accessors are direct field reads and writes with
 * no validation of the ids or coordinate ranges.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    private String id;
    private String name;
    /**
     * Country and state each come as a separate id and name; nothing here checks that an id
     * matches its name.
     */
    private String countryId;
    private String countryName;
    private String stateId;
    private String stateName;
    /**
     * Primitive doubles default to 0.0, so an unset position reads as latitude 0, longitude 0,
     * which is itself a valid coordinate. Out-of-range values such as 200 are stored without
     * complaint.
     */
    private double latitude;
    private double longitude;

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
