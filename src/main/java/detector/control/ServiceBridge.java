/*
 * Links the service binding to the manager: on connection it installs the binder, registers the
 * manager for callbacks, clears the service's silent and buffer flags and starts detection at the
 * manager's saved host and port; on disconnection it reports error 20002 and drops the binder and
 * connection.
 */
package detector.control;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rentevex.fishing.detector.service.FishingDetectorService;

import detector.binder.DetectorBinder;

public class ServiceBridge implements ServiceConnection {

    public final DetectorManager2 manager;

    public ServiceBridge(DetectorManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.manager.binder = (DetectorBinder) service;
        if (manager.binder.serviceRef.get() != null) {
            manager.binder.serviceRef.get().callback = manager;
        }
        if (manager.binder.serviceRef.get() != null) {
            FishingDetectorService fdService = manager.binder.serviceRef.get();
            fdService.silent = false;
            if (fdService.task != null) {
                fdService.task.buffer.bypass = false;
                fdService.task.buffer.lastDepth = 0; // 清除深度暂存值
            }
        }
        this.manager.binder.startDetection(this.manager.host, this.manager.port);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Reported before the binder is cleared, so onConnectionError still sees the manager's
        // current state.
        this.manager.onConnectionError(20002);
        this.manager.binder = null;
        this.manager.connection = null;
    }
}
