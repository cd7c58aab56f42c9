/*
 * Event carrying one version string, supplied through its constructor.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

/**
 * 版本号
 */

public class VersionEvent {
    public String version;

    public VersionEvent(String version) {
        this.version = version;
    }
}
