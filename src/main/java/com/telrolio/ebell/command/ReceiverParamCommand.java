/*
 * Packs receiver settings into an 8-byte frame: header 0xFD, shock flag, lamp flag, volume, two
 * fixed 0xFF bytes, then a big-endian CRC over the first six bytes.
 */
package com.telrolio.ebell.command;

import com.telrolio.ebell.utils.CrcUtils;

import java.util.Locale;

public class ReceiverParamCommand {


    private int head = 0xFD;

    /**
     * 震动报警
     */
    private boolean shock;
    /**
     * 指示灯
     */
    private boolean lamp;

    /**
     * Only the low 8 bits reach the frame, so a volume of 256 encodes as 0.
     */
    private int volume;

    public byte[] encoder() {
        byte[] command = new byte[8];
        command[0] = (byte) head;
        command[1] = (byte) (shock?0x01:0x00);
        command[2] = (byte) (lamp?0x01:0x00);
        // 音量
        command[3] = (byte) volume;
        // 其他设置保留
        command[4] = getCrcL();
        command[5] = getCrcL();
        // Both fixed 0xFF bytes go into the CRC, whose high and low bytes are written as in
        // ModeCommand: a CRC of 0x1A2B gives bytes 0x1A and 0x2B.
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

    public boolean isShock() {
        return shock;
    }

    public void setShock(boolean shock) {
        this.shock = shock;
    }

    public boolean isLamp() {
        return lamp;
    }

    public void setLamp(boolean lamp) {
        this.lamp = lamp;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
