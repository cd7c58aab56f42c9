package com.IxbeNex.ardupilotmega;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

/**
 * Reports results of completed compass calibration.
 */
public class msg_mag_cal_report extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_MAG_CAL_REPORT = 192;
    public static final int MAVLINK_MSG_ID_MAG_CAL_REPORT_CRC = 36;
    public static final int MAVLINK_MSG_LENGTH = 54;
    private static final long serialVersionUID = MAVLINK_MSG_ID_MAG_CAL_REPORT;

    /**
     * RMS milligauss residuals.
     */
    public float fitness;

    /**
     * X offset.
     */
    public float ofs_x;

    /**
     * Y offset.
     */
    public float ofs_y;

    /**
     * Z offset.
     */
    public float ofs_z;

    /**
     * X diagonal (matrix 11).
     */
    public float diag_x;

    /**
     * Y diagonal (matrix 22).
     */
    public float diag_y;

    /**
     * Z diagonal (matrix 33).
     */
    public float diag_z;

    /**
     * X off-diagonal (matrix 12 and 21).
     */
    public float offdiag_x;

    /**
     * Y off-diagonal (matrix 13 and 31).
     */
    public float offdiag_y;

    /**
     * Z off-diagonal (matrix 32 and 23).
     */
    public float offdiag_z;

    /**
     * Compass being calibrated.
     */
    public short compass_id;

    /**
     * Bitmask of compasses being calibrated.
     */
    public short cal_mask;

    /**
     * Calibration Status.
     */
    public short cal_status;

    /**
     * 0=requires a MAV_CMD_DO_ACCEPT_MAG_CAL, 1=saved to parameters.
     */
    public short autosaved;

    /**
     * Confidence in orientation (higher is better).
     */
    public float orientation_confidence;

    /**
     * orientation before calibration.
     */
    public short old_orientation;

    /**
     * orientation after calibration.
     */
    public short new_orientation;

    /**
     * field radius correction factor
     */
    public float scale_factor;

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
        packet.msgid = MAVLINK_MSG_ID_MAG_CAL_REPORT;
        packet.crc_extra = MAVLINK_MSG_ID_MAG_CAL_REPORT_CRC;

        packet.payload.putFloat(fitness);
        packet.payload.putFloat(ofs_x);
        packet.payload.putFloat(ofs_y);
        packet.payload.putFloat(ofs_z);
        packet.payload.putFloat(diag_x);
        packet.payload.putFloat(diag_y);
        packet.payload.putFloat(diag_z);
        packet.payload.putFloat(offdiag_x);
        packet.payload.putFloat(offdiag_y);
        packet.payload.putFloat(offdiag_z);
        packet.payload.putUnsignedByte(compass_id);
        packet.payload.putUnsignedByte(cal_mask);
        packet.payload.putUnsignedByte(cal_status);
        packet.payload.putUnsignedByte(autosaved);

        if (isMavlink2) {
            packet.payload.putFloat(orientation_confidence);
            packet.payload.putUnsignedByte(old_orientation);
            packet.payload.putUnsignedByte(new_orientation);
            packet.payload.putFloat(scale_factor);
        }
        return packet;
    }

    /**
     * Decode a mag_cal_report message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();

        this.fitness = payload.getFloat();
        this.ofs_x = payload.getFloat();
        this.ofs_y = payload.getFloat();
        this.ofs_z = payload.getFloat();
        this.diag_x = payload.getFloat();
        this.diag_y = payload.getFloat();
        this.diag_z = payload.getFloat();
        this.offdiag_x = payload.getFloat();
        this.offdiag_y = payload.getFloat();
        this.offdiag_z = payload.getFloat();
        this.compass_id = payload.getUnsignedByte();
        this.cal_mask = payload.getUnsignedByte();
        this.cal_status = payload.getUnsignedByte();
        this.autosaved = payload.getUnsignedByte();

        if (isMavlink2) {
            this.orientation_confidence = payload.getFloat();
            this.old_orientation = payload.getUnsignedByte();
            this.new_orientation = payload.getUnsignedByte();
            this.scale_factor = payload.getFloat();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_mag_cal_report() {
        this.msgid = MAVLINK_MSG_ID_MAG_CAL_REPORT;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_mag_cal_report(MAVLinkPacket mavLinkPacket) {
        this.msgid = MAVLINK_MSG_ID_MAG_CAL_REPORT;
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
        return "MAVLINK_MSG_ID_MAG_CAL_REPORT - sysid:" + sysid + " compid:" + compid + " fitness:" + fitness + " ofs_x:" + ofs_x + " ofs_y:" + ofs_y + " ofs_z:" + ofs_z + " diag_x:" + diag_x + " diag_y:" + diag_y + " diag_z:" + diag_z + " offdiag_x:" + offdiag_x + " offdiag_y:" + offdiag_y + " offdiag_z:" + offdiag_z + " compass_id:" + compass_id + " cal_mask:" + cal_mask + " cal_status:" + cal_status + " autosaved:" + autosaved + " orientation_confidence:" + orientation_confidence + " old_orientation:" + old_orientation + " new_orientation:" + new_orientation + " scale_factor:" + scale_factor;
    }
}
