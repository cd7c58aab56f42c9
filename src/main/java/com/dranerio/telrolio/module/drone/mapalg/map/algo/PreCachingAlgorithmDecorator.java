/*
 * Wraps another clustering algorithm and remembers its cluster set for each whole zoom level, so
 * repeated getClusters calls at the same truncated zoom reuse one result. Each item change goes to
 * the wrapped algorithm first and then empties the cache, so the next query recomputes against the
 * new items. The cache map is the only shared state and is guarded by its own monitor.
 */
package com.dranerio.telrolio.module.drone.mapalg.map.algo;

import com.dranerio.telrolio.module.drone.mapalg.map.model.Cluster;
import com.dranerio.telrolio.module.drone.mapalg.map.model.ClusterItem;
import com.dranerio.telrolio.module.drone.mapalg.map.model.LatLng;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the clusters of each whole zoom level until the items change.
 */
public class PreCachingAlgorithmDecorator<T extends ClusterItem> implements Algorithm<T> {
    private final Algorithm<T> mAlgorithm;
    /**
     * Keyed by the zoom truncated to int; for example, zooms 12.3 and 12.9 share entry 12.
     */
    private final Map<Integer, Set<? extends Cluster<T>>> mCache = new HashMap<>();

    public PreCachingAlgorithmDecorator(Algorithm<T> algorithm) {
        mAlgorithm = algorithm;
    }

    @Override
    public void addItem(T item) {
        mAlgorithm.addItem(item);
        clearCache();
    }

    @Override
    public void addItems(Collection<T> items) {
        mAlgorithm.addItems(items);
        clearCache();
    }

    @Override
    public void clearItems() {
        mAlgorithm.clearItems();
        clearCache();
    }

    @Override
    public void removeItem(T item) {
        mAlgorithm.removeItem(item);
        clearCache();
    }

    private void clearCache() {
        synchronized (mCache) {
            mCache.clear();
        }
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        // The cast truncates toward zero, and the wrapped algorithm is then asked at that whole
        // zoom, not at the fractional one.
        int discreteZoom = (int) zoom;
        // Lookup and fill happen under one lock, so two callers missing the same zoom don't both
        // compute it, and clearCache can't interleave with the fill.
        synchronized (mCache) {
            Set<? extends Cluster<T>> results = mCache.get(discreteZoom);
            if (results == null) {
                results = mAlgorithm.getClusters(discreteZoom);
                mCache.put(discreteZoom, results);
            }
            return results;
        }
    }

    @Override
    public Collection<T> getItems() {
        return mAlgorithm.getItems();
    }

    @Override
    public Collection<T> search(LatLng sourceLatLng, LatLng northeastLatLng) {
        return mAlgorithm.search(sourceLatLng, northeastLatLng);
    }
}
