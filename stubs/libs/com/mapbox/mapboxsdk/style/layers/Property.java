// Stand-in for the Mapbox map SDK's Property constants (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.style.layers;

public final class Property {
    public static final String VISIBLE = "visible";
    public static final String NONE = "none";
    public static final String ICON_ANCHOR_CENTER = "center";
}
