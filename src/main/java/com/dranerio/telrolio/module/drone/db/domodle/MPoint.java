package com.dranerio.telrolio.module.drone.db.domodle;

/**
 * A cluster read back from its JSON form: the spot it grew from and how many spots it holds.
 * The field names follow StaticCluster.
 */
public class MPoint extends BaseModle {
    private MSpotItem mClusterItem;
    private int mSize;

    public MSpotItem getmClusterItem() {
        return mClusterItem;
    }

    public int getSize() {
        return mSize;
    }
}
