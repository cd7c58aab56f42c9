/*
 * Holds the detector connection state machine and the display defaults handed to sonar views.
 * connect picks a host and port, then, only from state 0, either starts detection on an existing
 * binder or binds FishingDetectorService through a ServiceBridge, which stores the binder and
 * starts detection with the saved address. Errors arriving through onConnectionError reset the
 * state to 0 and either notify the listener or, during a forced connection, schedule a retry of
 * connect. The integer state is the shared gate that every command method checks first.
 */
package detector.control;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.text.TextUtils;

import com.rentevex.fishing.detector.R;
import com.rentevex.fishing.detector.external.FishingDetectorListener;
import com.rentevex.fishing.detector.service.FishingDetectorService;

import app.sonar2.SonarDisplayControl;
import command.DisconnectCommand;
import detector.binder.DetectorBinder;
import message.ManagerCallback;

import java.io.File;
import java.lang.ref.WeakReference;

public class DetectorManager2 extends DetectorManager implements ManagerCallback {

    public DetectorBinder binder;
    public WeakReference<Context> contextRef;
    public boolean apMode;
    public String host;
    public int port;

    public boolean basicModel; // 是否基础款UI
    public int alarmResId; // 渔群警报RAW 默认值
    public int groundResId; // 地面底色 默认值
    public boolean fishAlarm; // 渔群警报点

    public ServiceConnection connection;
    public Handler handler;
    public Runnable retryTask;
    public int state;

    // 配置连接的WiFi
    public String configuredHost;
    public int configuredPort;
    public String ballVersion;

    public FishingDetectorListener listener;

    public DetectorManager2(Context context) {
        // Only the application context is kept, and weakly, so no shorter-lived context is
        // retained by the manager.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.state = 0;
        // 默认资源
        this.alarmResId = R.raw.fd_fish_alarm;
        this.groundResId = R.drawable.fd_ground_texture;
        this.fishAlarm = false;
        this.basicModel = false;
    }

    @Override
    public void attachView(SonarDisplayControl control) {
        super.attachView(control);
        if (control != null) {
            control.setBasicModel(basicModel);
            control.setAlarmResId(alarmResId);
            control.setFishAlarm(fishAlarm);
            control.setGroundResId(groundResId);
        }
    }

    public boolean disconnect() {
        // Accepts states 3 to 6, sets state 1 and sends DisconnectCommand; the state changes even
        // with no binder, in which case false is returned.
        boolean isOk = 3 == state || 4 == state || 5 == state || 6 == state;
        if (isOk) {
            state = 1;
            if (binder != null) {
                return binder.sendCommand(new DisconnectCommand());
            }
        }
        return false;
    }

    public boolean forceConnect() {
        // Only from state 0: state 7 marks a forced connection, the service's deep flag is set and
        // its task started; with no binder or service the state falls back to 0 and false is
        // returned.
        boolean isOk = 0 == state;
        if (isOk) {
            state = 7;
            if (binder != null && binder.serviceRef.get() != null) {
                FishingDetectorService service = binder.serviceRef.get();
                service.deep = true;
                service.startTask();
            } else {
                state = 0;
                isOk = false;
            }
        }
        return isOk;
    }

    public void onConnectionError(int type) {
        // Ignored in state 0. Error 10007 during a forced connection (state 7) resets to 0 and
        // retries connect with the last apMode after 2000 ms, and the retry only runs if the state
        // is still 0 then; any other error resets to 0 and reports the type to the listener.
        if (state != 0) {
            // 强制连接中的重连
            if (type == 10007 && 7 == state) {
                state = 0; // 按初始状态连接
                if (handler == null) {
                    // The Handler and Runnable are created once and reused; the no-argument
                    // Handler binds to the calling thread's Looper, and release removes any
                    // pending retry.
                    handler = new Handler();
                    retryTask = new Runnable() {
                        @Override
                        public void run() {
                            // 如果是初始状态
                            if (state == 0) {
                                connect(apMode);
                            }
                        }
                    };
                }
                handler.postDelayed(retryTask, 2000);
            } else {
                state = 0;
                if (listener != null) {
                    listener.onSonarDisConnected(type);
                }
            }
        }
    }

    public boolean startRecord(File file) {
        // Needs a non-zero state, a non-null file that already exists, and a binder that opens it.
        boolean isOk = state != 0 && file != null && file.exists();
        if (isOk) {
            isOk = binder != null && binder.openFile(file);
        }
        return isOk;
    }

    public boolean stopRecord() {
        // 由子类实现
        throw null;
    }

    @Override
    public boolean setSensitivityValue(int value) {
        // The depth limit is forwarded to the binder only when the superclass accepts the value.
        boolean isOK = super.setSensitivityValue(value);
        if (isOK) {
            if (binder != null) {
                binder.setDepthLimit(value);
            }
        }
        return isOK;
    }

    public boolean connect(boolean apMode) {
        // Host and port are recorded even when the state check below fails, since ServiceBridge
        // reads them after binding; in station mode an unset configuredHost falls back to a
        // default address on port 2222.
        this.apMode = apMode;
        if (this.apMode) {
                this.host = "192.168.20.1";
                this.port = 2222;
        } else {
            // 内网192.168.2.220
            if (TextUtils.isEmpty(configuredHost)) {
                configuredHost = "192.168.2.220"; // 端口2222
                configuredPort = 2222;
            }
            this.host = configuredHost;
            this.port = configuredPort;
        }
        boolean isOk = 0 == state;
        if (isOk) {
            // State 2 is set before detection or binding starts; with no context reference false
            // is returned and the state stays 2.
            state = 2;
            if (binder != null) {
                isOk = binder.startDetection(host, port);
            } else if (contextRef != null) {
                Context context = contextRef.get();
                connection = new ServiceBridge(this);
                context.bindService(new Intent(context, FishingDetectorService.class), connection, Context.BIND_AUTO_CREATE);
            } else {
                isOk = false;
            }
        }
        return isOk;
    }
}
