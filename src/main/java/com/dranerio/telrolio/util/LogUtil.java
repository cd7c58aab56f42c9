/*
 * Logs a trimmed string at error level under the tag "long_log", in chunks of at most 4000
 * characters.
 */
package com.dranerio.telrolio.util;

import android.util.Log;

public class LogUtil {
    public static void LongLog(String str) {
        str = str.trim();
        int index = 0;
        int maxLength = 4000;
        String sub;
        // For example, 9000 characters are logged as 0–4000, 4000–8000 and 8000–9000, and a string
        // that is empty after trimming logs nothing.
        while (index < str.length()) {
            if (str.length() <= index + maxLength) {
                sub = str.substring(index);
            } else {
                sub = str.substring(index, index + maxLength);
            }

            index += maxLength;
            Log.e("long_log", sub.trim());
        }
    }
}
