package caltarel.com.insightlib;

import android.util.Log;

import java.nio.ByteBuffer;

/**
 * The native H.264 network sink: it receives the camera stream, fills the decoder's input buffers
 * and reports each filled buffer through networkInteface.onData.
 */
public class JniBridge {

    static {
        try {
            System.loadLibrary("insightlib");
        } catch (UnsatisfiedLinkError e) {
            Log.e("JniBridge", "native sink library missing " + e);
        }
    }

    public interface networkInteface {
        int onData(int bufferinfo, int size, long pted, int type);

        int onMetaChanged(int arg0, int arg1, int arg2);
    }

    private final networkInteface callback;

    public JniBridge(networkInteface callback) {
        this.callback = callback;
    }

    // Called from native code.
    private int onData(int bufferinfo, int size, long pted, int type) {
        return callback.onData(bufferinfo, size, pted, type);
    }

    private int onMetaChanged(int arg0, int arg1, int arg2) {
        return callback.onMetaChanged(arg0, arg1, arg2);
    }

    public native int native_sink_init(String ip, int type);

    public native int native_sink_stop();

    public native int native_sink_registerInputBuffers(ByteBuffer buffer, int index);

    public native int native_sink_enqueDecoderBuffer(int index);
}
