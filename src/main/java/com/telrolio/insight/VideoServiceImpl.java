/*
 * Bridges a remote video client to a native stream receiver and an H.264 MediaCodec decoder that
 * renders onto a Surface the client supplies. Most binder calls only post a message to a
 * HandlerThread, whose handler runs the matching underscore method, so codec setup, pause, link
 * start and stop happen one at a time on that thread. Two worker threads share the codec: one
 * takes free input buffers and hands their indices to the native sink, or fills them with a
 * bundled image in logo mode, and one takes decoded output and renders it. The native sink fills a
 * buffer and calls back onData, which queues it into the codec and tells registered listeners when
 * the link comes up or drops. The workers sleep on the codec's monitor until a _Resume bumps a
 * shared counter.
 */
package com.telrolio.insight;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import caltarel.com.insightlib.ConnectServer;
import caltarel.com.insightlib.IVedeoInterface;
import caltarel.com.insightlib.JniBridge;
import caltarel.com.insightlib.insightVideoListener;

/**
 * Aidl服务实现主类
 *
 */
public class VideoServiceImpl extends IVedeoInterface.Stub implements JniBridge.networkInteface {

    private final String TAG = "VideoServiceImpl";

    private final int TCPLINK = 1;
    private final int UDPLINK = 0;

    /**
     * 监听器列表
     */
    private final Map<IBinder, InsightListenerTracker> listenerTrackerMap = new ConcurrentHashMap<>();

    private Context mCtxt;
    /**
     * Resume arguments saved when a surface arrives before the link is up; _ResumeDelay replays
     * them as a streaming resume once _startLink runs, then sets this back to null.
     */
    private Bundle mCachedResume;
    private JniBridge mJni;
    private MediaCodec mMediaCodec;
    private String mServerIp;
    /**
     * True from a native_sink_init until _Stop stops the sink; decides whether _Resume registers
     * codec buffers with the sink or falls back to logo mode.
     */
    private boolean mInConnection = false;
    /**
     * Read by onData before it queues input; set after the codec starts and cleared before it
     * stops.
     */
    private Boolean mCodecIsOpen = new Boolean(false);
    /**
     * Token of the client that owns the codec; empty means nothing is resumed, and _Pause ignores
     * calls carrying another token.
     */
    private String mToken = "";
    private int mConnectType;
    /**
     * Set true by the first data packet that reaches an open codec, which is when listeners get
     * onLinkConnected; in the code shown only setConnectionState sets it back.
     */
    private boolean mConnectionState = false;
    private insightVideoListener mListener;
    /**
     * 0 means the codec is stopped, 1 means logo mode with no link, where the input thread feeds
     * the bundled image, and 2 means streaming, where buffer indices go to the native sink.
     */
    private int mCodecStatus;
    private int mWidth;
    private int mHeight;
    /** Counts the _Resume calls; the worker threads wait only until it passes what they have seen. */
    private int mResumeCount = 0;

    HandlerThread handlerThread;

    public VideoServiceImpl(Context cxt) {

        // The bridge gets this object as its callback, so native data arrives through onData.
        mJni = new JniBridge(this);
        mCtxt = cxt;
        // The worker threads start before any handler exists, but they block until the first
        // _Resume, so they do nothing yet.
        InitMediaCodec();
        lunchworktrhead();
        SharedPreferences preferences = cxt.getSharedPreferences("serverip", Context.MODE_PRIVATE);
        // Falls back to a built-in default address when none has been saved.
        mServerIp = preferences.getString("serverip", "192.168.2.220");

        handlerThread = new HandlerThread("handlerThread");
        handlerThread.start();
        // Every queued command runs on this single looper, in the order it was posted.
        myHandler = new MyHandler(handlerThread.getLooper());
    }

    /**
     * Surface 渲染开关
     */
    boolean mContinue = true;
    int mConnection = 0;
    boolean mSurfaceDestroied = true;
    boolean mVisiuable = true;
    boolean mShowChannel34 = false;

    /**
     * codec input buffers
     */

    ByteBuffer[] inputBuffers;


    /**
     * Starts the codec that _Resume has just configured; the flag goes true only after start
     * returns, so onData does not queue into a codec that is not running yet.
     */
    private void opencodec() {

        synchronized (mCodecIsOpen) {
            mMediaCodec.start();
            mCodecIsOpen = true;
        }
    }

