/*
 * Draws a test view of one frame: the raw echo values as an orange line over a grid, with a
 * vertical value axis on the left, a depth axis along the bottom, horizontal lines at the frame's
 * reference and sequence values, and a text line of frame parameters. scale is the value at the
 * top of the plot; a vertical drag changes it relative to the value saved on the last touch
 * release, and the view repaints when the finger lifts. frameInfo must be assigned from outside
 * for the data layers to appear.
 */
package com.rentevex.fishing.detector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.rentevex.fishing.detector.data.frame.FdFrameInfo;

import app.util.DisplayUtil2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 测试界面
 */
public class FdTestView extends FdBaseView {

    public static final int COLOR_ORANGE = Color.rgb(255, 121, 27);
    public static final int COLOR_GRAY = Color.rgb(80, 80, 80);

    /**
     * Value of scale at the last ACTION_UP; each drag is measured against it so moves within one
     * gesture do not compound.
     */
    public float savedScale;
    /**
     * Echo value shown at the top of the plot; 30000 at start, never below 100 after zooming in.
     */
    public float scale;
    public DecimalFormat valueFormat;
    public FdFrameInfo frameInfo;
    public float touchDownX;
    public float touchDownY;
    public float columnWidth;
    public int labelHeight;
    public int labelWidth;
    public int labelGap;
    public int rowHeight;
    public int plotHeight;
    public int bottomLabelValue;
    public boolean enabled = true;
    public int drawIndex = -1;
    public List<FdFrameInfo> frameList;


    public FdTestView(Context context) {
        super(context);
    }

    public FdTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FdTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();

        valueFormat = new DecimalFormat();
        // Groups thousands and keeps one to two decimals, e.g. 6000 becomes 6,000.0.
        valueFormat.applyPattern("0,000.0#");

        scale = 30000f;
        savedScale = 30000f;

        labelHeight = DisplayUtil2.scaleRound(density, 14f);
        labelWidth = DisplayUtil2.scaleRound(density, 10f);
        labelGap = DisplayUtil2.scaleRound(density, 8f);

        frameList = new ArrayList<>();

