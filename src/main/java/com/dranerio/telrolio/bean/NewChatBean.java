package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class NewChatBean implements Serializable {
    private String friendId;
    private String friendName;
    private String friendIcon;
    private String content;
    private long createDate;
    private int unreadCount;

    public String getFriendId() {
        return friendId;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendIcon() {
        return friendIcon;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
