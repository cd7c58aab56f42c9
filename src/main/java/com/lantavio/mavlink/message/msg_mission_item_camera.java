/*
 * Builds a set-servo mission item for servo output 10 with autocontinue on; setCameraUp and
 * setCameraDown write a PWM value of 1900 or 1100 into param2 and return the same item so calls
 * chain.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

/**
 * Mission Item, contian is the relay servo mission
 */

public class msg_mission_item_camera extends msg_mission_item_int {

    public msg_mission_item_camera() {
        super();
        this.autocontinue = 1;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.command = MAV_CMD.MAV_CMD_DO_SET_SERVO;
        this.param1 = 10f;
    }

    public msg_mission_item_camera setCameraUp() {
        this.param2 = 1900f;
        return this;
    }
    public msg_mission_item_camera setCameraDown() {
        this.param2 = 1100f;
        return this;
    }

}
