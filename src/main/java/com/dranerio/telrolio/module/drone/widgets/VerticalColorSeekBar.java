/*
 * A vertical slider drawn near the right edge: a rounded track filled with a gradient from
 * colorArray, and a round thumb whose height follows progress, 0 at the bottom and 100 at the top.
 * While active, a label bitmap sits to the left of the thumb and names one of 13 buckets, "ALL" or
 * a month. Touch sets progress from the finger's y, sends the raw progress to the listener during
 * moves and the bucket index on release. A one-second RxJava interval on the main thread counts
 * idle seconds and hides the label after five; it starts in the constructor, is disposed on detach
 * and restarted on attach.
 */
package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dranerio.telrolio.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VerticalColorSeekBar extends View {
    /**
     * These geometry fields are recomputed from the measured size on every onDraw, so they are
     * zero until the first draw. onTouchEvent divides by sHeight, which means a touch before the
     * first layout and draw gives a non-finite progress.
     */
    private float mRadius;
    private float sHeight;
    private float x;
    private float y;
    private float sTop, sBottom, sLeft, sRight, sWidth;
    private static final String TAG = VerticalColorSeekBar.class.getSimpleName();
    /**
     * Progress is a percent where 100 is the top. Touches outside the view push it past 0 to 100,
     * and only the drawn thumb position is clamped.
     */
    private float progress;
    private int startColor = 0xFF000000;
    private int middleColor = 0xFF888888;
    private int endColor = 0xFFFFFFFF;
    private int thumbColor = 0xFF000000;
    private int endColor1 = 0xFF000000;
    private int thumbBorderColor = 0xFFFFFFFF;
    private int defultColor = 0xFF0000FF;
    private LinearGradient linearGradient;
    protected OnStateChangeListener onStateChangeListener;
    private Disposable mDisposable;
    private boolean isShowCircle = false;
    /**
     * Gradient colors, 14 entries, all blue by default. Both setColor overloads overwrite a prefix
     * of this array and keep the rest.
     */
    private int[] colorArray = {defultColor, defultColor, defultColor, defultColor, defultColor, defultColor, defultColor, defultColor, defultColor, defultColor, defultColor, defultColor, defultColor, defultColor,};
    /**
     * Indexes match the month bucket: 0 is "ALL" and 12 is December.
     */
    private String[] monthArr = {"ALL", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    private float maxCount = 100;
    private Paint paint = new Paint();
    private int month = 0;
    private Bitmap mBitmap;

    /**
     * Seconds since the last touch. onTouchEvent resets it to 0 and the interval adds 1 each
     * second.
     */
    private int time;

    public VerticalColorSeekBar(Context context) {
        this(context, null);
    }

    public VerticalColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Label background; drawTextToBitmap copies it before writing text, so this bitmap itself
        // is never marked.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.slider_mouth_bar);
        interval();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Fills colorArray slots 0 to 4, with startColor repeated in slot 4, and the thumb colors.
     * Unlike the array overload it does not invalidate, so the change shows on the next redraw.
     */
    public void setColor(int startColor, int middleColor, int endColor, int thumbColor, int endColor1, int thumbBorderColor) {
        this.startColor = startColor;
        this.middleColor = middleColor;
        this.endColor = endColor;
        this.endColor1 = endColor1;
        this.thumbColor = thumbColor;
        this.thumbBorderColor = thumbBorderColor;
        colorArray[0] = startColor;
        colorArray[1] = middleColor;
        colorArray[2] = endColor;
        colorArray[3] = endColor1;
        colorArray[4] = startColor;
    }

    /**
     * Copies the given colors into the existing 14-slot array, so an argument longer than 14
     * throws ArrayIndexOutOfBoundsException. The thumb and its border both turn white.
     */
    public void setColor(int[] colorArray) {
        this.thumbColor = Color.WHITE;
        this.thumbBorderColor = Color.WHITE;
        for (int i = 0; i < colorArray.length; i++) {
            VerticalColorSeekBar.this.colorArray[i] = colorArray[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        // With a measured width of 100, the radius is 8, the track spans x 85 to 95, and the thumb
        // centre x is 90, the middle of the track.
        mRadius = (float) (measuredWidth * 0.2*0.4);
        sLeft = measuredWidth * 0.85f;
        sRight = measuredWidth * 0.95f;
        sTop = 0;
        sBottom = measuredHeight;
        sWidth = sRight - sLeft;
        sHeight = sBottom - sTop;
        x = (float) (measuredWidth - measuredWidth * 0.1);
        // progress 75 with sHeight 400 puts y at 100.
        y = (float) (1 - (progress * 0.01)) * sHeight;//这里的控制点y为 滑块的位置，距离上方的位置，和进度是相反的
        drawBackground(canvas);
        drawCircle(canvas);
        // The shared paint is reset so the gradient shader set in drawBackground does not carry
        // into the next frame.
        paint.reset();
    }

    private void drawBackground(Canvas canvas) {
        RectF rect = new RectF(sLeft, sTop, sRight, sBottom);
        // The gradient is rebuilt every frame so it follows colorArray changes; MIRROR repeats it
        // reflected beyond its end points.
        linearGradient = new LinearGradient(sLeft, sTop, sWidth, sHeight,
                colorArray, null, Shader.TileMode.MIRROR);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(linearGradient);
        canvas.drawRoundRect(rect, sWidth / 2, sWidth / 2, paint);
    }

    private void drawCircle(Canvas canvas) {
        Paint paint = new Paint();

        //确保位置不越界
        y = y < mRadius ? mRadius : y;
        // The thumb centre is kept between mRadius and sHeight - mRadius so the whole circle stays
        // inside the view; this clamped value is written back into the y field.
        y = y > sHeight - mRadius ? sHeight - mRadius : y;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbColor);
        canvas.drawCircle(x, y, mRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(thumbBorderColor);
        paint.setStrokeWidth(2);
        canvas.drawCircle(x, y, mRadius, paint);

        Bitmap mark = null;
        // 100 is split into 13 buckets of about 7.7 each, with the top bucket "ALL". Progress 50
        // passes the 46.1 test and labels June; the label bitmap is built on every draw even while
        // hidden.
        if (progress > 92.3) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[0], 9, Color.WHITE);
        } else if (progress > 84.6) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[1], 9, Color.WHITE);
        } else if (progress > 76.9) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[2], 9, Color.WHITE);
        } else if (progress > 69.2) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[3], 9, Color.WHITE);
        } else if (progress > 61.5) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[4], 9, Color.WHITE);
        } else if (progress > 53.8) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[5], 9, Color.WHITE);
        } else if (progress > 46.1) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[6], 9, Color.WHITE);
        } else if (progress > 38.4) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[7], 9, Color.WHITE);
        } else if (progress > 30.7) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[8], 9, Color.WHITE);
        } else if (progress > 23.0f) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[9], 9, Color.WHITE);
        } else if (progress > 15.3) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[10], 9, Color.WHITE);
        } else if (progress > 7.7) {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[11], 9, Color.WHITE);
        } else {
            mark = drawTextToCenter(getContext(), mBitmap, monthArr[12], 9, Color.WHITE);
        }
        if (isShowCircle) {
            // The label's left edge is x - width + 2 * radius, which is 6 for a width of 100, and
            // it is centred vertically on the thumb.
            canvas.drawBitmap(mark, (x - getMeasuredWidth() + (mRadius * 2)), y - mark.getHeight() / 2, null);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        y = event.getY();
        // Inverts the view coordinate: with sHeight 400, a touch at y 100 gives progress 75.
        progress = (sHeight - y) / sHeight * (100);
        // Any touch event restarts the five-second countdown before the label hides.
        time = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only turns the label on; it becomes visible on the next redraw, for example
                // from the following MOVE.
                isShowCircle = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (onStateChangeListener != null) {
                    onStateChangeListener.OnStateChangeListener(this, progress);
                }
                // setProgress invalidates, so the invalidate that follows only requests the same
                // redraw again.
                setProgress(progress);
                invalidate();
                break;
            // On UP, month is updated only when a listener is set, using the same bucket limits as
            // the label. Progress 75 gives month 3, March.
            case MotionEvent.ACTION_UP:
                if (onStateChangeListener != null) {
                    if (progress > 92.3) {
                        month = 0;
                    } else if (progress > 84.6) {
                        month = 1;
                    } else if (progress > 76.9) {
                        month = 2;
                    } else if (progress > 69.2) {
                        month = 3;
                    } else if (progress > 61.5) {
                        month = 4;
                    } else if (progress > 53.8) {
                        month = 5;
                    } else if (progress > 46.1) {
                        month = 6;
                    } else if (progress > 38.4) {
                        month = 7;
                    } else if (progress > 30.7) {
                        month = 8;
                    } else if (progress > 23.0f) {
                        month = 9;
                    } else if (progress > 15.3) {
                        month = 10;
                    } else if (progress > 7.7) {
                        month = 11;
                    } else {
                        month = 12;
                    }
                    onStateChangeListener.onStopTrackingTouch(this, month);
                }
                break;
        }
        // Returning true for every event keeps the following MOVE and UP coming to this view.
        return true;
    }


    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * OnStateChangeListener receives the raw, unclamped progress during a drag;
     * onStopTrackingTouch receives the bucket index 0 to 12 on release.
     */
    public interface OnStateChangeListener {
        void OnStateChangeListener(View view, float progress);

        void onStopTrackingTouch(View seekBar, int month);
    }

    /**
     * 计算文字居中
     *
     * @param gContext
     * @param bitmap
     * @param text
     * @param dpSize
     * @param color
     * @return
     */
    private static Bitmap drawTextToCenter(Context gContext, Bitmap bitmap, String text, int dpSize, int color) {
        // Text size is 9dp converted to pixels. The x offset centres the text width, and the
        // baseline (height + text height) / 2 centres the glyph box vertically.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(gContext, dpSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int x = (bitmap.getWidth() - bounds.width()) / 2;
        int y = (bitmap.getHeight() + bounds.height()) / 2;//取y轴中心线

        return drawTextToBitmap(gContext, bitmap, text, paint, bounds, x, y);

    }

    private static Bitmap drawTextToBitmap(Context gContext, Bitmap bitmap, String text, Paint paint, Rect bounds, int paddingLeft, int paddingTop) {
        // A bitmap with no readable config falls back to ARGB_8888 for the copy.
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // The mutable copy lets a Canvas draw on it and keeps the shared source bitmap unchanged,
        // so each call returns a fresh bitmap.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, paddingLeft, paddingTop, paint);

        return bitmap;
    }

    public void interval() {
        // Ticks every 1000 ms, and observeOn moves each tick to the main thread so invalidate runs
        // there.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The stored Disposable is what onDetachedFromWindow disposes and what
                        // onAttachedToWindow checks before restarting.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        time++;
                        // Hides the label only on the tick where the counter reaches exactly 5;
                        // later ticks keep counting without redrawing.
                        if (time == 5) {
                            isShowCircle = false;
                            invalidate();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already subscribed, so a new interval starts only if none exists or
        // the old one was disposed by an earlier detach.
        if (mDisposable == null || mDisposable.isDisposed()) {
            interval();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The interval is started in the constructor and started again when the view is
        // reattached.
        mDisposable.dispose();
    }

    private static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 9dp at density 1.5 gives 13.5 +
        // 0.5, which is 14.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getMonth() {
        return month;
    }

    /**
     * Sets only the stored index; neither progress nor the drawn label changes.
     */
    public void setMonth(int month) {
        this.month = month;
    }
}
