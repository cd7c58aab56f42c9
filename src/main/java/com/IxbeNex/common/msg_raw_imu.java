package com.IxbeNex.common;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

/**
 * The RAW IMU readings for a 9DOF sensor, which is identified by the id (default IMU1).
 */
public class msg_raw_imu extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_RAW_IMU = 27;
    public static final int MAVLINK_MSG_ID_RAW_IMU_CRC = 144;
    public static final int MAVLINK_MSG_LENGTH = 29;
    private static final long serialVersionUID = MAVLINK_MSG_ID_RAW_IMU;

    /**
     * Timestamp (UNIX Epoch time or time since system boot).
     */
    public long time_usec;

    /**
     * X acceleration (raw)
     */
    public short xacc;

    /**
     * Y acceleration (raw)
     */
    public short yacc;

    /**
     * Z acceleration (raw)
     */
    public short zacc;

    /**
     * Angular speed around X axis (raw)
     */
    public short xgyro;

    /**
     * Angular speed around Y axis (raw)
     */
    public short ygyro;

    /**
     * Angular speed around Z axis (raw)
     */
    public short zgyro;

    /**
     * X Magnetic field (raw)
     */
    public short xmag;

    /**
     * Y Magnetic field (raw)
     */
    public short ymag;

    /**
     * Z Magnetic field (raw)
     */
    public short zmag;

    /**
     * Id.
     */
    public short id;

    /**
     * Temperature, 0: IMU does not provide temperature values.
     */
    public short temperature;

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
        packet.msgid = MAVLINK_MSG_ID_RAW_IMU;
        packet.crc_extra = MAVLINK_MSG_ID_RAW_IMU_CRC;

        packet.payload.putUnsignedLong(time_usec);
        packet.payload.putShort(xacc);
        packet.payload.putShort(yacc);
        packet.payload.putShort(zacc);
        packet.payload.putShort(xgyro);
        packet.payload.putShort(ygyro);
        packet.payload.putShort(zgyro);
        packet.payload.putShort(xmag);
        packet.payload.putShort(ymag);
        packet.payload.putShort(zmag);

        if (isMavlink2) {
            packet.payload.putUnsignedByte(id);
            packet.payload.putShort(temperature);
        }
        return packet;
    }

    /**
     * Decode a raw_imu message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();

        this.time_usec = payload.getUnsignedLong();
        this.xacc = payload.getShort();
        this.yacc = payload.getShort();
        this.zacc = payload.getShort();
        this.xgyro = payload.getShort();
        this.ygyro = payload.getShort();
        this.zgyro = payload.getShort();
        this.xmag = payload.getShort();
        this.ymag = payload.getShort();
        this.zmag = payload.getShort();

        if (isMavlink2) {
            this.id = payload.getUnsignedByte();
            this.temperature = payload.getShort();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_raw_imu() {
        this.msgid = MAVLINK_MSG_ID_RAW_IMU;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_raw_imu(MAVLinkPacket mavLinkPacket) {
        this.msgid = MAVLINK_MSG_ID_RAW_IMU;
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
        return "MAVLINK_MSG_ID_RAW_IMU - sysid:" + sysid + " compid:" + compid + " time_usec:" + time_usec + " xacc:" + xacc + " yacc:" + yacc + " zacc:" + zacc + " xgyro:" + xgyro + " ygyro:" + ygyro + " zgyro:" + zgyro + " xmag:" + xmag + " ymag:" + ymag + " zmag:" + zmag + " id:" + id + " temperature:" + temperature;
    }
}
