/*
 * Mutable holder for a Wi-Fi scan entry: BSSID, SSID, a separate display name and the signal
 * level, all set through setters.
 */
package com.dranerio.telrolio.module.drone.db.domodle;

/**
 * One Wi-Fi scan result.
 */
public class WifiName extends BaseModle {
    private String bssid;
    private String ssid;
    private String name;
    /**
     * Stays 0 until setLevel runs, so an entry never filled reads as level 0.
     */
    private int level;

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
