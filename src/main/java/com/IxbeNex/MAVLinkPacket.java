/*
 * Holds one MAVLink frame's header fields and payload, and converts between frames and message
 * objects. A message class's pack() fills a packet, and encodePacket turns it into wire bytes
 * using the X.25 checksum from CRC. Parser builds packets from received bytes, and unpack() picks
 * the message class by id. getCrcExtra is the table that both encodePacket and Parser use for the
 * checksum's final byte. It lists the same ids that unpack() knows, so every frame Parser accepts
 * maps to a class.
 */
package com.IxbeNex;

import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;
import com.IxbeNex.ardupilotmega.msg_ekf_status_report;
import com.IxbeNex.ardupilotmega.msg_estimate_payload_weight;
import com.IxbeNex.ardupilotmega.msg_mag_cal_progress;
import com.IxbeNex.ardupilotmega.msg_mag_cal_report;
import com.IxbeNex.ardupilotmega.msg_prearm_flag;
import com.IxbeNex.ardupilotmega.msg_rangefinder;
import com.IxbeNex.common.msg_attitude;
import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.common.msg_global_position_int;
import com.IxbeNex.common.msg_gps2_raw;
import com.IxbeNex.common.msg_gps_raw_int;
import com.IxbeNex.common.msg_heartbeat;
import com.IxbeNex.common.msg_home_position;
import com.IxbeNex.common.msg_log_data;
import com.IxbeNex.common.msg_log_entry;
import com.IxbeNex.common.msg_log_request_data;
import com.IxbeNex.common.msg_log_request_end;
import com.IxbeNex.common.msg_log_request_list;
import com.IxbeNex.common.msg_mission_ack;
import com.IxbeNex.common.msg_mission_clear_all;
import com.IxbeNex.common.msg_mission_count;
import com.IxbeNex.common.msg_mission_current;
import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.common.msg_mission_item_reached;
import com.IxbeNex.common.msg_mission_request;
import com.IxbeNex.common.msg_param_request_read;
import com.IxbeNex.common.msg_param_set;
import com.IxbeNex.common.msg_param_value;
import com.IxbeNex.common.msg_raw_imu;
import com.IxbeNex.common.msg_rc_channels_raw;
import com.IxbeNex.common.msg_request_data_stream;
import com.IxbeNex.common.msg_statustext;
import com.IxbeNex.common.msg_sys_status;
import com.IxbeNex.common.msg_timesync;
import com.IxbeNex.common.msg_vibration;
import com.lantavio.mavlink.message.msg_battery;

import java.io.Serializable;

/**
 * One MAVLink frame, v1 (start 0xFE, 8-bit message id) or v2 (start 0xFD, 24-bit message id).
 */
public class MAVLinkPacket implements Serializable {
    private static final long serialVersionUID = 2095947771227815314L;

    /**
     * Start markers: the first byte of every frame, which is kept out of the checksum.
     */
    public static final int MAVLINK_STX_MAVLINK1 = 0xFE;
    public static final int MAVLINK_STX_MAVLINK2 = 0xFD;
    /**
     * Bit in the v2 incompatibility byte that marks a frame followed by a signature; Parser skips
     * that signature.
     */
    public static final int MAVLINK_IFLAG_SIGNED = 0x01;

    /**
     * Payload length: the capacity from the constructor, the received length for parsed packets,
     * and after encodePacket the length actually sent, which can be shorter for v2.
     */
    public int len;
    /**
     * Copied from the received frame by Parser; encodePacket writes 0 in its place.
     */
    public int incompatFlags;
    public int compatFlags;
    /**
     * Sequence and the two ids are written as single bytes, so values above 255 keep only their
     * low 8 bits.
     */
    public int seq;
    public int sysid;
    public int compid;
    /**
     * Up to 24 bits in v2; a v1 frame sends only the low byte.
     */
    public int msgid;
    /**
     * Used when the message id is not in the table of getCrcExtra.
     */
    public int crc_extra;
    /**
     * Has capacity len; its size counts the bytes actually written or received.
     */
    public MAVLinkPayload payload;
    /**
     * Parser hands over the running checksum of the received frame; encodePacket replaces it with
     * the checksum of the bytes it built.
     */
    public CRC crc;
    /**
     * Chooses the framing for encodePacket, and tells message classes whether to read or write
     * their v2 extension fields.
     */
    public boolean isMavlink2;

    public MAVLinkPacket(int payloadLength) {
        // Defaults to v1 framing.
        this(payloadLength, false);
    }

    public MAVLinkPacket(int payloadLength, boolean isMavlink2) {
        this.len = payloadLength;
        // Writing more than payloadLength bytes into this payload throws
        // ArrayIndexOutOfBoundsException.
        this.payload = new MAVLinkPayload(payloadLength);
        this.isMavlink2 = isMavlink2;
    }

