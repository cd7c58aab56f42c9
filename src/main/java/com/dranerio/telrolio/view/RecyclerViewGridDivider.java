/*
 * Spaces the cells of a grid. getItemOffsets shares out the gap between columns so that every cell
 * loses the same width and the outer edges stay flush, and it adds a top gap to each row but the
 * first. onDraw fills those reserved gaps with the paint color, unless the color is fully
 * transparent.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: a space (dp, 10 by default) between columns and rows,
 * filled with the given color (transparent by default).
 */
public class RecyclerViewGridDivider extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint();

    public RecyclerViewGridDivider(Context context) {
        this(context, android.R.color.transparent);
    }

    public RecyclerViewGridDivider(Context context, int colorRes) {
        this(context, colorRes, 10);
    }

    public RecyclerViewGridDivider(Context context, int colorRes, int spaceDp) {
        // This converts dp to px with rounding; for example, 10 dp at density 2.75 is 27.5 + 0.5,
        // which gives 28 px.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any layout manager that is not a grid is treated as a single column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets.
        if (position < 0) {
            return;
        }
        // Columns come from position % spanCount, which holds only if each item takes one span.
        // Example: space 30 with 3 columns gives left/right of 0/20, 10/10 and 20/0. Each cell
        // loses 20, each inner gap is 30 and the outer edges are 0.
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Positions below spanCount form the first row and get no top gap.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Color 0 is fully transparent, as with the default color, so drawing is skipped.
        if (paint.getColor() == 0) {
            return;
        }
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds include the offsets. The three rectangles fill the left gap,
            // the right gap and the top gap of each child.
            parent.getDecoratedBoundsWithMargins(child, r);
            c.drawRect(r.left, r.top, child.getLeft(), r.bottom, paint);
            c.drawRect(child.getRight(), r.top, r.right, r.bottom, paint);
            c.drawRect(child.getLeft(), r.top, child.getRight(), child.getTop(), paint);
        }
    }
}
