package com.IxbeNex.ardupilotmega;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

/**
 * Vehicle status (time, voltage, liquid level). Receive-only, and its message id is in no
 * definition the app has, so the parser never yields it; unpack reads the fields in wire order.
 */
public class msg_user_status extends MAVLinkMessage {
    private static final long serialVersionUID = 5316203598746123093L;

    public long time;
    public float voltage;
    public short lequidlevel;

    @Override
    public MAVLinkPacket pack() {
        return null;
    }

    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        this.time = payload.getUnsignedInt();
        this.voltage = payload.getFloat();
        this.lequidlevel = payload.getUnsignedByte();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_USER_STATUS - sysid:" + sysid + " compid:" + compid + " time:" + time + " voltage:" + voltage + " lequidlevel:" + lequidlevel;
    }
}
