/*
 * Typed reads and writes on one private SharedPreferences file named "sjws", opened lazily from
 * the application context and cached in a static field. Missing keys return false, null or -1
 * unless the caller passes another default.
 */
package com.dranerio.telrolio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranerio.telrolio.other.TelrolioApp;

public class PreferenceUtils {
    private static SharedPreferences mPreferences;

    private static SharedPreferences getPreferences() {
        if (mPreferences == null) {
            // The returned instance is not used; only TelrolioApp.getContext() supplies the
            // context.
            TelrolioApp.getInstance();
            mPreferences = TelrolioApp.getContext().getSharedPreferences("sjws", Context.MODE_PRIVATE);
        }
        return mPreferences;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        // commit() writes synchronously, so each put blocks the calling thread until its single
        // value is saved.
        editor.commit();
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int getInt(String key) {
        // -1 is the default here, so a stored -1 cannot be told apart from a missing key.
        return getInt(key, -1);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }

}
