// Stand-in for the Mapbox map SDK's LocationComponent (the SDK needs a native renderer, so it is not used).: the last known location comes from the
// platform LocationManager; the puck and camera tracking are not drawn.
package com.mapbox.mapboxsdk.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LocationComponent {
    private Context context;
    private boolean enabled;
    private int renderMode;
    private int cameraMode;

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        context = options.context.getApplicationContext();
    }

    public boolean isLocationComponentActivated() {
        return context != null;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        if (context == null) {
            throw new IllegalStateException("The LocationComponent has to be activated first");
        }
        this.enabled = enabled;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setCameraMode(int cameraMode, long transitionDuration, Double zoom, Double bearing, Double tilt,
                              Object transitionListener) {
        this.cameraMode = cameraMode;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void onStart() {
    }

    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        if (context == null || !enabled) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException ignored) {
            }
        }
        return best;
    }
}
