/*
 * Wraps the system Vibrator to give one short buzz per call: the pattern waits 1 ms, then vibrates
 * 100 ms, without repeating. Devices without a vibrator get nothing.
 */
package com.telrolio.ebell.manager;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动管理
 */
public class VibratorManager {

    private Vibrator mVibrator;

    //指定震动的节奏
    private static final long[] pattern = {1, 100};

    public VibratorManager(Context context) {
        // 获取振动器service
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 振动
     */
    public void playVibrator() {
        //判断有没有振动器
        if (mVibrator.hasVibrator()) {
            // 震动的节奏指定了震动开关时间和间隔时间，-1代表不重复
            mVibrator.vibrate(pattern, -1);
        }


    }


}
