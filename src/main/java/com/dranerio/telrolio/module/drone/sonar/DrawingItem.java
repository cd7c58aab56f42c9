package com.dranerio.telrolio.module.drone.sonar;

/**
 * A fish on the sonar drawing: screen position, depth it was seen at and echo size.
 */
public class DrawingItem {
    private float x;
    private float y;
    private final float fishHeight;
    private final int size;

    public DrawingItem(float x, float y, float fishHeight, int size) {
        this.x = x;
        this.y = y;
        this.fishHeight = fishHeight;
        this.size = size;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getFishHeight() {
        return fishHeight;
    }

    public int getSize() {
        return size;
    }
}
