/*
 * Holds the device's fixed address and port, the hex command strings sent for each shock and light
 * setting, and the integer status codes the screen maps to labels.
 */
package com.dranerio.telrolio.module.drone.ebaitfish.global;

public class Const {
    public static final String E_BAIT_FISH_IP = "192.168.4.1";
    public static final int E_BAIT_FISH_PORT = 8080;


    public static final String COMMAND_SHOCK_HIGH = "FE0F000095E6";
    public static final String COMMAND_SHOCK_MIDDLE = "FE0A00007E16";
    public static final String COMMAND_SHOCK_LOW = "FE0500005227";
    public static final String COMMAND_SHOCK_OFF = "FE000000B9D7";


    /**
     * Shock codes rise from 0 for off to 3 for high, matching the four shock commands above.
     */
    public static final int STATUS_SHOCK_HIGH = 3;
    public static final int STATUS_SHOCK_MIDDLE = 2;
    public static final int STATUS_SHOCK_LOW = 1;
    public static final int STATUS_SHOCK_OFF = 0;


    public static final String COMMAND_LIGHT_BLUE = "FF0496F26EB3";
    public static final String COMMAND_LIGHT_GREEN = "FF04D2521A51";
    public static final String COMMAND_LIGHT_OFF = "FF0000CF63";

    public static final int STATUS_LIGHT_BLUE = 1;
    public static final int STATUS_LIGHT_GREEN = 2;
    public static final int STATUS_LIGHT_OFF = 0;

}
