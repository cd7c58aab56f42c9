/*
 * Draws a dashed upper half-circle for the day, filled as a pie up to the current clock time, with
 * a dot on the arc at that point. setTime parses the rise and set text into minutes after midnight
 * and stores them, and onDraw reads the device clock on each draw and maps the minutes since rise
 * onto 0..1 of the arc. Until setTime succeeds the span is 06:00 to 18:00. Nothing here schedules
 * a redraw, so the dot only moves when the view is invalidated.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Half-circle path of the sun (or moon) across the sky between its rise and set time, with a dot
 * at where it is now and the part already travelled filled in.
 */
public class SunView extends View {

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Minutes after midnight; mSetMinutes may be above 1440 when the set time falls on the next
     * day, so after setTime it is always greater than mRiseMinutes.
     */
    private int mRiseMinutes = 6 * 60;
    private int mSetMinutes = 18 * 60;

    public SunView(Context context) {
        this(context, null);
    }

    public SunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(density);
        mArcPaint.setColor(Color.parseColor("#BBBBBB"));
        mArcPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
        mDonePaint.setStyle(Paint.Style.FILL);
        mDonePaint.setColor(Color.parseColor("#33FFB400"));
        mDotPaint.setColor(Color.parseColor("#FFB400"));
    }

    /**
     * Times as the weather service gives them, e.g. "06:12 AM" and "07:45 PM".
     */
    public void setTime(String riseTime, String setTime) {
        int rise = parse(riseTime), set = parse(setTime);
        // If either time fails to parse, the previous span is kept and nothing is redrawn.
        if (rise >= 0 && set >= 0) {
            mRiseMinutes = rise;
            // A set time not after the rise time is taken as the next day: rise 18:30 (1110) and
            // set 06:10 (370) give 370 + 1440 = 1810.
            mSetMinutes = set > rise ? set : set + 24 * 60;
            invalidate();
        }
    }

    private static int parse(String time) {
        if (time == null) {
            return -1;
        }
        try {
            // Splits on colon or space: "07:45 PM" gives [07, 45, PM], hour 7 % 12 + 12 = 19, so
            // 19 * 60 + 45 = 1185; "12:05 AM" gives 12 % 12 = 0, so 5. A missing part or a
            // non-number throws and yields -1.
            String[] parts = time.trim().split("[: ]");
            int hour = Integer.parseInt(parts[0]) % 12;
            int minute = Integer.parseInt(parts[1]);
            if (parts.length > 2 && parts[2].equalsIgnoreCase("PM")) {
                hour += 12;
            }
            return hour * 60 + minute;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the top half of the circle is drawn, so the radius is limited by half the width and
        // by the full height, minus a small margin so the dot stays inside the view.
        float radius = Math.min(getWidth() / 2f, getHeight()) - mDotPaint.getStrokeWidth() - 8;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() - 4;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mOval, 180, 180, false, mArcPaint);
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Times before the rise belong to a span that started the previous day: with 1110 to 1810
        // at 02:00, minutes become 120 + 1440 = 1560 and progress (1560 - 1110) / 700 is about
        // 0.64.
        if (minutes < mRiseMinutes) {
            minutes += 24 * 60;
        }
        float progress = (minutes - mRiseMinutes) / (float) (mSetMinutes - mRiseMinutes);
        // Outside the span only the dashed arc is drawn.
        if (progress < 0 || progress > 1) {
            return;
        }
        canvas.drawArc(mOval, 180, 180 * progress, true, mDonePaint);
        // Progress 0 puts the dot at angle pi, the left end, and 1 at angle 0, the right end; y is
        // subtracted because screen y grows downward.
        double angle = Math.PI * (1 - progress);
        float x = (float) (cx + radius * Math.cos(angle)), y = (float) (cy - radius * Math.sin(angle));
        canvas.drawCircle(x, y, 6 * getResources().getDisplayMetrics().density, mDotPaint);
    }
}
