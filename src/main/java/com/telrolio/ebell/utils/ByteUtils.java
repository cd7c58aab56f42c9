/*
 * Renders bytes as uppercase two-digit hex, each followed by a comma: {0x0A, -1} gives "0A,FF,". A
 * null array gives an empty string.
 */
package com.telrolio.ebell.utils;

public class ByteUtils {
    public static String bytesToHexString(byte[] array) {
        if (array == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            sb.append(String.format("%02X", b));
            sb.append(",");//分隔符
        }
        return sb.toString();
    }
}
