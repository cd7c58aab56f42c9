package com.dranerio.telrolio.module.drone.clipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The terrain mission shrinks the drawn area ring by ring with ClipperOffset until nothing is
 * left; each ring must lie the given distance inside the last and the last shrink must be empty.
 */
public class ClipperOffsetTest {

    private static ClipperPath path(long... xy) {
        ClipperPath p = new ClipperPath();
        for (int i = 0; i < xy.length; i += 2) p.add(new ClipperPoint.LongPoint(xy[i], xy[i + 1]));
        return p;
    }

    private static ClipperPaths shrink(ClipperPath p, int delta) {
        ClipperOffset offset = new ClipperOffset();
        offset.addPath(p, Clipper.JoinType.MITER, Clipper.EndType.CLOSED_POLYGON);
        ClipperPaths out = new ClipperPaths();
        offset.execute(out, delta);
        return out;
    }

    @Test
    public void negativeDeltaMovesEveryEdgeInward() {
        // clockwise input gives the same ring as counter-clockwise
        ClipperPaths out = shrink(path(0, 0, 0, 1000, 1000, 1000, 1000, 0), -100);
        assertEquals(1, out.size());
        ClipperPath ring = out.get(0);
        assertEquals(4, ring.size());
        for (ClipperPoint.LongPoint p : ring) {
            assertTrue(p.getX() == 100 || p.getX() == 900);
            assertTrue(p.getY() == 100 || p.getY() == 900);
        }
    }

    @Test
    public void concaveCornerKeepsItsShapeInside() {
        // an L: 0..1000 wide at the bottom, 0..400 wide above y=400
        ClipperPaths out = shrink(path(0, 0, 1000, 0, 1000, 400, 400, 400, 400, 1000, 0, 1000), -100);
        assertEquals(1, out.size());
        ClipperPath ring = out.get(0);
        assertEquals(6, ring.size());
        boolean reflex = false;
        for (ClipperPoint.LongPoint p : ring) {
            if (p.getX() == 300 && p.getY() == 300) reflex = true;
        }
        assertTrue(reflex);
    }

    @Test
    public void shrinkingPastHalfTheWidthLeavesNothing() {
        ClipperPath rect = path(0, 0, 1000, 0, 1000, 300, 0, 300);
        assertEquals(1, shrink(rect, -140).size());
        assertEquals(0, shrink(rect, -160).size());
        // a long thin strip loses its short edges first, then vanishes
        assertEquals(0, shrink(path(0, 0, 5000, 0, 5000, 100, 0, 100), -60).size());
    }
}
