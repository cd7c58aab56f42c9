package com.dranerio.telrolio.module.drone.mapalg.map.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cluster at a fixed centre. mClusterItem is the item the cluster grew from; mSize keeps the
 * count even after clearItems().
 */
public class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final LatLng mCenter;
    private final T mClusterItem;
    private final List<T> mItems = new ArrayList<>();
    private int mSize;

    public StaticCluster(T clusterItem) {
        mCenter = clusterItem.getPosition();
        mClusterItem = clusterItem;
    }

    public void add(T item) {
        mItems.add(item);
        mSize++;
    }

    @Override
    public LatLng getPosition() {
        return mCenter;
    }

    @Override
    public void clearItems() {
        mItems.clear();
    }

    @Override
    public Collection<T> getItems() {
        return mItems;
    }

    @Override
    public int getSize() {
        return mSize;
    }

    @Override
    public T getmClusterItem() {
        return mClusterItem;
    }
}
