package com.IxbeNex;

/**
 * X.25 checksum (CRC-16/MCRF4XX) of a MAVLink frame: every byte after the start marker, then the
 * message's CRC extra byte.
 */
public class CRC {
    private int crcValue;

    public CRC() {
        start_checksum();
    }

    public void update_checksum(int data) {
        int tmp = (data ^ crcValue) & 0xff;
        tmp = (tmp ^ (tmp << 4)) & 0xff;
        crcValue = ((crcValue >> 8) ^ (tmp << 8) ^ (tmp << 3) ^ (tmp >> 4)) & 0xffff;
    }

    public void finish_checksum(int crcExtra) {
        update_checksum(crcExtra);
    }

    public void start_checksum() {
        crcValue = 0xffff;
    }

    public int getMSB() {
        return (crcValue >> 8) & 0xff;
    }

    public int getLSB() {
        return crcValue & 0xff;
    }
}
