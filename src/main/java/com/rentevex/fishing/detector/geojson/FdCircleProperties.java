/*
 * Holds two primitive values, a float depth and a double depthRadiusPx, each zero until its setter
 * runs; FdCircleFeature carries one instance.
 */
package com.rentevex.fishing.detector.geojson;

public class FdCircleProperties {
    private float depth;
    private double depthRadiusPx;

    public float getDepth() {
        return depth;
    }

    public double getDepthRadiusPx() {
        return depthRadiusPx;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public void setDepthRadiusPx(double depthRadiusPx) {
        this.depthRadiusPx = depthRadiusPx;
    }
}
