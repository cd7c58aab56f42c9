// Stand-in for the Mapbox scale bar plugin's ScaleBarOptions (the map SDK is not used, so nothing is drawn).
package com.mapbox.pluginscalebar;

import android.content.Context;

public class ScaleBarOptions {
    private final Context context;
    float textSize;
    float barHeight;
    float borderWidth;
    boolean metricUnit;
    int refreshInterval;
    float marginTop;
    float marginLeft;
    float textBarMargin;

    public ScaleBarOptions(Context context) {
        // Unset fields stay 0 or false here, whereas the plugin's constructor fills in defaults
        // such as metric units from the locale.
        this.context = context;
    }

    public ScaleBarOptions setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public ScaleBarOptions setBarHeight(float barHeight) {
        this.barHeight = barHeight;
        return this;
    }

    public ScaleBarOptions setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public ScaleBarOptions setMetricUnit(boolean metricUnit) {
        this.metricUnit = metricUnit;
        return this;
    }

    public ScaleBarOptions setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
        return this;
    }

    public ScaleBarOptions setMarginTop(int marginTopDimen) {
        marginTop = context.getResources().getDimension(marginTopDimen);
        return this;
    }

    public ScaleBarOptions setMarginLeft(int marginLeftDimen) {
        marginLeft = context.getResources().getDimension(marginLeftDimen);
        return this;
    }

    public ScaleBarOptions setTextBarMargin(float textBarMargin) {
        this.textBarMargin = textBarMargin;
        return this;
    }
}
