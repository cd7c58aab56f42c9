/*
 * Builds a set-servo mission item with PWM 1900 in param2 and autocontinue on; the setters pick
 * servo output 11 or 12 through param1 and return the item for chaining.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

/**
 * 鱼线控制服默认为设置1900
 */

public class msg_mission_item_cast extends msg_mission_item_int {

    public msg_mission_item_cast() {
        super();
        autocontinue = 1;
        frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        command = MAV_CMD.MAV_CMD_DO_SET_SERVO;
        param2 = 1900f;
    }

    public msg_mission_item_cast setCastFishLine() {
        this.param1 = 11f;
        return this;
    }

    public msg_mission_item_cast setCastBurley() {
        this.param1 = 12f;
        return this;
    }

}
