/*
 * Event carrying the Bluetooth adapter state as one of the four BLUE_ codes: closed, open,
 * connected or disconnected.
 */
package com.telrolio.ebell.event;

//蓝牙适配器当前状态信息
public class BluetoothStatusEvent {

    public static final int BLUE_CLOSE = 1;//蓝牙未开

    public static final int BLUE_OPEN = 2;//蓝牙已开

    public static final int BLUE_CONNECT = 3;//连接成功

    public static final int BLUE_DISCONNECT = 4;//连接断了

    public int status;

    public BluetoothStatusEvent(int status) {
        this.status = status;
    }
}
