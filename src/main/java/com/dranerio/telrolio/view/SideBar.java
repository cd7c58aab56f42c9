/*
 * Splits the padded height into equal slots, one for each entry of LETTERS. onDraw centres each
 * label in its slot and colors the chosen one. onTouchEvent maps the touch's y to a slot, stores
 * it in mChoose and calls the listener only when the slot changes. Lifting or cancelling the touch
 * clears the highlight without a callback.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index "HOT", A to Z and "#" at the side of a list. Touching or dragging over it reports
 * the letter under the finger (once per letter change).
 */
public class SideBar extends View {

    public interface OnSelectListener {
        void onSelect(String letter);
    }

    private static final String[] LETTERS = {"HOT", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener mOnSelectListener;
    /**
     * mChoose is the index into LETTERS of the highlighted entry, or -1 when none is highlighted.
     */
    private int mChoose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#1FAD66") : Color.parseColor("#666666"));
            // Since ascent is negative, subtracting half of ascent plus descent centres the glyphs
            // vertically on the slot's middle.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a height of 560 with no padding and 28 entries gives 20 px slots; y = 45 gives
        // 45 / 560 × 28 = 2.25, which is index 2, "B".
        int index = (int) ((event.getY() - getPaddingTop()) / (getHeight() - getPaddingTop() - getPaddingBottom()) * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                break;
            default:
                // Comparing with mChoose means a drag within one slot reports its letter only
                // once.
                if (index >= 0 && index < LETTERS.length && index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onSelect(LETTERS[index]);
                    }
                }
                break;
        }
        // True is returned for every event, including the initial down, so the view keeps
        // receiving the move and up events that follow.
        return true;
    }
}
