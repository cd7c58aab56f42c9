/*
 * A centered TextView and an indeterminate ProgressBar share a RelativeLayout, and only one of
 * them is visible at a time: showLoading shows the bar, while showText, setText and setDrawableTop
 * show the text. Initial text, colors, sizes, top drawable and whether loading shows first come
 * from the LoadTextView styleable attributes read in initLoadTextView.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.util.LengthUtil;

public class LoadTextView extends RelativeLayout {

    private String text;
    private int textColor;
    private int textSize;
    private int proTint;
    private int proPadding;
    private boolean showPro;
    private TextView mTextView;
    private ProgressBar mProgressBar;
    private Drawable loadTextViewDrawableTop;

    public LoadTextView(Context context) {
        // Passing null attrs makes every attribute fall back to its default below.
        this(context, null);
    }

    public LoadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoadTextView(context, attrs);
    }

    private void initLoadTextView(Context context, AttributeSet attrs) {
        // 1.获取自定义属性中设置的参数
        //加载自定义属性列表
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadTextView);

        text = typedArray.getString(R.styleable.LoadTextView_loadText); //默认是null空
        // Both colors default to opaque white; textSize is an integer later applied as sp, and
        // proPadding an integer later converted from dp.
        textColor = typedArray.getColor(R.styleable.LoadTextView_loadTextColor, 0xffffffff);
        textSize = typedArray.getInt(R.styleable.LoadTextView_loadTextSize, 14);
        proPadding = typedArray.getInt(R.styleable.LoadTextView_loadProPadding, 0);
        proTint = typedArray.getColor(R.styleable.LoadTextView_loadProTint, 0xffffffff);
        loadTextViewDrawableTop = typedArray.getDrawable(R.styleable.LoadTextView_loadDrawableTop);
        showPro = typedArray.getBoolean(R.styleable.LoadTextView_loadShowPro, false);
        typedArray.recycle();

        // 2.创建并给自定义View塞入默认元素
        mTextView = new TextView(context);
        mProgressBar = new ProgressBar(context);

        // Both children share these params, so both are centered and overlap; only their
        // visibility decides which one shows.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mTextView, layoutParams);
        addView(mProgressBar, layoutParams);

        // 3.将属性传递进去
        setText(text);
        setTextColor(textColor);
        setTextSize(textSize);
        setProColor(proTint);
        setProPadding(LengthUtil.dp2px(context, proPadding));
        setDrawableTop(loadTextViewDrawableTop);
        // Must stay last: setText and setDrawableTop both hide the progress bar, so applying
        // showPro any earlier would be undone.
        setProVisibility(showPro);
    }

    public void setDrawableTop(Drawable drawable){
        setProVisibility(false);
        // Fixed 24-pixel gap between the top drawable and the text; a null drawable clears the top
        // slot.
        mTextView.setCompoundDrawablePadding(24);
        mTextView.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
    }

    private void setProVisibility(boolean visibility) {
        mProgressBar.setVisibility(visibility ? VISIBLE : GONE);
        mTextView.setVisibility(visibility ? GONE : VISIBLE);
    }

    private void setProPadding(int size) {
        mProgressBar.setPadding(size, size, size, size);
    }

    private void setProColor(int colorResId) {
        // Receives a packed ARGB value from getColor, not a resource id, wrapped into a
        // single-color tint for the spinning indicator.
        ColorStateList tint = ColorStateList.valueOf(colorResId);
        mProgressBar.setIndeterminateTintList(tint);
    }

    private void setTextSize(int size) {
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private void setTextColor(int colorResId) {
        mTextView.setTextColor(colorResId);
    }

    public void setText(String string) {
        setProVisibility(false);
        mTextView.setText(string);
    }

    public void showLoading() {
        setProVisibility(true);
    }

    public void showText() {
        setProVisibility(false);
    }

    /**
     * Returns the last set text even while the progress bar is showing.
     */
    public String getText(){ return mTextView.getText().toString(); }

}
