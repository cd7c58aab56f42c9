/*
 * Event carrying one int type code given at construction.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

/**
 * 引导跳过
 */
public class GuideSkipEvent {
    public int type;

    public GuideSkipEvent(int type) {
        this.type = type;
    }
}