    /**
     * The flag is cleared before stop, so onData stops queuing first; a worker that then dequeues
     * from the stopped codec gets IllegalStateException and goes back to waiting.
     */
    private void closecodec() {
        synchronized (mCodecIsOpen) {
            mCodecIsOpen = false;
            mMediaCodec.stop();
        }
    }

    /**
     * Listeners are keyed by their binder, so the same remote object registered twice is kept
     * once. A tracker is linked to the binder's death; if linking fails, the listener is still
     * stored.
     */
    @Override
    public void registerVideoListener(insightVideoListener listener) {

        if (listener == null) {
            Log.e("register", "listener is null.");
            return;
        }
        IBinder token = listener.asBinder();

        if (token == null) {
            Log.e("register", "listener.asBinder() is null.");
            return;
        }
        if (listenerTrackerMap.containsKey(token)) {
            Log.w("register", "Already registered this listener: " + listener);
            return;
        }
        Log.d("register", "Registering remote listener: " + listener);

        InsightListenerTracker listenerTracker = new InsightListenerTracker(listener, this);
        try {
            token.linkToDeath(listenerTracker, 0);
        } catch (Exception e) {
            Log.e("register", "listener linkToDeath", e);
        }

        listenerTrackerMap.put(token, listenerTracker);
    }

    /**
     * Removes the listener stored under its binder and unlinks its death tracker; a listener that
     * was never registered only logs a warning.
     */
    void unregisterVideoListener(insightVideoListener listener) {

        IBinder token = listener.asBinder();

        if (!listenerTrackerMap.containsKey(token)) {
            Log.w(TAG, "DONT registered this listener: " + listener);
            return;
        }
        Log.d(TAG, "remove remote listener: " + listener);

        InsightListenerTracker listenerTracker = listenerTrackerMap.remove(token);

        try {
            token.unlinkToDeath(listenerTracker, 0);
        } catch (Exception e) {
            Log.e(TAG, "listener linkToDeath", e);
        }
    }


    /**
     * Called by the native sink with the index of an input buffer it has filled. Type 1 reports a
     * lost link to every listener and queues nothing. Any other type is queued into the codec at
     * that index, with type passed as the buffer flags, but only while the codec is open;
     * otherwise the data is dropped. Example: after _Resume registers buffers, onData(3, 4096,
     * pts, 0) queues 4096 bytes from buffer 3.
     */
    @Override
    public int onData(int bufferinfo, int size, long pted, int type) {

        Log.d(TAG, "Java ondata is called. use buffer " + bufferinfo +
                " " + size + "bytesflag is " + type);

        if (type == 1) {
            Log.d(TAG, "video disconnected");
            for (InsightListenerTracker listenerTracker : listenerTrackerMap.values()) {
                Log.d(TAG, " tracker.getListener().onDisconnected(flag) to  " + listenerTracker);
                try {
                    listenerTracker.getListener().onLinkDisconnected(type);
                } catch (RemoteException e) {
                    Log.e(TAG, "tracker.getListener().onDisconnected(flag) on: "
                            + listenerTracker, e);
                }
            }
        } else {

            try {
                synchronized (mCodecIsOpen) {

                    if (mCodecIsOpen) {
                        // Only the first packet after the codec opens notifies listeners; once
                        // mConnectionState is true, later packets skip this block.
                        if (!mConnectionState) {
                            mConnectionState = true;
                            for (InsightListenerTracker listenerTracker : listenerTrackerMap.values()) {
                                Log.v(TAG, "tracker.getListener().onConnected(flag) " + listenerTracker);
                                try {
                                    listenerTracker.getListener().onLinkConnected(type);
                                } catch (RemoteException e) {
                                    Log.e(TAG, "tracker.getListener().onConnected(flag): " + listenerTracker, e);
                                }
                            }
                        }
                        mMediaCodec.queueInputBuffer(bufferinfo, 0, size, pted, type);
                    }
                }
            } catch (Exception e) {
               // Errors from queueInputBuffer or the listeners are only logged, and onData still
               // returns 0.
               Log.e(TAG, "onData got exception , but ignor " + e.toString());
            }
        }
        return 0;
    }

