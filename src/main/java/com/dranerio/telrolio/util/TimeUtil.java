/*
 * Turns epoch-millisecond timestamps, and in two methods plain durations, into display strings.
 * Several list formats share one scheme against the current clock: minutes under an hour, hours
 * under a day, then either an absolute date or a day count. All formatting uses the device's
 * default time zone. Patterns without an explicit locale also use the default locale.
 */
package com.dranerio.telrolio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * @param time      时间戳
     * @param isSimport 是否是简单版（不包含小时和分钟）
     */
    public static String getTime(long time, boolean isSimport) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.ENGLISH);
        // Simple mode drops the hour and minute from the pattern.
        if (isSimport)
            format = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);

        String timeStr = format.format(date);

        return timeStr;

    }

    /**
     * @param time      时间戳
     */
    public static String getGainTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH);

        String timeStr = format.format(date);

        return timeStr;

    }

    /**
     * @param time      时间戳
     */
    public static String getChinaTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = format.format(date);

        return timeStr;

    }

    /**
     * @param time 时间戳
     */
    public static String getPostListTime(long time) {
        long currentTime = System.currentTimeMillis();
        // Whole minutes elapsed, truncated: 30 seconds ago gives 0, which is shown as "1 Min ago".
        int min = (int) ((currentTime - time) / 1000 / 60);
        if (min == 0)
            return "1 Min ago";
        if (min < 60)
            return min + " Mins ago";

        // From 60 minutes on, hours are also truncated, e.g. 150 minutes gives "2 Hrs ago".
        int hours = min / 60;
        if (hours < 24)
            return hours + " Hrs ago";

        
        // From 24 hours on, the absolute date and time replace the relative text.
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.ENGLISH);
        String timeStr = format.format(date);
        return timeStr;
    }

    /**
     * @param time 时间戳
     */
    public static String getLuckyRecordTime(long time) {
        long currentTime = System.currentTimeMillis();
        int min = (int) ((currentTime - time) / 1000 / 60);
        if (min == 0)
            return "1 Min ago";
        if (min < 60)
            return min + " Mins ago";

        int hours = min / 60;
        if (hours < 24)
            return hours + " Hrs ago";


        Date date = new Date(time);
        // Past a day this variant shows only the date, with a dot after the month abbreviation.
        SimpleDateFormat format = new SimpleDateFormat("MMM. dd, yyyy", Locale.ENGLISH);
        String timeStr = format.format(date);
        return timeStr;
    }

    /**
     * @param time 时间戳
     */
    public static String getMessageListTime(long time) {
        long currentTime = System.currentTimeMillis();
        int min = (int) ((currentTime - time) / 1000 / 60);
        if (min == 0)
            return "1 Min ago";
        if (min < 60)
            return min + " Mins ago";

        int hours = min / 60;
        if (hours < 24)
            return hours + " Hrs ago";

        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        String timeStr = format.format(date);
        return timeStr;
    }


    /**
     * @param time 时间戳
     */
    public static String getLastReplyTime(long time) {
        long currentTime = System.currentTimeMillis();
        int min = (int) ((currentTime - time) / 1000 / 60);
        if (min == 0)
            return "1 Min ago";
        if (min < 60)
            return min + " Mins ago";

        int hours = min / 60;
        if (hours < 24)
            return hours + " Hrs ago";

        // Past a day whole days are counted, e.g. 50 hours gives "2 Days ago".
        return (hours / 24) + " Days ago";
    }


    /**
     * @param time 时间戳
     */
    public static String getCountDownTime(long time) {
        // time is used here as a duration in milliseconds, not a point in time.
        int hour = (int) (time / 1000 / 60 / 60);
        if (hour < 1) {
            int min = (int) (time / 1000 / 60);
            // Under an hour the minutes follow "00" without padding, e.g. 25 minutes gives "0025".
            return "00" + min;
        }

        int day = hour / 24;
        int day_s = day / 10;
        int day_g = day % 10;

        hour = hour % 24;
        int hour_s = hour / 10;
        int hour_g = hour % 10;

        // Otherwise this gives two digits of days then two of hours, e.g. 50 hours gives days 02
        // and hours 02, so "0202".
        return day_s + "" + day_g + hour_s + hour_g;
    }

    /**
     * @param time 时间戳 秒
     */
    public static String getVideoTime(long time) {
        int min = (int) (time / 60);
        // time is in seconds here; 125 gives "02:05", and minutes are padded only below 10.
        long second = time % 60;

        String second_s = second < 10 ? ("0" + second) : (second + "");
        String min_s = min < 10 ? ("0" + min) : (min + "");

        return min_s + ":" + second_s;
    }

    /**
     * @param time 03:22 PM ---> 15:22
     */
    public static String getSunMoonTime(String time) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        Date d;
        try {
            d = sdf1.parse(time);
            return sdf2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            // Input that does not match the 12-hour pattern yields "00:00".
            return "00:00";
        }
    }


    public static String getCurrentTime() {
        Date date = new Date(System.currentTimeMillis());
        // Current hour and minute in 24-hour form.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String timeStr = format.format(date);
        return timeStr;
    }
}
