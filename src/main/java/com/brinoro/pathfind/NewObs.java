/*
 * Plans routes inside a polygon boundary with a visibility graph, and createGraph must run before
 * getPath. createGraph stores the polygon as returned by UtilTool.IsClockwise, makes each concave
 * vertex a node of mainwalkgraph and links every pair that can see each other. getPath clones that
 * graph, pulls start and end onto the nearest boundary point when they lie outside, adds them as
 * two extra nodes linked to the concave vertices they can see, runs AstarAlgorithm and returns the
 * points from start to end.
 */
package com.brinoro.pathfind;

import java.util.ArrayList;
import java.util.List;

public class NewObs {
    List<_point> newpolyset = new ArrayList<>();

    public Graph walkgraph;

    public Graph mainwalkgraph;

    public List<Integer> calculatedpath;

    public int startNodeIndex = 0;

    public int endNodeIndex = 0;

    public double targetx;
    public double targety;
    List<_point> vertices_concave = new ArrayList<>();

    public boolean init = false;

    /**
     * Both ends must be inside the polygon; nearly equal points count as visible.
     */
    private boolean InLineOfSight(_point spos, _point epos) {
        if (!UtilTool.pointInside(newpolyset, spos, true) ||
                !UtilTool.pointInside(newpolyset, epos, true)) {
            return false;
        }
        if (UtilTool.getDistance(spos, epos) < UtilTool.epsilon) {
            return true;
        }
        for (int i = 0; i < newpolyset.size(); i++) {
            _point pa = newpolyset.get(i);
            _point pb = newpolyset.get((i + 1) % newpolyset.size());
            // A crossed edge blocks sight only when both ends are more than 0.5 from it, so
            // segments starting or ending on the boundary, as at a concave vertex, are not cut off
            // by their own edges.
            if (UtilTool.LineSegmentsCross(spos, epos, pa, pb)) {
                if (UtilTool.distanceToSegment(spos.x, spos.y, pa.x, pa.y, pb.x, pb.y) > 0.5 &&
                        UtilTool.distanceToSegment(epos.x, epos.y, pa.x, pa.y, pb.x, pb.y) > 0.5) {
                    return false;
                }
            }
        }

        // The midpoint test rejects segments that cross no edge yet run outside, such as a chord
        // between two concave vertices across a notch.
        _point f = _point.add(spos, epos);
        _point cent = new _point(f.x / 2.0, f.y / 2.0);
        return UtilTool.pointInside(newpolyset, cent, true);
    }

    public _point getClosestPointOnEdge(List<_point> aa, _point point) {

        double _px = point.x;
        double _py = point.y;
        double mindist = 100000;
        int sep = -1;
        int sep2 = -1;
        // Finds the edge nearest to the point, wrapping from the last vertex back to the first.
        for (int i = 0; i < aa.size(); i++) {
            double xx = aa.get(i).x;
            double yy = aa.get(i).y;
            double nextxx = aa.get((i + 1) % aa.size()).x;
            double nextyy = aa.get((i + 1) % aa.size()).y;
            double dd = UtilTool.distanceToSegment(_px, _py, xx, yy, nextxx, nextyy);
            if (dd < mindist) {
                mindist = dd;
                sep = i;
                sep2 = (i + 1) % aa.size();
            }
        }
        _point a = aa.get(sep);
        _point b = aa.get(sep2);
        double xp, yp;
        double x1 = a.x;
        double y1 = a.y;
        double x2 = b.x;
        double y2 = b.y;
        double px = point.x;
        double py = point.y;
        double dx = x2 - x1;
        double dy = y2 - y1;
        // t is the projection onto the edge as a fraction of its length, then clamped to the ends:
        // a (0,0), b (10,0) and point (4,3) give t 0.4 and (4,0); point (-2,1) gives t -0.2 and a
        // itself.
        double t = ((px - x1) * dx + (py - y1) * dy) / (dx * dx + dy * dy);

        if (t < 0) {
            xp = x1;
            yp = y1;
        } else if (t > 1) {
            xp = x2;
            yp = y2;
        } else {
            xp = x1 + t * dx;
            yp = y1 + t * dy;
        }
        return new _point(xp, yp);
    }

