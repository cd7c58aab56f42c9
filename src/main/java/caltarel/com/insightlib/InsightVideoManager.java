/*
 * Wraps a bound Android service behind a client API that stores requests made before the
 * connection exists and replays them once the binder arrives. The constructor builds a
 * per-instance token and starts the bind. onServiceConnected casts the binder and registers a
 * listener, then starts a thread that holds mSync and sends any pending surface, link and
 * resolution requests in that order. Each public method checks mVideoInterface under mSync and
 * either stores or drops the request, or calls the service outside the lock and logs any
 * exception. Each kind of request keeps only one pending slot, so a later call replaces an earlier
 * one.
 */
package caltarel.com.insightlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.Surface;

/**
 * InsightVideo SDK manager.
 * <p/>
 */
public class InsightVideoManager {
    /** Debug. **/
    private final String TAG = "InsightVideoManager";
    /**
     * Gates the extra log lines in initService and onServiceConnected.
     */
    private final boolean DEBUG = true;
    /** video service interface. **/
    private IVedeoInterface mVideoInterface = null;
    /**
     * Set true in onServiceConnected, even when the cast yields null, and false in
     * onServiceDisconnected.
     */
    private boolean bound = false;

    /**
     * The same token is passed to both ShowLogo and Pause.
     */
    private String mInnerToken;

    /**
     * Host given to every startLink call, both direct and replayed.
     */
    private final String defaultIP = "media.example";
    private boolean mServiceReady = false;
    /**
     * Guards the three pending-request slots and the null check of mVideoInterface in the public
     * methods; the replay thread holds it while draining the slots.
     */
    private Object mSync = new Object();

    /**
     * Null means nothing is pending of that kind.
     */
    private StartInfo mStartInfo;
    private Resolution mResolution;
    private LinkRequest mLinkReq;

    /**
     * Constructor of InsightVideoManager.
     * <p>
     * @param context Context
     */
    public InsightVideoManager(Context context) {
        // Thread id and millisecond time are joined with no separator, so thread id 5 at time 1000
        // gives "token51000".
        mInnerToken = "token" + android.os.Process.myTid() + new Long(System.currentTimeMillis()).toString();
        Log.e(TAG, "mInnerToken is " + mInnerToken);

        // service operation
        initService(context);

    }

    /** Remote exception listener. **/
    private IBinder.DeathRecipient mDeathRecipient
            = new IBinder.DeathRecipient() {

        /**
         * Executed when remote service is vanished.
         */
        public void binderDied() {
            Log.e(TAG, "traffice service vanished.");
            // Later public calls then take the not-connected path again, and anything stored there
            // waits for the next onServiceConnected.
            mVideoInterface = null;
        }

    };

    /**
     * Listener of service.
     */
    private insightVideoListener mInsightListener = new insightVideoListener.Stub() {
        // Link events from the service are received but not acted on.
        public void onLinkConnected(int linkType) {
        }

        public void onLinkDisconnected(int linkType) {
        }

    };

    /**
     * init Service.
     * <p>
     * @param context Context
     */
    protected void initService(Context context) {
        Intent intent = new Intent();
        intent.setAction("caltarel.com.insightlib.VideoService");
        // setPackage limits resolution of the action to the host app's own package.
        intent.setPackage(context.getPackageName());
        boolean b = false;
        try {
            // BIND_AUTO_CREATE creates the service if it is not running; a false result or a
            // SecurityException leaves mVideoInterface null, so requests are stored rather than
            // sent.
            b = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Log.d(TAG, "Error while binding to GALService " + e.getMessage());
            e.printStackTrace();
        }

        if (!b) {
            Log.e(TAG, "bindService() failed " + b);
        }

        if (DEBUG) {
            Log.d(TAG, "initService:Wait for on service connected call back.");
        }
    }

