package com.IxbeNex.Messages;

import com.IxbeNex.MAVLinkPacket;

import java.io.Serializable;

/**
 * Base of every message class: the ids it was sent with and the framing it uses (v1 unless
 * isMavlink2 is set).
 */
public abstract class MAVLinkMessage implements Serializable {
    private static final long serialVersionUID = -7754622750478502351L;

    public int sysid;
    public int compid;
    public int msgid;
    public boolean isMavlink2;

    public abstract MAVLinkPacket pack();

    public abstract void unpack(MAVLinkPayload payload);
}
