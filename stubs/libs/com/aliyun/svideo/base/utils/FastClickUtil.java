// Stand-in for the Aliyun short-video SDK's FastClickUtil (the Aliyun SDKs are not served).
package com.aliyun.svideo.base.utils;

public class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    /** True when called again within half a second of the last click. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
