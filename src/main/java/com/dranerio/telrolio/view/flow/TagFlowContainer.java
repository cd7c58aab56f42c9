/*
 * Keeps a checked flag on a FrameLayout and publishes it as the platform checked drawable state,
 * so state-list backgrounds on the container can change when it is checked. Calls to setChecked or
 * toggle rebuild the drawable state through onCreateDrawableState, and getTagView gives back the
 * first child.
 */
package com.dranerio.telrolio.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagFlowContainer extends FrameLayout implements Checkable {
    public TagFlowContainer(Context context) {
        this(context, null);
    }

    public TagFlowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    private boolean isChecked;

    private static final int[] CHECK_STATE = {android.R.attr.state_checked};

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to add CHECK_STATE without
        // overrunning the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECK_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Rebuilds the drawable state only when the flag really changes, so repeated calls with
        // the same value cost nothing.
        if (isChecked != checked) {
            isChecked = checked;
            // Triggers onCreateDrawableState again, which is where the new flag gets merged in.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

}
