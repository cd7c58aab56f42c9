/*
 * Keeps items in an insertion-ordered set guarded by its own monitor; every public method locks
 * it, so adds and removes from other threads never interleave with a clustering pass. getClusters
 * projects all items once, then hands them to the greedy grouping. search answers a plain
 * latitude/longitude box query over the same set.
 */
package com.dranerio.telrolio.module.drone.mapalg.map.algo;

import com.dranerio.telrolio.module.drone.mapalg.map.model.Cluster;
import com.dranerio.telrolio.module.drone.mapalg.map.model.ClusterItem;
import com.dranerio.telrolio.module.drone.mapalg.map.model.LatLng;
import com.dranerio.telrolio.module.drone.mapalg.map.model.Point;
import com.dranerio.telrolio.module.drone.mapalg.map.model.SphericalMercatorProjection;
import com.dranerio.telrolio.module.drone.mapalg.map.model.StaticCluster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Greedy distance clustering: in insertion order, each item not yet taken starts a cluster and
 * takes every free item inside a square of MAX_DISTANCE_AT_ZOOM screen pixels around it.
 */
public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {

    public static final int MAX_DISTANCE_AT_ZOOM = 100;

    private static final SphericalMercatorProjection PROJECTION = new SphericalMercatorProjection(1);

    /**
     * Insertion order decides which item seeds each cluster; items equal by equals and hashCode
     * are kept once.
     */
    private final Collection<T> mItems = new LinkedHashSet<>();

    @Override
    public void addItem(T item) {
        synchronized (mItems) {
            mItems.add(item);
        }
    }

    @Override
    public void addItems(Collection<T> items) {
        synchronized (mItems) {
            mItems.addAll(items);
        }
    }

    @Override
    public void clearItems() {
        synchronized (mItems) {
            mItems.clear();
        }
    }

    @Override
    public void removeItem(T item) {
        synchronized (mItems) {
            mItems.remove(item);
        }
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        // span of MAX_DISTANCE_AT_ZOOM pixels in world units (a 256 px tile at zoom 0)
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, zoom) / 256;
        Set<StaticCluster<T>> results = new LinkedHashSet<>();
        synchronized (mItems) {
            // Copies the set to a list so items and their projected points share indices.
            List<T> items = new ArrayList<>(mItems);
            List<Point> points = new ArrayList<>(items.size());
            for (T item : items) {
                points.add(PROJECTION.toPoint(item.getPosition()));
            }
            // An index in this set is never considered again, either as a seed or as a member.
            Set<Integer> taken = new HashSet<>();
            for (int i = 0; i < items.size(); i++) {
                if (taken.contains(i)) continue;
                Point p = points.get(i);
                StaticCluster<T> cluster = new StaticCluster<>(items.get(i));
                // Starts at i so the seed itself passes the test at distance zero and is marked
                // taken; earlier indices are either taken or were seeds already.
                for (int j = i; j < items.size(); j++) {
                    if (taken.contains(j)) continue;
                    Point q = points.get(j);
                    // Square test, half the span on each side: at zoom 10 the span is 100/1024/256
                    // ≈ 0.000381 world units, so items within about 0.000191 in both x and y join;
                    // each zoom step halves that distance.
                    if (Math.abs(q.x - p.x) <= span / 2 && Math.abs(q.y - p.y) <= span / 2) {
                        cluster.add(items.get(j));
                        taken.add(j);
                    }
                }
                results.add(cluster);
            }
        }
        return results;
    }

    @Override
    public Collection<T> getItems() {
        synchronized (mItems) {
            // Returns a copy so callers can iterate without holding the lock.
            return new ArrayList<>(mItems);
        }
    }

    @Override
    public Collection<T> search(LatLng sourceLatLng, LatLng northeastLatLng) {
        List<T> found = new ArrayList<>();
        synchronized (mItems) {
            for (T item : mItems) {
                LatLng p = item.getPosition();
                // Inclusive box with sourceLatLng as the south-west corner; the bounds are
                // compared directly, so a box given with south above north matches nothing.
                if (p.latitude >= sourceLatLng.latitude && p.latitude <= northeastLatLng.latitude
                        && p.longitude >= sourceLatLng.longitude && p.longitude <= northeastLatLng.longitude) {
                    found.add(item);
                }
            }
        }
        return found;
    }
}
