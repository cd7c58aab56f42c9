package com.IxbeNex.ardupilotmega;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

/**
 * PreArm Flag(s of SAFETY)
 */
public class msg_prearm_flag extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PREARM_FLAG = 228;
    /**
     * Must match the peer's definition or checksums fail.
     */
    public static final int MAVLINK_MSG_ID_PREARM_FLAG_CRC = 24;
    public static final int MAVLINK_MSG_LENGTH = 8;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PREARM_FLAG;
    /**
     * Held in a long because the wire value is unsigned 32-bit.
     */
    public long time;  /// Timestamp of PreArm Check Flag Save
    public long value;  /// Bitmask of all PreArm Flag

    /**
     * Generates the payload for a mavlink message for a message of this type
     *
     * @return the packet holding this message
     */
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH);
        // Pack always stamps these ids, ignoring this object's sysid and compid.
        packet.sysid = 255;
        packet.compid = 190;
        packet.msgid = MAVLINK_MSG_ID_PREARM_FLAG;
        packet.crc_extra = MAVLINK_MSG_ID_PREARM_FLAG_CRC;

        packet.payload.putUnsignedInt(time);

        // Write order must match the read order in unpack; two 4-byte fields fill the 8-byte
        // length.
        packet.payload.putUnsignedInt(value);

        return packet;
    }

    /**
     * Decode a prearm_flag message into this class fields
     *
     * @param payload The message to decode
     */
    public void unpack(MAVLinkPayload payload) {
        // Rewinds the read position so decoding starts at the first byte, even if the payload was
        // read before.
        payload.resetIndex();

        this.time = payload.getUnsignedInt();

        this.value = payload.getUnsignedInt();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_prearm_flag() {
        msgid = MAVLINK_MSG_ID_PREARM_FLAG;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_prearm_flag(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_PREARM_FLAG;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    public String toString() {
        return "MAVLINK_MSG_ID_PREARM_FLAG - sysid:" + sysid + " compid:" + compid + " time:" + time + " value:" + value + "";
    }
}
