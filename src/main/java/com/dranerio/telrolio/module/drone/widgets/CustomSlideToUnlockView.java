/*
 * Touch-driven slider whose thumb diameter equals the view's height. The thumb's left edge stays
 * between 0 and width minus height, so the thumb never leaves the track. A press only counts on
 * the thumb; each move updates the thumb and reports its progress as a percent. Letting go at 95%
 * of the range or more calls onUnlocked, and every release or cancel puts the thumb back at 0.
 */
package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide to confirm: a rounded track with a hint and a round thumb. Dragging the thumb reports
 * its progress (0..100); letting go at the far end unlocks, anywhere else the thumb springs
 * back. The thumb returns to the start after an unlock too.
 */
public class CustomSlideToUnlockView extends View {

    public interface CallBack {
        /**
         * Empty by default, so callers can supply only onUnlocked, for example as a lambda.
         */
        default void onSlide(int distance) {
        }

        void onUnlocked();
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private CallBack mCallBack;
    private String mTextHint = "";
    private float mThumbX;
    private float mDownX;
    private boolean mDragging;

    public CustomSlideToUnlockView(Context context) {
        this(context, null);
    }

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#33000000"));
        mThumbPaint.setColor(Color.parseColor("#04D252"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextHint(String textHint) {
        mTextHint = textHint == null ? "" : textHint;
        invalidate();
    }

    public void setmCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * The thumb's travel range; it is 0 when the view is no wider than it is tall.
     */
    private float maxThumbX() {
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (260 * density), widthMeasureSpec),
                resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        mRect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mTrackPaint);
        // Shifting right by half the height centres the hint in the part of the track to the right
        // of the thumb's starting spot. Subtracting half of ascent plus descent centres it
        // vertically.
        canvas.drawText(mTextHint, getWidth() / 2f + h / 2, h / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        // A radius of h/2 - 2 leaves a 2 px gap between the thumb and the track edge.
        canvas.drawCircle(mThumbX + h / 2, h / 2, h / 2 - 2, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // only a touch on the thumb starts a slide
                mDragging = event.getX() >= mThumbX && event.getX() <= mThumbX + getHeight();
                // The offset between the finger and the thumb's left edge is kept, so the thumb
                // doesn't jump under the finger on the first move.
                mDownX = event.getX() - mThumbX;
                // Returning false for a press off the thumb means this view receives no further
                // events of that gesture.
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mThumbX = Math.max(0, Math.min(maxThumbX(), event.getX() - mDownX));
                    if (mCallBack != null) {
                        // For example, at width 300 and height 48 the range is 252, so a thumb at
                        // 126 reports 50; a zero range reports 100.
                        mCallBack.onSlide(maxThumbX() == 0 ? 100 : (int) (mThumbX * 100 / maxThumbX()));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a range of 252 the thumb must reach at least 239.4; a cancel never unlocks,
                // even at the far end.
                if (mDragging && mThumbX >= maxThumbX() * 0.95f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mCallBack != null) {
                        mCallBack.onUnlocked();
                    }
                }
                // Reset happens after an unlock as well, so the control is ready for another
                // slide.
                mThumbX = 0;
                mDragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
