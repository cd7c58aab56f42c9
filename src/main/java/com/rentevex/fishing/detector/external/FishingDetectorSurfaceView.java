/*
 * Public sonar drawing view that adds no behaviour to FdSonarSurfaceView. Its three constructors
 * forward unchanged, so it can be built in code or inflated from a layout, with or without a
 * default style attribute.
 */
package com.rentevex.fishing.detector.external;

import android.content.Context;
import android.util.AttributeSet;

import com.rentevex.fishing.detector.view.FdSonarSurfaceView;

public class FishingDetectorSurfaceView extends FdSonarSurfaceView {
    public FishingDetectorSurfaceView(Context context) {
        super(context);
    }

    public FishingDetectorSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FishingDetectorSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
