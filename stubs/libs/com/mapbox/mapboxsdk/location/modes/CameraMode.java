// Stand-in for the Mapbox map SDK's location CameraMode (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {
    public static final int NONE = 8;
    public static final int TRACKING = 24;
}
