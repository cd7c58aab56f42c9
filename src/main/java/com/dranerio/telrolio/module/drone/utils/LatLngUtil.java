package com.dranerio.telrolio.module.drone.utils;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.other.TelrolioApp;

import sjj.alog.Log;

/**
 * Converts coordinates with a Miller-style projection and tests a line against the first stored
 * no-fly zone.
 */
public class LatLngUtil {

    /*
     * 米勒算法实现经纬度到平面地图的转换
     * @parma 纬度、经度
     * @return 转换后的坐标
     */
    public static double[] MillierConvertion(double lat, double lon) {
        // The radius 6381372 m gives a circumference of about 40,095 km.
        double L = 6381372 * Math.PI * 2;//地球周长
        double W = L;//平面展开后x轴等于周长
        double H = L / 2;//y轴约等于周长一半
        double mill = 2.3;//米勒投影常数
        double x = lon * Math.PI / 180;//将经度转化为弧度

        // At latitude 0, tan(π/4) is 1 and its log is 0, so y is H/2. Northern latitudes give a
        // smaller y.
        double y2 = 1.25 * Math.log(
                Math.tan(0.25 * Math.PI + 0.4 * (lat * Math.PI / 180)));//将纬度转化为弧度后投影

        x = (W / 2) + (W / (2 * Math.PI)) * x;//x映射
        double y = (H / 2) - (H / (2 * mill)) * y2;//y映射

        double[] xy = new double[2];
        xy[0] = x;
        xy[1] = y;
        return xy;
    }

    /**
     * 判断两点连线是否与禁飞区相交
     */
    public static boolean judege(LatLng start, LatLng end) {
        // Reads only entry 0 of the no-fly zone data, for both the centre and the radius.
        double[] all_miller = MillierConvertion(start.getLatitude(), start.getLongitude());
        double[] home_miller = MillierConvertion(end.getLatitude(), end.getLongitude());
        double[] fence_miller = MillierConvertion(TelrolioApp.pref.getNoFlyZoneData().get(0).getLatitude(), TelrolioApp.pref.getNoFlyZoneData().get(0).getLongitude());


        //以禁飞区中心为原点的两点连线 Y = k*X+b
        double y2 = all_miller[1] - fence_miller[1];
        // Both points are shifted so that the zone centre becomes the origin.
        double x2 = all_miller[0] - fence_miller[0];

        double y = home_miller[1] - fence_miller[1];
        double x = home_miller[0] - fence_miller[0];

        // If both points share the same x, k becomes Infinity or NaN instead of an exception being
        // thrown.
        double k = getK(y2, x2, y, x);
        double b = getB(y2, x2, y, x, k);

        //r禁飞区半径
        int r = TelrolioApp.pref.getNoFlyZoneData().get(0).getRadius();

        //两点经度相同时连线为 X = x，与圆相交当且仅当 |x| <= r
        // The segment between the two points crosses the zone only if its Y range also overlaps
        // the chord |Y| <= √(r² − x²).
        if (x2 == x && y2 != y) {
            double half = Math.sqrt((double) r * r - x * x);
            return Math.abs(x) <= r && -half <= Math.max(y2, y) && half >= Math.min(y2, y);
        }

        // Putting Y = kX + b into X²+Y²=r² gives a·X² + 2kb·X + (b²−r²) = 0. result equals that
        // discriminant divided by a², so it has the same sign.
        double a = 1 + k * k;

        double bb = 2 * k * b / a;

        double cc = b * b - (r * r);
        double result = (bb * bb) - (4 * cc / a);
        Log.e("result:" + result);

        if (result >= 0) {
            // The line is inside the circle for X between the two roots (−bb ∓ √result) / 2; the
            // segment between the two points crosses the zone only if its X range overlaps that.
            double root = Math.sqrt(result);
            return (-bb - root) / 2 <= Math.max(x2, x) && (-bb + root) / 2 >= Math.min(x2, x);
        } else {
            return false;
        }
    }

    /**
     * Y1 = k*X1+b
     * Y2 = k*X2+b
     * Y1-Y2 = k(X1-X2)
     * K=(Y1-Y2)/(X1-X2)
     * b=(y1*(x1-x2)-k*x1*(x1-x2))/(x1-x2)
     */
    public static double getK(double y1, double x1, double y2, double x2) {
        // Equal x values divide by zero, which yields Infinity or NaN.
        return (y1 - y2) / (x1 - x2);
    }

    public static double getB(double y1, double x1, double y2, double x2, double k) {
        return (y1 * (x1 - x2) - k * x1 * (x1 - x2)) / (x1 - x2);
    }

}
