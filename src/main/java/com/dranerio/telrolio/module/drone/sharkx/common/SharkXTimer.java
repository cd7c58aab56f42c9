package com.dranerio.telrolio.module.drone.sharkx.common;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One-shot timeout. outTimeDeal fires on the total-th tick unless setInterrupt(true) is called
 * first.
 */
public class SharkXTimer {
    private boolean isInterrupt = false;
    private TimeOut timeOut;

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
     * tmp is reset here, so each start on the same instance begins a fresh count. With
     * delay 0, period 1000 and total 3, the callback fires about 2 seconds in, on the Timer
     * thread.
     */
    public void start(int initialDelay, int period, int total) {
        this.total = total;
        this.tmp = 0;
        final Timer[] timer = {new Timer()};
        TimerTask timerTask = new TimerTask() {
            public void run() {
                tmp++;
                if (isInterrupt()) {
                    // An interrupted timer stops without calling back.
                    timer[0].cancel();
                } else {
                    if (tmp == total) {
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
