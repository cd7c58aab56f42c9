package com.dranerio.telrolio.module.drone.sharkx.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.zcc.mediarecorder.CapturingManager;
import com.zcc.mediarecorder.encoder.TextureMovieEncoder2;
import com.zcc.mediarecorder.frameproducer.gles.Texture2dProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * L11: the camera view's renderer as DisplayFragment wires it: the GL thread creates the video
 * texture and hands its Surface to the decoder side, a recording started from the UI thread runs
 * on the next frame, and every drawn frame goes to the recorder.
 */
@RunWith(RobolectricTestRunner.class)
public class GLSurfaceRenderTest {

    @Test
    public void surfaceGoesOutAndRecordingStartsOnTheNextFrame() {
        GLSurfaceView view = new GLSurfaceView(RuntimeEnvironment.getApplication());
        GLSurfaceRender render = new GLSurfaceRender(view, new FullFrameRectGLRender());
        CapturingManager capturing = new CapturingManager();
        List<Integer> frames = new ArrayList<>();
        Surface[] surface = new Surface[1];
        render.setOnTextureRendListener(texture -> {
            frames.add(texture);
            capturing.captureFrame(texture);
        });
        render.setOnSurfaceListener(new GLSurfaceRender.OnSurfaceListener() {
            @Override
            public void onSurfaceCreate(Surface sf) {
                surface[0] = sf;
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
            }
        });

        view.setEGLContextClientVersion(2);
        view.setRenderer(render);
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // what the GL thread calls once the window has a surface (there is none here)
        render.onSurfaceCreated(null, null);
        render.onSurfaceChanged(null, 1280, 720);
        assertNotNull(surface[0]);

        render.runOnGLThread(() -> {
            capturing.initCapturing(1280, 720, "video.mp4", Texture2dProgram.ProgramType.TEXTURE_EXT,
                    TextureMovieEncoder2.EncoderType.MEDIA_RECORDER, null);
            capturing.startCapturing();
        });
        assertTrue(!capturing.isStarted());
        render.onDrawFrame(null);
        assertTrue(capturing.isStarted());
        render.onDrawFrame(null);
        assertEquals(2, frames.size());
    }
}
