// Stand-in for AAChartCore (not served): the chart view; charts are drawn by a web renderer, so this
// view only takes its place in the layout.
package com.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {
    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