    /** Service connection class. **/
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        /**
         * Execute on Service connected.
         * @param className ComponentName
         * @param service IBinder
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            if (DEBUG) {
                Log.i(TAG, "onServiceConnected(): Connected");
            }

            // We've bound to the video service, cast the IBinder to its interface
            mVideoInterface = IVedeoInterface.Stub.asInterface(service);
            bound = true;

            if (null == mVideoInterface) {
                Log.d(TAG, "MobileService is null");
            } else {
                try {
                    // The listener is registered before any stored request is replayed.
                    mVideoInterface.registerVideoListener(mInsightListener);
                    // Replay runs on its own thread rather than in the connection callback.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            // Stored requests go out in this fixed order, whatever order the
                            // caller made them in.
                            synchronized(mSync) {
                                try {
                                    if (mStartInfo!=null) {
                                Log.e(TAG, "mVideoInterface.ShowLogo " + mStartInfo.w + " h is" + mStartInfo.h);
                                mVideoInterface.ShowLogo(mStartInfo.w, mStartInfo.h, mInnerToken, mStartInfo.mSf);
                                // Each slot is cleared after its call, so a request is replayed
                                // only once.
                                mStartInfo = null;
                            }
                            if (mLinkReq != null) {
                                mVideoInterface.startLink(defaultIP, mLinkReq.type);
                                mLinkReq= null;
                            }

                            if (mResolution != null) {
                                mVideoInterface.SetResolution(mResolution.w, mResolution.h);
                                mResolution = null;
                            }
                        } catch (Exception e) {
                            // One exception ends the replay; if ShowLogo throws, a stored link and
                            // resolution stay set and are not sent in this pass.
                            Log.e(TAG, "got exception on service connected after user call  startvideo " + e.toString());
                        }
                            }
                        }
                    }).start();

                    
                } catch (android.os.RemoteException e) {
                    Log.e(TAG, "fail to register videoListerner ." + e.toString());
                }
            }

            // link  remote service exception listener
            try {
                // Registered whether or not the cast succeeded, so binderDied can clear
                // mVideoInterface.
                service.linkToDeath(mDeathRecipient, 0);
            } catch (android.os.RemoteException e) {
                Log.d(TAG, "got remote exception when connect death receipient " + e.toString());
            }

        }

        /**
         * Execute on Service disconnected.
         * @param className ComponentName
         */
        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.d(TAG, "onServiceDisconnected()");
            bound = false;

            // Only the stored surface is dropped here; mVideoInterface and any stored link or
            // resolution are kept.
            mStartInfo = null;
        }
    };


    /**
     * Sends the size now, or stores it as the pending resolution if the service is not connected;
     * a second early call overwrites the first.
     */
    public void setResolution(int w, int h) throws android.os.RemoteException, Exception {
        synchronized(mSync) {
            if (mVideoInterface==null) {
                Log.e(TAG, "service is not connected yet");

                mResolution = new Resolution();
                mResolution.w = w;
                mResolution.h = h;
                return;
            }
            // Clears an older stored size so a later reconnect does not send it after this one.
            mResolution = null;
        }

        try {
            // Runs outside the lock; any exception is caught and logged, not rethrown.
            mVideoInterface.SetResolution(w, h);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }
    }

    /**
     * Sends the surface and size to ShowLogo now, or stores them to be replayed first on connect.
     */
    public void registerSurface(int w, int h, android.view.Surface mSf) throws android.os.RemoteException, Exception {

        synchronized(mSync) {
            if (mVideoInterface==null) {
                Log.e(TAG, "service is not connected yet");
                mStartInfo = new StartInfo();
                mStartInfo.w = w;
                mStartInfo.h = h;
                mStartInfo.mSf = mSf;
                return;
            }
            mStartInfo = null;
        }

        try {
            mVideoInterface.ShowLogo(w, h, mInnerToken, mSf);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }
    }

    /**
     * Starts link type 0 now, or stores it; it shares one slot with startUdpLink, so the latest
     * early call wins.
     */
    public void startTcpLink() throws android.os.RemoteException, Exception {
        synchronized(mSync) {
            if (mVideoInterface==null) {
                Log.e(TAG, "service is not connected yet");
                mLinkReq = new LinkRequest();
                mLinkReq.type = 0;
                return;
            } else
                mLinkReq = null;
        }

        try {
            mVideoInterface.startLink(defaultIP, 0);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }

    }

    /**
     * Same as startTcpLink but with link type 1.
     */
    public void startUdpLink() throws android.os.RemoteException, Exception {
         synchronized(mSync) {
            if (mVideoInterface==null) {
                Log.e(TAG, "service is not connected yet");
                mLinkReq = new LinkRequest();
                mLinkReq.type = 1;
                return;
            } else
                mLinkReq = null;
        }

        try {
            mVideoInterface.startLink(defaultIP, 1);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }
       
    }

    /**
     * Not stored: a call made before connection is logged and dropped.
     */
    public void setCamera(int camera, int option) throws android.os.RemoteException, Exception {
        synchronized(mSync) {
            if (mVideoInterface==null) {
                Log.e(TAG, "service is not connected yet");
                return;
            }
        }
        
        try {
            mVideoInterface.setCamera(camera, option);
        } catch (Exception e) {
            Log.e(TAG, "Resume get exception " + e.toString());
        }
       
    }

    /**
     * Also dropped before connection; no stored request is cleared.
     */
    public void stop() throws android.os.RemoteException, Exception {
        synchronized(mSync) {
            if (mVideoInterface==null) {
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
     * Pauses using the inner token; a surface stored before connection is not cleared here and is
     * still replayed.
     */
    public void unRegisterSurface() throws android.os.RemoteException, Exception {
        synchronized(mSync) {
            if (mVideoInterface==null) {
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

    /**
     * Holds the size stored by setResolution.
     */
    class Resolution {
        int w;
        int h;
    }
    
    /**
     * Link type stored by the link-start methods.
     */
    class LinkRequest {
        int type;
    }

    /**
     * Holds the size and surface stored by registerSurface.
     */
    class StartInfo {
        int w;
        int h;
        Surface mSf;
    }
}
