package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

public class msg_mission_item_loiter_turns extends msg_mission_item_int {

    /**
     * Uses 0 for both lon and lat.
     */
    public msg_mission_item_loiter_turns(float alt, int loiter_turn_count, float radius) {
        this(0, 0, alt, loiter_turn_count, radius);
    }

    /**
     * Values are stored as passed: turn count in param1, radius in param3, lat in x, lon in y, alt
     * in z.
     */
    public msg_mission_item_loiter_turns(int lon, int lat, float alt, int loiter_turn_count, float radius) {
        super();
        this.autocontinue = 1;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.command = MAV_CMD.MAV_CMD_NAV_LOITER_TURNS;
        this.param1 = loiter_turn_count;
        this.param3 = radius;
        this.x = lat;
        this.y = lon;
        this.z= alt;
    }

}
