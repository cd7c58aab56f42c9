/*
 * Converts dp and sp to pixels with the display metrics of the context's resources, and gives the
 * screen size in pixels. The int overloads pass through to the float ones.
 */
package com.dranerio.telrolio.util;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel. For example, 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dip2px(context, (float) dp);
    }

    public static int sp2px(Context context, int sp) {
        return sp2px(context, (float) sp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
