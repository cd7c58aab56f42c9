/*
 * Builds a preflight calibration mission item with autocontinue on; the two chainable setters put
 * 11 or 12 into param1, which the constructor itself does not set.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

public class msg_mission_imu extends msg_mission_item_int {


    public msg_mission_imu() {
        super();
        this.autocontinue = 1;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.command = MAV_CMD.MAV_CMD_PREFLIGHT_CALIBRATION;

    }


    public msg_mission_imu setCastFishLine() {
        this.param1 = 11f;
        return this;
    }

    public msg_mission_imu setCastBurley() {
        this.param1 = 12f;
        return this;
    }

}
