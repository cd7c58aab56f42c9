package com.dranerio.telrolio.module.drone.clipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Offsets closed polygons with mitered corners: a positive delta grows the area, a negative one
 * shrinks it. Every edge moves along its outward normal and each corner lands where the moved
 * lines of its two edges cross. An edge whose moved copy turns round (its length would go below
 * zero) has been swallowed by the shrink and is dropped, so a polygon shrunk past its width gives
 * no outline at all.
 */
public class ClipperOffset {

    private final List<double[][]> polygons = new ArrayList<>();

    public void addPath(ClipperPath path, Clipper.JoinType joinType, Clipper.EndType endType) {
        List<double[]> pts = new ArrayList<>();
        for (ClipperPoint.LongPoint p : path) {
            double[] q = {p.getX(), p.getY()};
            if (pts.isEmpty() || !same(pts.get(pts.size() - 1), q)) pts.add(q);
        }
        while (pts.size() > 1 && same(pts.get(0), pts.get(pts.size() - 1))) pts.remove(pts.size() - 1);
        if (pts.size() < 3 || area(pts) == 0) return;
        if (area(pts) < 0) java.util.Collections.reverse(pts);
        polygons.add(pts.toArray(new double[0][]));
    }

    /** Clears solution and fills it with the offset outline of every polygon added. */
    public void execute(ClipperPaths solution, double delta) {
        solution.clear();
        for (double[][] poly : polygons) {
            ClipperPath out = offset(poly, delta);
            if (out != null) solution.add(out);
        }
    }

    private static ClipperPath offset(double[][] p, double delta) {
        int n = p.length;
        // moved edge lines: a point on the line and the edge direction; counter-clockwise input,
        // so the outward normal of direction (dx, dy) is (dy, -dx)
        List<double[]> lines = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double[] a = p[i], b = p[(i + 1) % n];
            double dx = b[0] - a[0], dy = b[1] - a[1], len = Math.hypot(dx, dy);
            double nx = dy / len, ny = -dx / len;
            lines.add(new double[]{a[0] + nx * delta, a[1] + ny * delta, dx / len, dy / len});
        }
        while (lines.size() >= 3) {
            int m = lines.size();
            double[][] corner = new double[m][];
            for (int i = 0; i < m; i++) corner[i] = cross(lines.get((i + m - 1) % m), lines.get(i));
            int collapsed = -1;
            for (int i = 0; i < m; i++) {
                double[] l = lines.get(i), s = corner[i], e = corner[(i + 1) % m];
                if ((e[0] - s[0]) * l[2] + (e[1] - s[1]) * l[3] < 0) {
                    collapsed = i;
                    break;
                }
            }
            if (collapsed >= 0) {
                lines.remove(collapsed);
                continue;
            }
            List<double[]> ring = new ArrayList<>();
            for (double[] c : corner) ring.add(c);
            if (area(ring) <= 0) return null;
            ClipperPath out = new ClipperPath(m);
            for (double[] c : corner) out.add(new ClipperPoint.LongPoint(Math.round(c[0]), Math.round(c[1])));
            return out;
        }
        return null;
    }

    /** Where two moved edge lines cross; for parallel lines, the start of the second. */
    private static double[] cross(double[] l1, double[] l2) {
        double det = l1[2] * l2[3] - l1[3] * l2[2];
        if (Math.abs(det) < 1e-12) return new double[]{l2[0], l2[1]};
        double t = ((l2[0] - l1[0]) * l2[3] - (l2[1] - l1[1]) * l2[2]) / det;
        return new double[]{l1[0] + l1[2] * t, l1[1] + l1[3] * t};
    }

    private static double area(List<double[]> pts) {
        double a = 0;
        for (int i = 0, n = pts.size(); i < n; i++) {
            double[] p = pts.get(i), q = pts.get((i + 1) % n);
            a += p[0] * q[1] - q[0] * p[1];
        }
        return a / 2;
    }

    private static boolean same(double[] a, double[] b) {
        return a[0] == b[0] && a[1] == b[1];
    }
}
