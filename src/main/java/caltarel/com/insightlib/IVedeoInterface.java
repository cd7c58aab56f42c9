/*
 * Declares the calls a client makes on the video service: server and link setup, starting, pausing
 * and resuming video, showing the logo, resolution and camera control, stopping, and registering
 * an insightVideoListener. Stub registers itself as the local interface, so asInterface returns
 * the service object and every call is a plain Java method call.
 */
package caltarel.com.insightlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

/**
 * The video service interface. The service runs in the app's own process, so a bound client gets
 * the service object itself from Stub.asInterface.
 */
public interface IVedeoInterface extends IInterface {

    void registerVideoListener(insightVideoListener listener) throws RemoteException;

    void setServerIp(String ip) throws RemoteException;

    void StartVideo(int type) throws RemoteException;

    void startLink(String ip, int type) throws RemoteException;

    void Pause(String token) throws RemoteException;

    void Resume(int w, int h, int type, String token, Surface sf) throws RemoteException;

    void ShowLogo(int w, int h, String token, Surface sf) throws RemoteException;

    void SetResolution(int mode, int bitrate) throws RemoteException;

    void setCamera(int port, int op) throws RemoteException;

    void Stop() throws RemoteException;

    abstract class Stub extends Binder implements IVedeoInterface {
        private static final String DESCRIPTOR = "caltarel.com.insightlib.IVedeoInterface";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IVedeoInterface asInterface(IBinder obj) {
            // A binder from another process gives null from queryLocalInterface, so this also
            // returns null there.
            return obj == null ? null : (IVedeoInterface) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
