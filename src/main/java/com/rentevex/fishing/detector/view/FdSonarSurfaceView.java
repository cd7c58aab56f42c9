/*
 * Renders a scrolling sonar display on a SurfaceView: echo frames drawn as colored columns with
 * the newest at the right, a filled bottom profile, fish marker icons with depth text, a depth
 * scale, and optionally a symmetric echo waveform of the selected frame in a strip at the right
 * edge. The SonarDisplayControl setters store a setting, recompute the column layout or frame
 * scale where the setting affects it, and queue a redraw. Redraw requests go as messages to a
 * SonarRenderHandler that is given this view and runs on a HandlerThread; surfaceCreated starts
 * that thread and surfaceDestroyed stops it. The draw methods each paint one layer onto a supplied
 * canvas from frameList, drawIndex and the layout fields that surfaceChanged and
 * updateColumnLayout compute.
 */
package com.rentevex.fishing.detector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.rentevex.fishing.detector.data.frame.FdFrameInfo;

import marker.DepthMarker;

import app.sonar2.SonarDisplayControl;
import app.sonar2.SonarRenderHandler;
import app.util.DisplayUtil2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 声纳SurfaceView
 */
public class FdSonarSurfaceView extends FdBaseSurfaceView implements SonarDisplayControl {

    public float plotHeight; // 绘图高度：控件高度减去顶部偏移后，再减去两格刻度间距
    public int plotWidth; // 绘图区宽度，显示波形时要减去右侧波形区域的宽度
    public int visibleCount; // 可见柱数
    public int gridLineLen; // 刻度线长度
    public int labelTextSize; // 鱼标深度文字大小
    /**
     * Frames in display order: a higher index is drawn further right, and the frame at drawIndex
     * is the rightmost column.
     */
    public List<FdFrameInfo> frameList;
    /**
     * Half of the right-hand mark strip, in pixels; it caps the waveform half-width and is the
     * base of each frame's depthFactor and sampleFactor.
     */
    public float maxMarkRadius;
    public boolean showWaveView;
    /**
     * startOffset is the number of columns that fill plotWidth, endOffset adds the width of a
     * marker icon in columns, and pixelStep is the width of one column in pixels.
     */
    public int startOffset, endOffset, pixelStep;
    /**
     * Vertical axis of the waveform, about which it is mirrored left and right.
     */
    public float centerX;
    public boolean useFrameSpan; // 是否采用每帧独立的精度
    /**
     * -1 means no frame is selected; getDrawFrameInfo and requestRedrawIfIdle rely on this.
     */
    public int drawIndex;
    /**
     * Copied into the percent of each visible frame by updateFrameFlags.
     */
    public int sensitivity;
    /**
     * 2 hides markers with fishType below 2, 3 hides those below 3, and any other value shows all
     * of them.
     */
    public int fishModel;
    public boolean leftDepthScale;
    public boolean basicModel;
    public boolean showFish;
    public float minDepth;
    /**
     * Depth in meters at the bottom of the ten-divider plot, rounded to one decimal by
     * updateMaxDepth and reset to 0 by clearFrames.
     */
    public float currentMaxDepth;

    /**
     * Tiled bitmap shader used to fill the bottom profile in drawWaveFrames.
     */
    public Shader groundShader;
    public int bgColorRes;
    public Bitmap bgBitmap;
    public Rect bgRect;
    /**
     * 1 shows depths in feet (meters divided by 0.3048); any other value shows meters.
     */
    public int depthUnitType;
    /**
     * Picked by marker fishType in drawDepthLabels; thirdMarkBitmap's width also feeds endOffset,
     * so it must be set before surfaceChanged or setShowWaveView runs.
     */
    public Bitmap firstMarkBitmap, secondMarkBitmap, thirdMarkBitmap;
    public boolean fishAlarm;
    public int alarmResId;
    public MediaPlayer mediaPlayer;

    /**
     * Flat x, y pairs that hold the top point and the left side of the waveform blob being built,
     * replayed in reverse to close it.
     */
    public List<Float> edgePoints;
    public float dividerStep;
    public int topOffset;
    public int textSize;
    public int markSize;
    /**
     * Column width in pixels when the view spans the full screen width (1.5 dp).
     */
    public int density2;
    public int reservedValue;

