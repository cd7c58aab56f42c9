package com.IxbeNex.common;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

/**
 * Contains the home position.
 */
public class msg_home_position extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_HOME_POSITION = 242;
    public static final int MAVLINK_MSG_ID_HOME_POSITION_CRC = 104;
    public static final int MAVLINK_MSG_LENGTH = 60;
    private static final long serialVersionUID = MAVLINK_MSG_ID_HOME_POSITION;

    /**
     * Latitude (WGS84)
     */
    public int latitude;

    /**
     * Longitude (WGS84)
     */
    public int longitude;

    /**
     * Altitude (MSL).
     */
    public int altitude;

    /**
     * Local X position of this position in the local coordinate frame (NED)
     */
    public float x;

    /**
     * Local Y position of this position in the local coordinate frame (NED)
     */
    public float y;

    /**
     * Local Z position of this position in the local coordinate frame (NED: positive "down")
     */
    public float z;

    /**
     * Quaternion indicating world-to-surface-normal and heading transformation of the takeoff position.
     */
    public float q[] = new float[4];

    /**
     * Local X position of the end of the approach vector.
     */
    public float approach_x;

    /**
     * Local Y position of the end of the approach vector.
     */
    public float approach_y;

    /**
     * Local Z position of the end of the approach vector.
     */
    public float approach_z;

    /**
     * Timestamp (UNIX Epoch time or time since system boot).
     */
    public long time_usec;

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
        packet.msgid = MAVLINK_MSG_ID_HOME_POSITION;
        packet.crc_extra = MAVLINK_MSG_ID_HOME_POSITION_CRC;

        packet.payload.putInt(latitude);
        packet.payload.putInt(longitude);
        packet.payload.putInt(altitude);
        packet.payload.putFloat(x);
        packet.payload.putFloat(y);
        packet.payload.putFloat(z);
        for (int i = 0; i < q.length; i++) {
            packet.payload.putFloat(q[i]);
        }
        packet.payload.putFloat(approach_x);
        packet.payload.putFloat(approach_y);
        packet.payload.putFloat(approach_z);

        if (isMavlink2) {
            packet.payload.putUnsignedLong(time_usec);
        }
        return packet;
    }

    /**
     * Decode a home_position message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();

        this.latitude = payload.getInt();
        this.longitude = payload.getInt();
        this.altitude = payload.getInt();
        this.x = payload.getFloat();
        this.y = payload.getFloat();
        this.z = payload.getFloat();
        for (int i = 0; i < this.q.length; i++) {
            this.q[i] = payload.getFloat();
        }
        this.approach_x = payload.getFloat();
        this.approach_y = payload.getFloat();
        this.approach_z = payload.getFloat();

        if (isMavlink2) {
            this.time_usec = payload.getUnsignedLong();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_home_position() {
        this.msgid = MAVLINK_MSG_ID_HOME_POSITION;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_home_position(MAVLinkPacket mavLinkPacket) {
        this.msgid = MAVLINK_MSG_ID_HOME_POSITION;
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
        return "MAVLINK_MSG_ID_HOME_POSITION - sysid:" + sysid + " compid:" + compid + " latitude:" + latitude + " longitude:" + longitude + " altitude:" + altitude + " x:" + x + " y:" + y + " z:" + z + " q:" + java.util.Arrays.toString(q) + " approach_x:" + approach_x + " approach_y:" + approach_y + " approach_z:" + approach_z + " time_usec:" + time_usec;
    }
}
