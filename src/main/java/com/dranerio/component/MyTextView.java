/*
 * A text view whose background is built in code from styled attributes: a fill color for the
 * pressed state, another for the normal state, a shared border, and either one radius for all
 * corners or a radius per corner. initMyTextView reads the attributes once and setPressedState
 * turns them into a state list drawable set as the background. setBackgroundColor rebuilds that
 * background with one color for both states.
 */
package com.dranerio.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按下变色、可设圆角和边框的TextView
 */
public class MyTextView extends AppCompatTextView {
    private int colorPressed;
    private int colorNormal;
    private float corners;
    private float leftBottomCorner;
    private float leftTopCorner;
    private float rightBottomCorner;
    private float rightTopCorner;
    private int strokeColor;
    private int strokeWidth;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMyTextView(context, attrs);
    }

    private void initMyTextView(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        colorPressed = arr.getColor(R.styleable.MyTextView_colorPressed, Color.TRANSPARENT);
        colorNormal = arr.getColor(R.styleable.MyTextView_colorNormal, Color.TRANSPARENT);
        // Dimensions arrive as whole pixels; every attribute left unset defaults to 0 or a
        // transparent color, which yields an invisible background with square corners and no
        // border.
        corners = arr.getDimensionPixelSize(R.styleable.MyTextView_corners, 0);
        leftTopCorner = arr.getDimensionPixelSize(R.styleable.MyTextView_leftTopCorner, 0);
        leftBottomCorner = arr.getDimensionPixelSize(R.styleable.MyTextView_leftBottomCorner, 0);
        rightTopCorner = arr.getDimensionPixelSize(R.styleable.MyTextView_rightTopCorner, 0);
        rightBottomCorner = arr.getDimensionPixelSize(R.styleable.MyTextView_rightBottomCorner, 0);
        strokeColor = arr.getColor(R.styleable.MyTextView_strokeColor, Color.TRANSPARENT);
        strokeWidth = arr.getDimensionPixelSize(R.styleable.MyTextView_strokeWidth, 0);
        arr.recycle();

        setPressedState(colorPressed, colorNormal, corners, leftTopCorner, leftBottomCorner, rightTopCorner, rightBottomCorner);
    }

    private void setPressedState(int pressed, int normal, float corners
            , float leftTopCorner, float leftBottomCorner, float rightTopCorner, float rightBottomCorner) {
        GradientDrawable pressedDrawable = new GradientDrawable();
        GradientDrawable normalDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressed);
        normalDrawable.setColor(normal);

        //边框颜色
        pressedDrawable.setStroke(strokeWidth, strokeColor);
        normalDrawable.setStroke(strokeWidth, strokeColor);


        //四角一样
        if (corners > 0) {
            // Applied first so that per-corner radii below can override it.
            pressedDrawable.setCornerRadius(corners);
            normalDrawable.setCornerRadius(corners);
        }

        //单独的四角
        if (leftTopCorner != 0 || leftBottomCorner != 0 || rightTopCorner != 0 || rightBottomCorner != 0) {
            // Any non-zero per-corner radius replaces the uniform radius set above. The array
            // holds an x,y pair per corner in the order top-left, top-right, bottom-right,
            // bottom-left, so a leftTopCorner of 8 alone gives {8,8,0,0,0,0,0,0}.
            pressedDrawable.setCornerRadii(new float[]{leftTopCorner, leftTopCorner, rightTopCorner, rightTopCorner,
                    rightBottomCorner, rightBottomCorner, leftBottomCorner, leftBottomCorner});
            normalDrawable.setCornerRadii(new float[]{leftTopCorner, leftTopCorner, rightTopCorner, rightTopCorner,
                    rightBottomCorner, rightBottomCorner, leftBottomCorner, leftBottomCorner});
        }

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry must come before the empty state set, because the drawable uses the
        // first entry that matches and an empty set matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);

        setBackground(stateListDrawable);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Both states get the same color, so after this the view shows no pressed feedback.
        colorNormal = color;
        colorPressed = color;

        setPressedState(colorPressed, colorNormal, corners, leftTopCorner, leftBottomCorner, rightTopCorner, rightBottomCorner);
    }

    //设置四角
    public void setCorners(float corner){
        // Only stores the radius; it takes effect when the background is rebuilt, which happens on
        // the next setBackgroundColor call.
        this.corners = corner;
    }

}
