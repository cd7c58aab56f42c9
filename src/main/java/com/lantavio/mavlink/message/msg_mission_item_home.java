/*
 * Builds a waypoint item at latitude, longitude and altitude zero in the global frame, not marked
 * current, with autocontinue on. One constructor also addresses it to a given system and
 * component; the other leaves the targets unset.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;

/**
 * Home as target point
 */
public class msg_mission_item_home extends msg_mission_item_int{

    public msg_mission_item_home(short sysid, short compid) {
        super();
        autocontinue = 1;
        command = MAV_CMD.MAV_CMD_NAV_WAYPOINT;
        current = 0;
        frame = MAV_FRAME.MAV_FRAME_GLOBAL;
        target_system = sysid;
        target_component = compid;
        x = 0;
        y = 0;
        z = 0f;
    }

    public msg_mission_item_home() {
        super();
        autocontinue = 1;
        command = MAV_CMD.MAV_CMD_NAV_WAYPOINT;
        current = 0;
        frame = MAV_FRAME.MAV_FRAME_GLOBAL;
        x = 0;
        y = 0;
        z = 0f;
    }

}
