/*
 * Builds a return-to-launch mission item in the home-relative altitude frame, with z set to the
 * given altitude. setSpeed writes param2 and returns the item for chaining, and the second
 * constructor also addresses the item to a given system and component.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

public class msg_mission_item_return_home extends msg_mission_item_int {


    public msg_mission_item_return_home(float alt) {
        super();
        this.autocontinue = 1;
        this.command = MAV_CMD.MAV_CMD_NAV_RETURN_TO_LAUNCH;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.z = alt;
    }

    public msg_mission_item_return_home setSpeed(float speed) {
        this.param2 = speed;
        return this;
    }

    public msg_mission_item_return_home(short target_system, short target_component, float alt) {
        this.target_system = target_system;
        this.target_component = target_component;

        this.command = MAV_CMD.MAV_CMD_NAV_RETURN_TO_LAUNCH;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.z = alt;
    }
}
