/*
 * Binds to VideoService on construction and talks to it through IVedeoInterface once
 * onServiceConnected supplies it. Until then, a resolution, a surface and a link request are each
 * stored as the latest pending value and replayed on a new thread after connection. setCamera,
 * stop and unRegisterSurface are simply dropped while disconnected. mSync guards the null check of
 * the interface and every pending field. mInnerToken identifies this manager to the service in
 * ShowLogo and Pause.
 */
package com.telrolio.insight;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import caltarel.com.insightlib.IVedeoInterface;
import caltarel.com.insightlib.insightVideoListener;

/**
 * insight
 */
public class InsightVideoManager {
    private final String TAG = "InsightVideoManager";
    private final boolean DEBUG = true;
    /**
     * Set true on connect and false on disconnect or unbind; getBound reports it.
     */
    private boolean bound = false;
    /**
     * Host passed to every startLink call, whether direct or replayed.
     */
    private final String defaultIP = "video-relay.example";
    private IVedeoInterface mVideoInterface;
    private boolean mServiceReady = false;
    /**
     * Lock shared by the request methods and the replay thread.
     */
    private Object mSync = new Object();
    private String mInnerToken;

    /**
     * When the service's process dies, the interface is cleared, so later calls queue or are
     * dropped again. bound is left as it was.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e(TAG, "traffice service vanished.");
            mVideoInterface = null;
        }
    };

    /**
     * Registered with the service on connect; it only logs the link flags it receives.
     */
    private insightVideoListener mInsightListener = new insightVideoListener.Stub() {

        @Override
        public void onLinkConnected(int flags) throws RemoteException {
            Log.d(TAG, "onLinkConnected flag" + flags);
        }

        @Override
        public void onLinkDisconnected(int flags) throws RemoteException {
            Log.d(TAG, "onLinkDisconnected flag" + flags);
        }

    };

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.i(TAG, "onServiceConnected(): Connected");
            mVideoInterface = IVedeoInterface.Stub.asInterface(service);
            bound = true;
            if (mVideoInterface == null) {
                Log.d(TAG, "MobileService is null");
            } else {
                try {
                    // The listener is registered before the replay thread starts. If registration
                    // throws, the thread is never started and pending requests stay stored.
                    mVideoInterface.registerVideoListener(mInsightListener);
                    // apply requests queued while the service was not yet connected
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            // Holding mSync means a request method cannot change a pending field
                            // mid-replay. Replay order is surface, then link, then resolution.
                            // Each field is cleared only after its call returns, so if one throws,
                            // it and the later ones stay pending.
                            synchronized (mSync) {
                                try {
                                    if (mStartInfo != null) {
                                        Log.e(TAG, "mVideoInterface.ShowLogo " + mStartInfo.w + " h is" + mStartInfo.h);
                                        mVideoInterface.ShowLogo(mStartInfo.w, mStartInfo.h, mInnerToken, mStartInfo.mSf);
                                        mStartInfo = null;
                                    }
                                    if (mLinkReq != null) {
                                        // The stored type is 0 from startTcpLink or 1 from
                                        // startUdpLink.
                                        mVideoInterface
                                                .startLink(defaultIP, mLinkReq.type);
                                        mLinkReq = null;
                                    }
                                    if (mResolution != null) {
                                        mVideoInterface.SetResolution(
                                                mResolution.w,
                                                mResolution.h);
                                        mResolution = null;
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG,
                                            "got exception on service connected after user call  startvideo "
                                                    + e.toString());
                                }
                            }
                        }
                    }).start();
                } catch (RemoteException e) {
                    Log.e(TAG, "fail to register videoListerner ." + e.toString());
                }
            }

            try {
                // Links the death recipient even when asInterface returned null.
                service.linkToDeath(mDeathRecipient, 0);
            } catch (RemoteException e) {
                Log.d(TAG, "got remote exception when connect death receipient " + e.toString());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected()");
            bound = false;
            // Only the pending surface is discarded. Pending link and resolution remain, and
            // mVideoInterface is left for the death recipient to clear.
            mStartInfo = null;
            return;
        }

    };

    public void unBindService(Context context) {
        // Android does not call onServiceDisconnected for an explicit unbind, so bound and the
        // interface are cleared here; the pending requests keep their values.
        context.unbindService(mServiceConnection);
        bound = false;
        mVideoInterface = null;
    }

    public boolean getBound() {
        return bound;
    }

    /**
     * Pending surface registration replayed through ShowLogo.
     */
    class StartInfo {
        Surface mSf;
        int w;
        int h;
    }

    class LinkRequest {
        int type;
    }

    class Resolution {
        int w;
        int h;
    }

    /**
     * At most one pending request of each kind; a newer call overwrites the older one.
     */
    LinkRequest mLinkReq;
    StartInfo mStartInfo;
    Resolution mResolution;

    /**
     * bindService returns before the connection exists, and the interface arrives later in
     * onServiceConnected. If binding fails or throws SecurityException, only a log is written, so
     * the interface stays null and pending requests are never replayed.
     */
    protected void initService(Context context) {

        boolean retCode = false;

        Intent intent = new Intent(context, VideoService.class);
        try {
            retCode = context.bindService(intent, mServiceConnection
                    , Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Log.d(TAG, "Error while binding to GALService "
                    + e.getMessage());
            e.printStackTrace();
        }
        if (!retCode)
            Log.e(TAG, "bindService() failed " + retCode);
        if (DEBUG)
            Log.d(TAG, "initService:Wait for on service connected call back.");

    }

    public InsightVideoManager(Context context) {
        // Token is "token", the calling thread id and the current milliseconds: thread 42 at 1000
        // ms gives "token421000".
        mInnerToken = "token" + android.os.Process.myTid() + new Long(System.currentTimeMillis()).toString();
        Log.e(TAG, "mInnerToken is " + mInnerToken);
        initService(context);
    }

    /**
     * Shared pattern: under the lock, store and return if disconnected, otherwise clear the
     * pending value. The remote call then runs outside the lock, and its exceptions are logged,
     * not rethrown, despite the throws clause.
     */
    public void setResolution(int w, int h) throws RemoteException, Exception {
        synchronized (mSync) {
            if (mVideoInterface == null) {
                Log.e(TAG, "service is not connected yet");
                mResolution = new Resolution();
                mResolution.w = w;
                mResolution.h = h;
                return;
            }
            // Clearing the pending value stops a stale one from being replayed after this direct
            // call.
            mResolution = null;
        }
        try {
            mVideoInterface.SetResolution(w, h);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }

    }

    public void registerSurface(int w, int h, Surface sf) throws RemoteException,
            Exception {
        synchronized (mSync) {
            if (mVideoInterface == null) {
                Log.e(TAG, "service is not connected yet");
                mStartInfo = new StartInfo();
                mStartInfo.w = w;
                mStartInfo.h = h;
                mStartInfo.mSf = sf;
                return;
            }
            mStartInfo = null;
        }
        try {
            mVideoInterface.ShowLogo(w, h, mInnerToken, sf);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }

    }

    public void startTcpLink() throws RemoteException, Exception {
        synchronized (mSync) {
            if (mVideoInterface == null) {
                Log.e(TAG, "service is not connected yet");
                mLinkReq = new LinkRequest();
                // TCP and UDP share mLinkReq, so only the last start call before connecting is
                // replayed.
                mLinkReq.type = 0;
                return;
            }
            mLinkReq = null;
        }
        try {
            mVideoInterface.startLink(defaultIP, 0);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }

    }

    public void startUdpLink() throws RemoteException, Exception {
        synchronized (mSync) {
            if (mVideoInterface == null) {
                Log.e(TAG, "service is not connected yet");
                mLinkReq = new LinkRequest();
                mLinkReq.type = 1;
                return;
            }
            mLinkReq = null;
        }
        try {
            mVideoInterface.startLink(defaultIP, 1);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }

    }

    /**
     * Not queued: a camera change requested before connection is lost.
     */
    public void setCamera(int index, int mode) throws RemoteException,
            Exception {
        synchronized (mSync) {
            if (mVideoInterface == null) {
                Log.e(TAG, "service is not connected yet");
                return;
            }
        }
        try {
            mVideoInterface.setCamera(index, mode);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }

    }

    /**
     * Also not queued, and it leaves any pending requests in place for a later replay.
     */
    public void stop() throws RemoteException,
            Exception {
        synchronized (mSync) {
            if (mVideoInterface == null) {
                Log.e(TAG, "service is not connected yet");
                return;
            }
        }
        try {
            mVideoInterface.Stop();
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }

    }

    /**
     * Pauses the service for this manager's token; dropped when not connected.
     */
    public void unRegisterSurface() throws RemoteException,
            Exception {
        synchronized (mSync) {
            if (mVideoInterface == null) {
                Log.e(TAG, "service is not connected yet");
                return;
            }
        }
        try {
            mVideoInterface.Pause(mInnerToken);
        } catch (Exception e) {
            Log.e(TAG, "Pause get exception " + e.toString());
        }
    }

}
