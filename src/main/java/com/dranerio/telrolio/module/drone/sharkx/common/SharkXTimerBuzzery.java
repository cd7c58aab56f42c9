/*
 * Runs a background loop that ticks once a second and, through a Handler, plays an asset sound on
 * the Handler's thread. The cancel flag ends the loop and also gates start. The interrupt flag
 * turns the sound on or off without stopping the loop.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.yhd.hdmediaplayer.MediaPlayerHelper;
import com.dranerio.telrolio.other.TelrolioApp;

/**
 * Singleton that keeps the latest Activity passed to getIns. While the interrupt flag is set and
 * the drone is connected, it plays a sound every fourth second.
 */
public class SharkXTimerBuzzery {
    private boolean isInterrupt = false;
    private boolean isCanel = false;
    private Activity context;
    /**
     * Tick counter, incremented by the loop and reset to 2 by setInterrupt.
     */
    int tmp = 0;
    public static SharkXTimerBuzzery sharkXTimerBuzzery;

    public SharkXTimerBuzzery(Activity context) {
        this.context = context;
    }

    /**
     * Built with the object, so sounds play on the Looper of the thread that first called getIns.
     * It uses whichever Activity is stored when the message arrives.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                MediaPlayerHelper.getInstance().playAsset(context, "sounds/100.mp3");
            }
            return false;
        }
    });

    public synchronized boolean isInterrupt() {
        return isInterrupt;
    }

    public synchronized void setInterrupt(boolean interrupt) {
        // Resetting tmp to 2 aligns the cycle: the next tick makes it 3 and the one after makes it
        // 4. The first sound thus comes about two seconds after the flag is set, then one every
        // four seconds.
        tmp = 2;
        this.isInterrupt = interrupt;
    }

    public synchronized boolean isCanel() {
        return isCanel;
    }

    public synchronized void setCanel(boolean canel) {
        isCanel = canel;
    }

    /**
     * A null Activity keeps the stored one; on the first call the argument is stored as is.
     */
    public static SharkXTimerBuzzery getIns(Activity context) {
        if (sharkXTimerBuzzery == null) {
            sharkXTimerBuzzery = new SharkXTimerBuzzery(context);
        } else if (context != null) {
            sharkXTimerBuzzery.context = context;
        }
        return sharkXTimerBuzzery;
    }

    public void start() {
        // A fresh instance has this flag clear, so start does nothing until setCanel(true).
        // Clearing the flag here means repeated start calls do not launch a second loop.
        if (isCanel()) {
            setCanel(false);
            setInterrupt(false);
            new Thread(buzzery).start();

        }

    }

    private Runnable buzzery = new Runnable() {
        @Override
        public void run() {

            // setCanel(true) ends the loop after the current one-second sleep.
            while (!isCanel()) {
                try {
                    tmp++;
                    Thread.sleep(1000);
                    if (isInterrupt()) {
                        if (TelrolioApp.getUav().isConnected()) {
                            // tmp > 3 skips the first cycle, and tmp % 4 == 0 then sounds on every
                            // fourth tick.
                            if (tmp>3 && tmp % 4 == 0) {
                                Message msg = handler.obtainMessage();
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                        }
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
