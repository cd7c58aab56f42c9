/*
 * Holds one customer record: id, token, email, first and last name, icon, birth, city, cityId,
 * country and platform as strings, int fields for gender, isFrozen, drone, ship and otherDevice,
 * and two booleans. Each field has its own getter and setter with no checks or derived values, so
 * the object reports whatever was last set. Because it is Serializable, a serialized copy includes
 * every field, the token among them.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String customerId;
    private String token;
    private String email;
    /**
     * firstName and lastName are kept separately, and no method here joins them into a full name.
     */
    private String firstName;
    private String lastName;
    private String icon;
    /**
     * Birth is a string, so no date parsing or format check happens here.
     */
    private String birth;
    private int gender;
    private String city;
    private String cityId;
    private String country;
    private String platform;
    /**
     * An int rather than a boolean, so it can hold any value, not just two. It is 0 when unset.
     */
    private int isFrozen;
    private int drone;
    private int ship;
    private int otherDevice;
    /**
     * hasDrone is stored apart from the int drone. setDrone never updates it, so the two can
     * disagree.
     */
    private boolean hasDrone;
    /**
     * isPublishSpotStatus is the getter, so bean tools see the property as publishSpotStatus.
     */
    private boolean publishSpotStatus;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(int isFrozen) {
        this.isFrozen = isFrozen;
    }

    public int getDrone() {
        return drone;
    }

    public void setDrone(int drone) {
        this.drone = drone;
    }

    public int getShip() {
        return ship;
    }

    public void setShip(int ship) {
        this.ship = ship;
    }

    public int getOtherDevice() {
        return otherDevice;
    }

    public void setOtherDevice(int otherDevice) {
        this.otherDevice = otherDevice;
    }

    public boolean isHasDrone() {
        return hasDrone;
    }

    public void setHasDrone(boolean hasDrone) {
        this.hasDrone = hasDrone;
    }

    public boolean isPublishSpotStatus() {
        return publishSpotStatus;
    }

    public void setPublishSpotStatus(boolean publishSpotStatus) {
        this.publishSpotStatus = publishSpotStatus;
    }
}
