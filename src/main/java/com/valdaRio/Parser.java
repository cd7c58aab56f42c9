/*
 * Reads a MAVLink v1 or v2 byte stream one byte per call, stepping through the State stages and
 * returning a packet only on the byte that completes a frame with a matching checksum. The stage,
 * the running CRC and the header fields persist between calls, so one instance must be fed one
 * stream's bytes in order. Any mismatch drops back to IDLE, which then discards bytes until the
 * next start byte; bytes of the failed frame are not rescanned.
 */
package com.valdaRio;

import com.IxbeNex.CRC;

/**
 * Byte-at-a-time MAVLink v1/v2 frame reader. A frame whose checksum fails, or whose message id has
 * no known CRC extra, is dropped.
 */
public class Parser {

    /**
     * The order matters: mavlink_parse_char checksums every stage after IDLE and before CRC1 by
     * comparing ordinals.
     */
    private enum State {
        IDLE, LEN, INCOMPAT, COMPAT, SEQ, SYSID, COMPID, MSGID1, MSGID2, MSGID3, PAYLOAD, CRC1, CRC2, SIGNATURE
    }

    private static final int SIGNATURE_LEN = 13;

    private State state = State.IDLE;
    private boolean isMavlink2;
    private CRC crc;
    private MAVLinkPacket m;
    private int len, incompat, compat, seq, sysid, compid, msgid, signatureLeft;

    /**
     * Returns the packet when c completes a valid frame, otherwise null.
     */
    public MAVLinkPacket mavlink_parse_char(int c) {
        // The checksum covers every byte from the length through the last payload byte; the start
        // byte and the checksum and signature bytes stay out.
        if (state != State.IDLE && state.ordinal() < State.CRC1.ordinal()) {
            crc.update_checksum(c);
        }
        switch (state) {
            case IDLE:
                // c must be an unsigned byte value from 0 to 255, otherwise the start bytes and
                // checksum bytes never compare equal.
                if (c == MAVLinkPacket.MAVLINK_STX_MAVLINK1 || c == MAVLinkPacket.MAVLINK_STX_MAVLINK2) {
                    isMavlink2 = c == MAVLinkPacket.MAVLINK_STX_MAVLINK2;
                    // Reset because a v1 frame carries no flags and would otherwise inherit those
                    // of the previous v2 frame.
                    incompat = 0;
                    compat = 0;
                    crc = new CRC();
                    state = State.LEN;
                }
                break;
            case LEN:
                len = c;
                state = isMavlink2 ? State.INCOMPAT : State.SEQ;
                break;
            case INCOMPAT:
                incompat = c;
                // only signing is understood among the incompatibility flags
                state = (c & ~MAVLinkPacket.MAVLINK_IFLAG_SIGNED) != 0 ? State.IDLE : State.COMPAT;
                break;
            case COMPAT:
                compat = c;
                state = State.SEQ;
                break;
            case SEQ:
                seq = c;
                state = State.SYSID;
                break;
            case SYSID:
                sysid = c;
                state = State.COMPID;
                break;
            case COMPID:
                compid = c;
                state = State.MSGID1;
                break;
            case MSGID1:
                msgid = c;
                if (isMavlink2) {
                    state = State.MSGID2;
                } else {
                    startPayload();
                }
                break;
            case MSGID2:
                // Example: id bytes 0x01, 0x02, 0x00 give msgid 0x0201, which is 513.
                msgid |= c << 8;
                state = State.MSGID3;
                break;
            case MSGID3:
                msgid |= c << 16;
                startPayload();
                break;
            case PAYLOAD:
                m.payload.add((byte) c);
                // A zero-length payload never reaches this stage; startPayload goes straight to
                // CRC1.
                if (m.payload.size() == len) state = State.CRC1;
                break;
            case CRC1:
                int extra = MAVLinkPacket.getCrcExtra(msgid);
                // An unknown id is rejected on the first checksum byte; the second checksum byte
                // then arrives in IDLE and is dropped unless it equals a start byte.
                if (extra < 0) {
                    state = State.IDLE;
                    break;
                }
                crc.finish_checksum(extra);
                state = c == crc.getLSB() ? State.CRC2 : State.IDLE;
                break;
            case CRC2:
                if (c != crc.getMSB()) {
                    state = State.IDLE;
                } else if ((incompat & MAVLinkPacket.MAVLINK_IFLAG_SIGNED) != 0) {
                    // the signature is skipped, not checked
                    signatureLeft = SIGNATURE_LEN;
                    state = State.SIGNATURE;
                } else {
                    state = State.IDLE;
                    return m;
                }
                break;
            case SIGNATURE:
                // Pre-decrement means the thirteenth signature byte brings the count to zero and
                // returns the packet.
                if (--signatureLeft == 0) {
                    state = State.IDLE;
                    return m;
                }
                break;
        }
        return null;
    }

    private void startPayload() {
        // A fresh packet per frame, so a returned packet is not filled again by later bytes.
        m = new MAVLinkPacket(len, isMavlink2);
        m.incompatFlags = incompat;
        m.compatFlags = compat;
        m.seq = seq;
        m.sysid = sysid;
        m.compid = compid;
        m.msgid = msgid;
        // This is -1 for an unknown id, but such a frame is dropped at CRC1 and never returned.
        m.crc_extra = MAVLinkPacket.getCrcExtra(msgid);
        // The packet shares the parser's CRC object, so after CRC1 finishes it, the returned
        // packet holds the completed checksum.
        m.crc = crc;
        state = len > 0 ? State.PAYLOAD : State.CRC1;
    }
}
