/*
 * Counts down once per second on the thread that runs it, reports each value to a Countdown
 * listener and ends with a single finish call. The listener must be set before run starts, and
 * setIstart(false) stops the loop at its next check.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.util.Log;

public class SharkXThreadFlyCount implements Runnable {
    private int count ;
    private boolean istart = false;
    private  Countdown commonNotice;

    public  Countdown getCountdown() {
        return commonNotice;
    }

    public void setCountdown(Countdown commonNotice) {
        this.commonNotice = commonNotice;
    }

    public SharkXThreadFlyCount(int count) {
        this.count=count;
        setIstart(true);
    }


    public boolean isIstart() {
        return istart;
    }

    public void setIstart(boolean istart) {
        this.istart = istart;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    @Override
    public void run() {

        // Each pass reports, then sleeps, then decrements. From 5 that is noticeNo for 5 down to
        // -1, then noticeFinish at -2, after which the count falls to -3 and the loop ends.
        while (isIstart() && count >= -2) {
            Log.i("ddddddd","this.count="+count);
            if(count<-1){
                getCountdown().noticeFinish();
            }else{
                getCountdown().noticeNo( count);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count--;

        }

    }

    /**
     * Both methods are called on the counting thread, not the UI thread.
     */
    public interface Countdown {
        void noticeNo(int num);
        void noticeFinish();
    }

}
