/*
 * Builds notify frames byte by byte, turns them into comma-joined hex strings with
 * ByteUtils.bytesToHexString, splits them into fields and decodes them. AlarmCommand reads a short
 * frame; StatusCommand fills its own receiver fields and the four TransmitterStatus objects it is
 * given, in rod order.
 */
package com.telrolio.ebell.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrolio.ebell.utils.ByteUtils;
import org.junit.Test;

/** L10: BITEKEEPER notify frames, split into hex fields as the view model does, decode to rod and alarm. */
public class BiteFrameDecodeTest {

    private static String[] fields(byte[] frame) {
        // Splitting on commas gives one hex string for each byte, which is the input both decode
        // methods take.
        return ByteUtils.bytesToHexString(frame).split(",");
    }

    @Test
    public void alarmFrameNamesRodAndDirection() {
        AlarmCommand alarm = new AlarmCommand();
        // Byte 1, which is 3, is read as the serial and byte 2, which is 2, as the direction; the
        // last two bytes are not checked.
        alarm.decode(fields(new byte[]{(byte) 0xFF, 0x03, 0x02, 0x00, 0x12, 0x34}));
        assertEquals(3, alarm.getSerial());
        assertEquals(2, alarm.getDirection());
    }

    @Test
    public void statusFrameFillsReceiverAndEachRod() {
        byte[] frame = new byte[33];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) 200;   // receiver voltage
        frame[2] = 1;            // shock on
        frame[3] = 0;            // lamp off
        frame[4] = 4;            // volume
        frame[6] = 1;            // receiver silent
        for (int rod = 0; rod < 4; rod++) {
            // Each rod has a 6-byte block starting at byte 7: rod 1 uses bytes 7..12, rod 2 uses
            // 13..18, and rod 4 uses 25..30.
            int at = 7 + rod * 6;
            frame[at] = (byte) (rod + 1);      // volume
            frame[at + 1] = 2;                 // tone
            frame[at + 2] = 5;                 // sensitivity
            frame[at + 3] = (byte) (rod + 10); // colour
            frame[at + 4] = (byte) 180;        // voltage
        }
        // Byte 18 = 7 + 6 + 5, the last byte of rod 2's block, holds flag bits: 0x02 clears device
        // status and 0x04 means charging. Byte 30 = 7 + 18 + 5 is rod 4's flag byte: 0x01 silent,
        // 0x08 fully charged.
        frame[18] = 0x02 | 0x04; // rod 2: switched off, charging
        frame[30] = 0x01 | 0x08; // rod 4: silent, fully charged
        TransmitterStatus one = new TransmitterStatus();
        TransmitterStatus two = new TransmitterStatus();
        TransmitterStatus three = new TransmitterStatus();
        TransmitterStatus four = new TransmitterStatus();

        StatusCommand status = new StatusCommand();
        assertTrue(status.decode(fields(frame), one, two, three, four));

        assertEquals(0xA5, status.getHead());
        assertEquals(200, status.getVoltage());
        assertTrue(status.isShock());
        assertFalse(status.isLamp());
        assertEquals(4, status.getVolume());
        assertTrue(status.isSilence());
        // No byte holds the serial; it comes out as 2 because this is the second status object
        // passed in.
        assertEquals(2, two.getSerial());
        assertEquals(2, two.getVolume());
        // Colour 11 is rod 2's index of 1 plus 10.
        assertEquals(11, two.getColor());
        assertFalse(two.isDeviceStatus());
        assertTrue(two.isCharge());
        // Rod 1's flag byte is zero, and isDeviceStatus reads as true, so only a set 0x02 bit
        // turns it off.
        assertTrue(one.isDeviceStatus());
        assertEquals(4, four.getSerial());
        assertTrue(four.isSilence());
        assertTrue(four.isChargeFull());
        assertEquals(180, three.getVoltage());
    }
}
