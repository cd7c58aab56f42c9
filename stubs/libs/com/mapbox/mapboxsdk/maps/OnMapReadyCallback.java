// Stand-in for the Mapbox map SDK's OnMapReadyCallback (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
