/*
 * Computes a 16-bit CRC with polynomial 0x1021 and initial value 0xFFFF. Input bits are taken most
 * significant first, with no reflection and no final XOR.
 */
package com.telrolio.ebell.utils;

public class CrcUtils {

    /**
     * crc16_ccitt_false
     */
    public static int crc_16_CCITT_False(byte[] buffer, int length) {
        int sum = 0xffff;
        int mask = 0x1021;
        int val;

        // Only the first length bytes are read. A length of 0 returns 0xFFFF unchanged.
        for (int k = 0; k < length; k++) {
            int val_p = buffer[k];
            for (int i = 0; i < 8; i++) {
                // Extracts bit 7 - i, so sign extension of the byte never reaches the bits used.
                val = (val_p >> (7 - i)) & 1;
                int val1 = (sum >> 15) & 1;
                sum = sum << 1;
                if ((val ^ val1) != 0) {
                    sum = sum ^ mask;
                }
            }
        }
        // The shifts let sum grow past 16 bits, but the high bits never feed back into bit 15, so
        // masking once at the end is enough.
        sum = sum & 0xFFFF;
        return sum;
    }
}
