/*
 * Singleton timeout helper that also holds a MapboxMap reference for callers. start runs a
 * java.util.Timer that counts ticks and calls TimeOut.outTimeDeal once, after more than total
 * ticks. If the interrupt flag is set first, the timer is cancelled without a callback.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.Timer;
import java.util.TimerTask;

public class SharkxMapLoadTimer {
    /**
     * start does not clear this flag. Once it is true, every later start cancels at its first tick
     * until the flag is set back to false.
     */
    private boolean isInterrupt = false;
    private TimeOut timeOut;

    public MapboxMap getmMapboxMap() {
        return mMapboxMap;
    }

    public void setmMapboxMap(MapboxMap mMapboxMap) {
        this.mMapboxMap = mMapboxMap;
    }

    private MapboxMap mMapboxMap;

    public static SharkxMapLoadTimer sharkxMapLoadTimer;

    public static SharkxMapLoadTimer getInstance(){
        if(sharkxMapLoadTimer==null)
            sharkxMapLoadTimer=new SharkxMapLoadTimer();
        return sharkxMapLoadTimer;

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

    int total = 1;
    int tmp = 0;

    /**
     * Resets the tick count and the limit so each start counts from zero.
     */
    public void start(int initialDelay, int period, int total) {
        tmp = 0;
        this.total = total;
        final Timer[] timer = {new Timer()};
        TimerTask timerTask = new TimerTask() {
            public void run() {
                tmp++;
                if (isInterrupt()) {
                    timer[0].cancel();
                } else {
                    // Fires on tick total + 1. With delay 0, period 1000 and total 3, ticks come
                    // at 0, 1, 2 and 3 seconds, so outTimeDeal runs about 3 seconds in, on the
                    // Timer thread.
                    if (tmp > total) {
                        timer[0].cancel();
                        getTimeOut().outTimeDeal();
                    }
                }
            }
        };
        timer[0].schedule(timerTask, initialDelay, period);

    }


    public interface TimeOut {
        void outTimeDeal();
    }


}
