package com.valdaRio.ardupilotmega;

import com.valdaRio.MAVLinkPacket;
import com.valdaRio.Messages.MAVLinkMessage;
import com.valdaRio.Messages.MAVLinkPayload;

/**
 * 
 * Message class for MAVLINK_MSG_ID_BFUAVSTAT (196)
 * message payload map:
 * ---------------------
 * name type variablename [size] //[enum] // description
 * ---------------------
 * float voltage; // Voltage 
 * uint8_t volstat; // Voltage status 
 * uint8_t ywstat; // Status of yaw control 
 * uint8_t gpsstat; // Status of GPS control, satellites num and status 
 */
public class msg_bfuavstat extends MAVLinkMessage{
	
	public static final int MAVLINK_MSG_ID_BFUAVSTAT = 196;
	/**
	 * Payload size in bytes: a 4-byte float plus three bytes, 4+1+1+1 = 7.
	 */
	public static final int MAVLINK_MSG_LENGTH = 7;
	private static final long serialVersionUID = MAVLINK_MSG_ID_BFUAVSTAT;

	 
        /**
	 * Voltage
	 */
	public float voltage;
 
        /**
	 * Voltage status
	 */
	public short volstat;
 
        /**
	 * Status of yaw control
	 */
	public short ywstat;
 
        /**
	 * Status of GPS control, satellites num and status
	 */
	public short gpsstat;
 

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
	packet.msgid = MAVLINK_MSG_ID_BFUAVSTAT;
	 
	// The float goes first and the three status bytes follow in this order; unpack reads them in
	// the same order.
	packet.payload.putFloat(voltage);
	 
        packet.payload.putUnsignedByte(volstat);
        
        packet.payload.putUnsignedByte(ywstat);
        
        packet.payload.putUnsignedByte(gpsstat);
        
	return packet;
   }

    /**
     * Decode a bfuavstat message into this class fields
     *
     * @param payload The message to decode
     */
    public void unpack(MAVLinkPayload payload) {
        // Reads from offset 0 even if this payload was read before.
        payload.resetIndex();
        
	  
        this.voltage =  payload.getFloat();
 
	  
        // Each uint8 is held in a short so 128..255 stay positive.
        this.volstat =  payload.getUnsignedByte();
 
	  
        this.ywstat =  payload.getUnsignedByte();
 
	  
        this.gpsstat =  payload.getUnsignedByte();
 
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_bfuavstat(){
	msgid = MAVLINK_MSG_ID_BFUAVSTAT;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public msg_bfuavstat(MAVLinkPacket mavLinkPacket){
        this.sysid = mavLinkPacket.sysid;
	this.compid = mavLinkPacket.compid;
	// The id is always set to 196, not copied from the packet.
	this.msgid = MAVLINK_MSG_ID_BFUAVSTAT;
	unpack(mavLinkPacket.payload);		
    }

        
    /**
     * Returns a string with the MSG name and data
     */
    public String toString(){
	return "MAVLINK_MSG_ID_BFUAVSTAT -"+" sysid:"+sysid+" compid:"+compid+" voltage:"+voltage+" volstat:"+volstat+" ywstat:"+ywstat+" gpsstat:"+gpsstat+"";
    }
}
