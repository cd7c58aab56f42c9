/*
 * Shared constants for the bell app: packet head bytes, light color codes, label tables for volume
 * and sensitivity levels, and codes for pairing, connection, silence and alarm states.
 */
package com.telrolio.ebell.global;

public class Const {

    /**
     * EBellAdapter treats a device color equal to this value as an unpaired slot.
     */
    public static final int DEVICE_PAIR_NONE = 0xFF;

    public static final int DEVICE_CLOSE = 0;

    public static final int WORK_STATUS_INIT = 0;

    public static final int WORK_STATUS_CONNECT = 1;

    public static final int WORK_STATUS_DISCONNECT = 2;

    public static final String BLE_NAME = "Bite";

    /**
     * 包头
     */
    public static final int HEAD_STATUS = 0xA5;

    /**
     * 包头
     */
    public static final int HEAD_STATUS_PING = 0xFE;

    /**
     * 闹钟包头
     */
    public static final int HEAD_SLEEP = 0x47;

    /**
     * 报警包头
     */
    public static final int HEAD_ALARM = 0xff;

    public static final String COMMAND_PING = "COMMAND PING";

    public static final String COMMAND_DISCONNECT = "BEL DISCONNECT";

    public static final int COLOR_RED = 0x01;

    public static final int COLOR_GREEN = 0x02;

    public static final int COLOR_YELLOW = 0x03;

    public static final int COLOR_BLUE = 0x04;

    /**
     * Indexed by volume level 0 to 6; EBellAdapter uses an item's volume directly as the index.
     */
    public static final String[] VOLUME = {
            "0db", "20db", "40db", "60db", "80db", "100db", "120db"};

    /**
     * Indexed by sensitivity level 0 to 6; the adapter shows the index plus one as the level
     * number.
     */
    public static final String[] SENSITIVITY = {
            "112mm", "56mm", "28mm", "14mm", "7mm", "5mm", "3mm"};

    public static final int SILENCE_ALL_ON = 1;

    public static final int SILENCE_ALL_OFF = 2;


    public static final int SILENCE_HALF = 3;

    //0：Shutdown  1：连接正常   2：连接不稳定 3：断开连接
    public static final int DEVICE_CONNECTION_SHUTDOWN = 0;

    public static final int DEVICE_CONNECTION_OK = 1;

    public static final int DEVICE_CONNECTION_UNSTABLE = 2;

    public static final int DEVICE_CONNECTION_DISCONNECTED = 3;

    /**
     * EBellAdapter sets an item to NONE after its INIT flash has played.
     */
    public static final int ALARM_STATUS_NONE = -1;

    public static final int ALARM_STATUS_INIT = 0;

    public static final int ALARM_STATUS_ING = 1;

}
