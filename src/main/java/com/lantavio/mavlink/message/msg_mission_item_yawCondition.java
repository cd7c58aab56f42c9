/*
 * Builds MAV_CMD_CONDITION_YAW mission items that turn the vehicle to the heading given to
 * setAngle, which stores it in param1 and returns this for chaining. Both constructors fix param2
 * at 15 (turn rate in degrees per second), param3 at 0 and param4 at 0, which in the MAVLink
 * definition means an absolute rather than relative heading.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

public class msg_mission_item_yawCondition extends msg_mission_item_int {
    //是否是相对角度
    private final boolean isRelative = false;

    public msg_mission_item_yawCondition() {
        super();

        this.autocontinue = 1;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.command = MAV_CMD.MAV_CMD_CONDITION_YAW;
        this.param2 = 15.0f;
        this.param3 = 0.0f;
        this.param4 = 0.0f;
    }

    public msg_mission_item_yawCondition(short target_system, short target_component) {
        super();

        this.target_system = target_system;
        this.target_component = target_component;
        this.autocontinue = 1;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.command = MAV_CMD.MAV_CMD_CONDITION_YAW;
        this.param2 = 15.0f;
        this.param3 = 0.0f;
        this.param4 = 0.0f;
    }

    public msg_mission_item_yawCondition setAngle(float angle) {
        this.param1 = angle;
        return this;
    }
}
