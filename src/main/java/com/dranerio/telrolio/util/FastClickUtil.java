package com.dranerio.telrolio.util;

/**
 * Guards against double taps: a second click within the interval counts as fast.
 */
public class FastClickUtil {

    private static final long INTERVAL = 800;
    private static long lastClickTime;
    private static long lastActivityTime;
    private static String lastActivity;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * True when the same screen was asked for within the interval.
     */
    public static boolean isFastClickActivity(String activityName) {
        long now = System.currentTimeMillis();
        boolean fast = activityName.equals(lastActivity) && now - lastActivityTime < INTERVAL;
        lastActivity = activityName;
        lastActivityTime = now;
        return fast;
    }
}
