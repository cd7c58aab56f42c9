/*
 * Represents MAVLink message 330, an acknowledgement holding an unsigned 32-bit time and two
 * unsigned bytes, and converts it to and from a 6-byte payload. pack and unpack must keep the same
 * field order, and pack also stamps the CRC extra value for this message ID.
 */
package com.IxbeNex.ardupilotmega;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

public class msg_event_ack extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_EVENT_ACK = 330;
    public static final int MAVLINK_MSG_ID_EVENT_ACK_CRC = 147;
    /**
     * Four bytes for time plus one byte each for sequence and result.
     */
    public static final int MAVLINK_MSG_LENGTH = 6;
    private static final long serialVersionUID = MAVLINK_MSG_ID_EVENT_ACK;


    /**
     * A long holds the full unsigned 32-bit range, up to 4294967295, without turning negative.
     */
    public long time;
    /**
     * Shorts hold the unsigned byte range 0 to 255.
     */
    public short sequence;
    public short result;

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH);
        packet.sysid = 255;
        packet.compid = 190;
        packet.msgid = MAVLINK_MSG_ID_EVENT_ACK;
        // The CRC extra value is folded into the MAVLink checksum, tying it to this message's
        // layout.
        packet.crc_extra = MAVLINK_MSG_ID_EVENT_ACK_CRC;
        
        packet.payload.putUnsignedInt(this.time);
        packet.payload.putUnsignedByte(this.sequence);
        packet.payload.putUnsignedByte(this.result);

        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();

        this.time = payload.getUnsignedInt();
        this.sequence = payload.getUnsignedByte();
        this.result = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_event_ack() {
        this.msgid = MAVLINK_MSG_ID_EVENT_ACK;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public msg_event_ack(MAVLinkPacket mavLinkPacket) {
        // Header identity is copied before unpack so toString shows the sender.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_EVENT_ACK;
        unpack(mavLinkPacket.payload);        
                
    }

    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_EVENT_ACK - sysid:"+sysid+" compid:"+compid+" time:"+time+" sequence:"+sequence+" result:"+result+"";
    }
}
