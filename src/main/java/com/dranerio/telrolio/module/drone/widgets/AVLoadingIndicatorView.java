/*
 * Draws eight dots evenly spaced on a circle, each at a different alpha, and moves the brightest
 * one by advancing a step every 100 ms. A runnable that reposts itself drives the animation while
 * the running flag is set. show and hide start and stop it, and attaching or detaching restarts or
 * cancels the pending tick. Dot size and ring radius follow the smaller half of the view's size.
 */
package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning ring of eight dots, shown while a step runs.
 */
public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 8;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStep;
    /**
     * Starts true, so a view attached to a window animates without anyone calling show.
     */
    private boolean mRunning = true;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mStep = (mStep + 1) % DOTS;
            invalidate();
            if (mRunning) {
                postDelayed(this, 100);
            }
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#04D252"));
    }

    public void show() {
        setVisibility(VISIBLE);
        mRunning = true;
        // Removing the pending tick first keeps repeated show calls from starting a second tick
        // chain that would double the speed.
        removeCallbacks(mTick);
        post(mTick);
    }

    public void hide() {
        mRunning = false;
        removeCallbacks(mTick);
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // For example, a 48x48 px view gives cx = cy = 24, dot radius 4.8 and ring radius 19.2, so
        // each dot stays inside the bounds.
        float dot = Math.min(cx, cy) / 5f;
        float r = Math.min(cx, cy) - dot;
        for (int i = 0; i < DOTS; i++) {
            double a = 2 * Math.PI * i / DOTS;
            // The dot just before mStep is fully opaque and the one at mStep is faintest; for
            // example, with mStep 0, dot 7 gets 255 and dot 0 gets 31.
            mPaint.setAlpha(255 * (1 + (i - mStep + DOTS) % DOTS) / DOTS);
            canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), dot, mPaint);
        }
    }
}
