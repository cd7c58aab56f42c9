/*
 * Event carrying one serialId string, set by its only constructor.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

public class DeleteHistoryEvent {
    public String serialId;

    public DeleteHistoryEvent(String serialId) {
        this.serialId = serialId;
    }
}
