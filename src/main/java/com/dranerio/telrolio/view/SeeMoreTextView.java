/*
 * Toggles the text between folded and unfolded on each click. mExpanded records the current state,
 * and fold() applies the folded look both at construction and when folding back.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Long text folded to three lines with an ellipsis; a tap unfolds it and another folds it again.
 */
public class SeeMoreTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 3;
    private boolean mExpanded;

    public SeeMoreTextView(Context context) {
        this(context, null);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fold();
        // Setting a click listener makes the view clickable; a click listener set later replaces
        // this toggle.
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            if (mExpanded) {
                setMaxLines(Integer.MAX_VALUE);
                // Clearing the ellipsize removes the trailing "…" so the full text shows.
                setEllipsize(null);
            } else {
                fold();
            }
        });
    }

    private void fold() {
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
