package com.dranerio.telrolio.module.drone.bean;

/**
 * A payload weight reading and the time it came in.
 */
public class SharkXWeightChild {
    private long time;
    private float weight;

    public SharkXWeightChild(long time, float weight) {
        this.time = time;
        this.weight = weight;
    }

    public long getTime() {
        return time;
    }

    public float getWeight() {
        return weight;
    }
}
