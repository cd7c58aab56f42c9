/*
 * Draws a white outlined battery body with a small terminal on the right, then a coloured bar
 * whose length scales with the stored charge. The charge starts at 100, and setPower clamps it and
 * redraws. The size defaults to 40x18 dp unless the layout fixes it.
 */
package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal battery icon filled to power percent: green above 50, orange above 20, red below.
 */
public class BatteryView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPower = 100;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the charge, clamped to 0..100. */
    public void setPower(int power) {
        mPower = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (40 * density), widthMeasureSpec),
                resolveSize((int) (18 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The outline is at least 2 px wide, otherwise a twelfth of the height.
        float stroke = Math.max(2f, h / 12f);
        float head = w / 12f;
        float bodyRight = w - head;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.WHITE);
        mRect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, h - stroke / 2);
        canvas.drawRoundRect(mRect, stroke, stroke, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The terminal is filled in the white still set for the outline.
        canvas.drawRect(bodyRight, h / 3f, w, h * 2f / 3f, mPaint);
        // The limits are strict: exactly 50 shows orange and exactly 20 shows red.
        mPaint.setColor(mPower > 50 ? Color.parseColor("#04D252") : mPower > 20 ? Color.parseColor("#FF8500") : Color.RED);
        float inset = stroke * 1.5f;
        float full = bodyRight - 2 * inset;
        // For example, at 120x54 px: stroke 4.5, head 10, bodyRight 110, inset 6.75 and full 96.5,
        // so at 50% the bar ends at x = 55.
        canvas.drawRect(inset, inset, inset + full * mPower / 100f, h - inset, mPaint);
    }
}
