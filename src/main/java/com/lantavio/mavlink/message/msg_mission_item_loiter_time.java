/*
 * Builds a timed-loiter mission item in the home-relative altitude frame with autocontinue on; the
 * two constructors differ only in whether target system and component are set. The setters fill
 * param1 with the loiter time and z with the altitude in metres, each returning the item so calls
 * chain.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

public class msg_mission_item_loiter_time extends msg_mission_item_int {

    public msg_mission_item_loiter_time(short target_system, short target_component) {
        super();
        this.target_system=target_system;
        this.target_component=target_component;
        autocontinue = 1;
        frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        command = MAV_CMD.MAV_CMD_NAV_LOITER_TIME;
    }


    public msg_mission_item_loiter_time() {
        super();
        autocontinue = 1;
        frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        command = MAV_CMD.MAV_CMD_NAV_LOITER_TIME;
    }

    /**
     * The value is given in milliseconds and stored in param1 as seconds, as a float.
     */
    public msg_mission_item_loiter_time setDelay(int delay_in_ms) {
        // For example, 2500 ms gives 2.5; dividing by a float keeps the fraction that integer
        // division would drop.
        this.param1 = delay_in_ms / 1000f;
        return this;
    }

    public msg_mission_item_loiter_time setAlt(float alt_in_m) {
        this.z = alt_in_m;
        return this;
    }

}
