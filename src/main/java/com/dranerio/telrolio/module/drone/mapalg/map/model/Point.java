package com.dranerio.telrolio.module.drone.mapalg.map.model;

/**
 * A point in projected (cartesian) coordinates.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