    /**
     * The whole frame as sent. A v2 frame drops the payload's trailing zero bytes (keeping at
     * least one); frames are never signed.
     */
    public byte[] encodePacket() {
        // getData returns the whole backing array, so only the first size bytes are meaningful.
        byte[] data = payload.getData();
        int size = payload.size();
        // Example: a v2 payload written as 7, 0, 0 has size 3 and is trimmed to 1; an all-zero
        // payload of several bytes keeps one byte.
        if (isMavlink2) {
            while (size > 1 && data[size - 1] == 0) size--;
        }
        // Updates the packet's len to match what goes on the wire.
        len = size;
        // The header is 6 bytes for v1 (start, len, seq, sysid, compid, msgid) and 10 for v2,
        // which adds the incompat and compat bytes and two more id bytes; 2 checksum bytes follow.
        // A 9-byte v1 payload gives 17 bytes.
        byte[] buffer = new byte[(isMavlink2 ? 10 : 6) + size + 2];
        int i = 0;
        buffer[i++] = (byte) (isMavlink2 ? MAVLINK_STX_MAVLINK2 : MAVLINK_STX_MAVLINK1);
        buffer[i++] = (byte) size;
        if (isMavlink2) {
            // The incompatibility byte is always 0 here, so no signature follows the frame.
            buffer[i++] = 0;
            buffer[i++] = (byte) compatFlags;
        }
        buffer[i++] = (byte) seq;
        buffer[i++] = (byte) sysid;
        buffer[i++] = (byte) compid;
        // The message id goes out least significant byte first; v2 adds bits 8 to 15 and then 16
        // to 23.
        buffer[i++] = (byte) msgid;
        if (isMavlink2) {
            buffer[i++] = (byte) (msgid >> 8);
            buffer[i++] = (byte) (msgid >> 16);
        }
        // The payload starts right after the header, at offset 6 or 10.
        System.arraycopy(data, 0, buffer, i, size);
        i += size;
        // Each call starts a new CRC, so encoding the same packet twice gives the same checksum.
        crc = new CRC();
        // j starts at 1 so the start marker stays out, and & 0xff turns each signed byte back into
        // 0 to 255 for update_checksum.
        for (int j = 1; j < i; j++) {
            crc.update_checksum(buffer[j] & 0xff);
        }
        // The table value wins over crc_extra whenever the id is listed, even if a message's
        // pack() set crc_extra.
        int extra = getCrcExtra(msgid);
        crc.finish_checksum(extra >= 0 ? extra : crc_extra);
        // The checksum is sent low byte first, which is the order Parser checks in its CRC1 and
        // CRC2 states.
        buffer[i++] = (byte) crc.getLSB();
        buffer[i] = (byte) crc.getMSB();
        return buffer;
    }

    /**
     * The message class for this packet's id, or null for an id this app does not read.
     */
    public MAVLinkMessage unpack() {
        // These cases match the ids of getCrcExtra one for one, so a packet from Parser always
        // gets a class here. Packets built by hand with other ids give null.
        switch (msgid) {
            case 0:
                return new msg_heartbeat(this);
            case 1:
                return new msg_sys_status(this);
            case 15:
                return new msg_battery(this);
            case 20:
                return new msg_param_request_read(this);
            case 22:
                return new msg_param_value(this);
            case 23:
                return new msg_param_set(this);
            case 24:
                return new msg_gps_raw_int(this);
            case 27:
                return new msg_raw_imu(this);
            case 30:
                return new msg_attitude(this);
            case 33:
                return new msg_global_position_int(this);
            case 35:
                return new msg_rc_channels_raw(this);
            case 40:
                return new msg_mission_request(this);
            case 42:
                return new msg_mission_current(this);
            case 44:
                return new msg_mission_count(this);
            case 45:
                return new msg_mission_clear_all(this);
            case 46:
                return new msg_mission_item_reached(this);
            case 47:
                return new msg_mission_ack(this);
            case 66:
                return new msg_request_data_stream(this);
            case 73:
                return new msg_mission_item_int(this);
            case 76:
                return new msg_command_long(this);
            case 77:
                return new msg_command_ack(this);
            case 111:
                return new msg_timesync(this);
            case 117:
                return new msg_log_request_list(this);
            case 118:
                return new msg_log_entry(this);
            case 119:
                return new msg_log_request_data(this);
            case 120:
                return new msg_log_data(this);
            case 122:
                return new msg_log_request_end(this);
            case 124:
                return new msg_gps2_raw(this);
            case 173:
                return new msg_rangefinder(this);
            case 191:
                return new msg_mag_cal_progress(this);
            case 192:
                return new msg_mag_cal_report(this);
            case 193:
                return new msg_ekf_status_report(this);
            case 220:
                return new msg_estimate_payload_weight(this);
            case 228:
                return new msg_prearm_flag(this);
            case 241:
                return new msg_vibration(this);
            case 242:
                return new msg_home_position(this);
            case 253:
                return new msg_statustext(this);
            default:
                return null;
        }
    }

    /**
     * The CRC extra byte of a message id, or -1 when the id is unknown (such frames cannot be
     * checked and are dropped by the parser).
     */
    public static int getCrcExtra(int msgid) {
        // Sender and receiver must use the same value for an id, or every frame with that id fails
        // its checksum.
        switch (msgid) {
            case 0:
                return 50;
            case 1:
                return 124;
            case 15:
                return 152;
            case 20:
                return 214;
            case 22:
                return 220;
            case 23:
                return 168;
            case 24:
                return 24;
            case 27:
                return 144;
            case 30:
                return 39;
            case 33:
                return 104;
            case 35:
                return 244;
            case 40:
                return 230;
            case 42:
                return 28;
            case 44:
                return 221;
            case 45:
                return 232;
            case 46:
                return 11;
            case 47:
                return 153;
            case 66:
                return 148;
            case 73:
                return 38;
            case 76:
                return 152;
            case 77:
                return 143;
            case 111:
                return 34;
            case 117:
                return 128;
            case 118:
                return 56;
            case 119:
                return 116;
            case 120:
                return 134;
            case 122:
                return 203;
            case 124:
                return 87;
            case 173:
                return 83;
            case 191:
                return 92;
            case 192:
                return 36;
            case 193:
                return 71;
            case 220:
                return 207;
            case 228:
                return 24;
            case 241:
                return 90;
            case 242:
                return 104;
            case 253:
                return 83;
            default:
                return -1;
        }
    }
}
