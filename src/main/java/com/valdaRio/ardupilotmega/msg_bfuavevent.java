package com.valdaRio.ardupilotmega;

import com.valdaRio.MAVLinkPacket;
import com.valdaRio.Messages.MAVLinkMessage;
import com.valdaRio.Messages.MAVLinkPayload;

/**
 * 
 * Message class for MAVLINK_MSG_ID_BFUAVEVENT (197)
 * message payload map:
 * ---------------------
 * name type variablename [size] //[enum] // description
 * ---------------------
 * uint32_t p1; // param1 
 * uint32_t p2; // param2  
 * uint32_t p3; // param3  
 * uint8_t type; // event type 
 */
public class msg_bfuavevent extends MAVLinkMessage{
	
	public static final int MAVLINK_MSG_ID_BFUAVEVENT = 197;
	/**
	 * Payload size in bytes: three 4-byte ints plus one byte, 4+4+4+1 = 13.
	 */
	public static final int MAVLINK_MSG_LENGTH = 13;
	private static final long serialVersionUID = MAVLINK_MSG_ID_BFUAVEVENT;

	 
        /**
	 * param1
	 */
	public int p1;
 
        /**
	 * param2
	 */
	public int p2;
 
        /**
	 * param3
	 */
	public int p3;
 
        /**
	 * event type
	 */
	public short type;
 

    /**
     * Generates the payload for a mavlink message for a message of this type
     * @return the packed message
     */
    public MAVLinkPacket pack(){
    	
	// Every packed message carries sysid 255 and compid 190, whatever sysid and compid this object
	// holds.
	MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH);
	packet.sysid = 255;
	packet.compid = 190;
	packet.msgid = MAVLINK_MSG_ID_BFUAVEVENT;
	 
	// Write order must match the read order in unpack, or the fields come back shifted.
	packet.payload.putInt(p1);
	 
	packet.payload.putInt(p2);
	 
	packet.payload.putInt(p3);
	 
        packet.payload.putUnsignedByte(type);

        
	return packet;
   }

    /**
     * Decode a bfuavevent message into this class fields
     *
     * @param payload The message to decode
     */
    public void unpack(MAVLinkPayload payload) {
        // Reads from offset 0 even if this payload was read before.
        payload.resetIndex();
        
	  
        // The uint32 is held in a Java int, so values above 2147483647 read as negative.
        this.p1 =  payload.getInt();
 
	  
        this.p2 =  payload.getInt();
 
	  
        this.p3 =  payload.getInt();
 
	  
        // The uint8 is held in a short so 128..255 stay positive.
        this.type =  payload.getUnsignedByte();
 
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_bfuavevent(){
	msgid = MAVLINK_MSG_ID_BFUAVEVENT;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public msg_bfuavevent(MAVLinkPacket mavLinkPacket){
        this.sysid = mavLinkPacket.sysid;
	this.compid = mavLinkPacket.compid;
	// The id is always set to 197, not copied from the packet.
	this.msgid = MAVLINK_MSG_ID_BFUAVEVENT;
	unpack(mavLinkPacket.payload);		
    }

        
    /**
     * Returns a string with the MSG name and data
     */
    public String toString(){
	return "MAVLINK_MSG_ID_BFUAVEVENT -"+" sysid:"+sysid+" compid:"+compid+" p1:"+p1+" p2:"+p2+" p3:"+p3+" type:"+type+"";
    }
}
