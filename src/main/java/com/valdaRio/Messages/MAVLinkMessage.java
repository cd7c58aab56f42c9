package com.valdaRio.Messages;

import com.valdaRio.MAVLinkPacket;

import java.io.Serializable;

/**
 * Base of every message class of the boat stack.
 */
public abstract class MAVLinkMessage implements Serializable {
    private static final long serialVersionUID = -2735469145930117843L;

    public int sysid;
    public int compid;
    public int msgid;

    public abstract MAVLinkPacket pack();

    public abstract void unpack(MAVLinkPayload payload);
}