    // 工作线程
    public HandlerThread workThread;
    /**
     * Only the render path goes through this reference; surfaceDestroyed clears it, so
     * requestRedraw stops posting once the surface is gone.
     */
    public SoftReference<Handler> workHandler;
    /**
     * Incremented for each posted redraw; requestRedrawIfIdle skips setting changes while two or
     * more are counted.
     */
    public int pendingCount;
    private Handler renderHandler;

    public FdSonarSurfaceView(Context context) {
        super(context);
    }

    public FdSonarSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FdSonarSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        drawIndex = -1;
        frameList = new ArrayList<>();
        edgePoints = new ArrayList<>();
        textSize = DisplayUtil2.scaleRound(density, 13f);
        labelTextSize = DisplayUtil2.scaleRound(density, 10f);
        density2 = DisplayUtil2.scaleRound(density, 1.5f);
        gridLineLen = DisplayUtil2.scaleRound(density, 20f);
        // The first depth tick sits one text height below the top so its label fits above the
        // line.
        topOffset = textSize;
        markSize = DisplayUtil2.scaleRound(density, 40f);
        // Example: markSize 120 px gives a radius of 59.5, so a waveform at most 119 px wide fits
        // inside the strip.
        maxMarkRadius = (markSize - 1) / 2f;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        // 需要在屏幕上显示的数据列数，多算20%
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide with density2 of 4 gives 270 columns, then 324 with the
        // 20% margin.
        visibleCount = (int) Math.ceil(1.0f * metrics.widthPixels / density2 * 1.2f);
        workThread = new HandlerThread("FdSonarSurfaceView");
        workThread.start();
        // A strong reference keeps the handler reachable while the surface exists; uses still check get() for null.
        renderHandler = new SonarRenderHandler(this, workThread.getLooper());
        // The handler must be created only after start(), because getLooper() needs the thread
        // running.
        workHandler = new SoftReference<>(renderHandler);
        pendingCount = 0;
    }

    /**
     * SurfaceView发生变化
     *
     * @param holder SurfaceHolder
     * @param format PixelFormat
     * @param width  宽度
     * @param height 高度
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.width = width;
        this.height = height;
        float temp = this.height - topOffset;
        // The usable height is split into 12 dividers; the plot spans 10 of them and the last two
        // stay below it. Example: height 1213 and topOffset 13 give 1200, dividers of 100 and
        // plotHeight 1000.
        float dividerHeight = temp * 1.0f / 12;
        plotHeight = temp - (dividerHeight * 2);
        dividerStep = dividerHeight;
        // Scales the column width by how much of the screen the view covers, e.g. a 540 px view on
        // a 1080 px screen with density2 4 gives 2; the result is clamped to at least 1 so later
        // divisions by pixelStep stay finite.
        pixelStep = Math.round(1.0f * width / getResources().getDisplayMetrics().widthPixels * density2);
        if (pixelStep <= 0) pixelStep = 1;
        // Must run before updateFrameFlags and updateMaxDepth, which read the startOffset and
        // endOffset it sets.
        updateColumnLayout();
        // 波形中心靠近右边
        centerX = this.width - maxMarkRadius;

        updateFrameFlags();
        updateMaxDepth();
        requestRedraw(drawIndex);
    }

    /**
     * SurfaceView销毁时进行资源释放
     *
     * @param holder SurfaceHolder
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The flag is set under the view's lock, the same lock clearFrames holds while it changes
        // the frame list.
        synchronized (this) {
            destroyed = true;
        }
        if (workHandler != null) {
            // 移除尚未处理的绘图任务
            if (workHandler.get() != null) {
                // Dropping queued draw messages before quitting keeps the worker from painting
                // onto a surface that no longer exists.
                workHandler.get().removeCallbacksAndMessages(null);
            }
            workHandler.clear();
        }
        renderHandler = null;
        // quit() discards any messages still queued and ends the looper, so the thread is stopped
        // only after the handler is cleared.
        if (workThread != null) workThread.quit();
    }

    public FdFrameInfo getFrameInfo(int index) {
        return frameList.get(index);
    }

    public final void updateColumnLayout() {
        // Example: width 1000, markSize 120 and pixelStep 3 give plotWidth 880 and 293.3 columns,
        // so startOffset is 294; an icon 60 px wide adds 20 more, so endOffset is 314.
        plotWidth = showWaveView ? width - markSize : width;
        double temp = plotWidth * 1.0 / pixelStep;
        startOffset = (int) Math.ceil(temp);

        // Needs thirdMarkBitmap set; the extra columns take in frames whose icons start left of
        // the plot but still reach into it.
        temp = temp + thirdMarkBitmap.getWidth() * 1.0 / pixelStep;
        endOffset = (int) Math.ceil(temp);
    }

    /**
     * 获取正在显示的帧
     *
     * @return 可能为Null
     */
    public FdFrameInfo getDrawFrameInfo() {
        return drawIndex > -1 ? frameList.get(drawIndex) : null;
    }

    @Override
    public int getDrawIndex() {
        return drawIndex;
    }

    @Override
    public int getFrameListSize() {
        return frameList.size();
    }

    @Override
    public void setAlarmResId(int alarmResId) {
        this.alarmResId = alarmResId;
    }

    @Override
    public void setBasicModel(boolean basicModel) {
        this.basicModel = basicModel;
    }

    @Override
    public void setBgColorRes(int bgColorRes) {
        this.bgColorRes = bgColorRes;
    }

    @Override
    public void setBgDrawableResId(int bgResId) {
        // The source rectangle covers the whole decoded bitmap so it can be stretched onto the
        // view.
        bgBitmap = BitmapFactory.decodeResource(getResources(), bgResId);
        bgRect = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
    }

    @Override
    public void setDepthUnitType(int depthUnitType) {
        this.depthUnitType = depthUnitType;
        // Settings that only change how frames are painted just queue a redraw, and only when a
        // frame is selected and fewer than two redraws are pending.
        requestRedrawIfIdle();
    }

    @Override
    public void setDrawIndex(int drawIndex) {
        this.drawIndex = drawIndex;
    }

    @Override
    public void setFishAlarm(boolean fishAlarm) {
        this.fishAlarm = fishAlarm;
    }

    @Override
    public void setFishModel(int fishModel) {
        this.fishModel = fishModel;
        requestRedrawIfIdle();
    }

    @Override
    public void setGroundResId(int groundResId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), groundResId);
        // REPEAT on both axes tiles the texture over the whole bottom polygon however large it is.
        groundShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        requestRedrawIfIdle();
    }

    @Override
    public void setLeftDepthScale(boolean leftDepthScale) {
        this.leftDepthScale = leftDepthScale;
        requestRedrawIfIdle();
    }

    @Override
    public void setMinDepthScale(float minDepth) {
        this.minDepth = minDepth;
        requestRedrawIfIdle();
    }

    @Override
    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
        // The new sensitivity is pushed into the visible frames before the redraw is queued, so
        // the next paint uses it.
        updateFrameFlags();
        requestRedrawIfIdle();
    }

    @Override
    public void setShowFish(boolean showFish) {
        this.showFish = showFish;
        requestRedrawIfIdle();
    }

    @Override
    public void setShowWaveView(boolean showWaveView) {
        this.showWaveView = showWaveView;
        // Showing or hiding the waveform changes plotWidth, so the column counts, per-frame
        // sensitivity and visible depth range are all recomputed in that order.
        updateColumnLayout();
        updateFrameFlags();
        updateMaxDepth();
        requestRedrawIfIdle();
    }

    public void clearFrames() {
        synchronized (this) {
            // Clearing happens under the view's lock; a redraw with index -1 is queued so the
            // worker can paint the empty state.
            frameList.clear();
            drawIndex = -1;
            currentMaxDepth = 0;
            frameList.size();
            requestRedraw(drawIndex);
        }
    }

    /**
     * 发送绘制消息到工作线程
     *
     * @param drawIndex 要绘制的帧索引
     */
    public final void requestRedraw(int drawIndex) {
        if (workHandler != null && workHandler.get() != null) {
            // The counter goes up before the message is sent, so requestRedrawIfIdle already
            // counts this request.
            ++pendingCount;
            Message message = new Message();
            // what 9 marks a redraw request; arg1 carries the frame index to paint, which may be
            // -1.
            message.what = 9;
            message.arg1 = drawIndex;
            workHandler.get().sendMessage(message);
        }
    }

    public void requestRedrawIfIdle() {
        // Skips the request while two or more redraws are pending, so quick setting changes do not
        // pile up draw messages.
        if (pendingCount < 2) {
            if (drawIndex > -1) {
                requestRedraw(drawIndex);
            }
        }
    }

    /**
     * 根据可见帧计算最大深度，并更新当前帧的绘制比例
     */
    public final void updateMaxDepth() {
        if (drawIndex >= 0) {
            int size = frameList.size();
            // A selected index past the end is pulled back to the last frame.
            if (drawIndex >= size) drawIndex = size - 1;

            FdFrameInfo frameInfo = frameList.get(drawIndex);
            int i = drawIndex;
            // The scan window is the endOffset frames that end at drawIndex, e.g. drawIndex 500
            // and endOffset 314 scan 187 to 500; with fewer frames it starts at 0, and with
            // endOffset 0 only the selected frame is scanned.
            if (endOffset > 0) {
                if (i >= endOffset) {
                    i = i - endOffset + 1;
                } else {
                    i = 0;
                }
            }

            // minDepth is the floor: the plot never shows less depth than this even over shallow
            // water.
            float maxDepth = minDepth;
            for (; i <= drawIndex; i++) {
                FdFrameInfo frame = frameList.get(i);
                float temp = frame.depth;
                if (temp > maxDepth) {
                    maxDepth = temp;
                }
            }
            // Rounds to one decimal via an English-locale string so the decimal point always
            // parses back, e.g. 12.34 becomes 12.3.
            maxDepth = Float.parseFloat(String.format(Locale.ENGLISH, "%1$.1f", maxDepth));
            currentMaxDepth = maxDepth;

            // plotHeight covers ten dividers, so each divider is a tenth of maxDepth; e.g.
            // plotHeight 1000 and 12.3 m give about 81.3 px per meter and 1.23 m per divider.
            float pixelsPerMeter = plotHeight / maxDepth;

            frameInfo.displayDepth = maxDepth / 10f;
            frameInfo.depthScale = pixelsPerMeter;
            // Runs after currentMaxDepth is set because computeFrameScale reads it.
            computeFrameScale(frameInfo);
        }
    }

    public final void updateFrameFlags() {
        int i = 0;
        if (drawIndex >= 0) {
            // Walks the frames left of drawIndex that fit in startOffset columns, e.g. drawIndex
            // 500 and startOffset 294 cover 207 to 499; the frame at drawIndex itself is not
            // updated here, and with startOffset 0 nothing is.
            if (startOffset > 0) {
                if (drawIndex >= startOffset) {
                    i = drawIndex - startOffset;
                    i++;
                }
            } else {
                i = drawIndex;
            }

            for (; i < drawIndex; i++) {
                FdFrameInfo frame = frameList.get(i);
                // setPercent is called only when the value differs, so unchanged frames are left
                // alone.
                if (frame.percent != sensitivity) {
                    frame.setPercent(sensitivity);
                }
            }
        }
    }

    /**
     * 计算帧的绘制比例
     *
     * @param frame 该帧数据
     */
    public final void computeFrameScale(FdFrameInfo frame) {
        // Covers 12 dividers, the plot plus the two below it, in bins: 10 m with 0.05 m bins gives
        // about 240, clamped to the last echo index, e.g. 199 for 200 values.
        int position = (int) Math.ceil(currentMaxDepth * 12f / 10f / frame.binSize());
        frame.maxIndex = position > frame.echoValues.length - 1 ? frame.echoValues.length - 1 : position;

        // sampleFactor spreads maxMarkRadius over the frame's totalPoints; drawFillArea uses it
        // for bins before deepStart.
        float pixelPerRange = maxMarkRadius / frame.totalPoints;
        float pixelsPerStep;
        // Below a range of 1100 the depth factor is 20 times smaller; drawFillArea uses it for
        // bins from deepStart on, and both factors are later capped at maxMarkRadius.
        if (frame.range < 1100f) {
            pixelsPerStep = maxMarkRadius / 20f / frame.depthBase;
        } else {
            pixelsPerStep = maxMarkRadius / frame.depthBase;
        }
        frame.depthFactor = pixelsPerStep;
        frame.sampleFactor = pixelPerRange;
    }

    public boolean selectFrame(int drawIndex) {
        // An index beyond the list is rejected with nothing changed; on success the depth range is
        // recomputed before the sensitivity pass and the redraw.
        if (drawIndex < frameList.size()) {
            this.drawIndex = drawIndex;
            updateMaxDepth();
            updateFrameFlags();
            requestRedraw(drawIndex);
            return true;
        }

        frameList.size();
        return false;
    }

    /**
     * Paints frames from start down to end, right to left; column k counting from start spans
     * plotWidth-(k+1)*pixelStep to plotWidth-k*pixelStep, e.g. with pixelStep 3 the start frame
     * covers plotWidth-3 to plotWidth.
     */
    public void drawWaveFrames(Canvas canvas, int start, int end, float pixelsPerMeter) {
        // y1 holds the previous frame's bottom y and startX the right edge of the current column;
        // both carry from one iteration to the next.
        float y1 = 0, y2 = topOffset;
        int x1 = 0, startX = 0;
        boolean isFilling = false;
        for (int i = start; i >= end; i--) {
            FdFrameInfo information = frameList.get(i);
            y2 = information.depth * pixelsPerMeter + topOffset;

            int temp = start - i + 1;
            int x2 = plotWidth - temp * pixelStep;

            if (i == start) {
                startX = plotWidth;
                y1 = y2;
            }

            // Columns that lie wholly past the left edge are skipped, but startX and y1 still
            // advance.
            if (x2 > -pixelStep) {
                // A run of flagged frames becomes one ground polygon: it starts at the plot bottom
                // on the run's right edge, steps along each frame's depth, and is filled with
                // groundShader when the run ends.
                if (information.flag) {
                    if (!isFilling) {
                        isFilling = true;
                        path.reset();
                        path.moveTo(startX, height);
                        path.lineTo(startX, y1);
                        x1 = startX;
                    }
                    if (i != start) {
                        path.lineTo(startX, y2);
                    }
                    path.lineTo(x2, y2);
                    // Reaching frame 0 or the left edge also fills the open polygon, because no
                    // later column would end the run.
                    if (i == 0 || x2 <= 0) {
                        path.lineTo(x2, height);
                        path.lineTo(x1, height);
                        paint.setShader(groundShader);
                        canvas.drawPath(path, paint);
                    }
                } else {
                    boolean endLine = false;
                    // An unflagged frame ends any open ground run, so its polygon is filled before
                    // the echo column is painted.
                    if (isFilling) {
                        isFilling = false;

                        path.lineTo(startX, height);
                        path.lineTo(x1, height);
                        paint.setShader(groundShader);
                        canvas.drawPath(path, paint);
                    }

                    int[] colors = information.colors;
                    float[] echoValues = information.echoValues;
                    if (echoValues != null && colors != null) {
                        float py2;
                        if (useFrameSpan) {
                            // 每帧独立精度
                            py2 = echoValues.length * information.binSize() * pixelsPerMeter + topOffset;
                        } else {
                            // 每帧不独立精度
                            py2 = information.maxDepth * pixelsPerMeter + topOffset;
                        }
                        // The frame's colors are spread evenly from the plot top down to py2; the
                        // rectangle stops at py2 or at the view bottom, whichever is higher.
                        Shader shader = new LinearGradient(0, topOffset, 0, py2, colors, null, Shader.TileMode.CLAMP);
                        paint.setShader(shader);
                        endLine = py2 < height;
                        if (endLine) {
                            canvas.drawRect(x2, topOffset, startX, py2, paint);
                        } else {
                            canvas.drawRect(x2, topOffset, startX, height, paint);
                        }
                    }
                }
            }
            startX = x2;
            y1 = y2;
        }
    }

    /**
     * 绘制右侧回波波形
     */
    public void drawFillArea(Canvas canvas, int index, float pixelsPerMeter) {
        // Draws one frame's echo profile as mirrored blobs about centerX, one bin per row; each
        // run of bins at or above the frame's sequence value becomes a closed shape.
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        path.reset();
        edgePoints.clear();

        FdFrameInfo frameInfo = frameList.get(index);
        boolean isPointComplete = false;
        int i;
        // The first bin drawn is firstIndex if set, otherwise lastIndex, otherwise deepStart.
        if (frameInfo.firstIndex != 0) {
            i = frameInfo.firstIndex;
        } else {
            if (frameInfo.lastIndex != 0) {
                i = frameInfo.lastIndex;
            } else {
                i = frameInfo.deepStart;
            }
        }
        int j = frameInfo.maxIndex;


        float worldHeight = frameInfo.depthAt(j) * pixelsPerMeter + topOffset;
        // Bins 0 to maxIndex are spread evenly down to the depth of bin maxIndex, so bin i's
        // center lies at (i+0.5)*pixelsPerPoint below topOffset, e.g. 42 px for bin 10 at 4 px per
        // bin.
        float pixelsPerPoint = (worldHeight - topOffset) / (j + 1);
        float offsetPixels = pixelsPerPoint / 2;

        float depthFactor = frameInfo.depthFactor;
        float sampleFactor = frameInfo.sampleFactor;

        // Frames that have not been through computeFrameScale yet get their factors computed on
        // demand.
        if (depthFactor == 0 || sampleFactor == 0) {
            computeFrameScale(frameInfo);
            depthFactor = frameInfo.depthFactor;
            sampleFactor = frameInfo.sampleFactor;
        }

        while (i <= j) {
            float echo = frameInfo.echoValues[i];
            float nextEcho = 0.0f;
            if (i + 1 <= j) {
                nextEcho = frameInfo.echoValues[i + 1];
            }


            float targetDist;
            if (i < frameInfo.deepStart) {
                targetDist = echo * sampleFactor;
            } else {
                targetDist = echo * depthFactor;
            }

            // The half-width is capped so a strong echo never leaves the mark strip.
            targetDist = Math.min(targetDist, maxMarkRadius);

            float xR = centerX + targetDist;
            float xL = centerX - targetDist;

            float yit = (i + 1) * pixelsPerPoint - offsetPixels + topOffset;

            // A bin below the threshold ends the current blob and drops any left-side points
            // collected for it.
            if (echo < frameInfo.sequence) {
                isPointComplete = false;
                edgePoints.clear();
                i++;
                continue;
            } else {
                // A new blob starts with a point at the top center and its first right point; if
                // the next bin is below the threshold it closes at once as a diamond, otherwise
                // the top point and the first left point are kept for closing.
                if (!isPointComplete) {
                    isPointComplete = true;
                    float yL = yit - offsetPixels;
                    float yR = yit;
                    path.moveTo(centerX, yL);
                    path.lineTo(xR, yR);
                    if (nextEcho < frameInfo.sequence) {
                        path.lineTo(centerX, yR + offsetPixels);
                        path.lineTo(xL, yR);
                        path.lineTo(centerX, yL);
                    } else {
                        edgePoints.add(centerX);
                        edgePoints.add(yL);
                        edgePoints.add(xL);
                        edgePoints.add(yR);
                    }
                } else {
                    path.lineTo(xR, yit);
                    // When the next bin drops out, the blob closes through the bottom center
                    // point, then goes back up its left side by replaying edgePoints pairs in
                    // reverse, ending at the top point.
                    if (nextEcho < frameInfo.sequence) {
                        path.lineTo(centerX, yit + offsetPixels);
                        path.lineTo(xL, yit);
                        for (int k = edgePoints.size() - 2; k >= 0; k -= 2) {
                            path.lineTo(edgePoints.get(k), edgePoints.get(k + 1));
                        }
                    } else {
                        edgePoints.add(xL);
                        edgePoints.add(yit);
                    }
                }
            }
            i++;
        }
        canvas.drawPath(path, paint);
    }

    /**
     * endOffset is the index of the rightmost frame and i the first frame; each frame's column
     * starts at plotWidth-(endOffset-i+1)*pixelStep, matching drawWaveFrames.
     */
    public void drawDepthLabels(Canvas canvas, int endOffset, int i, float pixelsPerMeter) {
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextSize(labelTextSize);

        FdFrameInfo information;
        for (; i <= endOffset; i++) {
            information = frameList.get(i);
            List<DepthMarker> pts = information.markers;
            if (pts == null) continue;
            int length = endOffset - i + 1;
            int startX = plotWidth - length * pixelStep;
            for (DepthMarker marker : pts) {
                if (fishModel == 2) {
                    if (marker.fishType < 2) continue;
                } else if (fishModel == 3) {
                    if (marker.fishType < 3)
                        continue;
                }

                Bitmap bitmap;
                switch (marker.fishType) {
                    case 2:
                        bitmap = secondMarkBitmap;
                        break;
                    case 3:
                        bitmap = thirdMarkBitmap;
                        break;
                    default:
                        bitmap = firstMarkBitmap;
                        break;
                }

                // The icon is centered vertically on the marker depth and skipped if its top lies
                // below the view.
                float depth = marker.depth * pixelsPerMeter + topOffset;
                float iconTop = depth - bitmap.getHeight() / 2f;
                if (iconTop < height) {
                    // 标记超出绘图区域，只绘制可见部分
                    if (startX + bitmap.getWidth() > plotWidth) {
                        canvas.drawBitmap(bitmap,
                                new Rect(0, 0, plotWidth - startX, bitmap.getHeight()),
                                new RectF(startX, iconTop, plotWidth, iconTop + bitmap.getHeight()),
                                paint);
                    } else {
                        canvas.drawBitmap(bitmap, startX, iconTop, paint);
                    }

                    float value = marker.depth;
                    String depthText;
                    if (depthUnitType == 1) {
                        // Example: a marker at 3.0 m reads 9.8 in feet.
                        value /= 0.3048f;
                    }

                    depthText = String.format(Locale.ENGLISH, "%.1f", value);
                    float rect = paint.measureText(depthText);
                    // The depth text is centered over the icon, 2 px above its top, and left out
                    // if it would reach plotWidth.
                    float temp = startX + (bitmap.getWidth() - rect) / 2f;
                    if (temp + rect < plotWidth) {
                        canvas.drawText(depthText, temp, iconTop - 2, paint);
                    }
                }
            }
        }
    }

    /**
     * 绘制刻度
     *
     * @param canvas  画布
     * @param distPer 一个分割线代表多少米
     */
    public void drawScale(Canvas canvas, float distPer) {
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);

        path.reset();

        if (depthUnitType == 1) {
            // Only the labels are converted; tick spacing stays dividerStep.
            distPer = distPer / 0.3048f;
        }

        if (leftDepthScale) {
            float markLen = gridLineLen / 2f;
            // Draws 12 ticks, one per divider from topOffset; even ticks are half gridLineLen and
            // labeled i*distPer (the first shown as "0"), odd ticks are full length and unlabeled.
            // With distPer 1.23 the labels are 0, 2.5, 4.9 and so on up to 12.3 at tick 10.
            for (int i = 0; i < 12; i++) {
                float pixle = dividerStep * i + topOffset;
                path.moveTo(0, pixle);
                if (i % 2 == 0) {
                    path.lineTo(markLen, pixle);
                    String depth = String.format(Locale.ENGLISH, "%.1f", i * distPer);
                    if (i == 0) depth = "0";
                    canvas.drawText(depth, 0, pixle - 3, paint);
                } else {
                    path.lineTo(gridLineLen, pixle);
                }
            }
        } else {
            float x1 = plotWidth - gridLineLen;
            float x2 = plotWidth - gridLineLen / 2f;
            for (int i = 0; i < 12; i++) {
                float pixle = dividerStep * i + topOffset;
                path.moveTo(plotWidth, pixle);
                if (i % 2 == 0) {
                    path.lineTo(x2, pixle);
                    String depth = String.format(Locale.ENGLISH, "%.1f", i * distPer);
                    if (i == 0) depth = "0";
                    float width = paint.measureText(depth);
                    // Right-hand labels are right-aligned so each ends at plotWidth.
                    canvas.drawText(depth, plotWidth - width, pixle - 3, paint);
                } else {
                    path.lineTo(x1, pixle);
                }
            }
        }
        // Ticks are stroked as one path, then the style goes back to FILL for the shared paint's
        // next user.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
