/*
 * Builds a MAV_CMD_NAV_DELAY mission item; the int delay is widened into the float param1, which
 * this command reads as seconds to wait.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

public class msg_mission_nav_delay extends msg_mission_item_int {

    public msg_mission_nav_delay(int delay) {
        super();
        this.autocontinue = 1;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.command = MAV_CMD.MAV_CMD_NAV_DELAY;
        this.param1 = delay;
    }
}
