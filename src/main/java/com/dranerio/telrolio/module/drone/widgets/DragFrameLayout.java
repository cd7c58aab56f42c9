package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * A FrameLayout whose children the user can drag around inside it (the floating sonar panel).
 */
public class DragFrameLayout extends FrameLayout {
    private final ViewDragHelper mDragHelper;

    public DragFrameLayout(Context context) {
        this(context, null);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(getPaddingLeft(), Math.min(left, getWidth() - getPaddingRight() - child.getWidth()));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return Math.max(getPaddingTop(), Math.min(top, getHeight() - getPaddingBottom() - child.getHeight()));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getWidth() - child.getWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getHeight() - child.getHeight();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // keep the dropped place across later layout passes
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
                lp.leftMargin = child.getLeft();
                lp.topMargin = child.getTop();
                child.setLayoutParams(lp);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // only touches on a child are kept, the rest go on to the views below
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && mDragHelper.findTopChildUnder((int) event.getX(), (int) event.getY()) == null) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }
}
