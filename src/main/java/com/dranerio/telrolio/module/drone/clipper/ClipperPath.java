package com.dranerio.telrolio.module.drone.clipper;

import java.util.ArrayList;

/**
 * One outline: its vertices in order, closed back to the first.
 */
public class ClipperPath extends ArrayList<ClipperPoint.LongPoint> {

    public ClipperPath() {
    }

    public ClipperPath(int initialCapacity) {
        super(initialCapacity);
    }
}