    @Override
    public int onMetaChanged(int arg0, int arg1, int arg2) {
        return 0;
    }

    /**
     * Updates both the shared server object and the address the next native_sink_init will use.
     */
    @Override
    public void setServerIp(String ip) {
        ConnectServer.getInstance().SetServerIp(ip);
        mServerIp = ip;
    }

    /**
     * Runs on the caller's thread, not through the handler. A repeat call with the current type
     * does nothing; a new type stops the sink, waits about 100 ms, then starts it again with the
     * stored address.
     */
    @Override
    public void StartVideo(int type) {
        if (mInConnection) {
            if (mConnectType == type) {
                return;
            }
            mJni.native_sink_stop();
            try {
                Thread.sleep(100, 1);
            } catch (Exception e) {
                Log.d(TAG, "Thread sleep got exception " + e.toString());
            }
        }

        mJni.native_sink_init(mServerIp, type);
        mConnectType = type;
        mInConnection = true;
    }

    /**
     * If creation fails, mMediaCodec stays null and the failure is only logged.
     */
    private void InitMediaCodec() {
        try {
            mMediaCodec = MediaCodec.createDecoderByType("video/avc");
        } catch (IOException e) {
            Log.e(TAG, "mediaCodec got exception " + e.toString());
        }
    }

    /**
     * Queued so it runs after any resume posted earlier; the handler drops it unless the token
     * matches the current owner.
     */
    @Override
    public void Pause(String token) {
        Message message = myHandler.obtainMessage();
        message.what = MyHandler.message_pause;
        Bundle bundle = message.getData();
        bundle.putString("token", token);
        myHandler.sendMessage(message);


    }

    /**
     * Does nothing when no token is set or the token belongs to another client. In streaming mode
     * -1 is first passed to the native sink; then any non-zero status stops the codec, clears the
     * owner and returns to status 0.
     */
    private void _Pause(String token) {
        Log.d(TAG, "_Pause");

        if (mToken.length() < 1) {
            Log.d(TAG, "not started");
            return;
        }

        if (!mToken.contentEquals(token)) {
            return;
        }
        if (mCodecStatus == 2) {
            mJni.native_sink_enqueDecoderBuffer(-1);
        }

        if (mCodecStatus != 0) {
            closecodec();
            mToken = "";
            mCodecStatus = 0;
        }

    }

    /**
     * Saves the arguments so _ResumeDelay can redo the resume once a link exists.
     */
    private void RecordResumePara(int w, int h, int type, String token, Surface sf) {

        mCachedResume = new Bundle();

        mCachedResume.putInt("w", w);
        mCachedResume.putInt("h", h);
        mCachedResume.putParcelable("sf", sf);
        mCachedResume.putString("token", token);
        mCachedResume.putInt("type", type);
    }

    /**
     * The arguments travel in the message bundle, the Surface as a Parcelable.
     */
    @Override
    public void Resume(int w, int h, int type, String token, Surface sf) {
        Message message = myHandler.obtainMessage();
        message.what = MyHandler.message_resume;
        Bundle bundle = message.getData();
        bundle.putInt("w", w);
        bundle.putInt("h", h);
        bundle.putParcelable("sf", sf);
        bundle.putString("token", token);
        bundle.putInt("type", type);
        myHandler.sendMessage(message);
    }

    /**
     * Replays the cached resume with type 2 only while a link is up, then clears the cache so it
     * runs once.
     */
    private void _ResumeDelay() {
        if (!mInConnection) {
            return;
        }
        if (mCachedResume != null) {
            _Resume(mCachedResume.getInt("w"), mCachedResume.getInt("h"), 2,
                    mCachedResume.getString("token"), (Surface) mCachedResume.get("sf"));
            this.mCachedResume = null;
        }
    }

