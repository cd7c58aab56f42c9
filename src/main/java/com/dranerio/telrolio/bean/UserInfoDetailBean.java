/*
 * Holds one user's profile as a mutable bean: text for identity, icon, birth and city, int codes
 * and counters, three boolean flags, and two lists of medal beans. Most fields have a getter and
 * setter that store and return the value as given, with no checks, so null strings or lists and
 * negative counts are kept unchanged. Implementing Serializable lets the whole object, lists
 * included, be written through Java serialization.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization checks every reachable object at runtime, so the elements inside medalList
 * and integralMedalViews must also be serializable, or writing this bean throws
 * NotSerializableException.
 */
public class UserInfoDetailBean implements Serializable {
    private String customerId;
    private String fullName;
    private String firstName;
    private String lastName;
    private String icon;
    private String description;
    private String birth;
    /**
     * gender and category are raw int codes with no range check, and nothing in this class
     * interprets their values.
     */
    private int gender;
    private String city;
    private int category;
    /**
     * Counters are primitive ints, so a counter that was never set reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int fanCounter;
    private int followingCounter;
    private int beLikedCounter;
    private int empirical;
    private int liveness;
    private int methodNum;
    private int totalCatches;
    private int totalSpots;
    private int totalExperience;
    private int totalLife;
    private int totalVlog;
    /**
     * The boolean flags read false until a setter is called.
     */
    private boolean focused;
    private boolean hasDrone;
    private boolean popNotify;
    private int integration;
    private int contribution;
    /**
     * Both lists start as null, so a reader has to handle null as well as an empty list.
     */
    private List<HeadMedalBean> medalList;
    private List<MedalBean> integralMedalViews;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getFanCounter() {
        return fanCounter;
    }

    public void setFanCounter(int fanCounter) {
        this.fanCounter = fanCounter;
    }

    public int getFollowingCounter() {
        return followingCounter;
    }

    public void setFollowingCounter(int followingCounter) {
        this.followingCounter = followingCounter;
    }

    public int getBeLikedCounter() {
        return beLikedCounter;
    }

    public void setBeLikedCounter(int beLikedCounter) {
        this.beLikedCounter = beLikedCounter;
    }

    public int getEmpirical() {
        return empirical;
    }

    public void setEmpirical(int empirical) {
        this.empirical = empirical;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public int getMethodNum() {
        return methodNum;
    }

    public void setMethodNum(int methodNum) {
        this.methodNum = methodNum;
    }

    public int getTotalCatches() {
        return totalCatches;
    }

    public void setTotalCatches(int totalCatches) {
        this.totalCatches = totalCatches;
    }

    public int getTotalSpots() {
        return totalSpots;
    }

    public void setTotalSpots(int totalSpots) {
        this.totalSpots = totalSpots;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public int getTotalLife() {
        return totalLife;
    }

    public void setTotalLife(int totalLife) {
        this.totalLife = totalLife;
    }

    public int getTotalVlog() {
        return totalVlog;
    }

    public void setTotalVlog(int totalVlog) {
        this.totalVlog = totalVlog;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isHasDrone() {
        return hasDrone;
    }

    public void setHasDrone(boolean hasDrone) {
        this.hasDrone = hasDrone;
    }

    public boolean isPopNotify() {
        return popNotify;
    }

    public void setPopNotify(boolean popNotify) {
        this.popNotify = popNotify;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<HeadMedalBean> getMedalList() {
        return medalList;
    }

    /**
     * Keeps the caller's reference as given, null included, so later changes the caller makes to
     * that list are seen through getMedalList.
     */
    public void setMedalList(List<HeadMedalBean> medalList) {
        this.medalList = medalList;
    }

    public List<MedalBean> getIntegralMedalViews() {
        return integralMedalViews;
    }

    public void setIntegralMedalViews(List<MedalBean> integralMedalViews) {
        this.integralMedalViews = integralMedalViews;
    }

    /**
     * No setter for integration or contribution is declared here, so through this class's methods
     * these two can only be read. They keep their default 0 unless written some other way.
     */
    public int getIntegration() {
        return integration;
    }

    public int getContribution() {
        return contribution;
    }
}
