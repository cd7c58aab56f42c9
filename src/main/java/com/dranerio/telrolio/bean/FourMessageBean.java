package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class FourMessageBean implements Serializable {
    private int commentCount;
    private int likeCount;
    private int atCount;
    private int notificationCount;

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getAtCount() {
        return atCount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }
}
