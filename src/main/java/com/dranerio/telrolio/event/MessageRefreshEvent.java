/*
 * Carries one int type, fixed at construction and read through getType.
 */
package com.dranerio.telrolio.event;

/**
 * desc   : 消息刷新事件
 */
public class MessageRefreshEvent {
    private int type;

    public MessageRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
