/*
 * Draws a map scale bar. refreshScaleView reads the ground metres per pixel at the latitude of the
 * camera target and passes it to setScale. setScale picks a round length that fits, stores the
 * bar's pixel width and its label, then invalidates. onDraw draws the bar, an end tick at each
 * side and the label from those two fields.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Map scale bar: a bar of a round length (1, 2 or 5 times a power of ten, in m or km) no wider
 * than about a third of the view, with its length written above it. refreshScaleView reads the
 * scale at the map's centre.
 */
public class MapScaleView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both label and bar width are written only by setScale; while the width is still zero, onDraw
     * draws nothing.
     */
    private String mText = "";
    private float mBarWidth;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void refreshScaleView(MapboxMap mapboxMap) {
        if (mapboxMap == null) {
            return;
        }
        CameraPosition position = mapboxMap.getCameraPosition();
        // Without a camera target there is no latitude to measure at, so the scale shown stays
        // unchanged.
        if (position == null || position.target == null) {
            return;
        }
        double metersPerPixel = mapboxMap.getProjection().getMetersPerPixelAtLatitude(position.target.getLatitude());
        setScale(metersPerPixel);
    }

    /**
     * @param metersPerPixel ground distance of one screen pixel
     */
    void setScale(double metersPerPixel) {
        // A zero or negative scale would break the log10 below, so the previous bar is kept.
        if (metersPerPixel <= 0) {
            return;
        }
        // Before layout getWidth() is 0, so a third of the screen width stands in; in both cases
        // only 90% of it is used.
        float maxWidth = (getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels / 3f) * 0.9f;
        double maxMeters = maxWidth * metersPerPixel;
        // Example: maxMeters 340 gives magnitude 100; 500 > 340 but 200 ≤ 340, so the bar is 200
        // m. With maxMeters 150, both 500 and 200 are too long, so it stays at 100 m.
        double magnitude = Math.pow(10, Math.floor(Math.log10(maxMeters)));
        double meters = magnitude;
        for (int step : new int[]{5, 2}) {
            if (step * magnitude <= maxMeters) {
                meters = step * magnitude;
                break;
            }
        }
        mBarWidth = (float) (meters / metersPerPixel);
        // Example: 1500 m becomes "1.5 km", 2000 m becomes "2 km" and 200 m becomes "200 m".
        mText = meters >= 1000 ? format(meters / 1000) + " km" : format(meters) + " m";
        invalidate();
    }

    private static String format(double value) {
        // Whole values are printed without a trailing ".0".
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBarWidth <= 0) {
            return;
        }
        float left = getPaddingLeft();
        // The line is raised by its stroke width so that it is not clipped at the bottom edge.
        float bottom = getHeight() - getPaddingBottom() - mLinePaint.getStrokeWidth();
        // The ticks are half the text size tall, and the label's baseline sits level with their
        // tops.
        float tick = mTextPaint.getTextSize() / 2;
        canvas.drawLine(left, bottom, left + mBarWidth, bottom, mLinePaint);
        canvas.drawLine(left, bottom - tick, left, bottom, mLinePaint);
        canvas.drawLine(left + mBarWidth, bottom - tick, left + mBarWidth, bottom, mLinePaint);
        canvas.drawText(mText, left + 2, bottom - tick, mTextPaint);
    }
}
