package com.lantavio.mavlink.handler;

import com.lantavio.utils.Timer;

/**
 * Watches the vehicle's heartbeat while connected and reports when it stops.
 */
public class HeartBeatHandler {

    public interface HeartbeatCallBack {
        void onHeartbeatTimeout();
    }

    /**
     * No heartbeat for this long (ms) means the link is dead.
     */
    private static final long HEARTBEAT_TIMEOUT = 5000;

    private final HeartbeatCallBack callBack;
    private final Timer timer = new Timer(this::check);
    private volatile long lastHeartbeat;

    public HeartBeatHandler(HeartbeatCallBack callBack) {
        this.callBack = callBack;
    }

    public void notifyConnected() {
        lastHeartbeat = System.currentTimeMillis();
        timer.start(1000, 1000);
    }

    public void notifyDisconnected() {
        timer.stop();
    }

    public void onHeartbeat() {
        lastHeartbeat = System.currentTimeMillis();
    }

    private void check() {
        if (System.currentTimeMillis() - lastHeartbeat > HEARTBEAT_TIMEOUT) {
            timer.stop();
            callBack.onHeartbeatTimeout();
        }
    }
}
