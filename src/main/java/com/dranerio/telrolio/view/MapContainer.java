/*
 * A FrameLayout meant to sit inside a NestedScrollView: once given that scroll view, it asks it
 * not to intercept on each touch event until the finger lifts, so drags reach this container's
 * content instead of scrolling the page.
 */
package com.dranerio.telrolio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

public class MapContainer extends FrameLayout {

    private NestedScrollView mNestedScrollView;

    public void setNestedScrollView(NestedScrollView mNestedScrollView) {
        this.mNestedScrollView = mNestedScrollView;
    }

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Keeps the scroll view from stealing touches until the gesture ends
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no scroll view set, touches pass through as in a plain FrameLayout.
        if (null == mNestedScrollView) {
            return false;
        } else {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                mNestedScrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                mNestedScrollView.requestDisallowInterceptTouchEvent(true);
            }
            // Never intercepts itself, so children still receive every event.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes any event no child handled, so the rest of the gesture keeps arriving here
        // rather than going to parents.
        return true;
    }
}
