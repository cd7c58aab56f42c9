/*
 * Builds a continue-and-change-altitude mission item in the home-relative altitude frame with
 * autocontinue on; param1 takes the caller's altitude type and z the target altitude.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

public class msg_mission_continue_and_change_alt extends msg_mission_item_int {

    public msg_mission_continue_and_change_alt(int altitudeType, float altitude) {
        super();
        this.autocontinue = 1;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.command = MAV_CMD.MAV_CMD_NAV_CONTINUE_AND_CHANGE_ALT;

        this.param1 = altitudeType;

        this.z = altitude;
    }


}
