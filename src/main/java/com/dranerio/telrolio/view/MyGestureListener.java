/*
 * Gesture listener marked deprecated whose callbacks do nothing: each boolean one returns false,
 * reporting every gesture as unhandled.
 */
package com.dranerio.telrolio.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

@Deprecated
public class MyGestureListener implements GestureDetector.OnGestureListener {
    @Override
    public boolean onDown(MotionEvent event) {
        // If a view returns the detector's result from onTouchEvent, this false means later events
        // of the gesture are not delivered.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        return false;
    }

    /*
    第一个MotionEvent ACTION_DOWN，第二个ACTION_UP,velocity速度，像素每秒
    直接滑动会获取到划动速度
    * */
    @Override
    public boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }
}
