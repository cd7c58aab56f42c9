/*
 * Models a straight line in general form a·longitude + b·latitude + c = 0. Lines can be built from
 * slope and intercept, from two points, or from a slope through a point. Rotation and translation
 * rebuild the coefficients through init, which normalises them to b = -1, or to (1, 0, -longitude)
 * for a vertical line. The two-point constructor keeps unnormalised coefficients, so equals and
 * hashCode, which compare raw a, b and c, can treat the same geometric line as different.
 */
package com.lantavio.task.model;

import com.lantavio.mavlink.model.Point;
import com.lantavio.task.util.TQMath;

import java.io.Serializable;

public class StraightLine implements Serializable {
    /**
     * 经度(longitude)的系数
     */
    private double a;
    /**
     * 纬度(latitude)的系数
     */
    private double b;
    /**
     * 常数项
     */
    private double c;

    /**
     * Rewrites y = kx + b as kx - y + b = 0.
     */
    public StraightLine(double k, double b) {
        this.a = k;
        this.b = -1;
        this.c = b;
    }

    /**
     * 使用一般式生成一条直线
     */
    public StraightLine(Point p1, Point p2) {
        // Example: p1 = (0,0) and p2 = (2,1) give a = 1, b = -2, c = 0, that is x - 2y = 0.
        // Identical points give a = b = 0, which contain and checkDiff handle separately.
        this.a = p2.getLatitude() - p1.getLatitude();
        this.b = p1.getLongitude() - p2.getLongitude();
        this.c = p2.getLongitude() * p1.getLatitude() -
                p1.getLongitude() * p2.getLatitude();
    }

    /**
     * 使用斜率和经过的点生成一条直线
     *
     * @param k     斜率
     * @param point 经过的点
     */
    public StraightLine(double k, Point point) {
        init(k, point);
    }

    protected void init(double k, Point point) {
        // Either infinity counts as vertical, giving the line x = longitude of the point.
        if (Double.isInfinite(k)) {
            this.a = 1;
            this.b = 0;
            this.c = -point.getLongitude();
            return;
        }
        this.a = k;
        this.b = -1;
        this.c = point.getLatitude() - (k * point.getLongitude());
    }

    protected double slope(double radian) {
        // The argument is treated as degrees and reduced modulo 180. Exactly 90 maps to an
        // infinite slope so that init builds a vertical line instead of using tan's large finite
        // value.
        double degree = TQMath.mod(radian, 180);
        if (degree == 90) {
            return Double.POSITIVE_INFINITY;
        }
        return Math.tan(Math.toRadians(degree));
    }

    protected double slope(Point p1, Point p2) {
        double viewOffset = p2.getLongitude() - p1.getLongitude();
        if (viewOffset == 0) {
            // Identical points give negative infinity, which init also treats as vertical.
            return p2.getLatitude() > p1.getLatitude() ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY;
        }
        return (p2.getLatitude() - p1.getLatitude()) / viewOffset;
    }

    /**
     * 按角度旋转直线
     *
     * @param degree 度数
     */
    public void rotate(Point rotationCenter, double degree) {
        degree = TQMath.mod(degree, 180);
        // The current angle comes from atan of the slope, in degrees within (-90, 90), and a
        // vertical line counts as 90. Example: slope 1 (45°) rotated by 45 gives 90, so the result
        // is vertical. The new line always passes through rotationCenter.
        if (this.b == 0) {
            init(slope(degree + 90), rotationCenter);
            return;
        }
        double slope = slope(degree + Math.toDegrees(Math.atan(-this.a / this.b)));
        init(slope, rotationCenter);
    }

    /**
     * 点到直线的距离
     */
    public double distance(Point point) {
        return Math.abs(this.a * point.getLongitude() + this.b * point.getLatitude() + this.c) / Math.hypot(this.a, this.b);
    }

    /**
     * 平移直线
     */
    public void translation(Point point) {
        // Keeps the slope, including an infinite one, and moves the line so it passes through
        // point.
        init(getSlope(), point);
    }

    /**
     * 获取斜率
     */
    public double getSlope() {
        if (this.b == 0) return Double.POSITIVE_INFINITY;
        return -this.a / this.b;
    }

