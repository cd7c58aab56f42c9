// Stand-in for the Mapbox map SDK's MapFragmentUtils (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.utils;

import android.content.Context;
import android.os.Bundle;

import com.mapbox.mapboxsdk.maps.MapboxMapOptions;

public class MapFragmentUtils {
    private static final String MAPBOX_MAPOPTIONS = "MapboxMapOptions";

    public static Bundle createFragmentArgs(MapboxMapOptions options) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MAPBOX_MAPOPTIONS, options);
        return bundle;
    }

    public static MapboxMapOptions resolveArgs(Context context, Bundle args) {
        MapboxMapOptions options = args == null ? null : args.getParcelable(MAPBOX_MAPOPTIONS);
        return options != null ? options : MapboxMapOptions.createFromAttributes(context);
    }
}
