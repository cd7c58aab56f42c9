/*
 * Holds one feedback record and the reply to it: what was submitted, on which device and question,
 * an optional picture and a platform code, plus the reply text and time. All fields are set and
 * read through plain accessors with no checks.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class FeedbackListBean implements Serializable {
    private String id;
    private String content;
    /**
     * A primitive long, so an absent value reads as 0 rather than null; the time unit is not fixed
     * by this class.
     */
    private long createDate;
    private String deviceName;
    private String questionName;
    private String pic;
    /**
     * An int code whose values are not defined here; an unset platform reads as 0.
     */
    private int platform;
    private String respondContent;
    /**
     * Also a primitive: 0 here cannot be told apart from no reply time having been set.
     */
    private long respondTime;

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

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getRespondContent() {
        return respondContent;
    }

    public void setRespondContent(String respondContent) {
        this.respondContent = respondContent;
    }

    public long getRespondTime() {
        return respondTime;
    }

    public void setRespondTime(long respondTime) {
        this.respondTime = respondTime;
    }
}
