// Stand-in for the Mapbox map SDK's render surface (the SDK needs a native renderer, so it is not used): an empty SurfaceView.
package com.mapbox.mapboxsdk.maps.renderer.glsurfaceview;

import android.content.Context;
import android.view.SurfaceView;

public class MapboxGLSurfaceView extends SurfaceView {
    public MapboxGLSurfaceView(Context context) {
        super(context);
    }
}
