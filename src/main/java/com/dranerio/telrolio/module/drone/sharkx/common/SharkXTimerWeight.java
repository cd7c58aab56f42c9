/*
 * Singleton that, once started, calls TimeOut.checkWeight at a fixed period on a java.util.Timer
 * thread. Here the interrupt flag means running: start sets it, and setInterrupt(false) makes the
 * next tick cancel the timer instead of calling back. setTimeOut must be called before the first
 * tick.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class SharkXTimerWeight {
    private boolean isInterrupt = false;
    private TimeOut timeOut;
    /**
     * Timer from the latest start, kept so the next start can cancel it.
     */
    private Timer currentTimer;

    public static SharkXTimerWeight sharkXTimer;

    public static SharkXTimerWeight getIntance() {
        if (sharkXTimer == null) {
            sharkXTimer = new SharkXTimerWeight();
        }
        return sharkXTimer;
    }


    public TimeOut getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(TimeOut timeOut) {
        this.timeOut = timeOut;
    }

    public synchronized boolean isInterrupt() {
        return isInterrupt;
    }

    public synchronized void setInterrupt(boolean interrupt) {
        isInterrupt = interrupt;
    }


    public void start(int initialDelay, int period) {
        // Each call cancels the previous Timer before creating its own, so only one timer calls checkWeight.
        setInterrupt(true);
        Log.i("qqqqq", "-------start----");
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        final Timer[] timer = {new Timer()};
        currentTimer = timer[0];
        TimerTask timerTask = new TimerTask() {
            public void run() {
                // Checked on every tick, so the timer stops within one period of
                // setInterrupt(false). For example, start(0, 1000) calls checkWeight at once and
                // then every second.
                if(!isInterrupt()){
                    timer[0].cancel();
                }else{
                    getTimeOut().checkWeight();
                }

            }
        };
        timer[0].schedule(timerTask, initialDelay, period);

    }


    public interface TimeOut {
        void checkWeight();
    }


}
