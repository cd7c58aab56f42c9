/*
 * Converts between geographic, display and measurement units. Five overloads compute great-circle
 * distance in metres with the haversine formula on a sphere of radius EARTH_RADIUS. Each overload
 * returns a fixed value when either point is null. getPointMaxDistance uses the LatLng overload to
 * pick a map zoom level. The length and weight helpers read the unit setting from SpUtil on every
 * call: they show stored feet and pounds as inches or centimetres and pounds or kilograms, and
 * getLength and getweight turn typed text back into feet and pounds.
 */
package com.dranerio.telrolio.util;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.bean.CreateJourneyPointBean;
import com.dranerio.telrolio.bean.JourneyDetailBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LengthUtil {
    //地球半径
    private static final double EARTH_RADIUS = 6378137;

    /**
     * 获取两个经纬度的距离
     */
    public static double getTwoDistance(LatLng mylatlng, LatLng secondlatlng) {
        // A missing point yields 201 here, while the other distance overloads return 100000000 for
        // the same case, so a caller comparing against a threshold gets a different outcome
        // depending on the overload.
        if (mylatlng == null || secondlatlng == null) {
            return 201;
        }
        // Degrees are converted to radians because Math.sin and Math.cos take radians.
        double lat1 = (Math.PI / 180) * secondlatlng.getLatitude();
        double lat2 = (Math.PI / 180) * mylatlng.getLatitude();
        double lon1 = (Math.PI / 180) * secondlatlng.getLongitude();
        double lon2 = (Math.PI / 180) * mylatlng.getLongitude();
        //地球半径
        double R = EARTH_RADIUS;
        //两点间距离，单位米
        double d = Math.asin(Math.sqrt(Math.pow(Math.sin((lat1 - lat2) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon1 - lon2) / 2), 2))) * 2 * R;
        // Rounds to four decimal places, but dividing by a float literal makes the quotient a
        // float, so only about seven significant digits survive: 1234.56789 becomes 12345679 /
        // 10000f, roughly 1234.568.
        d = Math.round(d * 10000) / 10000f;

        Log.e("distance", d + "");
        return d;
    }

    /**
     * 获取两个经纬度的距离
     */
    public static double getDistance(Location mylatlng, Location secondlatlng) {
        // Returns 100000000 for a null point, so a missing fix compares as farther than any real
        // distance on Earth.
        if (mylatlng == null || secondlatlng == null) {
            return 100000000;
        }
        double lat1 = (Math.PI / 180) * secondlatlng.getLatitude();
        double lat2 = (Math.PI / 180) * mylatlng.getLatitude();
        double lon1 = (Math.PI / 180) * secondlatlng.getLongitude();
        double lon2 = (Math.PI / 180) * mylatlng.getLongitude();
        //地球半径
        double R = EARTH_RADIUS;
        //两点间距离，单位米

        double d = Math.asin(Math.sqrt(Math.pow(Math.sin((lat1 - lat2) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon1 - lon2) / 2), 2))) * 2 * R;
        d = Math.round(d * 10000) / 10000f;
        Log.e("distance", d + "");
        return d;
    }

    /**
     * The haversine computation is the same, measured against a spot bean whose coordinates are
     * already numeric.
     */
    public static double getPointDistance(Location mylatlng, LuramateJourneySpotViewsBean secondlatlng) {
        if (mylatlng == null || secondlatlng == null) {
            return 100000000;
        }
        double lat1 = (Math.PI / 180) * secondlatlng.getLatitude();
        double lat2 = (Math.PI / 180) * mylatlng.getLatitude();
        double lon1 = (Math.PI / 180) * secondlatlng.getLongitude();
        double lon2 = (Math.PI / 180) * mylatlng.getLongitude();
        //地球半径
        double R = EARTH_RADIUS;
        //两点间距离，单位米

        double d = Math.asin(Math.sqrt(Math.pow(Math.sin((lat1 - lat2) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon1 - lon2) / 2), 2))) * 2 * R;
        d = Math.round(d * 10000) / 10000f;
        Log.e("distance", d + "");
        return d;
    }

    public static double getPointDistance(Location mylatlng, CreateJourneyPointBean secondlatlng) {
        if (mylatlng == null || secondlatlng == null) {
            return 100000000;
        }
        // This bean holds coordinates as strings, so empty or non-numeric text throws
        // NumberFormatException and a null string throws NullPointerException.
        double lat1 = (Math.PI / 180) * Double.parseDouble(secondlatlng.getLatitude());
        double lat2 = (Math.PI / 180) * mylatlng.getLatitude();
        double lon1 = (Math.PI / 180) * Double.parseDouble(secondlatlng.getLongitude());
        double lon2 = (Math.PI / 180) * mylatlng.getLongitude();
        //地球半径
        double R = EARTH_RADIUS;
        //两点间距离，单位米
        double d = Math.asin(Math.sqrt(Math.pow(Math.sin((lat1 - lat2) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon1 - lon2) / 2), 2))) * 2 * R;
        d = Math.round(d * 10000) / 10000f;
        Log.e("distance", d + "");
        return d;
    }

    public static double getDistance(LatLng mylatlng, LatLng secondlatlng) {
        if (mylatlng == null || secondlatlng == null) {
            return 100000000;
        }
        // The point order is swapped compared with the other overloads, which does not change the
        // result because the formula is symmetric in the two points.
        double lat1 = (Math.PI / 180) * mylatlng.getLatitude();
        double lat2 = (Math.PI / 180) * secondlatlng.getLatitude();
        double lon1 = (Math.PI / 180) * mylatlng.getLongitude();
        double lon2 = (Math.PI / 180) * secondlatlng.getLongitude();
        //地球半径
        double R = EARTH_RADIUS;
        //两点间距离，单位米
        double d = Math.asin(Math.sqrt(Math.pow(Math.sin((lat1 - lat2) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon1 - lon2) / 2), 2))) * 2 * R;
        d = Math.round(d * 10000) / 10000f;
        Log.e("distance", d + "");
        return d;
    }


    //根据各点到第一个点的最大距离选择地图缩放级别
    public static double getPointMaxDistance(JourneyDetailBean beanList) {
        double zoom = 14;
        // With fewer than two spots there is nothing to span, so the default zoom of 14 is kept.
        if (beanList == null || beanList.getLuremateJourneySpotViews().size() < 2) {
            return zoom;
        }
        List<LatLng> list = new ArrayList<>();
        for (LuramateJourneySpotViewsBean bean : beanList.getLuremateJourneySpotViews()) {
            Log.e("2222", bean.getLatitude() + "");
            list.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
        }
        double maxDistance = 0;
        // Distances are measured only from the first spot, not between every pair, and the first
        // spot contributes its own distance of 0.
        LatLng first = list.get(0);
        for (LatLng bean : list) {
            maxDistance = Math.max(maxDistance, getDistance(first, bean));
        }
        // Thresholds are in metres, and the first check uses <= while the rest use <. For example,
        // a farthest spot 150 m from the first fails the 20, 50 and 100 checks and gives zoom 15,
        // while 800 m or more gives 12.
        if (maxDistance <= 20) {
            zoom = 18;
        } else if (maxDistance < 50) {
            zoom = 17;
        } else if (maxDistance < 100) {
            zoom = 16;
        } else if (maxDistance < 200) {
            zoom = 15;
        } else if (maxDistance < 400) {
            zoom = 14;
        } else if (maxDistance < 800) {
            zoom = 13;
        } else {
            zoom = 12;
        }
        return zoom;
    }

    //一位小数
    public static double Keep1Decimals(double num) {
        // new BigDecimal(double) keeps the exact binary value, and HALF_UP rounds that value.
        // 2.675 is stored slightly below 2.675, so it rounds down to 2.67 at two places.
        BigDecimal bd = new BigDecimal(num);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //两位小数
    public static double Keep2Decimals(double num) {
        BigDecimal bd = new BigDecimal(num);
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //六位小数
    public static double Keep6Decimals(double num) {
        BigDecimal bd = new BigDecimal(num);
        return bd.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The value is in feet. In british mode 2 ft shows as "24.0 in"; otherwise it shows as 2 ×
     * 2.54 × 12 = "60.96 cm". Any unit state other than "british" counts as metric.
     */
    public static String showLength(double value) {
        String unit = SpUtil.getInstance().getUnitState();
        if (unit.equals("british")) {
            //1 in = 1 / 12 ft;
            return Keep2Decimals(12 * value) + " in";
        } else {
            return Keep2Decimals(value * 2.54 * 12) + " cm";
        }
    }

    /**
     * Produces the same number as showLength without the unit suffix, for example "60.96" for 2 ft
     * in metric mode.
     */
    public static String showLength1(double value) {
        String unit = SpUtil.getInstance().getUnitState();
        if (unit.equals("british")) {
            //1 in = 1 / 12 ft;
            return Keep2Decimals(12 * value) + "";
        } else {
            return Keep2Decimals(value * 2.54 * 12) + "";
        }
    }

    /**
     * The value is in pounds. 10 lb shows as "4.54 kg". getweight divides by the same factor, so a
     * shown value parsed back returns to the pound figure, up to rounding.
     */
    public static String showWeight(double value) {
        String unit = SpUtil.getInstance().getUnitState();
        if (unit.equals("british")) {
            return Keep2Decimals(value) + " lb";
        } else {
            return Keep2Decimals(0.453592 * value) + " kg";
        }
    }

    /**
     * Produces the number from showWeight without the suffix, so 10 lb gives "4.54" in metric
     * mode.
     */
    public static String showWeight1(double value) {
        String unit = SpUtil.getInstance().getUnitState();
        if (unit.equals("british")) {
            return Keep2Decimals(value) + "";
        } else {
            return Keep2Decimals(0.453592 * value) + "";
        }
    }

    //in 或 cm -> ft
    public static double getLength(String value) {
        // Null or empty text gives 0, and other non-numeric text throws NumberFormatException.
        // Unlike getweight, the result is not rounded: "60.96" in metric mode gives 60.96 / 2.54 /
        // 12 = 2.0 ft.
        if (!TextUtils.isEmpty(value)) {
            String unit = SpUtil.getInstance().getUnitState();
            if (unit.equals("british")) {
                return Double.parseDouble(value) / 12;
            } else {
                return Double.parseDouble(value) / 2.54 / 12;
            }
        } else {
            return 0;
        }
    }

    //lb 或 kg -> lb
    public static double getweight(String value) {
        // 4.53 kg gives 4.53 / 0.453592 = 9.9869, which is stored as 9.99 lb.
        if (!TextUtils.isEmpty(value)) {
            String unit = SpUtil.getInstance().getUnitState();
            if (unit.equals("british")) {
                // Pounds pass through unchanged apart from rounding to two places.
                return Keep2Decimals(Double.parseDouble(value));
            } else {
                return Keep2Decimals(Double.parseDouble(value) / 0.453592);
            }
        } else {
            return 0;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds a positive result to the nearest pixel: 15 dp at
     * density 1.5 is 22.5 + 0.5 = 23 px.
     */
    public static int dp2px(Context context, int value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    public static int dp2px(Context context, double value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding: 23 px at density 1.5 is 15.33 + 0.5, truncated to
     * 15 dp.
     */
    public static int px2dp(Context context, int value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value / scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no such dimension, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
}
