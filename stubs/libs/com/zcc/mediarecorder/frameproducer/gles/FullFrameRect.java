// Stand-in for zcc mediarecorder (not served): draws a texture over the whole viewport.
package com.zcc.mediarecorder.frameproducer.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FullFrameRect {
    private static final FloatBuffer VERTICES = buffer(-1, -1, 1, -1, -1, 1, 1, 1);
    private static final FloatBuffer TEX_COORDS = buffer(0, 0, 1, 0, 0, 1, 1, 1);
    private final Texture2dProgram mProgram;

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    public int createTextureObject() {
        return mProgram.createTextureObject();
    }

    public void drawFrame(float[] mvpMatrix, int textureId, float[] texMatrix) {
        mProgram.draw(mvpMatrix, VERTICES, TEX_COORDS, textureId, texMatrix);
    }

    private static FloatBuffer buffer(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
