// Stand-in for the Mapbox map SDK's location RenderMode (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {
    public static final int NORMAL = 18;
    public static final int COMPASS = 4;
}
