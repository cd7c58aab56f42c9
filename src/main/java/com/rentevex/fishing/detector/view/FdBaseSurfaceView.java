/*
 * Abstract SurfaceView base that registers itself as its own holder callback, prepares a shared
 * anti-aliased, dithered Paint and a Path, and tracks size and surface lifetime for subclasses.
 * width and height follow both view layout and surface changes, whichever comes last, and
 * destroyed is flipped under this object's monitor as the surface comes and goes, so drawing code
 * can check it under the same lock.
 */
package com.rentevex.fishing.detector.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public abstract class FdBaseSurfaceView extends SurfaceView
        implements SurfaceHolder.Callback {
    public Paint paint;
    public Path path;
    public float density;
    public boolean destroyed;
    public int width, height;
    public SurfaceHolder holder;

    public FdBaseSurfaceView(Context context) {
        super(context);
        init();
    }

    public FdBaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FdBaseSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this after super, so holder, paint, path and density are ready
     * before any surface callback; density is the display scale factor from DisplayMetrics.
     */
    public void init() {
        holder = this.getHolder();
        holder.addCallback(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        path = new Path();
        density = this.getResources().getDisplayMetrics().density;
        int dw = this.getResources().getDisplayMetrics().widthPixels;
        int dh = this.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        synchronized (this) {
            destroyed = false;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (this) {
            destroyed = true;
        }
    }
}
