/*
 * Turns a string into its MD5 digest as a lowercase hex string, or null if hashing throws.
 */
package com.dranerio.telrolio.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具类
 */

public class MD5Util {
    public static String getString(String pwd) {
        try {
            return getMD5StringBuffer(pwd).toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    private static StringBuffer getMD5StringBuffer(String pwd) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The string is hashed as its bytes in the platform default charset.
        md5.update(pwd.getBytes());
        byte[] result = md5.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < result.length; i++) {
            // Java bytes are signed, so -1 becomes 255 ("ff"). Values under 16 get a leading zero,
            // so 10 becomes "0a", giving 32 characters for 16 bytes.
            int digital = result[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(digital));
        }
        return sb;
    }
}
