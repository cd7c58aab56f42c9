/*
 * A GridView that measures itself tall enough to show every row, so it does not scroll within a
 * bounded height.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //重写onMeasure，让控件不滑动
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // The top two bits of a MeasureSpec hold the mode, so the size is shifted to fit; AT_MOST
        // lets the grid grow to all its rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
