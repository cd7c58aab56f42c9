/*
 * Counts seconds down on whatever thread runs it and calls the CommonNotice once the count passes
 * zero. Construction starts a voice prompt that a Handler replays five seconds after each playback
 * ends, while the counter is running and more than 6 seconds remain. setCommonNotice must be
 * called before the count runs out. setIstart(false) stops both the count and further replays.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.dranerio.telrolio.module.drone.dao.CommonNotice;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;

public class SharkXThreadCountDown implements Runnable {
    private int count ;
    private boolean istart = false;
    private  CommonNotice commonNotice;
    private Activity mcontent;
    /**
     * Message code for a pending replay of the prompt.
     */
    private  final int STATE_FIVE_SECONDS=1;


    public CommonNotice getCommonNotice() {
        return commonNotice;
    }

    public void setCommonNotice(CommonNotice commonNotice) {
        this.commonNotice = commonNotice;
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

    /**
     * The first prompt starts here, so creating an instance starts the voice even before run is
     * called.
     */
    public SharkXThreadCountDown(Activity mcontent, int count) {
        this.mcontent=mcontent;
        this.count=count;
        setIstart(true);
        playsound();
    }
    private    void  playsound(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The completion callback only queues the replay message; the handler decides
                // whether to play again.
                TTSUtils.getInstance(mcontent).playVoice("sx_arrived_point", new HandlerSounds() {
                    @Override
                    public void returnComplete(MediaPlayer mp, String name) {
                        // 播放完毕
                        // 等待5秒后再次播放
                        Message msg = new Message();
                        msg.what = STATE_FIVE_SECONDS;
                        handler.sendMessageDelayed(msg, 5000);


                    }
                });
            }
        }).start();
    }
   /**
    * Created along with the object, so it is bound to the Looper of the constructing thread and
    * replays are dispatched there.
    */
   Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATE_FIVE_SECONDS:
                    // Replays only while running and more than 6 seconds remain; for example, with
                    // count 5 no replay follows the first prompt.
                    if(isIstart()  &&  getCount()>6) {
                        playsound();
                    }
                    break;
            }
        }
    };



    @Override
    public void run() {

        // Each pass sleeps one second and then decrements. Starting from 10, the notice fires
        // after 11 passes when count reaches -1, and the loop then ends.
        while (isIstart() && count >= 0) {
            try {

                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count--;
             if(count<0){
                 // Drops any queued replay so the prompt does not play after the countdown is
                 // over.
                 handler.removeMessages(STATE_FIVE_SECONDS);
                 getCommonNotice().noticeEvevt();
             }


        }

    }



}
