/*
 * Adds a creation timestamp, stored as a long, to the fields inherited from DiscoverPeopleBean.
 */
package com.dranerio.telrolio.bean;

/**
 * @des  通知
 */
public class NotificationBean extends DiscoverPeopleBean {

    private long createDate;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
