/*
 * Event carrying one serialId string, passed in through its constructor.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

public class DeleteManualEvent {
    public String serialId;

    public DeleteManualEvent(String serialId) {
        this.serialId = serialId;
    }
}
