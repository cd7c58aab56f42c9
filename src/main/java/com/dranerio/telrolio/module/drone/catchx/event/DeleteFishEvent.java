/*
 * Event carrying one serialSonarId string, set by its constructor.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

public class DeleteFishEvent {
    public String serialSonarId;

    public DeleteFishEvent(String serialSonarId) {
        this.serialSonarId = serialSonarId;
    }
}