        // labelGap doubles as the text size for every label.
        paint.setTextSize(labelGap);
    }

    public void setHighFreq(boolean highFreq) {

    }

    /**
     * 获取正在显示的帧
     *
     * @return 可能为Null
     */
    public FdFrameInfo getDrawFrameInfo() {
        return drawIndex > -1 ? frameList.get(drawIndex) : null;
    }

    public int getDrawIndex() {
        return drawIndex;
    }

    public int getFrameListSize() {
        return frameList.size();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Tick step for the left axis: scale split into five rows.
        float temp = scale / 5;
        String value;

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        if (frameInfo != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("模式：");
            if (frameInfo.highFreq) {
                builder.append("高");
            } else {
                builder.append("低");
            }
            builder
                    .append("频  波形基准值：")
                    .append(frameInfo.frameFlags)
                    .append("  目标基准值：")
                    .append(frameInfo.sequence)
                    .append("  点数：")
                    .append(frameInfo.echoValues.length)
                    .append("  电压：")
                    .append(frameInfo.status);
            canvas.drawText(builder.toString(), 130, 30, paint);
            int ft = frameInfo.pointCount;
        }

        path.reset();
        // Six ticks at rowHeight steps; rows 0 to 4 are labeled scale*(5-i)/5 from the top down,
        // e.g. 30000, 24000 … 6000, and the bottom tick shows bottomLabelValue.
        for (int i = 0; i <= 5; i++) {
            float y = rowHeight * i;
            path.moveTo(0, y);
            path.lineTo(labelWidth, y);
            if (i != 5) {
                value = valueFormat.format(temp * (5 - i));
                canvas.drawText(value, 0, rowHeight * i + labelGap, paint);
            } else {
                canvas.drawText(String.valueOf(bottomLabelValue), 0, plotHeight - labelGap / 3, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // 绘制灰色网格线
        paint.setColor(COLOR_GRAY);
        path.reset();
        // 41 lines half a column apart: even ones run the plot height, odd ones are short stubs
        // starting a quarter of the way down.
        int cnt = 40;
        float y1 = height * 0.25f;
        float y2 = y1 + labelHeight;
        for (int i = 0; i <= cnt; i++) {
            float x = i * 1.0f * (columnWidth / 2);
            if (i % 2 != 0) {
                path.moveTo(x, y1);
                path.lineTo(x, y2);
            } else {
                path.moveTo(x, 0);
                path.lineTo(x, plotHeight);
            }
        }
        canvas.drawPath(path, paint);

        if (frameInfo != null) {
            float maxDepth = frameInfo.maxDepth;
            // The bottom axis splits frameInfo.maxDepth into 20 columns; only odd ticks are
            // labeled, with two decimals, e.g. 0.50, 1.50 … for a 10 m frame.
            temp = maxDepth / 20f;
            cnt = 20;
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);

            path.reset();
            y1 = height - labelHeight;
            y2 = height - labelHeight / 2;
            for (int i = 0; i <= cnt; i++) {
                float x = columnWidth * i;
                path.moveTo(x, height);
                if (i % 2 == 0) {
                    path.lineTo(x, y1);
                } else {
                    path.lineTo(x, y2);
                    canvas.drawText(String.format(Locale.ENGLISH, "%.2f", temp * i), columnWidth * i - labelGap, y2 - 5, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            // 画横向的基准线
            float pixelsPerMeter = plotHeight * 1.0f / scale;
            float y = height - labelHeight - frameInfo.reference * pixelsPerMeter;
            canvas.drawLine(0, y, width, y, paint);
            y = height - labelHeight - frameInfo.sequence * pixelsPerMeter;
            canvas.drawLine(0, y, width, y, paint);

            // 画帧数据
            path.reset();
            int pointCount = frameInfo.echoValues.length;
            // Echo values are spread across the full width, point i at x=(i+1)*width/pointCount.
            float pixelsPerPoint = width * 1.0f / pointCount;
            path.moveTo(pixelsPerPoint, plotHeight);
            for (int i = 0; i < pointCount; i++) {
                touchDownX = (i + 1) * pixelsPerPoint;
                float yValue = plotHeight - frameInfo.echoValues[i] * pixelsPerMeter;
                path.lineTo(touchDownX, yValue);
                // A white vertical line marks the point whose index equals the frame's
                // frameNumber.
                if (i == frameInfo.frameNumber) {
                    paint.setColor(Color.WHITE);
                    canvas.drawLine(touchDownX, 0, touchDownX, plotHeight, paint);
                }
            }
            paint.setColor(COLOR_ORANGE);
            canvas.drawPath(path, paint);
        }
        // Clears the base view's dirty flag after a full repaint.
        dirty = false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 横向分为20列
        columnWidth = w * 1.0f / 20;
        plotHeight = h - labelHeight;
        rowHeight = plotHeight / 5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = touchDownY - event.getY();
                float x = touchDownX - event.getX();
                // Drags that are mostly sideways leave the scale unchanged.
                if (Math.abs(x) > Math.abs(y)) {
                    // 水平移动为主时不缩放
                    break;
                } else {
                    // Drags shorter than 1% of the view height are ignored.
                    float radio = Math.abs(y) / this.height;
                    if (radio < 0.01) {
                        break;
                    }

                    // Dragging up zooms in: scale shrinks by the drag ratio and is rounded down to
                    // a multiple of 100, floor 100, e.g. 30000 with a 23.7% drag gives 22890, then
                    // 22800; dragging down grows it, e.g. 20% gives 36000.
                    if (y > 0) {
                        scale = savedScale * (1F - radio);
                        scale = (int) (scale / 100.0F) * 100.0F;
                        if (scale < 100) {
                            scale = 100;
                        }
                    } else {
                        scale = savedScale * (1F + radio);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The new scale is kept as the base for the next drag, and only now is a repaint
                // requested.
                savedScale = scale;
                dirty = true;
                invalidate();
                break;
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public void setDrawIndex(int drawIndex) {
        this.drawIndex = drawIndex;
    }
}