    /**
     * A current owner is paused first, which stops the codec so it can be configured again for the
     * new size and surface.
     */
    private void _Resume(int w, int h, int type, String token, Surface sf) {

        if (mToken.length() > 0) {
            _Pause(mToken);
        }

        mToken = token;

        MediaFormat mediaformat = MediaFormat.createVideoFormat("video/avc", w, h);

        mMediaCodec.configure(mediaformat, sf, (MediaCrypto) null, 0x0);
        Log.d(TAG, "codec config success");

        opencodec();
        Log.e(TAG, "MediaCodec started\n");
        inputBuffers = mMediaCodec.getInputBuffers();
        Log.e(TAG, "MediaCodec getInputBuffers " + inputBuffers.length);
        // With a link, every codec input buffer is cleared and registered with the sink under its
        // index, then -2 is passed to the sink, and status becomes 2. Without a link, the
        // arguments are cached and status 1 makes the input thread feed the logo.
        if (mInConnection) {
            if (inputBuffers != null) {
                for (int i = 0; i < inputBuffers.length; i++) {
                    Log.e(TAG, "native_sink_registerInputBuffers " + i);
                    inputBuffers[i].clear();
                    mJni.native_sink_registerInputBuffers(inputBuffers[i], i);
                }
                mJni.native_sink_enqueDecoderBuffer(-2);
            }
            mCodecStatus = 2;
        } else {
            Log.e(TAG, "didn't  native_sink_registerInputBuffers . type is " + type);
            RecordResumePara(w, h, type, token, sf);
            mCodecStatus = 1;
        }

        // wake up the input and render threads waiting on the codec
        synchronized (mMediaCodec) {
            // Example: both workers start with resumeSeen 0 and wait while the count is 0; the
            // first _Resume makes it 1 and wakes them, they record 1, and after a stop they wait
            // only until a second _Resume makes it 2.
            mResumeCount++;
            mMediaCodec.notifyAll();
            Log.d(TAG, "codec notify all");
        }

    }

    /**
     * Passed straight to the shared server object on the caller's thread.
     */
    @Override
    public void SetResolution(int mode, int bitrate) {
        ConnectServer.getInstance().setResolution(mode, bitrate);

    }

    /**
     * Queued so it runs after any commands posted earlier.
     */
    @Override
    public void Stop() {
        Message message = myHandler.obtainMessage();
        message.what = MyHandler.message_stop;
        myHandler.sendMessage(message);
    }

    private void _Stop() {
        // The native sink is stopped unless the codec is in logo mode. mInConnection is cleared,
        // so a later startLink starts the sink again.
        if (mCodecStatus != 1) {
            mJni.native_sink_stop();
            mInConnection = false;
        }
    }

    /**
     * Queued; _startLink does the work on the handler thread.
     */
    @Override
    public void startLink(String ip, int type) {
        Message message = myHandler.obtainMessage();
        message.what = MyHandler.message_startlink;
        Bundle bundle = message.getData();
        bundle.putString("ip", ip);
        bundle.putInt("type", type);
        myHandler.sendMessage(message);
    }

    /**
     * Example: ShowLogo before any link leaves status 1 with a cached resume; startLink then
     * starts the sink, and _ResumeDelay reconfigures the codec in streaming mode. Switching type
     * on a live link pauses the owner first, so status is 0 and nothing is replayed.
     */
    private void _startLink(String ip, int type) {

        // The address is stored even when the call returns early below.
        mServerIp = ip;

        Log.d(TAG, "in startLink. " + ip + " type: " + (type == 0 ? "tcp" : "udp"));

        if (mInConnection && mConnectType == type) {
            Log.d(TAG, " connection " + type + " has setup. return immediatly");
            return;
        }

        mConnectType = type;

        if (mInConnection) {
            Log.d(TAG, "will stop native first");
            _Pause(mToken);
            mInConnection = true;
            mJni.native_sink_stop();
        }

        mInConnection = true;
        // Uses mServerIp, which was just set from the argument.
        mJni.native_sink_init(mServerIp, mConnectType);

        if (mCodecStatus == 1) {
            if (mCachedResume != null) {
                _ResumeDelay();
            }
        }
    }

