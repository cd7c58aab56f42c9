package com.dranerio.telrolio.module.drone.bean;

/**
 * EventBus message between the CatchX screens; the content names the action.
 */
public class MsgToSend {
    private final String content;

    public MsgToSend(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
