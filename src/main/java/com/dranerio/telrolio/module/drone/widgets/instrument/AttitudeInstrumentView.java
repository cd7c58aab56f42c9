package com.dranerio.telrolio.module.drone.widgets.instrument;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Artificial horizon: a round dial whose sky/ground split tilts with roll and moves with pitch,
 * under a fixed aircraft mark, with the heading written below it. Angles in degrees.
 */
public class AttitudeInstrumentView extends View {
    private static final float PITCH_RANGE = 90f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private float mRoll;
    private float mPitch;
    private float mHeading;

    public AttitudeInstrumentView(Context context) {
        this(context, null);
    }

    public AttitudeInstrumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** New attitude; the dial shows roll and pitch, the label the heading (yaw, 0 to 359). */
    public void updateCoordinates(double roll, double pitch, double yaw) {
        mRoll = (float) roll;
        mPitch = (float) Math.max(-PITCH_RANGE, Math.min(PITCH_RANGE, pitch));
        mHeading = (float) ((yaw % 360 + 360) % 360);
        invalidate();
    }

    /** The heading shown, in degrees. */
    public float getHeading() {
        return mHeading;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        mClip.reset();
        mClip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        canvas.rotate(-mRoll, cx, cy);
        float horizon = cy + r * mPitch / PITCH_RANGE;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#3A8DDE"));
        canvas.drawRect(cx - 2 * r, cy - 2 * r, cx + 2 * r, horizon, mPaint);
        mPaint.setColor(Color.parseColor("#8B5A2B"));
        canvas.drawRect(cx - 2 * r, horizon, cx + 2 * r, cy + 2 * r, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(r / 30f);
        canvas.drawLine(cx - 2 * r, horizon, cx + 2 * r, horizon, mPaint);
        for (int deg = -30; deg <= 30; deg += 10) {
            if (deg == 0) continue;
            float y = horizon - r * deg / PITCH_RANGE;
            float half = r * (deg % 20 == 0 ? 0.3f : 0.15f);
            canvas.drawLine(cx - half, y, cx + half, y, mPaint);
        }
        canvas.restore();
        mPaint.setColor(Color.YELLOW);
        mPaint.setStrokeWidth(r / 15f);
        canvas.drawLine(cx - r * 0.5f, cy, cx - r * 0.15f, cy, mPaint);
        canvas.drawLine(cx + r * 0.15f, cy, cx + r * 0.5f, cy, mPaint);
        canvas.drawCircle(cx, cy, r / 20f, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(r / 20f);
        canvas.drawCircle(cx, cy, r - r / 40f, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(r / 4f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(Math.round(mHeading) % 360 + "°", cx, cy + r * 0.75f, mPaint);
    }
}
