/*
 * Lets GLSurfaceRender create the frame texture and then draw it with a transform.
 */
package com.dranerio.telrolio.module.drone.sharkx.manager;

public interface IGLRender {

    int createTexture();

    void rend(int videoTextureId, float[] stMatrix);
}
