/*
 * Carries one connection state change of the device through EventBus.
 */
package com.dranerio.telrolio.module.drone.ebaitfish.event;

public class ConnectStatusEvent {
    public boolean isConnect;

    public ConnectStatusEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }
}
