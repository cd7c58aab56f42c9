/*
 * Plain holder that pairs a Surface with a width and a height.
 */
package com.dranerio.telrolio.module.drone.sharkx.manager;

import android.view.Surface;

public class SurfaceInfo {
    public int w;
    public int h;
    public Surface sf;
}
