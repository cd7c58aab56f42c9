/*
 * Counts down whole seconds on whatever thread runs it and calls the CommonNotice callback once
 * the count goes below zero, while a voice prompt repeats in the background. The constructor
 * starts the prompt. Each time playback completes, a message is posted to replay it 5 seconds
 * later, as long as counting is on and more than 6 seconds remain. setCommonNotice must be called
 * before the countdown ends.
 */
package com.dranerio.telrolio.module.drone.thread;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.dranerio.telrolio.module.drone.dao.CommonNotice;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;

/**
 * 倒计时，计时结束时发出通知
 */
public class ThreadCountDown implements Runnable {

    private boolean istart=false;

    private int count;

    private Activity mcontent;

    private CommonNotice commonNotice;

    public CommonNotice getCommonNotice() {
        return commonNotice;
    }

    public void setCommonNotice(CommonNotice commonNotice) {
        this.commonNotice = commonNotice;
    }
    /**
     * 播放语音的类型
     */
    private int mtype;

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

    public ThreadCountDown(Activity activity, int count, int type){
        this.mcontent=activity;
        this.count=count;
        this.mtype=type;
        setIstart(true);
        playsound();
    }

    private final int STATE_FIVE_SECONDS =1;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object.
     * Construction therefore has to happen on a thread with a looper, such as the UI thread, and
     * replays run there.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==STATE_FIVE_SECONDS){
                    if(isIstart() && getCount()>6){
                        playsound();
                    }
            }
        }
    };

    private void playsound(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Type 12 selects voice "90" and any other type selects "91". The completion
                // callback schedules the next replay.
                TTSUtils.getInstance(mcontent).playVoice(mtype==12?"90":"91" ,new HandlerSounds() {
                    @Override
                    public void returnComplete(MediaPlayer mp, String filestr) {
                        Message message=new Message();
                        message.what=STATE_FIVE_SECONDS;
                        message.arg1=Integer.parseInt(filestr);
                        handler.sendMessageDelayed(message,5000);
                    }
                });
            }
        }).start();
    }

    @Override
    public void run() {
        // With count 3, the loop sleeps four times and count goes 2, 1, 0, -1. At -1, pending
        // replays are dropped and the notice fires; the next check then breaks, so the notice
        // fires only once. A starting count below 0, or clearing istart, ends the loop without
        // notifying.
        while (isIstart()) {
            if(count<0){
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count--;
            if(count<0){
                handler.removeMessages(STATE_FIVE_SECONDS);
                getCommonNotice().noticeEvevt();
            }
        }


    }
}
