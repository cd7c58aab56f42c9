/*
 * Carries five 32-bit floats as MAVLink message 220 and converts them to and from a packet
 * payload. pack writes the fields in declaration order into a 20-byte payload, and unpack reads
 * them back in that same order after rewinding the payload, so the two methods must keep the same
 * field order. The packet constructor copies the header values and then hands the payload to
 * unpack.
 */
package com.IxbeNex.ardupilotmega;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

public class msg_estimate_payload_weight extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_ESTIMATE_PAYLOAD_WEIGHT = 220;
    /**
     * Five floats at four bytes each give the 20-byte payload size passed to the packet.
     */
    public static final int MAVLINK_MSG_LENGTH = 20;
    private static final long serialVersionUID = MAVLINK_MSG_ID_ESTIMATE_PAYLOAD_WEIGHT;


    public float weight;
    public float distance;
    public float consumedMah;
    public float voltageEnd;
    /**
     * Serialized and parsed like the other fields, as the last four bytes of the payload.
     */
    public float reserved4;

    @Override
    public MAVLinkPacket pack() {
        // The packet is sized from MAVLINK_MSG_LENGTH and takes this message's isMavlink2 flag for
        // its framing.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        // The header always carries system 255 and component 190, whatever this message's own
        // sysid and compid hold.
        packet.sysid = 255;
        packet.compid = 190;
        packet.msgid = MAVLINK_MSG_ID_ESTIMATE_PAYLOAD_WEIGHT;

        // Write order defines the wire layout: weight takes bytes 0 to 3, distance 4 to 7,
        // consumedMah 8 to 11, voltageEnd 12 to 15 and reserved4 16 to 19.
        packet.payload.putFloat(weight);
        packet.payload.putFloat(distance);
        packet.payload.putFloat(consumedMah);
        packet.payload.putFloat(voltageEnd);
        packet.payload.putFloat(reserved4);

        
        if (isMavlink2) {
             
        }
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload payload) {
        // Rewinding first lets the same payload be parsed more than once, with reads following the
        // exact order pack used.
        payload.resetIndex();

        this.weight = payload.getFloat();
        this.distance = payload.getFloat();
        this.consumedMah = payload.getFloat();
        this.voltageEnd = payload.getFloat();
        this.reserved4 = payload.getFloat();

        
        if (isMavlink2) {
            
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_estimate_payload_weight() {
        this.msgid = MAVLINK_MSG_ID_ESTIMATE_PAYLOAD_WEIGHT;
    }

    /**
     * Constructor for a new message, initializes every field
     */
    
    public msg_estimate_payload_weight(float weight, float distance, float consumedMah, float voltageEnd, float reserved4) {
        this.msgid = MAVLINK_MSG_ID_ESTIMATE_PAYLOAD_WEIGHT;

        this.weight = weight;
        this.distance = distance;
        this.consumedMah = consumedMah;
        this.voltageEnd = voltageEnd;
        this.reserved4 = reserved4;
        
    }

    /**
     * Constructor for a new message, initializes everything
     */
    
    public msg_estimate_payload_weight(float weight, float distance, float consumedMah, float voltageEnd, float reserved4, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_ESTIMATE_PAYLOAD_WEIGHT;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.weight = weight;
        this.distance = distance;
        this.consumedMah = consumedMah;
        this.voltageEnd = voltageEnd;
        this.reserved4 = reserved4;
        
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public msg_estimate_payload_weight(MAVLinkPacket mavLinkPacket) {
        // The sender's sysid, compid and version flag are copied before parsing, so toString
        // reports where the data came from.
        this.msgid = MAVLINK_MSG_ID_ESTIMATE_PAYLOAD_WEIGHT;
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
        return "MAVLINK_MSG_ID_ESTIMATE_PAYLOAD_WEIGHT - sysid:"+sysid+" compid:"+compid+" weight:"+weight+" distance:"+distance+" consumedMah:"+consumedMah+" voltageEnd:"+voltageEnd+" reserved4:"+reserved4+"";
    }
}
