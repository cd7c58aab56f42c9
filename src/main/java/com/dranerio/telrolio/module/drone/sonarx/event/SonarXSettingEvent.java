/*
 * Event object carrying one public boolean, isSetting, set at construction.
 */
package com.dranerio.telrolio.module.drone.sonarx.event;

public class SonarXSettingEvent {

    public boolean isSetting;


    public SonarXSettingEvent(boolean isSetting) {
        this.isSetting = isSetting;
    }
}
