package com.IxbeNex.common;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

/**
 * Second GPS data.
 */
public class msg_gps2_raw extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_GPS2_RAW = 124;
    public static final int MAVLINK_MSG_ID_GPS2_RAW_CRC = 87;
    public static final int MAVLINK_MSG_LENGTH = 57;
    private static final long serialVersionUID = MAVLINK_MSG_ID_GPS2_RAW;

    /**
     * Timestamp (UNIX Epoch time or time since system boot).
     */
    public long time_usec;

    /**
     * Latitude (WGS84)
     */
    public int lat;

    /**
     * Longitude (WGS84)
     */
    public int lon;

    /**
     * Altitude (MSL).
     */
    public int alt;

    /**
     * Age of DGPS info
     */
    public long dgps_age;

    /**
     * GPS HDOP horizontal dilution of position (unitless * 100).
     */
    public int eph;

    /**
     * GPS VDOP vertical dilution of position (unitless * 100).
     */
    public int epv;

    /**
     * GPS ground speed.
     */
    public int vel;

    /**
     * Course over ground (NOT heading, but direction of movement): 0.0..359.99 degrees.
     */
    public int cog;

    /**
     * GPS fix type.
     */
    public int fix_type;

    /**
     * Number of satellites visible.
     */
    public int satellites_visible;

    /**
     * Number of DGPS satellites
     */
    public short dgps_numch;

    /**
     * Yaw in earth frame from north.
     */
    public int yaw;

    /**
     * Altitude (above WGS84, EGM96 ellipsoid).
     */
    public int alt_ellipsoid;

    /**
     * Position uncertainty.
     */
    public long h_acc;

    /**
     * Altitude uncertainty.
     */
    public long v_acc;

    /**
     * Speed uncertainty.
     */
    public long vel_acc;

    /**
     * Heading / track uncertainty
     */
    public long hdg_acc;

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
        packet.msgid = MAVLINK_MSG_ID_GPS2_RAW;
        packet.crc_extra = MAVLINK_MSG_ID_GPS2_RAW_CRC;

        packet.payload.putUnsignedLong(time_usec);
        packet.payload.putInt(lat);
        packet.payload.putInt(lon);
        packet.payload.putInt(alt);
        packet.payload.putUnsignedInt(dgps_age);
        packet.payload.putUnsignedShort(eph);
        packet.payload.putUnsignedShort(epv);
        packet.payload.putUnsignedShort(vel);
        packet.payload.putUnsignedShort(cog);
        packet.payload.putUnsignedByte((short) fix_type);
        packet.payload.putUnsignedByte((short) satellites_visible);
        packet.payload.putUnsignedByte(dgps_numch);

        if (isMavlink2) {
            packet.payload.putUnsignedShort(yaw);
            packet.payload.putInt(alt_ellipsoid);
            packet.payload.putUnsignedInt(h_acc);
            packet.payload.putUnsignedInt(v_acc);
            packet.payload.putUnsignedInt(vel_acc);
            packet.payload.putUnsignedInt(hdg_acc);
        }
        return packet;
    }

    /**
     * Decode a gps2_raw message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();

        this.time_usec = payload.getUnsignedLong();
        this.lat = payload.getInt();
        this.lon = payload.getInt();
        this.alt = payload.getInt();
        this.dgps_age = payload.getUnsignedInt();
        this.eph = payload.getUnsignedShort();
        this.epv = payload.getUnsignedShort();
        this.vel = payload.getUnsignedShort();
        this.cog = payload.getUnsignedShort();
        this.fix_type = payload.getUnsignedByte();
        this.satellites_visible = payload.getUnsignedByte();
        this.dgps_numch = payload.getUnsignedByte();

        if (isMavlink2) {
            this.yaw = payload.getUnsignedShort();
            this.alt_ellipsoid = payload.getInt();
            this.h_acc = payload.getUnsignedInt();
            this.v_acc = payload.getUnsignedInt();
            this.vel_acc = payload.getUnsignedInt();
            this.hdg_acc = payload.getUnsignedInt();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_gps2_raw() {
        this.msgid = MAVLINK_MSG_ID_GPS2_RAW;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_gps2_raw(MAVLinkPacket mavLinkPacket) {
        this.msgid = MAVLINK_MSG_ID_GPS2_RAW;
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
        return "MAVLINK_MSG_ID_GPS2_RAW - sysid:" + sysid + " compid:" + compid + " time_usec:" + time_usec + " lat:" + lat + " lon:" + lon + " alt:" + alt + " dgps_age:" + dgps_age + " eph:" + eph + " epv:" + epv + " vel:" + vel + " cog:" + cog + " fix_type:" + fix_type + " satellites_visible:" + satellites_visible + " dgps_numch:" + dgps_numch + " yaw:" + yaw + " alt_ellipsoid:" + alt_ellipsoid + " h_acc:" + h_acc + " v_acc:" + v_acc + " vel_acc:" + vel_acc + " hdg_acc:" + hdg_acc;
    }
}
