/*
 * An image view whose height follows its width by the percent attribute, falling back to normal
 * measuring when percent is 0 or less.
 */
package com.dranerio.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度按宽度比例缩放的图片
 */
public class ScaleImageView extends ImageView {
    public int width, mWidthMeasureSpec, mHeightMeasureSpec;

    protected float percent;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMyImageView(context, attrs);
    }

    private void initMyImageView(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        percent = arr.getFloat(R.styleable.ScaleImageView_percent, 0);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (percent <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        // The height spec is ignored; height is the width times percent, truncated, so a width of
        // 1080 with percent 0.5 gives 540.
        width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (width * percent));
    }

    public void setPercent(float percent) {
        this.percent = percent;
        // Reuses the width spec stored by the last scaled measure pass; before any such pass it is
        // 0, giving a width of 0, and requestLayout then measures again with the new percent.
        width = MeasureSpec.getSize(mWidthMeasureSpec);
        setMeasuredDimension(width, (int) (width * percent));
        requestLayout();
    }
}
