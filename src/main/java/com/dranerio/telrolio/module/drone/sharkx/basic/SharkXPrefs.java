package com.dranerio.telrolio.module.drone.sharkx.basic;

/**
 * Preference keys of the SharkX screens: whether the troubleshooting prompt for abnormal and
 * warning errors has been shown.
 */
public class SharkXPrefs {
    public static final String ABN_ERROR = "sharkx_abn_error";
    public static final String WAIN_ERROR = "sharkx_wain_error";
}
