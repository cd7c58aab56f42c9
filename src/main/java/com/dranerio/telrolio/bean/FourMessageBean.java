package com.dranerio.telrolio.bean;

import java.io.Serializable;

/**
 * Unread counts of the four notice kinds: comments, likes, @-replies and notifications.
 */
public class FourMessageBean implements Serializable {
    private int commentNum;
    private int thumbnailNum;
    private int respondedNum;
    private int notificationNum;

    public int getCommentCount() {
        return commentNum;
    }

    public int getLikeCount() {
        return thumbnailNum;
    }

    public int getAtCount() {
        return respondedNum;
    }

    public int getNotificationCount() {
        return notificationNum;
    }
}
