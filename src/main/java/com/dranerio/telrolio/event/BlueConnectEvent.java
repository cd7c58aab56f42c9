/*
 * Carries one MAC address string; the constructor always replaces the empty initial value, even
 * with null.
 */
package com.dranerio.telrolio.event;

/**
 * desc   : 刷新蓝牙已连接mac地址
 */
public class BlueConnectEvent {
    private String connectedMacAddress = "";

    public BlueConnectEvent(String connectedMacAddress){
        this.connectedMacAddress = connectedMacAddress;
    }

    public String getconnectedMacAddress() {
        return connectedMacAddress;
    }
}
