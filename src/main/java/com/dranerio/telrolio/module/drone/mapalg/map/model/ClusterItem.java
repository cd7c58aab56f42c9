package com.dranerio.telrolio.module.drone.mapalg.map.model;

/**
 * ClusterItem represents a marker on the map.
 */
public interface ClusterItem {
    /**
     * The point used to group this item and to place its marker.
     */
    LatLng getPosition();
}
