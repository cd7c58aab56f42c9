package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The vertical connector between two rows of a step list; drawn once drawLine() is called.
 */
public class DrawViewLine extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDraw;

    public DrawViewLine(Context context) {
        this(context, null);
    }

    public DrawViewLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void drawLine() {
        mDraw = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDraw) {
            float x = getWidth() / 2f;
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
    }
}
