/*
 * Carries one public, mutable string as an event payload.
 */
package com.dranerio.telrolio.module.drone.update.event;

public class MessageEvent {
    /** 这是一个承载数据的model*/
    public String msg;

    public MessageEvent(String msg) {
        this.msg = msg;
    }
}
