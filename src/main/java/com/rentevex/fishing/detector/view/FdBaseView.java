/*
 * Abstract View base that gives subclasses a shared anti-aliased, dithered Paint, a Path, the
 * display density and the last size reported by layout.
 */
package com.rentevex.fishing.detector.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public abstract class FdBaseView extends View {
    public Paint paint;
    public Path path;
    public float density;
    public boolean dirty;
    public int width, height;

    public FdBaseView(Context context) {
        super(context);
        init();
    }

    public FdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FdBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Run from each constructor, so paint, path and density exist before the first layout or draw.
     */
    public void init() {
        density = this.getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        path = new Path();
    }

    /**
     * width and height stay 0 until the first layout reports a size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

}
