/*
 * Holds shared constants: integer device-model codes, the address of a remote version file, short
 * file-name keys, and fixed English status strings for IMU calibration steps and GPS glitch
 * events. Every member is public static final, so callers read the values directly without
 * creating an instance.
 */
package com.dranerio.telrolio.module.drone.constant;

public class Const {

    /**
     * Codes 1 to 4 are written in hex and 11 to 14 in decimal, but all are plain ints. The full
     * set is therefore 1, 2, 3, 4, 11, 12, 13 and 14, and no device takes 5 to 10.
     */
    public static final int DEVICE_MOBULA = 0x1;
    public static final int DEVICE_SHARKX = 0x2;
    public static final int DEVICE_SHARKX_PLUS = 0x3;
    public static final int DEVICE_SHARKX_PRO = 0x4;
    public static final int DEVICE_CATCHX = 11;
    public static final int DEVICE_CATCHX_BLACK = 12;
    public static final int DEVICE_CATCHX_PRO = 13;
    public static final int DEVICE_CATCHX_MINI_PLUS = 14;


    public static final String URL_VERSION = "https://oss.vendor.example/gujian/version/version.json";

    public static final String FILE_NAME_BOHAI = "bohai";

    public static final String FILE_NAME_MAP = "map";

    public static final String FILE_NAME_GPS = "gps";

    public static final String FILE_NAME_FIRMWARE = "firmware";

    public static final String FILE_NAME_SONAR = "sonar";

    public static final String FILE_SONAR_REPLACE = "10";

    /**
     * Six placement prompts, one per vehicle orientation, followed by the success and failure
     * texts.
     */
    public static final String IMU_UP = "Place vehicle nose UP and press any key.";
    public static final String IMU_DOWN = "Place vehicle nose DOWN and press any key.";
    public static final String IMU_FRONT = "Place vehicle level and press any key.";
    public static final String IMU_BACK = "Place vehicle on its BACK and press any key.";
    public static final String IMU_LEFT = "Place vehicle on its LEFT side and press any key.";
    public static final String IMU_RIGHT = "Place vehicle on its RIGHT side and press any key.";
    public static final String IMU_SUCCESS = "Calibration successful";
    public static final String IMU_FAILED = "Calibration FAILED";

    public static final String GPS_GLITCH = "GPS Glitch";
    public static final String GPS_GLITCH_CLEARED = "GPS Glitch cleared";
}
