// Stand-in for CircleProgressBar (not served): a ring filled by progress/max with the formatted
// progress drawn in its centre.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private int mMax = 100;
    private ProgressFormatter mFormatter = (progress, max) -> (int) (100f * progress / max) + "%";

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The attribute set is passed only to View. The library reads its ring style, colours, widths
     * and text size from XML attributes, but here they are all fixed.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4 * density);
        mTextPaint.setTextSize(11 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xff04d252);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        mFormatter = formatter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mRingPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mRingPaint.setColor(0xffe0e0e0);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(0xff04d252);
        canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mRingPaint);
        if (mFormatter != null) {
            CharSequence text = mFormatter.format(mProgress, mMax);
            float y = getHeight() / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y, mTextPaint);
        }
    }
}
