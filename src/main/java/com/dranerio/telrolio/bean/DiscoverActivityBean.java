/*
 * Summarises one activity for a discovery list: id, name, advertising picture, region, comment
 * count, score and three times stored as longs. The times are raw numbers with no conversion here;
 * an unset long or int reads as 0 and an unset string as null.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverActivityBean implements Serializable {
    private String activityId;
    private String activityName;
    private String advertisingPic;
    private int commentNum;
    /**
     * currentDate travels beside startTime and endTime, so code comparing them can take all three
     * from one source instead of the device clock.
     */
    private long currentDate;
    private long startTime;
    private long endTime;
    private String region;
    /**
     * A double, so a fractional score survives; unset it reads 0.0, which cannot be told apart
     * from a real zero.
     */
    private double score;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAdvertisingPic() {
        return advertisingPic;
    }

    public void setAdvertisingPic(String advertisingPic) {
        this.advertisingPic = advertisingPic;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public long getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(long currentDate) {
        this.currentDate = currentDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
