/*
 * Declares the contract for a clustering strategy over map items: callers fill it through the add,
 * remove and clear methods, then ask for clusters at a zoom level, for all held items, or for the
 * items inside a viewport given by two corner coordinates.
 */
package com.dranerio.telrolio.module.drone.mapalg.map.algo;

import com.dranerio.telrolio.module.drone.mapalg.map.model.Cluster;
import com.dranerio.telrolio.module.drone.mapalg.map.model.ClusterItem;
import com.dranerio.telrolio.module.drone.mapalg.map.model.LatLng;

import java.util.Collection;
import java.util.Set;

/**
 * Logic for computing clusters
 */
public interface Algorithm<T extends ClusterItem> {
    void addItem(T item);

    void addItems(Collection<T> items);

    void clearItems();

    void removeItem(T item);

    Set<? extends Cluster<T>> getClusters(double zoom);

    Collection<T> getItems();

    /**
     * 根据视野范围查询item点
     *
     * @param sourceLatLng
     * @param northeastLatLng
     * @return
     */
    Collection<T> search(LatLng sourceLatLng, LatLng northeastLatLng);
}
