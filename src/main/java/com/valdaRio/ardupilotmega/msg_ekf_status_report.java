package com.valdaRio.ardupilotmega;

import com.valdaRio.MAVLinkPacket;
import com.valdaRio.Messages.MAVLinkMessage;
import com.valdaRio.Messages.MAVLinkPayload;

/**
 * EKF Status message including flags and variances.
 */
public class msg_ekf_status_report extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_EKF_STATUS_REPORT = 193;
    public static final int MAVLINK_MSG_LENGTH = 22;
    private static final long serialVersionUID = MAVLINK_MSG_ID_EKF_STATUS_REPORT;

    /**
     * Velocity variance.
     */
    public float velocity_variance;

    /**
     * Horizontal Position variance.
     */
    public float pos_horiz_variance;

    /**
     * Vertical Position variance.
     */
    public float pos_vert_variance;

    /**
     * Compass variance.
     */
    public float compass_variance;

    /**
     * Terrain Altitude variance.
     */
    public float terrain_alt_variance;

    /**
     * Flags.
     */
    public int flags;

    /**
     * Generates the payload for a mavlink message for a message of this type
     *
     * @return the packet holding this message
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH);
        packet.sysid = 255;
        packet.compid = 190;
        packet.msgid = MAVLINK_MSG_ID_EKF_STATUS_REPORT;

        packet.payload.putFloat(velocity_variance);
        packet.payload.putFloat(pos_horiz_variance);
        packet.payload.putFloat(pos_vert_variance);
        packet.payload.putFloat(compass_variance);
        packet.payload.putFloat(terrain_alt_variance);
        packet.payload.putUnsignedShort(flags);
        return packet;
    }

    /**
     * Decode a ekf_status_report message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();

        this.velocity_variance = payload.getFloat();
        this.pos_horiz_variance = payload.getFloat();
        this.pos_vert_variance = payload.getFloat();
        this.compass_variance = payload.getFloat();
        this.terrain_alt_variance = payload.getFloat();
        this.flags = payload.getUnsignedShort();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_ekf_status_report() {
        this.msgid = MAVLINK_MSG_ID_EKF_STATUS_REPORT;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_ekf_status_report(MAVLinkPacket mavLinkPacket) {
        this.msgid = MAVLINK_MSG_ID_EKF_STATUS_REPORT;
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_EKF_STATUS_REPORT - sysid:" + sysid + " compid:" + compid + " velocity_variance:" + velocity_variance + " pos_horiz_variance:" + pos_horiz_variance + " pos_vert_variance:" + pos_vert_variance + " compass_variance:" + compass_variance + " terrain_alt_variance:" + terrain_alt_variance + " flags:" + flags;
    }
}
