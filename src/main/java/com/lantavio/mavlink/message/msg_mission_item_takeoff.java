/*
 * Builds mission items that make the vehicle take off, in a global frame with altitude relative to
 * home, with autocontinue 1 so the mission moves on to the next item by itself. Each constructor
 * sets these fields itself rather than calling another. Altitude goes into z, and the float-only
 * form leaves target_system and target_component at the superclass defaults.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

public class msg_mission_item_takeoff extends msg_mission_item_int {

    public msg_mission_item_takeoff(short target_system, short target_component) {
        super();

        this.target_system = target_system;
        this.target_component = target_component;
        this.autocontinue = 1;
        this.command = MAV_CMD.MAV_CMD_NAV_TAKEOFF;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
    }

    public msg_mission_item_takeoff(short target_system, short target_component, float alt) {
        super();

        this.target_system = target_system;
        this.target_component = target_component;
        this.autocontinue = 1;
        this.command = MAV_CMD.MAV_CMD_NAV_TAKEOFF;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.z = alt;
    }

    public msg_mission_item_takeoff(float alt) {
        super();

        this.autocontinue = 1;
        this.command = MAV_CMD.MAV_CMD_NAV_TAKEOFF;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.z = alt;
    }
}
