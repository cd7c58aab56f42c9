// Stand-in for the Mapbox scale bar plugin (the map SDK is not used, so nothing is drawn).
package com.mapbox.pluginscalebar;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class ScaleBarPlugin {
    private ScaleBarOptions options;
    private boolean enabled = true;

    public ScaleBarPlugin(MapView mapView, MapboxMap mapboxMap) {
    }

    public void create(ScaleBarOptions options) {
        this.options = options;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