    /**
     * An extra thread starts the input and render threads and then ends; the input loop runs while
     * mContinue is true, and the render loop breaks once it is false.
     */
    private void lunchworktrhead() {
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            netthread();
                        }
                    }).start();

                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            renderthread();
                        }
                    }).start();
                } catch (Exception e) {
                    Log.d(TAG, "surfaceChanged got exception " + e.toString());
                }

            }
        }).start();
    }

    public int netthread() {

        boolean needWait = true;
        int resumeSeen = 0;
        byte[] data = null;

        Log.e(TAG, "input thread is working\n");

        // The thread waits for a _Resume it has not seen yet. dequeueInputBuffer(-1) then blocks
        // until a buffer is free. In status 2 the index goes to the native sink, which fills it
        // and later calls onData with the same index.
        while (mContinue) {
            if (needWait) {
                synchronized (mMediaCodec) {
                    try {
                        while (mResumeCount == resumeSeen) {
                            mMediaCodec.wait();
                        }
                        resumeSeen = mResumeCount;
                    } catch (Exception e) {
                        return 1;
                    }
                }
                needWait = false;
            }
            try {
                int inputBufferId = mMediaCodec.dequeueInputBuffer(-1);
                Log.d(TAG, "get a buffer id " + inputBufferId);
                if (mContinue) {
                    if (inputBufferId >= 0) {
                        if (mCodecStatus == 1) {
                            // In logo mode the asset is read again for each free buffer and queued
                            // whole, with timestamp 0 and no flags.
                            data = getLogo();
                            if (data != null) {
                                inputBuffers[inputBufferId].clear();
                                inputBuffers[inputBufferId].put(data);
                                mMediaCodec.queueInputBuffer(inputBufferId, 0, data.length, 0, 0);
                            }
                        } else {
                            Log.e(TAG, "deque an Inputbuffer " + inputBufferId);
                            mJni.native_sink_enqueDecoderBuffer(inputBufferId);
                        }
                    } else {
                        Log.e(TAG, "deque an Inputbuffer failure");
                    }
                }
            } catch (IllegalStateException ir) {
                // Thrown once the codec is stopped; the thread waits for the next _Resume before
                // dequeuing again.
                needWait = true;
                Log.e(TAG, "input codec is not in executing status" + ir.toString());
                continue;
            } catch (Exception e) {
                // Other errors keep the loop going without waiting.
                continue;
            }

        }

        return 0;
    }

    /**
     * Waits like the input thread, then blocks on dequeueOutputBuffer and renders each decoded
     * frame; notices that the format or buffers changed are only logged.
     */
    public int renderthread() {

        Log.e(TAG, "renderthread thread is working\n");

        boolean needWait = true;
        int resumeSeen = 0;

        MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();

        while (true) {
            if (mContinue) {
                if (needWait) {
                    synchronized (mMediaCodec) {
                        try {
                            while (mResumeCount == resumeSeen) {
                                mMediaCodec.wait();
                            }
                            resumeSeen = mResumeCount;
                            needWait = false;
                            // Loops back so mContinue is checked again before the first dequeue.
                            continue;
                        } catch (InterruptedException e) {
                            Log.d(TAG, "GOT interrupt exception " + e.toString());
                        }
                    }
                }

                try {
                    int outIndex = mMediaCodec.dequeueOutputBuffer(mInfo, -1);

                    if (mContinue) {
                        switch (outIndex) {
                            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                                Log.d("DecodeActivity", "INFO_OUTPUT_BUFFERS_CHANGED");
                                break;
                            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                                MediaFormat format = mMediaCodec.getOutputFormat();
                                Log.d("DecodeActivity", "New format " + format);
                                break;
                            case MediaCodec.INFO_TRY_AGAIN_LATER:
                                break;
                            default:
                                Log.e("DecodeActivity", "got a decoded frame");
                                // Passing true sends the frame to the Surface given to configure.
                                mMediaCodec.releaseOutputBuffer(outIndex, true);
                                if (mCodecStatus == 1) {
                                    // In logo mode one rendered frame is enough, so the thread
                                    // parks until the next _Resume.
                                    needWait = true;
                                }
                                break;
                        }
                        ;
                    }
                } catch (IllegalStateException ir) {
                    Log.e(TAG, "decode thread: is not in executing status" + ir.toString());
                    // The codec was stopped, as by _Pause, so the thread waits for the next
                    // resume.
                    needWait = true;
                } catch (Exception e) {
                    // ignored, keep polling the decoder
                }
            } else {
                break;
            }

        }

        return 0;
    }

    /**
     * Queued; on the handler thread it becomes a streaming resume when a link is up and a logo
     * resume otherwise.
     */
    @Override
    public void ShowLogo(int w, int h, String token, Surface sf) {
        Message message = myHandler.obtainMessage();
        message.what = MyHandler.message_showlogo;
        Bundle bundle = message.getData();
        bundle.putInt("w", w);
        bundle.putInt("h", h);
        bundle.putParcelable("sf", sf);
        bundle.putString("token", token);
        Log.e(TAG, "Show logo is called");
        myHandler.sendMessage(message);
    }

    private void _ShowLogo(int w, int h, String token, Surface sf) {
        Log.e(TAG, "_showLogo");
        if (mInConnection) {
            _Resume(w, h, 2, token, sf);
        } else {
            _Resume(w, h, 1, token, sf);
        }
    }


    /**
     * Reads the whole asset into an array sized by available(); returns null on any error, and the
     * input thread then queues nothing for that buffer.
     */
    private byte[] getLogo() {
        AssetManager am = this.mCtxt.getAssets();
        try {
            InputStream is = am.open("calibrate.png");
            byte[] data = new byte[is.available()];
            is.read(data);
            is.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * port and op travel in the bundle as cameraid and angle.
     */
    @Override
    public void setCamera(int port, int op) {
        Message message = myHandler.obtainMessage();
        message.what = MyHandler.message_setcamera;
        Bundle bundle = message.getData();
        bundle.putInt("cameraid", port);
        bundle.putInt("angle", op);
        myHandler.sendMessage(message);
    }

    /**
     * Uses the stored server address; errors are logged, not thrown.
     */
    private void _setCamera(int camera, int angle) {

        try {
            ConnectServer.getInstance().set_camera1(mServerIp, camera, angle);
            Log.d(TAG, "in service, set camera " + camera + " " + angle);
        } catch (Exception e) {
            Log.d(TAG, "_setCamera got excetpion " + e.toString());
        }
    }

    MyHandler myHandler;

    /**
     * Runs on handlerThread and unpacks each message bundle into the matching underscore method,
     * so these commands run one at a time. message_startvideo and any code without a case do
     * nothing.
     */
    class MyHandler extends Handler {

        public static final int message_pause = 0;

        public static final int message_resume = 1;

        public static final int message_setresolution = 2;

        public static final int message_startvideo = 3;

        public static final int message_startlink = 4;

        public static final int message_stop = 5;

        public static final int message_showlogo = 6;

        public static final int message_setcamera = 7;

        public MyHandler() {

        }

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case message_pause: {

                    Bundle bundle = msg.getData();
                    String token = bundle.getString("token");
                    // Drops the pause unless it comes from the current owner; clearing mToken
                    // afterwards also covers a codec that was already at status 0.
                    if (!token.contentEquals(mToken)) {
                        return;
                    }
                    _Pause(token);
                    mToken = "";
                }
                break;

                case message_resume: {
                    Bundle bundle = msg.getData();
                    int w = bundle.getInt("w");
                    int h = bundle.getInt("h");
                    Surface sf = (Surface) bundle.getParcelable("sf");
                    String token = bundle.getString("token");
                    int type = bundle.getInt("type");
                    _Resume(w, h, type, token, sf);
                }
                break;

                case message_startvideo:
                    break;
                case message_startlink: {
                    Bundle bundle = msg.getData();
                    String ip = bundle.getString("ip");
                    int type = bundle.getInt("type");
                    _startLink(ip, type);
                }
                break;
                case message_stop:
                    _Stop();
                    break;

                case message_showlogo: {
                    Bundle bundle = msg.getData();
                    int w = bundle.getInt("w");
                    int h = bundle.getInt("h");
                    Surface sf = (Surface) bundle.getParcelable("sf");
                    String token = bundle.getString("token");
                    _ShowLogo(w, h, token, sf);
                }
                break;
                case message_setcamera: {
                    Bundle bundle = msg.getData();
                    int camera = bundle.getInt("cameraid");
                    int angle = bundle.getInt("angle");
                    _setCamera(camera, angle);
                }
                break;
                default:
                    break;
            }
        }

    }

    /**
     * Reports whether data has reached an open codec since the flag was last cleared.
     */
    public boolean isConnectionState() {
        return mConnectionState;
    }

    /**
     * Clearing the flag makes the next packet that reaches an open codec notify listeners again.
     */
    public void setConnectionState(boolean mConnectionState) {
        this.mConnectionState = mConnectionState;
    }
}
