/*
 * Draws five stars and holds one value in half steps from 0 to 5. Every change goes through
 * setRating(float, boolean), which rounds, clamps, redraws and notifies; the public setter reports
 * fromUser false and touches report true. onDraw and onTouchEvent use the same cell width, so a
 * touch maps to the star drawn under it.
 */
package com.dranerio.telrolio.view.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, filled in half-star steps. Touching or dragging sets the rating (a touch left of the
 * first star gives 0) and tells the listener.
 */
public class ScaleRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;
    private OnRatingChangeListener mListener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(Color.parseColor("#FFB400"));
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        // Rounds to the nearest half, then clamps: 3.3 gives round(6.6) = 7, so 3.5, and 7 becomes
        // 5.
        float value = Math.max(0, Math.min(NUM_STARS, Math.round(rating * 2) / 2f));
        // An unchanged value neither redraws nor notifies, so a drag within one half step fires no
        // repeated callbacks.
        if (value == mRating) {
            return;
        }
        mRating = value;
        invalidate();
        if (mListener != null) {
            mListener.onRatingChange(this, mRating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for a 20 dp square, so the wished width is five of them plus padding.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, size * 0.45f);
            canvas.drawPath(mStar, mEmptyPaint);
            // Fill share of star i: with rating 2.5, stars 0 and 1 get 1, star 2 gets 0.5 (only
            // its left half is clipped in), and stars 3 and 4 get 0.
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - size / 2, cy - size / 2, cx - size / 2 + size * fill, cy + size / 2);
                canvas.drawPath(mStar, mFillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        mStar.reset();
        float inner = outer * 0.4f;
        // Ten points, 36 degrees apart starting at the top, alternate between the outer radius and
        // an inner one at 0.4 of it.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle)), y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        // Rounds up to a half step: with a 40 px cell, a touch 50 px into the content gives
        // 50/40*2 = 2.5, ceil 3, so 1.5. A touch left of the content gives 0 or less, which
        // setRating clamps to 0.
        float rating = (float) Math.ceil((event.getX() - getPaddingLeft()) / cell * 2) / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Keeps parents from taking the gesture during down and move, and lifts that block
                // on up.
                getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
                setRating(rating, true);
                break;
        }
        // Returns true for every event while enabled, so move and up events keep arriving after
        // down.
        return true;
    }
}
