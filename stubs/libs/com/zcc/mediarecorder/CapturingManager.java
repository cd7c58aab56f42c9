// Stand-in for zcc mediarecorder (not served): the GL-texture-to-video recorder is a device encoder,
// so this keeps only the capture state; frames handed in are not encoded.
package com.zcc.mediarecorder;

import android.opengl.EGLContext;

import com.zcc.mediarecorder.encoder.TextureMovieEncoder2;
import com.zcc.mediarecorder.frameproducer.gles.Texture2dProgram;

public class CapturingManager {
    private boolean mInitialized;
    private boolean mStarted;

    public void initCapturing(int width, int height, String path, Texture2dProgram.ProgramType programType,
                              TextureMovieEncoder2.EncoderType encoderType, EGLContext sharedContext) {
        mInitialized = true;
    }

    public void startCapturing() {
        mStarted = mInitialized;
    }

    public void captureFrame(int textureId) {
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void stopCapturing() {
        mStarted = false;
    }

    public void release() {
        mStarted = false;
        mInitialized = false;
    }
}
