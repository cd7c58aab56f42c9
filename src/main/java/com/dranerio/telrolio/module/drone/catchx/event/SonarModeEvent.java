/*
 * Event carrying one int sonar mode value set at construction.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

/**
 * 声纳模式
 */
public class SonarModeEvent {
    public int mode;

    public SonarModeEvent(int mode) {
        this.mode = mode;
    }
}
