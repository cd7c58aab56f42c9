/*
 * Declares the two link state callbacks that the video service calls on a listener registered
 * through IVedeoInterface.
 */
package caltarel.com.insightlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Link state callbacks from the video service to its clients (same process, see IVedeoInterface).
 */
public interface insightVideoListener extends IInterface {

    void onLinkConnected(int flags) throws RemoteException;

    void onLinkDisconnected(int flags) throws RemoteException;

    abstract class Stub extends Binder implements insightVideoListener {
        private static final String DESCRIPTOR = "caltarel.com.insightlib.insightVideoListener";

        public Stub() {
            // Registers this object under DESCRIPTOR, so the service can reach it as a local
            // object.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
