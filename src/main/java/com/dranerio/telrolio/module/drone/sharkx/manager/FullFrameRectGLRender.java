/*
 * Draws one texture over the whole viewport: createTexture builds a Texture2dProgram, a
 * FullFrameRect and a texture object, and rend draws that texture with the caller's transform.
 */
package com.dranerio.telrolio.module.drone.sharkx.manager;

import com.zcc.mediarecorder.frameproducer.gles.FullFrameRect;
import com.zcc.mediarecorder.frameproducer.gles.GlUtil;
import com.zcc.mediarecorder.frameproducer.gles.Texture2dProgram;

public class FullFrameRectGLRender implements IGLRender {

    FullFrameRect mScreenDisplay;
    int mCameraTextureId;
    public int createTexture() {
        Texture2dProgram texture2dProgram = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT);
        mScreenDisplay = new FullFrameRect(texture2dProgram);
        mCameraTextureId = mScreenDisplay.createTextureObject();
        return mCameraTextureId;
    }

    public void rend(int textureId, float[] matrix) {
        // The vertex matrix is the identity, so only the given texture matrix moves or flips the
        // image; mScreenDisplay stays null until createTexture has run on the GL thread.
        mScreenDisplay.drawFrame(GlUtil.IDENTITY_MATRIX, textureId, matrix);
    }
}
