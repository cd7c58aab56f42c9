/*
 * Refuses touch input in both hooks. Not intercepting leaves touches to the pages' children, and
 * returning false from onTouchEvent means the pager itself never starts a drag.
 */
package com.dranerio.telrolio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages only through setCurrentItem, never by swiping.
 */
public class NoScollViewPager extends ViewPager {

    public NoScollViewPager(Context context) {
        super(context);
    }

    public NoScollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
