package com.brinotor.android.nms.model;

/**
 * A rectangle in screen coordinates, as used for the download area selector.
 */
public class CGRect {
    public float x;
    public float y;
    public float width;
    public float height;

    public CGRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
