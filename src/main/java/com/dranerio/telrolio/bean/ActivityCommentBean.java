/*
 * Holds one comment on an activity: its id, text, a score, a creation time stored as a long and
 * the author block, with plain getters and setters; being Serializable it can be passed whole.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class ActivityCommentBean implements Serializable {
    private String id;
    private String content;
    /**
     * A double, so a fractional score keeps its fraction; an unset score reads as 0.0.
     */
    private double score;
    private long createDate;
    private CustomerHeaderBean customerHeader;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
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

    /**
     * Adds no members, so the author is read through DiscoverPeopleBean's own accessors.
     */
    public static class CustomerHeaderBean extends DiscoverPeopleBean implements Serializable {
    }
}
