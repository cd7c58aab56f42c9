/*
 * Computes a 16-bit checksum over a byte array: the whole array, its first len bytes, or the range
 * [offset, end). The three int overloads run the same per-byte update from a start value of 0xffff
 * and return a value in 0..0xffff. The short overloads only narrow that result, so they return the
 * same bits as a signed short.
 */
package com.dranerio.telrolio.module.drone.utils;

/**
 * class Function      : CRC校验工具类
 */
public class CRCUtils {

    /**
     * An empty array skips the loop and returns the start value 0xffff.
     */
    public static int crc16(byte[] buff) {
        int ret = 0xffff;
        int i = 0;
        int len = buff.length;
        while (len-- > 0) {
            // Java bytes are signed, so this sign-extends; the & 0xff two lines down restores the
            // unsigned value 0..255 before it is mixed in.
            int copy = buff[i++];
            // Swaps the high and low bytes of the 16-bit register before the next data byte is
            // folded in.
            ret = (ret << 8 | ret >>> 8) & 0xffff;
            ret ^= (copy & 0xff);
            ret ^= (ret & 0xff) >> 4;
            ret ^= ret << 12 & 0xffff;
            ret ^= (ret & 0xff) << 5 & 0xffff;
        }
        return ret & 0xffff;
    }

    /**
     * Reads buff[0..len). A len of 0 or less returns 0xffff, and a len above buff.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int crc16(byte[] buff, int len) {
        int ret = 0xffff;
        int i = 0;
        while (len-- > 0) {
            int copy = buff[i++];
            ret = (ret << 8 | ret >>> 8) & 0xffff;
            ret ^= (copy & 0xff);
            ret ^= (ret & 0xff) >> 4;
            ret ^= ret << 12 & 0xffff;
            ret ^= (ret & 0xff) << 5 & 0xffff;
        }
        return ret & 0xffff;
    }

    // 计算 buff 中 [offset, end) 区间的校验值
    public static int crc16(byte[] buff, int offset, int end) {
        int ret = 0xffff;
        int i = offset;
        while (i < end) {
            int copy = buff[i++];
            ret = (ret << 8 | ret >>> 8) & 0xffff;
            ret ^= (copy & 0xff);
            ret ^= (ret & 0xff) >> 4;
            ret ^= ret << 12 & 0xffff;
            ret ^= (ret & 0xff) << 5 & 0xffff;
        }
        return ret & 0xffff;
    }


    public static short crc16_short(byte[] buff) {
        // Delegates to the range overload over the whole array.
        return crc16_short(buff, 0, buff.length);
    }

    public static short crc16_short(byte[] buff, int len) {
        // Register values of 0x8000 and above come out negative; for example, 0xffff becomes -1.
        return (short) crc16(buff, len);
    }

    public static short crc16_short(byte[] buff, int offset, int end) {
        return (short) crc16(buff, offset, end);
    }


}
