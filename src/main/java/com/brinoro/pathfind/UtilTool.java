/*
 * Plane geometry helpers on _point lists, plus conversion between longitude/latitude and a
 * centimetre grid centred on an origin Point. latlngtocm maps a Point to x/y offsets scaled by
 * longitude_scale of the origin, and getlatlng applies the reverse scaling, so both must be given
 * the same origin. intersectLineWidthPolygon uses LineSegmentsCross to pick the polygon edges a
 * segment strictly crosses, then intersectLine to locate each crossing. bubbleSort with
 * getDistance can then order those points from a reference point. pointInside reads the shared
 * static epsilon as its edge tolerance.
 */
package com.brinoro.pathfind;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class UtilTool {

    static double DEG_TO_RAD = 0.01745329238474369;
    /**
     * latlngtocm multiplies by LATLON_TO_CM and getlatlng by LOCATION_SCALING_FACTOR_INV, so
     * editing one alone makes the two conversions stop mirroring each other.
     */
    static double LATLON_TO_CM = 1.1131949424743652;
    static double LOCATION_SCALING_FACTOR_INV = 89.83204650878906;

    /**
     * 保证点集为顺时针；逆时针时保留首点并反转其余点
     * @param Points 点集
     * @return 顺时针点集
     */
    public static List<_point> IsClockwise(List<_point> Points) {

        // With fewer than three points there is no area to orient, so the same list object comes
        // back unchanged.
        if (Points.size() < 3) {
            return Points;
        }

        int N = Points.size();
        double Sum = 0;

        // Sums (x[i+1]-x[i])*(y[i+1]+y[i]) around the closed ring, wrapping the last point to the
        // first. Example: (0,0),(0,1),(1,1),(1,0) gives 0+2+0+0 = 2, so that order is kept.
        for (int i = 0; i < N; ++i) {
            Sum += (Points.get((i + 1) % N).x - Points.get(i).x) * (Points.get((i + 1) % N).y + Points.get(i).y);
        }

        // Only a strictly positive sum keeps the input list; a zero sum, as for collinear points,
        // also falls through to reversal.
        if (Sum > 0) {
            return Points;// 顺时针
        }
        // The reversed copy keeps point 0 at the front, so the start vertex stays the same while
        // the direction flips; callers get a new list here but the original list in the branch
        // above.
        List<_point> result = new ArrayList<>();
        result.add(Points.get(0));
        for (int i = Points.size() - 1; i > 0; --i) {
            result.add(Points.get(i));
        }
        return result;// 逆时针

    }

    /**
     * 判断顶点是否为凹点
     * @param Points 多边形顶点
     * @param pI 顶点下标
     * @return 前后两边叉积大于0时为true
     */
    public static boolean IsVertexConcave(List<_point> Points, int pI) {

        _point p = Points.get(pI);
        _point nP = Points.get((pI+1) % Points.size()); //next
        // For pI 0 the previous vertex wraps to the last index.
        _point lP = Points.get(((pI == 0 ? Points.size() : pI)-1)); //last

        _point V1 = _point.sub(p,lP);
        _point V2 = _point.sub(nP,p);

        // The cross product of incoming edge p-lP and outgoing edge nP-p is positive for a left
        // turn. Example: in the ring from IsClockwise's example, vertex (0,1) gives (0,1)x(1,0) =
        // -1, so it is not concave.
        return V1.Cross(V2) > 0;

    }

    /**
     * 判断点是否在多边形内
     * @param Points 多边形顶点
     * @param p 待判断点
     * @param OnBoundary 点在边上时的返回值
     * @return 是否在多边形内
     */
    public static boolean pointInside(List<_point> Points, _point p, boolean OnBoundary) {

        if (Points.size() < 3) return false;

        int wn = 0;    // parity of edge crossings

        // Starts with the last vertex as the previous one so the first loop pass tests the closing
        // edge from last to first.
        _point vt = Points.get(Points.size() - 1);
        double l_p1 = DistanceSquared(vt.x,vt.y,p.x,p.y) ;
        for (int i = 0; i < Points.size(); i++) {


            _point cp = Points.get(i);
            _point tp = vt;
            vt = cp;

            double l_p2 = DistanceSquared(cp.x,cp.y,p.x,p.y);
            // l_p1+l_p2+2*sqrt(l_p1*l_p2) equals (d1+d2)^2, where d1 and d2 are the distances from
            // p to the edge's ends; it matches the squared edge length only when p lies on the
            // edge, so squared lengths are compared against epsilon.
            if (l_p1 + l_p2 + 2 * Math.sqrt(l_p1 * l_p2) - DistanceSquared(cp.x,cp.y,tp.x,tp.y) < epsilon) {
                return OnBoundary;
            }
            // Carries p's distance to cp forward as the distance to the next edge's start, saving
            // one computation per edge.
            l_p1 = l_p2;

            _point a;
            _point b;
            // Orders the edge so b has the smaller x (ties put cp in b); a vertical edge then
            // fails b.x < p.x <= a.x and is never counted.
            if (cp.x > tp.x) {
                a = cp;
                b = tp;
            } else {
                a = tp;
                b = cp;
            }
            // The half-open x range counts a shared vertex for only one of its edges; since
            // a.x-b.x is positive, the product test means p lies below the edge's line at p.x, so
            // the parity counts edges crossed by a ray toward +y.
            if (b.x < p.x && p.x <= a.x && (p.y - b.y) * (a.x - b.x) < (a.y - b.y) * (p.x - b.x)) {
                wn ^= 1;
            }
        }

        return wn != 0 ;
    }

    /**
     * 判断两线段是否相交（不含端点）
     * */
    public static boolean LineSegmentsCross(Point a1,Point a2,Point b1,Point b2){

        double denominator = ((a2.longitude() - a1.longitude()) * (b2.latitude() - b1.latitude()) - ((a2.latitude() - a1.latitude()) * (b2.longitude() - b1.longitude())));
        if (denominator == 0.0) {// Lines are parallel.
            return false;
        }
        double numerator1 = (a1.latitude() - b1.latitude()) * (b2.longitude() - b1.longitude()) - ((a1.longitude() - b1.longitude()) * (b2.latitude() - b1.latitude()));
        double numerator2 = (a1.latitude() - b1.latitude()) * (a2.longitude() - a1.longitude()) - ((a1.longitude() - b1.longitude()) * (a2.latitude() - a1.latitude()));
        // A zero numerator puts the crossing at r or s equal to 0, that is at a1 or b1, which
        // counts as not crossing.
        if (!(numerator1 == 0d || numerator2 == 0d)) {

            double r = numerator1 / denominator;
            double s = numerator2 / denominator;

            return (r > 0d && r < 1d) && (s > 0d && s < 1d);
        }
        return false;
    }

    /**
     * Same test as the Point overload, on _point x and y; intersectLineWidthPolygon relies on its
     * rejection of parallel lines.
     */
    public static boolean LineSegmentsCross(_point a1,_point a2,_point b1,_point b2){

        double denominator = ((a2.x - a1.x) * (b2.y - b1.y) - ((a2.y - a1.y) * (b2.x - b1.x)));
        if (denominator == 0.0) {// Lines are parallel.
            return false;
        }
        double numerator1 = (a1.y - b1.y) * (b2.x - b1.x) - ((a1.x - b1.x) * (b2.y - b1.y));
        double numerator2 = (a1.y - b1.y) * (a2.x - a1.x) - ((a1.x - b1.x) * (a2.y - a1.y));
        if (!(numerator1 == 0d || numerator2 == 0d)) {

            double r = numerator1 / denominator;
            double s = numerator2 / denominator;

            return (r > 0d && r < 1d) && (s > 0d && s < 1d);
        }
        return false;
    }

    public static double DistanceSquared(double x1, double y1, double x2,
                                  double y2) {
        return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    }

    public static double distanceToSegmentSquared(double pX, double pY, double vX, double vY, double wX,
                                    double wY) {
        //线段长度平方
        double l2 = DistanceSquared(vX, vY, wX, wY);
        // A zero-length segment collapses to the point v.
        if (l2 == 0) return DistanceSquared(pX, pY, vX, vY);
        //(p-v)*(w-v)
        double t = ((pX - vX) * (wX - vX) + (pY - vY) * (wY - vY)) / l2;
        // t is p's projection along v->w in units of the segment length; values outside 0..1 clamp
        // to the nearer end. Example: p(2,1), v(0,0), w(4,0) gives t = 8/16 = 0.5, foot (2,0),
        // result 1.
        if (t < 0) return DistanceSquared(pX, pY, vX, vY);
        if (t > 1) return DistanceSquared(pX, pY, wX, wY);
        return DistanceSquared(pX, pY, vX + t * (wX - vX),
                vY + t * (wY - vY));
    }


    public static double distanceToSegment(double pX, double pY, double vX, double vY, double wX,
                                           double wY) {
        return Math.sqrt(distanceToSegmentSquared(pX, pY, vX, vY, wX, wY));
    }

    /**
     * 获取2点之间距离
     * @param p 点1
     * @param v 点2
     * @return 距离
     */
    public static float getDistance(_point p, _point v){
        // dx and dy take the y and x differences respectively; the sum of squares is the same
        // either way, and the float cast drops precision.
        double dx = p.y - v.y;
        double dy = p.x - v.x;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 获取点集的外包矩形
     * @param points 点集
     * @param topLeft 外包矩形左上角
     * @param bottomRight 右下角
     */
    public static void GetBoundingBox(List<_point> points, _point topLeft, _point bottomRight) {
        // Start values sit beyond the extremes so the first point replaces them; an empty list
        // leaves these sentinels in the outputs.
        double right = -99999.0D;
        double bottom = -99999.0D;
        double top = 999999.0D;
        double left = 999999.0D;

        for(int i = 0; i < points.size(); ++i) {
            _point point = points.get(i);
            if (point.x < left) {
                left = point.x;
            }

            // top holds the smallest y and bottom the largest, so topLeft is the minimum corner.
            if (point.y < top) {
                top = point.y;
            }

            if (point.x > right) {
                right = point.x;
            }

            if (point.y > bottom) {
                bottom = point.y;
            }
        }

        // Results go into the caller's two points instead of a return value, overwriting their x
        // and y but not their type.
        topLeft.x = left;
        topLeft.y = top;
        bottomRight.x = right;
        bottomRight.y = bottom;
    }

    /**
     * pointInside compares a squared-length difference against this, so the tolerance is in
     * squared coordinate units.
     */
    public static float epsilon = 50.0E-6F;

    static float constrain_float(float amt, float low, float high) {
        // NaN returns the midpoint of the range
        if (Float.isNaN(amt)) {
            return (float) 0.5*(low+high);
        } else if (amt < low) {
            return low;
        } else if (amt > high) {
            return high;
        }
        return amt;
    }

    static float longitude_scale(Point loc) {
        // The cosine of the latitude shrinks east-west distance; latitude 60 gives about 0.5. The
        // floor of 0.01 keeps getlatlng's division finite near the poles.
        float ret = (float)Math.cos(loc.latitude() * DEG_TO_RAD);
        return constrain_float(ret, 0.01f, 1.0f);
    }

    /**
     * 经纬度转为相对原点的厘米坐标
     * @param o 原点
     * @param p 目标点
     * @return 厘米坐标
     */
    public static _point latlngtocm(Point o,Point p){
        _point result = new _point();

        // Degree differences are multiplied by 1e7 and LATLON_TO_CM; x also uses the origin's
        // latitude scale, not p's. Example: 0.001 degrees east at latitude 60 gives
        // 0.001*1e7*1.1132*0.5, about 5566.
        result.y  = (p.latitude() - o.latitude()) * 1.0e7 * LATLON_TO_CM;
        result.x = (p.longitude() - o.longitude()) * 1.0e7 * LATLON_TO_CM * longitude_scale(o);
        return result;
    }

    /**
     * 相对原点的厘米坐标转为经纬度
     * @param o 原点
     * @param v 厘米坐标
     * @return 经纬度
     */
    public static Point getlatlng(Point o, _point v) {

        // A zero offset returns the origin object itself rather than a new Point.
        if(_point.IsZero(v.x) && _point.IsZero(v.y) ){
            return o;
        }

        double dlat_cm = v.y * 0.01;
        double dlng_cm = v.x * 0.01;
        double dlat = dlat_cm * LOCATION_SCALING_FACTOR_INV;
        // Dividing by the origin's longitude scale mirrors the multiplication in latlngtocm.
        double dlng = dlng_cm * LOCATION_SCALING_FACTOR_INV / longitude_scale(o);

        return Point.fromLngLat(o.longitude()+dlng * 1.0000000116860974e-07, o.latitude()+dlat * 1.0000000116860974e-07);
    }

    /**
     * @param ang 旋转角，角度
     * @param v 待旋转点
     * @param o 旋转中心
     * @return 旋转后的点
     */
    public static _point rotatePoint(double ang, _point v, _point o) {

        _point dest = new _point();
        double sa = 0;
        double ca = 1;
        double tempX = 0;
        double tempY = 0;

        // Positive angles turn counterclockwise when y points up. Example: (1,0) rotated about
        // (0,0) by 90 degrees gives about (0,1).
        double r = ang * Math.PI / 180;
        sa = Math.sin(r);
        ca = Math.cos(r);

        //translate point back to origin:
        tempX = v.x - o.x;
        tempY = v.y - o.y;

        //rotate point
        double xnew = tempX * ca - tempY * sa;
        double ynew = tempX * sa + tempY * ca;

        //translate point back:
        dest.x = xnew + o.x;
        dest.y = ynew + o.y;

        return dest;
    }


    /**
     求直线p1p2与直线p3p4的交点
     @param p1 直线1上的点
     @param p2 直线1上的另一点
     @param p3 直线2上的点
     @param p4 直线2上的另一点
     @return 交点
    * */
    public static _point intersectLine(
            _point p1,
            _point p2,
            _point p3,
            _point p4
    ) {

        // The result is p1 + t*(p2-p1) on the infinite line, so it may fall outside both segments.
        // D is zero for parallel lines; in this file the method is only called after
        // LineSegmentsCross has rejected that case. Example: p1(0,0), p2(2,2), p3(0,2), p4(2,0)
        // gives D=-8, TP=-4, t=0.5, point (1,1).
        _point inter_p = new _point(p1.x,p1.y);
        // Denominator for all equations
        double D = (p1.x - p2.x) * (p3.y - p4.y) - (p1.y - p2.y) * (p3.x - p4.x);

        double TP = (p1.x - p3.x) * (p3.y - p4.y) - (p1.y - p3.y) * (p3.x - p4.x);

        //direction
        double t = TP / D;

        inter_p.x += t * (p2.x - p1.x);
        inter_p.y += t * (p2.y - p1.y);

        return inter_p;
    }

    /**
     * @param p1 线段端点1
     *@param p2 线段端点2
     *@param poly 多边形顶点
    @return 线段与多边形各边的交点（不含端点）
    */
    public static List<_point> intersectLineWidthPolygon(
            _point p1,
            _point p2,
            List<_point> poly){

        //用来存储poly中一条线段与p1p2的交点
        List<_point> points = new ArrayList<>();
        //单线段交点暂存
        _point temp;
        //poly长度
        int len = poly.size();

        for(int i=0; i<len; i++){
            // j wraps to 0 so the closing edge from the last vertex to the first is tested too.
            int j = (i + 1) % len;

            if(LineSegmentsCross(p1,p2,poly.get(i),poly.get(j))){
                temp = intersectLine(p1,p2,poly.get(i),poly.get(j));
                // Crossings within 1e-10 of either endpoint are dropped; points come out in edge
                // order, not by distance.
                if(temp!=null && !(temp.Equals(p1)) && !(temp.Equals(p2)))
                    points.add(temp);
            }
        }
        return points;
    }

    /**
     * 按到center的距离从近到远排序
     * @param center 参考点
     * @param points 待排序点集
     */
    public static void bubbleSort(_point center,List<_point> points) {
        if (points.size() == 0) return;
        for (int i = 0; i < points.size(); i++)
            for (int j = 0; j < points.size()-1-i; j++) { // j < n-1-i : 后面的（n-i）元素已经排序完成
                // Swaps only on a strictly smaller distance, so equal distances keep their input
                // order; each comparison recomputes both distances.
                if (getDistance(center,points.get(j+1)) < getDistance(center,points.get(j))) {
                    _point temp;
                    temp = points.get(j+1);
                    points.set(j+1,points.get(j));
                    points.set(j,temp);
                }
            }
    }

}
