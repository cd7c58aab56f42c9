/*
 * Declares the native firmware-update controls (start, release, status, progress); the static
 * block loads the JNIUtils library when the class initialises.
 */
package com.dranerio.telrolio.module.jni;

public class JNIUtils {
    /**
     * 升级控制
     * @param filePath
     */
    public static native void updateFirmware(String filePath,int versionCode,String cmd);

    public static native void release();

    public static native int getStatus();

    public static native float getProgress();

    static {
        System.loadLibrary("JNIUtils");
    }
}
