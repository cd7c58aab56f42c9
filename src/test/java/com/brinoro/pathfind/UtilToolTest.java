package com.brinoro.pathfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * L2: the geometry helpers as the A* router in a polygon uses them (winding, concave vertices,
 * point inside, crossing segments): a path between the two arms of a U-shaped lake goes round its
 * inner corners and never crosses the shore.
 */
public class UtilToolTest {

    // a U opening upwards: the notch runs from y=20 to y=100 between x=40 and x=60
    private static final List<_point> LAKE = Arrays.asList(new _point(0, 0), new _point(100, 0),
            new _point(100, 100), new _point(60, 100), new _point(60, 20), new _point(40, 20),
            new _point(40, 100), new _point(0, 100));

    @Test
    public void pathGoesRoundTheNotch() {
        NewObs router = new NewObs();
        router.createGraph(LAKE);
        List<_point> path = router.getPath(new _point(20, 90), new _point(80, 90));

        assertTrue(path.size() >= 4);
        List<_point> shore = UtilTool.IsClockwise(LAKE);
        for (int i = 0; i + 1 < path.size(); i++) {
            for (int j = 0; j < shore.size(); j++) {
                _point a = shore.get(j), b = shore.get((j + 1) % shore.size());
                boolean touches = UtilTool.distanceToSegment(a.x, a.y, path.get(i).x, path.get(i).y, path.get(i + 1).x, path.get(i + 1).y) < 0.5
                        || UtilTool.distanceToSegment(b.x, b.y, path.get(i).x, path.get(i).y, path.get(i + 1).x, path.get(i + 1).y) < 0.5;
                assertFalse(!touches && UtilTool.LineSegmentsCross(path.get(i), path.get(i + 1), a, b));
            }
        }
        // the straight line would cross the notch
        assertTrue(UtilTool.LineSegmentsCross(new _point(20, 90), new _point(80, 90), new _point(40, 20), new _point(40, 100)));
        assertEquals(80, path.get(path.size() - 1).x, 1e-9);
    }
}
