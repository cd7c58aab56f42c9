/*
 * Gives items in a two-column staggered grid their offsets, based on the span index the
 * StaggeredGridLayoutManager assigns. The outer side of each cell gets a full space and the inner
 * side gets half, so the middle gap is about one space. Every item gets space below it. A view
 * without staggered layout params gets a full space on both sides.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps for a two-column staggered grid: 5dp around each cell, split evenly between the columns.
 */
public class RecyclerViewStaggeredDivide extends RecyclerView.ItemDecoration {

    private final int space;

    public RecyclerViewStaggeredDivide(Context context) {
        // Example: at density 3, 5 dp rounds to 15 px. The left column then gets 15 and 7, the
        // right column 7 and 15, and the middle gap is 14 because of integer halving.
        space = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            int span = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            outRect.left = span == 0 ? space : space / 2;
            outRect.right = span == 0 ? space / 2 : space;
        } else {
            outRect.left = space;
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
