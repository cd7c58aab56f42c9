package com.dranerio.telrolio.event;

/**
 * Asks the map to open the post of a fishing point.
 */
public class LureWatchPointEvent {
    private int type;
    private String postId;

    public LureWatchPointEvent(int type, String postId) {
        this.type = type;
        this.postId = postId;
    }

    public int getType() {
        return type;
    }

    public String getPostId() {
        return postId;
    }
}
