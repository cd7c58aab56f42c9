/*
 * Static register of live activities kept in one process-wide list. addActivity and removeActivity
 * maintain the list, and finishActivity and containActivity look entries up by exact class. Each
 * activity is held at most once.
 */
package com.dranerio.telrolio.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so a screen can close others by class.
 */
public class ActivityCollectorUtil {

    public static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every open activity of this class.
     */
    public static void finishActivity(Class<?> clazz) {
        // Iterates over a copy so that removing from activityList inside the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Compares exact classes, so subclasses of clazz are not matched.
            if (activity.getClass() == clazz) {
                activityList.remove(activity);
                // An activity that is already finishing is only dropped from the list.
                if (!activity.isFinishing()) activity.finish();
            }
        }
    }

    public static boolean containActivity(Class<?> clazz) {
        for (Activity activity : activityList) {
            if (activity.getClass() == clazz) return true;
        }
        return false;
    }
}