    /**
     * 经度值获取纬度
     */
    public double getY(double longitude) {
        // A vertical line has no single latitude for a longitude.
        if (b == 0) return Double.NaN;
        return (-(c + a * longitude)) / b;
    }

    /**
     * 纬度值获取经度
     */
    public double getX(double latitude) {
        // A horizontal line has no single longitude for a latitude.
        if (a == 0) return Double.NaN;
        return -(c + b * latitude) / a;
    }

    /**
     * 获取两直线的交点纵坐标
     */
    public double getY(StraightLine other) {
        double slope1 = getSlope();
        double slope2 = other.getSlope();
        // Slopes judged equal by TQMath.equals mean the lines are parallel, so there is no
        // intersection. Otherwise a horizontal line supplies y directly, or Cramer's rule is used.
        // Example: for y = x (1,-1,0) and y = -x + 2 (-1,-1,2), y = 2/2 = 1.
        if (TQMath.equals(slope1, slope2)) return Double.NaN;
        double y;
        if (a == 0) {
            y = -c / b;
        } else {
            if (other.a == 0) {
                y = -other.c / other.b;
            } else {
                y = (other.c * a - c * other.a) / (other.a * b - other.b * a);
            }
        }
        return y;
    }

    /**
     * 获取两直线的交点横坐标
     */
    public double getX(StraightLine other) {
        if (TQMath.equals(getSlope(), other.getSlope())) return Double.NaN;
        double x;
        if (b == 0) {
            x = -c / a;
        } else {
            if (other.b == 0) {
                x = -other.c / other.a;
            } else {
                // For the same pair, x = (-2)/(-2) = 1, so the lines meet at (1,1).
                x = (other.c * b - c * other.b) / (a * other.b - other.a * b);
            }
        }
        return x;
    }

    public boolean contain(Point point) {
        // A line with a = b = 0 is degenerate and contains no point.
        if (a == 0 && b == 0) return false;
        if (a == 0) {
            return TQMath.equalsCoordinate(-c / b, point.getLatitude());
        } else if (b == 0) {
            return TQMath.equalsCoordinate(-c / a, point.getLongitude());
        } else {
            return TQMath.equalsCoordinate(getY(point.getLongitude()), point.getLatitude());
        }
    }

    /**
     * 检查点在直线上差异
     */
    public double checkDiff(Point point) {
        // Measures the offset along latitude, or along longitude for a vertical line, rather than
        // the perpendicular distance.
        if (a == 0 && b == 0) return 0;
        if (a == 0) {
            return Math.abs((-c / b) - point.getLatitude());
        } else if (b == 0) {
            return Math.abs((-c / a) - point.getLongitude());
        } else {
            return Math.abs(getY(point.getLongitude()) - point.getLatitude());
        }
    }

    /**
     * 计算两直线交点
     */
    public Point intersection(StraightLine other) {
        double x = getX(other);
        // A NaN means parallel lines, which callers receive as null.
        if (Double.isNaN(x)) return null;
        double y = getY(other);
        if (Double.isNaN(y)) return null;
        return new Point(x, y);
    }

    /**
     * 获取直线的向量
     */
    public Point direction() {
        // Both choices lie along the line, and the sign is picked so the second component is never
        // negative.
        if (a >= 0) {
            return new Point(-b, a);
        } else {
            return new Point(b, -a);
        }
    }

    /**
     * 夹角余弦[即相似值]
     */
    public double ccos(StraightLine other) {
        // The absolute value makes the result ignore orientation.
        return Math.abs(TQMath.ccos(direction(), other.direction()));
    }

    @Override
    public String toString() {
        return "StraightLine{" +
                "a=" + a +
                ", b=" + b +
                ", c=" + c +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StraightLine that = (StraightLine) o;

        // Double.compare separates -0.0 from 0.0, which matches the bit-based hashCode.
        if (Double.compare(that.a, a) != 0) return false;
        if (Double.compare(that.b, b) != 0) return false;
        return Double.compare(that.c, c) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(a);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(b);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(c);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

}
