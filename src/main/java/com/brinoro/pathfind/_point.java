/*
 * Mutable 2D point or vector with an integer type tag, used both for planar coordinates and,
 * through the longitude/latitude accessors, as a lon/lat pair. Arithmetic helpers return new
 * points with type 0, while clone keeps the type. Comparison goes through Equals with a 1e-10
 * tolerance per axis rather than equals.
 */
package com.brinoro.pathfind;

/**
 * 坐标点
 */
public class _point {

    /**
     * 类型
     */
    public int type = 0;
    /**
     * 经度或X坐标
     */
    public double x = 0.0;
    /**
     * 纬度或y坐标
     */
    public double y = 0.0;

    public _point() {
        this.x = 0.0;
        this.y = 0.0;
    }

    public _point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public _point(double x, double y,int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    @Override
    public _point  clone() {
        return new _point(this.x ,this.y, this.type);
    }

    /**
     * 返回经度或X坐标
     * @return 经度或X坐标
     */
    public double longitude(){
        return x;
    }

    /**
     * 返回纬度或y坐标
     * @return 纬度或y坐标
     */
    public double latitude(){
        return y;
    }

    /**
     * @param p1 被减点
     * @param p2 减点
     * @return p1 - p2
     */
    public static _point sub(_point p1,_point p2) { return new _point(p1.x - p2.x, p1.y - p2.y); }

    public static _point add(_point p1,_point p2) { return new _point(p1.x + p2.x, p1.y + p2.y); }

    /**
     * Dot product of the two vectors.
     */
    public static double mul(_point p1,_point p2) { return p1.x * p2.x + p1.y * p2.y; }

    public static _point mul(_point p1,double c) { return new _point(p1.x*c,p1.y*c); }

    public static _point mul(double c,_point p1) { return new _point(p1.x*c,p1.y*c); }

    /**
     * The z component of the 2D cross product; it is positive when op lies counterclockwise from
     * this, with y up.
     */
    public double Cross(_point op) { return this.x * op.y - this.y * op.x; }

    public static boolean IsZero(double x)
    {
        return Math.abs(x) < 1e-10;
    }

    public boolean Equals(_point op)
    {
        return IsZero(x-op.x) && IsZero(y-op.y);
    }

    @Override
    public String toString(){
        return String.format("(%f,%f)",this.x,this.y);
    }

}
