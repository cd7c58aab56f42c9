package com.dranerio.telrolio.module.drone.mapalg.map.model;

import java.util.Collection;

/**
 * A group of markers, positioned near a centerpoint.
 */
public interface Cluster<T extends ClusterItem> {
    /**
     * The cluster's centre point, which need not match any single item's position.
     */
    LatLng getPosition();

    void clearItems();

    Collection<T> getItems();

    int getSize();

    T getmClusterItem();
}
