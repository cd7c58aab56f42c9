/*
 * Packs mute settings into an 8-byte frame: header 0xFB, receiver-mute flag, serial, mute flag,
 * allMute, a fixed 0xFF, then a big-endian CRC. encoder only reads the fields, so the setters can
 * be called in any order and the same instance encoded again.
 */
package com.telrolio.ebell.command;

import com.telrolio.ebell.utils.CrcUtils;

import java.util.Locale;

public class ModeCommand {

    private int head = 0xFB;

    private boolean mute;

    private int allMute;

    private boolean receiverMute;
    //接收机序号
    private int serial;

    public boolean isReceiverMute() {
        return receiverMute;
    }

    public void setReceiverMute(boolean receiverMute) {
        this.receiverMute = receiverMute;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int getAllMute() {
        return allMute;
    }

    public void setAllMute(int allMute) {
        this.allMute = allMute;
    }

    public byte[] encoder() {
        byte[] command = new byte[8];
        command[0] = (byte) head;
        command[1] = (byte) (this.receiverMute?1:0);
        // The cast keeps only the low 8 bits, so serial 0x101 is sent as 0x01; the same holds for
        // allMute.
        command[2] = (byte) serial;
        command[3] = (byte) (this.mute ? 0x01 : 0x00);
        command[4] = (byte) allMute;
        command[5] = getCrcL();
        // The CRC covers bytes 0 to 5, and bytes 6 and 7 get its high and low byte: 0x1A2B gives
        // 0x1A then 0x2B, because the hex-string round trip leaves each byte value unchanged.
        int crc = CrcUtils.crc_16_CCITT_False(command, 6);
        // 高位
        command[6] = (byte) Integer.parseInt(Integer.toHexString((crc >> 8) & 0xFF).toUpperCase(Locale.ROOT), 16);
        // 低位
        command[7] = (byte) Integer.parseInt(Integer.toHexString(crc & 0xff).toUpperCase(Locale.ROOT), 16);
        return command;
    }

    private byte getCrcH() {
        return (byte) 0xFF;
    }

    private byte getCrcL() {
        return (byte) 0xFF;
    }
}