    public void createGraph(List<_point> odpoly) {
        newpolyset.clear();
        newpolyset = new ArrayList<>(UtilTool.IsClockwise(odpoly));
        mainwalkgraph = new Graph();
        vertices_concave.clear();
        // Graph node numbers equal positions in vertices_concave because both are filled in the
        // same order; the edge loops below and getPath rely on that.
        for (int i = 0; i < newpolyset.size(); i++) {
            if (UtilTool.IsVertexConcave(newpolyset, i)) {
                vertices_concave.size();
                vertices_concave.add(newpolyset.get(i));
                mainwalkgraph.addNode(newpolyset.get(i));
            }
        }
        // Each pair is tested in both orders; addEdge skips a pair already stored.
        for (int i = 0; i < vertices_concave.size(); i++) {
            for (int j = 0; j < vertices_concave.size(); j++) {
                _point spos = vertices_concave.get(i);
                _point epos = vertices_concave.get(j);

                if (InLineOfSight(spos, epos)) {
                    mainwalkgraph.addEdge(new GraphEdge(i, j, UtilTool.getDistance(spos, epos)));
                }
            }
        }
        init = true;
    }

    public List<_point> getPath(_point spos, _point epos) {
        // Work on a copy so the start and end nodes added here do not pile up in mainwalkgraph
        // across calls.
        walkgraph = mainwalkgraph.clone();
        // Start gets the index equal to the number of concave vertices and end the next one: with
        // 3 concave vertices, start is 3 and end is 4.
        startNodeIndex = walkgraph.nodes.size();
        if (!UtilTool.pointInside(newpolyset, spos, true)) {
            spos = getClosestPointOnEdge(newpolyset, spos);
        }
        if (!UtilTool.pointInside(newpolyset, epos, true)) {
            epos = getClosestPointOnEdge(newpolyset, epos);
        }
        // Keeps the end after any snapping to the boundary.
        targetx = epos.x;
        targety = epos.y;
        _point start = new _point(spos.x, spos.y);
        walkgraph.addNode(start);

        for (int i = 0; i < vertices_concave.size(); i++) {
            _point end = vertices_concave.get(i);
            if (InLineOfSight(start, end)) {
                walkgraph.addEdge(new GraphEdge(startNodeIndex, i, UtilTool.getDistance(start, end)));
            }
        }

        endNodeIndex = walkgraph.nodes.size();

        _point end = new _point(epos.x, epos.y);
        walkgraph.addNode(end);

        for (int i = 0; i < vertices_concave.size(); i++) {
            _point mm = vertices_concave.get(i);
            if (InLineOfSight(end, mm)) {
                // Stored as vertex-to-end, but addEdge adds the reverse too, so the search can
                // step into the end.
                walkgraph.addEdge(new GraphEdge(i, endNodeIndex, UtilTool.getDistance(end, mm)));
            }
        }
        // A direct edge lets the search skip every vertex when start sees end.
        if (InLineOfSight(start, end)) {
            walkgraph.addEdge(new GraphEdge(startNodeIndex, endNodeIndex, UtilTool.getDistance(start, end)));
        }

        AstarAlgorithm convert = new AstarAlgorithm(walkgraph, startNodeIndex, endNodeIndex);
        calculatedpath = convert.getPath();
        List<_point> res = new ArrayList<>();
        // AstarAlgorithm.getPath lists target first, so reading it backwards gives start to end;
        // when the end is unreachable, only the end point is returned.
        for (int i = calculatedpath.size() - 1; i >= 0; i--) {
            res.add(new _point(walkgraph.nodes.get(calculatedpath.get(i)).x,
                    walkgraph.nodes.get(calculatedpath.get(i)).y));
        }
        return res;
    }
}
