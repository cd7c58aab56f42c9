package com.dranerio.telrolio.bean;

import java.io.Serializable;

/**
 * Latest message of one conversation: the other person (senderId, customerHeader), the text and
 * how many of their messages are unread.
 */
public class NewChatBean implements Serializable {
    private String senderId;
    private DiscoverPeopleBean customerHeader;
    private String content;
    private long createDate;
    private int unreadNum;

    public String getFriendId() {
        return senderId;
    }

    public String getFriendName() {
        return customerHeader == null ? "" : customerHeader.getFullName();
    }

    public String getFriendIcon() {
        return customerHeader == null ? null : customerHeader.getIcon();
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getUnreadCount() {
        return unreadNum;
    }
}
