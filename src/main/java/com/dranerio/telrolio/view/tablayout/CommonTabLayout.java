/*
 * Horizontal tab bar with one TextView per entity, styled from mCurrentTab. setTabData replaces
 * the entities and views and then restyles; setCurrentTab restyles every child and asks for a
 * redraw; onDraw puts the indicator under whichever child is current. The entity list and the
 * children keep the same length, because setCurrentTab reads the entity at each child's index.
 */
package com.dranerio.telrolio.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equal-width tabs with an underline under the current one. A tap selects a tab and tells
 * the listener (onTabReselect when it was already current); setCurrentTab moves the selection
 * without telling it.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final List<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indicator size in pixels, from 3 dp high and 20 dp wide at this screen density.
     */
    private final float mIndicatorHeight;
    private final float mIndicatorWidth;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw unless this flag is cleared, and the indicator is drawn in
        // onDraw.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = 3 * density;
        mIndicatorWidth = 20 * density;
        mIndicatorPaint.setColor(Color.parseColor("#1FAD66"));
    }

    public void setTabData(ArrayList<? extends CustomTabEntity> tabEntities) {
        // Null or empty input throws before anything changes, so the old tabs stay.
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntities can not be NULL or EMPTY !");
        }
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(mTabEntities.get(i).getTabTitle());
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            // A tap on another tab restyles, then calls onTabSelect; a tap on the current tab only
            // calls onTabReselect.
            tab.setOnClickListener(v -> {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the current index while it is still in range, otherwise moves to the last tab:
        // index 4 with 3 new tabs gives 2.
        setCurrentTab(Math.min(mCurrentTab, mTabEntities.size() - 1));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabEntities.size();
    }

    public void setCurrentTab(int currentTab) {
        // No range check: an index outside the tabs styles every tab as unselected, and onDraw
        // then draws no indicator.
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // The icon goes above the text; an id of 0 shows no icon.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers a negative index and drawing before any tabs exist.
        if (mCurrentTab < 0 || mCurrentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(mCurrentTab);
        // The indicator is centred under the tab, in this layout's coordinates, and rests on its
        // bottom edge.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(center - mIndicatorWidth / 2, getHeight() - mIndicatorHeight,
                center + mIndicatorWidth / 2, getHeight(), mIndicatorPaint);
    }
}
