/*
 * Decides for each touch event whether the parent may intercept it: on down it records the
 * position and blocks the parent, on each move it blocks only while this list can still scroll
 * horizontally in the finger's direction, and on any other action it releases the parent.
 * RecyclerView then handles the event as usual.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a horizontally paging parent: keeps the gesture while it can still scroll
 * sideways in that direction.
 */
public class TouchRecyclerView extends RecyclerView {

    /** Where the last touch went down, in this view's coordinates. */
    public float touchX, touchY;
    /**
     * X at ACTION_DOWN; the move direction is judged against this fixed point, not the previous
     * move.
     */
    private float downX;

    public TouchRecyclerView(Context context) {
        super(context);
    }

    public TouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                touchX = ev.getX();
                touchY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger left of its starting point means the content should move toward the
                // end, so direction 1 asks whether the list can still scroll to the right; once it
                // cannot, the parent is allowed to take the gesture.
                int direction = ev.getX() < downX ? 1 : -1;
                getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(direction));
                break;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
