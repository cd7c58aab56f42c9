package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

public class msg_mission_item_speed extends msg_mission_item_int {

    /**
     * In MAV_CMD_DO_CHANGE_SPEED, param2 is the speed. param1, the speed type, stays 0.
     */
    public msg_mission_item_speed() {
        super();
        autocontinue = 1;
        frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        command = MAV_CMD.MAV_CMD_DO_CHANGE_SPEED;
    }


    public msg_mission_item_speed setSpeed(float speed) {
        this.param2 = speed;
        return this;
    }
}
