package com.dranerio.telrolio.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so a screen can close others by class.
 */
public class ActivityCollectorUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of this class.
     */
    public static void finishActivity(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                activities.remove(activity);
                if (!activity.isFinishing()) activity.finish();
            }
        }
    }

    public static boolean containActivity(Class<?> clazz) {
        for (Activity activity : activities) {
            if (activity.getClass() == clazz) return true;
        }
        return false;
    }
}
