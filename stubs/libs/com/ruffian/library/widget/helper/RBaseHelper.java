// Stand-in for RWidgetHelper (not served): paints its view's background as a rounded GradientDrawable.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dranerio.telrolio.R;

public class RBaseHelper {
    private final View mView;
    private final GradientDrawable mNormal = new GradientDrawable();
    private GradientDrawable mChecked;

    /**
     * Only corner_radius, the normal border and the normal and checked background colors are read
     * here; the library also draws pressed, selected and unable states, gradients and ripples,
     * whose attributes do nothing in this stub.
     */
    public RBaseHelper(Context context, View view, AttributeSet attrs) {
        mView = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RWidget);
        boolean styled = a.getIndexCount() > 0;
        float radius = a.getDimension(R.styleable.RWidget_corner_radius, 0);
        int borderWidth = a.getDimensionPixelSize(R.styleable.RWidget_border_width_normal, 0);
        int borderColor = a.getColor(R.styleable.RWidget_border_color_normal, 0);
        mNormal.setColor(a.getColor(R.styleable.RWidget_background_normal, 0));
        if (a.hasValue(R.styleable.RWidget_background_checked)) {
            mChecked = new GradientDrawable();
            mChecked.setColor(a.getColor(R.styleable.RWidget_background_checked, 0));
        }
        a.recycle();
        for (GradientDrawable d : new GradientDrawable[]{mNormal, mChecked}) {
            if (d == null) continue;
            d.setCornerRadius(radius);
            if (borderWidth > 0) d.setStroke(borderWidth, borderColor);
        }
        // A view styled only by android:background keeps it.
        if (styled) apply();
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        mNormal.setColor(color);
        apply();
        return this;
    }

    private void apply() {
        if (mChecked == null) {
            mView.setBackground(mNormal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, mChecked);
        states.addState(new int[0], mNormal);
        mView.setBackground(states);
    }
}
