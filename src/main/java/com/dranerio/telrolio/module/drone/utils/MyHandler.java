/*
 * Forwards each message it handles to a HomeFragment held only by weak reference; once that
 * fragment has been garbage-collected, messages are dropped.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.os.Handler;
import android.os.Message;

import com.dranerio.telrolio.module.drone.fragments.HomeFragment;

import java.lang.ref.WeakReference;

public class MyHandler extends Handler {

    WeakReference<HomeFragment>
            mactivity;

    public MyHandler(HomeFragment activity) {
        mactivity = new WeakReference<HomeFragment>(activity);
    }

    @Override
    public void handleMessage(Message msg) {

        HomeFragment activity = mactivity.get();

        if (activity != null) {
            activity.sendMessage(msg);
        }
    }
}
