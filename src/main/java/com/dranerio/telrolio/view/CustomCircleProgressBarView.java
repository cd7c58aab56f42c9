/*
 * Draws a square ring in one color with a clockwise arc in the other color that grows from the top
 * toward a target angle. setProgress stops any running DrawProgressThread, resets mProgress to 0
 * and starts a new one. That thread adds one degree to mProgress every mSpeed milliseconds and
 * calls postInvalidate. onDraw, on the UI thread, reads mProgress and isNext to paint the current
 * state.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dranerio.telrolio.R;

public class CustomCircleProgressBarView extends View {

    private Paint mPaint;
    private int mCircleWidth;
    private int mFirstColor;
    private int mSecondColor;
    private int mSpeed;
    /**
     * Arc angle in degrees at which the animation stops; setProgress maps a percentage of 0 to 100
     * onto 0 to 360.
     */
    private int targetProgress;

    private Thread thread;

    /**
     * Swaps which color fills the ring and which draws the arc in onDraw.
     */
    private boolean isNext = false;

    public CustomCircleProgressBarView(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressBarView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBarView, defStyle, 0);
        int n = arr.getIndexCount();
        for (int i = 0; i < n; i++) {
            // getIndex returns positions in the CustomCircleProgressBarView styleable array, so
            // cases 0 to 3 follow that array's order. Only attributes actually set are visited, so
            // one left out of the XML keeps its field at 0.
            int attr = arr.getIndex(i);
            switch (attr) {
                case 0:
                    mCircleWidth = arr.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
                    break;

                case 1:
                    mFirstColor = arr.getColor(attr, Color.BLUE);
                    break;

                case 2:
                    mSecondColor = arr.getColor(attr, Color.BLUE);
                    break;

                case 3:
                    mSpeed = arr.getInt(attr, 20);
                    break;
            }
        }
        arr.recycle();
        mPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec for both dimensions so the view measures as a square and onDraw
        // can take its center from the width alone.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private int mProgress = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        int center = getWidth() / 2;
        // Pulls the radius in by half the stroke so the stroke stays inside the view: width 200
        // and stroke 20 give center 100 and radius 90, so the stroke spans 80 to 100 from the
        // center.
        int radius = center - mCircleWidth / 2;
        mPaint.setStrokeWidth(mCircleWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        final RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);

        if (!isNext) {
            mPaint.setColor(mFirstColor);
            canvas.drawCircle(center, center, radius, mPaint);
            mPaint.setColor(mSecondColor);
        } else {
            mPaint.setColor(mSecondColor);
            canvas.drawCircle(center, center, radius, mPaint);
            mPaint.setColor(mFirstColor);
        }
        // Starts at -90 degrees, the top of the circle, and sweeps mProgress degrees clockwise;
        // 360 closes the ring.
        canvas.drawArc(oval, -90, mProgress, false, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setProgress(int percent) {
        // Stops the previous animation before mProgress is reset. The flag ends its loop,
        // interrupt wakes it from sleep, and join blocks the caller until it exits, so no earlier
        // thread is still stepping mProgress when the new one starts.
        if (thread != null) {
            ((DrawProgressThread) thread).setStop(true);
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        mProgress = 0;
        // Converts percent to degrees: 25 gives 90 and 100 gives 360.
        targetProgress = (int) (percent * 3.6f);
        if (thread != null) {
            ((DrawProgressThread) thread).setStop(true);
            // When an earlier animation existed and the new target is 0, the ring is redrawn empty
            // and no thread is started.
            if (targetProgress == 0) {
                postInvalidate();
                return;
            }
        }
        thread = new DrawProgressThread();
        thread.start();
    }

    public class DrawProgressThread extends Thread {
        public volatile boolean isStop = false;

        public void setStop(boolean stop) {
            isStop = stop;
        }

        @Override
        public void run() {
            // Ends when setProgress sets the flag or the target is reached; a 180-degree target at
            // mSpeed 20 takes about 3.6 seconds.
            while (!isStop) {
                if (mProgress == targetProgress) {
                    break;
                }
                mProgress++;
                postInvalidate();
                try {
                    Thread.sleep(mSpeed);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
