package app.sonar;

import android.os.SystemClock;

/**
 * Sends the heartbeat to the sonar once a second while sampling runs, so the device keeps
 * streaming.
 */
public class SonarWorkerThread extends Thread {
    private final SonarDevice device;

    public SonarWorkerThread(SonarDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        while (!device.stopRequested && !device.samplingStopped) {
            device.sendHeartbeat();
            SystemClock.sleep(1000L);
        }
    }
}
