// Stand-in for the Mapbox map SDK's CameraUpdate (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
