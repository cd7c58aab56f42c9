package com.IxbeNex.common;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

/**
 * Message that announces the sequence number of the current target mission item (that the system will fly towards/execute when the mission is running).
 */
public class msg_mission_current extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_MISSION_CURRENT = 42;
    public static final int MAVLINK_MSG_ID_MISSION_CURRENT_CRC = 28;
    public static final int MAVLINK_MSG_LENGTH = 18;
    private static final long serialVersionUID = MAVLINK_MSG_ID_MISSION_CURRENT;

    /**
     * Sequence
     */
    public int seq;

    /**
     * Total number of mission items on vehicle (on last item, sequence == total).
     */
    public int total;

    /**
     * Mission state machine state.
     */
    public short mission_state;

    /**
     * Vehicle is in a mode that can execute mission items or suspended.
     */
    public short mission_mode;

    /**
     * Id of current on-vehicle mission plan, or 0 if IDs are not supported or there is no mission loaded.
     */
    public long mission_id;

    /**
     * Id of current on-vehicle fence plan, or 0 if IDs are not supported or there is no fence loaded.
     */
    public long fence_id;

    /**
     * Id of current on-vehicle rally point plan, or 0 if IDs are not supported or there are no rally points loaded.
     */
    public long rally_points_id;

    /**
     * Generates the payload for a mavlink message for a message of this type
     *
     * @return the packet holding this message
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = 255;
        packet.compid = 190;
        packet.msgid = MAVLINK_MSG_ID_MISSION_CURRENT;
        packet.crc_extra = MAVLINK_MSG_ID_MISSION_CURRENT_CRC;

        packet.payload.putUnsignedShort(seq);

        if (isMavlink2) {
            packet.payload.putUnsignedShort(total);
            packet.payload.putUnsignedByte(mission_state);
            packet.payload.putUnsignedByte(mission_mode);
            packet.payload.putUnsignedInt(mission_id);
            packet.payload.putUnsignedInt(fence_id);
            packet.payload.putUnsignedInt(rally_points_id);
        }
        return packet;
    }

    /**
     * Decode a mission_current message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();

        this.seq = payload.getUnsignedShort();

        if (isMavlink2) {
            this.total = payload.getUnsignedShort();
            this.mission_state = payload.getUnsignedByte();
            this.mission_mode = payload.getUnsignedByte();
            this.mission_id = payload.getUnsignedInt();
            this.fence_id = payload.getUnsignedInt();
            this.rally_points_id = payload.getUnsignedInt();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_mission_current() {
        this.msgid = MAVLINK_MSG_ID_MISSION_CURRENT;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_mission_current(MAVLinkPacket mavLinkPacket) {
        this.msgid = MAVLINK_MSG_ID_MISSION_CURRENT;
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_MISSION_CURRENT - sysid:" + sysid + " compid:" + compid + " seq:" + seq + " total:" + total + " mission_state:" + mission_state + " mission_mode:" + mission_mode + " mission_id:" + mission_id + " fence_id:" + fence_id + " rally_points_id:" + rally_points_id;
    }
}
