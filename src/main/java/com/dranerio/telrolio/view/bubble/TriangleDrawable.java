/*
 * Builds a new three-point path from the current bounds on every draw and fills it with one paint,
 * so the triangle spans the bounds at whatever size they are set to. The direction code picks
 * which edge of the bounds is the base and which midpoint of the opposite side is the tip; any
 * code other than BOTTOM, LEFT or RIGHT draws the TOP shape. Alpha and color filter go to that
 * same paint and trigger a redraw.
 */
package com.dranerio.telrolio.view.bubble;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Solid triangle filling its bounds, the arrow of a bubble. Its tip points to the given side:
 * TOP (1), BOTTOM (2), LEFT (3) or RIGHT (4).
 */
public class TriangleDrawable extends android.graphics.drawable.Drawable {

    public static final int TOP = 1, BOTTOM = 2, LEFT = 3, RIGHT = 4;

    private final int direction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int direction, int color) {
        this.direction = direction;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        // E.g. bounds (0, 0, 20, 10) with BOTTOM give a base from (0, 0) to (20, 0) and the tip at
        // (10, 10); with RIGHT the base runs from (0, 0) to (0, 10) and the tip is at (20, 5).
        switch (direction) {
            case BOTTOM:
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
                break;
            case LEFT:
                path.moveTo(b.right, b.top);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.left, b.exactCenterY());
                break;
            case RIGHT:
                path.moveTo(b.left, b.top);
                path.lineTo(b.left, b.bottom);
                path.lineTo(b.right, b.exactCenterY());
                break;
            default:
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The corners of the bounds outside the triangle are never painted, so the drawable is
        // reported as translucent whatever the color.
        return PixelFormat.TRANSLUCENT;
    }
}
