/*
 * Holds one record: a long createDate, an event string and a score kept as a string.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class TaskDetailBean implements Serializable {
    private long createDate;
    private String event;
    /**
     * A string, so score text is kept as received and any arithmetic on it needs parsing first.
     */
    private String score;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
