/*
 * Holds one shared heartbeat that marks the sender as a ground control station with a generic
 * autopilot, packed once when the class loads.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.common.msg_heartbeat;
import com.IxbeNex.enums.MAV_AUTOPILOT;
import com.IxbeNex.enums.MAV_TYPE;

public class MavLinkMessageHeartbeat {

    public static final msg_heartbeat sMsg = new msg_heartbeat();

    public static final MAVLinkPacket sMsgPacket;

    static {
        sMsg.type = MAV_TYPE.MAV_TYPE_GCS;
        sMsg.autopilot = MAV_AUTOPILOT.MAV_AUTOPILOT_GENERIC;
        sMsgPacket = sMsg.pack();
    }
}
