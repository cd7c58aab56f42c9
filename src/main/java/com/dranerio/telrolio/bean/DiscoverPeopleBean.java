/*
 * Carries one user entry for a people-discovery list: identity, name parts, avatar, ranking,
 * counts, distance and follow state, each exposed by a plain getter and setter. Only getFullName
 * derives a value, joining the trimmed first and last names for display. Implementing Serializable
 * lets the whole object be passed or stored in serialized form. Serializing also requires every
 * object it reaches, including the medal list and its elements, to be serializable at that time.
 */
package com.dranerio.telrolio.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class DiscoverPeopleBean implements Serializable {

    //竞钓媒体等级
    private String ranking;

    //用户ID
    private String customerId;
    //用户头像
    private String icon;
    //用户名字
    private String firstName;
    //用户姓氏
    private String lastName;

    //用户分类
    private int category;

    /**
     * The three totals are plain ints, so an unset value reads as 0 rather than as absent.
     */
    private  int totalSpots;
    private  int totalCatches;
    private  int totalSpecies;


    //和我的距离
    private int distance;
    //粉丝数量
    private int fanCounter;
    //用户是否拥有无人机
    private boolean hasDrone;
    //用户是否被关注
    private boolean isFocus;

    private String expImg;

    private String livenessImg;

    private String officeNickname;

    /**
     * May be null until set; the getter returns the stored list itself, so a caller's changes to
     * it show here.
     */
    private List<HeadMedalBean> medalList;

    public List<HeadMedalBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<HeadMedalBean> medalList) {
        this.medalList = medalList;
    }

    public String getLivenessImg() {
        return livenessImg;
    }

    public void setLivenessImg(String livenessImg) {
        this.livenessImg = livenessImg;
    }

    public String getExpImg() {
        return expImg;
    }

    public void setExpImg(String expImg) {
        this.expImg = expImg;
    }

    public int getTotalSpecies() {
        return totalSpecies;
    }

    public void setTotalSpecies(int totalSpecies) {
        this.totalSpecies = totalSpecies;
    }

    public String getOfficeNickname() {
        return officeNickname;
    }

    public void setOfficeNickname(String officeNickname) {
        this.officeNickname = officeNickname;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getFanCounter() {
        return fanCounter;
    }

    public void setFanCounter(int fanCounter) {
        this.fanCounter = fanCounter;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public boolean isHasDrone() {
        return hasDrone;
    }

    public void setHasDrone(boolean hasDrone) {
        this.hasDrone = hasDrone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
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

    /**
     * Returns the trimmed first name alone when the last name is null or empty
     * (TextUtils.isEmpty), otherwise both names trimmed and joined by one space; for example first
     * " a " and last "b " give "a b", and last "" gives "a". The first name must be non-null,
     * since both branches call trim on it. A last name of only spaces is not empty, so " a " with
     * "  " yields "a " with a trailing space.
     */
    public String getFullName() {
        return TextUtils.isEmpty(getLastName()) ? getFirstName().trim() : getFirstName().trim() + " " + getLastName().trim();
    }
}
