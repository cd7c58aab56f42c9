/*
 * Connects a GLSurfaceView to an IGLRender so frames written into a Surface appear on screen. When
 * the GL surface is created it asks the IGLRender for a texture, wraps it in a SurfaceTexture and
 * Surface, and gives that Surface to the OnSurfaceListener so a producer can write frames into it.
 * Each draw pass sets the viewport, clears, runs at most one task queued by runOnGLThread, latches
 * the newest frame, draws it with its transform and reports the texture id to an optional
 * listener. It then requests another render, so drawing repeats for as long as the view keeps
 * rendering.
 */
package com.dranerio.telrolio.module.drone.sharkx.manager;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLSurfaceRender implements GLSurfaceView.Renderer {

    private static final String TAG = "GLSurfaceRender";
    private GLSurfaceView mGLSurface;
    private int videoTextureId = 0;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private final Object MUTEX = new Object();
    private int mSurfaceW = 0;
    private int mSurfaceH = 0;
    private IGLRender mGLRender;
    private boolean isInited = true;

    private OnSurfaceListener onSurfaceListener;

    public GLSurfaceRender(GLSurfaceView glSurface, IGLRender iGLRender) {
        this.mGLSurface = glSurface;
        mGLRender = iGLRender;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.d(TAG, "onSurfaceCreated");
        videoTextureId = mGLRender.createTexture();

        // The old SurfaceTexture and Surface are held until the listener has the new Surface, so
        // the listener is switched over before the old objects are released.
        SurfaceTexture oldSurfaceTexture = mSurfaceTexture;
        Surface oldSurface = mSurface;
        mSurfaceTexture = new SurfaceTexture(videoTextureId);
        Surface surface = new Surface(mSurfaceTexture);
        mSurface = surface;
        // No null check here: setOnSurfaceListener must be called before the GL thread creates the
        // surface.
        onSurfaceListener.onSurfaceCreate(surface);
        if (oldSurface != null) {
            oldSurface.release();
        }
        if (oldSurfaceTexture != null) {
            oldSurfaceTexture.release();
        }
        // The first glClear in onDrawFrame uses this red, and that same pass then sets black for
        // all later clears.
        GLES20.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        synchronized (MUTEX) {
            mSurfaceW = width;
            mSurfaceH = height;
            onSurfaceListener.onSurfaceChanged(width, height);
            Log.d(TAG, "onSurfaceChanged-->" + width + "height-->" + height);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Uses the size stored by onSurfaceChanged; both values are 0 until that callback has run.
        calcAndSetViewport();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        try {
            // Only one queued task runs per frame, so tasks added faster than frames are drawn
            // build up. The size check skips the timed poll when the queue is empty, and the wait
            // is 100 microseconds.
            if (blockingQueue.size() > 0) {
                Runnable run = blockingQueue.poll(100, TimeUnit.MICROSECONDS);
                if(run != null) {
                    run.run();
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (isInited) {
            float[] stMatrix = new float[16];
            // updateTexImage latches the newest frame into videoTextureId and must run on this GL
            // thread; getTransformMatrix then fills the 16-value matrix that rend applies.
            mSurfaceTexture.updateTexImage();
            mSurfaceTexture.getTransformMatrix(stMatrix);
            mGLRender.rend(videoTextureId, stMatrix);
            if (onTextureRendListener != null) {
                onTextureRendListener.onFrame(videoTextureId);
            }
        }
        // Asking for the next render here keeps frames being drawn even when the view only renders
        // on request.
        mGLSurface.requestRender();
    }

    private OnTextureRendListener onTextureRendListener;

    private void calcAndSetViewport() {
        GLES20.glViewport(0, 0, mSurfaceW, mSurfaceH);
    }

    private BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>();
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Tasks run on the GL thread during later onDrawFrame calls, one per frame, in the order they
     * were added.
     */
    public void runOnGLThread(Runnable run) {
        blockingQueue.add(run);
    }

    public interface OnTextureRendListener {
        void onFrame(int textureId);
    }

    public void setOnTextureRendListener(OnTextureRendListener l) {
        onTextureRendListener = l;
    }

    public interface OnSurfaceListener {
        public void onSurfaceCreate(Surface surface);

        public void onSurfaceChanged(int width, int height);
    }

    public void setOnSurfaceListener(OnSurfaceListener l) {
        onSurfaceListener = l;
    }
}
