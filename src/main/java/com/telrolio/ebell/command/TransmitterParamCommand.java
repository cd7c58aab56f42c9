/*
 * Packs one transmitter's settings into an 8-byte frame: header 0xFC, serial, volume, tone,
 * sensitivity and color, then a big-endian CRC over those six bytes. Unlike the mode and receiver
 * frames, it has no fixed 0xFF filler bytes.
 */
package com.telrolio.ebell.command;

import com.telrolio.ebell.utils.CrcUtils;

import java.util.Locale;

public class TransmitterParamCommand {

    private int head = 0xfc;

    private int serial;
    private int volume;
    private int tone;
    private int sensitivity;
    private int color;

    public byte[] encoder() {
        byte[] command = new byte[8];
        command[0] = (byte) head;
        // Each field is cast to a byte, so only its low 8 bits are sent; a tone of 0x1FF becomes
        // 0xFF.
        command[1] = (byte) serial;
        command[2] = (byte) volume;
        command[3] = (byte) tone;
        command[4] = (byte) sensitivity;
        command[5] = (byte) color;
        // Bytes 6 and 7 are the CRC's high byte and then its low byte; a CRC of 0x1A2B gives 0x1A
        // and 0x2B.
        int crc = CrcUtils.crc_16_CCITT_False(command, 6);
        // 高位
        command[6] = (byte) Integer.parseInt(Integer.toHexString((crc >> 8) & 0xFF).toUpperCase(Locale.ROOT), 16);
        // 低位
        command[7] = (byte) Integer.parseInt(Integer.toHexString(crc & 0xff).toUpperCase(Locale.ROOT), 16);
        return command;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getTone() {
        return tone;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    private byte getCrcH() {
        return (byte) 0xFF;
    }

    private byte getCrcL() {
        return (byte) 0xFF;
    }
}
