package com.dranerio.telrolio.module.drone.clipper;

/**
 * Integer points for the clipper (coordinates scaled by the caller).
 */
public final class ClipperPoint {

    private ClipperPoint() {
    }

    public static class LongPoint {
        private final long x;
        private final long y;

        public LongPoint(long x, long y) {
            this.x = x;
            this.y = y;
        }

        public long getX() {
            return x;
        }

        public long getY() {
            return y;
        }
    }
}
