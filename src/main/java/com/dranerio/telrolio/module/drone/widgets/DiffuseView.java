package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * A value (one decimal) in a circle with rings spreading out from it and fading, to draw the eye
 * to a warning reading.
 */
public class DiffuseView extends View {
    private static final long PERIOD = 1500;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private long mStart;

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(Color.parseColor("#FF3B30"));
        mStart = System.currentTimeMillis();
    }

    public void setValue(float value) {
        mText = String.format(Locale.US, "%.1f", value);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        float core = max / 2f;
        float phase = ((System.currentTimeMillis() - mStart) % PERIOD) / (float) PERIOD;
        for (int i = 0; i < 2; i++) {
            float p = (phase + i / 2f) % 1f;
            mPaint.setAlpha((int) (160 * (1 - p)));
            canvas.drawCircle(cx, cy, core + (max - core) * p, mPaint);
        }
        mPaint.setAlpha(255);
        canvas.drawCircle(cx, cy, core, mPaint);
        canvas.drawText(mText, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(40);
        }
    }
}
