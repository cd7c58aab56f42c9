/*
 * Event object carrying a depth unit type as a public field.
 */
package com.dranerio.telrolio.module.drone.sonarx.event;

public class DeepEvent {

    public int unitType;


    public DeepEvent(int unitType) {
        this.unitType = unitType;
    }
}
