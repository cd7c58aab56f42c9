/*
 * Summarises one shared experience for a discovery list: id, title, cover picture, creation time,
 * the author's header and the thumbs and views counters. Counters are ints and the time is a long,
 * so unset values read as 0; strings and the author read null until set.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverExperienceBean implements Serializable {
    private String experienceId;
    private String title;
    private String coverPic;
    private long createDate;
    private CustomerHeaderBean customerHeader;
    /**
     * thumbsNum and viewsNum are stored as given; nothing here increments them, so a new value
     * must come through the setter.
     */
    private int thumbsNum;
    private int viewsNum;

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public CustomerHeaderBean getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(CustomerHeaderBean customerHeader) {
        this.customerHeader = customerHeader;
    }

    public int getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(int thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    public int getViewsNum() {
        return viewsNum;
    }

    public void setViewsNum(int viewsNum) {
        this.viewsNum = viewsNum;
    }

    /**
     * Carries DiscoverPeopleBean's fields unchanged as the author block.
     */
    public static class CustomerHeaderBean extends DiscoverPeopleBean implements Serializable {
    }
}
