/*
 * Checks A* routing in NewObs: createGraph builds the graph from a polygon once, then getPath
 * returns the start, each vertex the path bends at, and the end. It also checks that
 * IndexedPriorityQueue pops indices by the least key after a key is lowered in place.
 */
package com.brinoro.pathfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** L1: A* path finding inside a polygon. */
public class NewObsTest {
    // An L shape: the inner corner (4,4) is its one concave vertex.
    private static final List<_point> L_SHAPE = Arrays.asList(new _point(0, 0), new _point(10, 0),
            new _point(10, 4), new _point(4, 4), new _point(4, 10), new _point(0, 10));

    @Test
    public void pathBendsRoundTheInnerCorner() {
        NewObs obs = new NewObs();
        obs.createGraph(L_SHAPE);
        // The straight segment from (9,2) to (2,9) runs along x+y=11 and passes (5.5,5.5), which
        // lies in the missing square, so the path must bend at the inner corner (4,4), giving
        // three points.
        List<_point> path = obs.getPath(new _point(9, 2), new _point(2, 9));
        assertEquals(3, path.size());
        assertEquals(9, path.get(0).x, 1e-9);
        assertEquals(4, path.get(1).x, 1e-9);
        assertEquals(4, path.get(1).y, 1e-9);
        assertEquals(9, path.get(2).y, 1e-9);
    }

    @Test
    public void straightLineWhenInSight() {
        NewObs obs = new NewObs();
        obs.createGraph(L_SHAPE);
        // The segment from (1,1) to (2,9) stays inside the left arm (x no more than 4), so no bend
        // is needed and only the two ends remain.
        List<_point> path = obs.getPath(new _point(1, 1), new _point(2, 9));
        assertEquals(2, path.size());
    }

    @Test
    public void pointOutsideIsMovedOntoTheEdge() {
        NewObs obs = new NewObs();
        obs.createGraph(L_SHAPE);
        // (12,2) lies right of the edge at x=10 and is moved straight across to (10,2); from there
        // the route still has to pass the inner corner, so at least three points come back.
        List<_point> path = obs.getPath(new _point(12, 2), new _point(2, 9));
        assertEquals(10, path.get(0).x, 1e-9);
        assertEquals(2, path.get(0).y, 1e-9);
        assertTrue(path.size() >= 3);
    }

    @Test
    public void loweredKeyOfAQueuedNodeComesOutFirst() {
        float[] keys = {1f, 2f, 3f};
        IndexedPriorityQueue queue = new IndexedPriorityQueue(keys);
        queue.insert(0);
        queue.insert(1);
        queue.insert(2);
        // A cheaper way to node 1 is found while it waits in the middle of the queue.
        keys[1] = 0.5f;
        // After keys[1] drops to 0.5, below node 0's key of 1, reorderUp must restore the heap
        // order so that pop yields 1, then 0, then 2.
        queue.reorderUp();
        assertEquals(1, queue.pop());
        assertEquals(0, queue.pop());
        assertEquals(2, queue.pop());
    }
}
