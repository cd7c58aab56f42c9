/*
 * Counts up once a second while its flag is set and calls the CountDownInter callback once the
 * count passes the total, then stops.
 */
package com.dranerio.telrolio.module.drone.thread;

import android.util.Log;

public class CommonThread extends Thread {
    private CountDownInter countDownInter;
    private volatile boolean isStartSleep = false;
    private int countdown = 0;
    private int Sumcountdown = 0;

    public CountDownInter getCountDownInter() {
        return countDownInter;
    }

    public void setCountDownInter(CountDownInter countDownInter) {
        this.countDownInter = countDownInter;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getSumcountdown() {
        return Sumcountdown;
    }

    public void setSumcountdown(int sumcountdown) {
        Sumcountdown = sumcountdown;
    }

    public boolean isStartSleep() {
        return isStartSleep;
    }

    public void setStartSleep(boolean startSleep) {
        isStartSleep = startSleep;
    }

    @Override
    public void run() {
        super.run();
        while (isStartSleep()) {
            // Strictly greater, so with total 3 and count starting at 0 the callback fires on the
            // pass where count is 4, about four seconds after start; the callback must be set by
            // then.
            if (countdown > getSumcountdown()) {
                countDownInter.BckCountDown();
                setStartSleep(false);
            }
            try {
                Log.i("asdasdasdasdasd", "countdown=" + countdown);
                countdown = countdown + 1;
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Ends the loop and restores the interrupted status for code after run.
                setStartSleep(false);
                Thread.currentThread().interrupt();
            }
        }
    }
}
