package com.IxbeNex.ardupilotmega;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

/**
 * Event at a position: value2 latitude, value3 longitude, degrees * 1E7. Receive-only, and its
 * message id is in no definition the app has, so the parser never yields it.
 */
public class msg_vip_events extends MAVLinkMessage {
    private static final long serialVersionUID = -1442311532987162271L;

    public int value2;
    public int value3;

    @Override
    public MAVLinkPacket pack() {
        return null;
    }

    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        this.value2 = payload.getInt();
        this.value3 = payload.getInt();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_VIP_EVENTS - sysid:" + sysid + " compid:" + compid + " value2:" + value2 + " value3:" + value3;
    }
}
