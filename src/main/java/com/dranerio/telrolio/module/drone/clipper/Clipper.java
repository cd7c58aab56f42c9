package com.dranerio.telrolio.module.drone.clipper;

/**
 * Kinds of corner and path end used by ClipperOffset.
 */
public final class Clipper {

    private Clipper() {
    }

    /** Corner joins: MITER meets the two offset edges at the point their lines cross. */
    public enum JoinType {
        MITER
    }

    /** Path ends: CLOSED_POLYGON treats the path as the outline of an area. */
    public enum EndType {
        CLOSED_POLYGON
    }
}
