package com.lantavio.task.util;

import com.lantavio.mavlink.model.Point;

/**
 * Small numeric helpers for the route geometry.
 */
public class TQMath {
    /**
     * Two coordinates closer than this (degrees, about 1 cm) are the same.
     */
    private static final double COORDINATE_EPS = 1e-7;
    private static final double EPS = 1e-9;

    /**
     * Remainder that is never negative: mod(-30, 180) = 150.
     */
    public static double mod(double value, double divisor) {
        double r = value % divisor;
        return r < 0 ? r + divisor : r;
    }

    /**
     * Folds value into [min, max): wrap(370, 0, 360) = 10, wrap(-90, 0, 360) = 270.
     */
    public static double wrap(double value, double min, double max) {
        return min + mod(value - min, max - min);
    }

    /**
     * Equal within 1e-9; equal infinities are equal.
     */
    public static boolean equals(double a, double b) {
        return a == b || Math.abs(a - b) < EPS;
    }

    public static boolean equalsCoordinate(double a, double b) {
        return Math.abs(a - b) < COORDINATE_EPS;
    }

    /**
     * Cosine of the angle between two vectors given as (longitude, latitude).
     */
    public static double ccos(Point v1, Point v2) {
        double dot = v1.getLongitude() * v2.getLongitude() + v1.getLatitude() * v2.getLatitude();
        return dot / (Math.hypot(v1.getLongitude(), v1.getLatitude()) * Math.hypot(v2.getLongitude(), v2.getLatitude()));
    }
}
