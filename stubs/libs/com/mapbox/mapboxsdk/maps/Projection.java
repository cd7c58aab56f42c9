// Stand-in for the Mapbox map SDK's Projection.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

/** A plain linear mapping: the camera target sits at the view centre, 512 * 2^zoom pixels span 360 degrees. */
public class Projection {
    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    private double pixelsPerDegree() {
        return 512 * Math.pow(2, map.getCameraPosition().zoom) / 360.0;
    }

    private LatLng target() {
        CameraPosition position = map.getCameraPosition();
        return position.target == null ? new LatLng() : position.target;
    }

    /**
     * Bearing and tilt are ignored and latitude is scaled linearly, whereas the SDK's projection
     * uses Web Mercator and follows the camera's rotation and tilt.
     */
    public PointF toScreenLocation(LatLng location) {
        double scale = pixelsPerDegree();
        LatLng target = target();
        float x = (float) (map.getWidth() / 2.0 + (location.getLongitude() - target.getLongitude()) * scale);
        float y = (float) (map.getHeight() / 2.0 - (location.getLatitude() - target.getLatitude()) * scale);
        return new PointF(x, y);
    }

    public LatLng fromScreenLocation(PointF point) {
        double scale = pixelsPerDegree();
        LatLng target = target();
        return new LatLng(target.getLatitude() - (point.y - map.getHeight() / 2.0) / scale,
                target.getLongitude() + (point.x - map.getWidth() / 2.0) / scale);
    }

    public VisibleRegion getVisibleRegion() {
        float w = map.getWidth(), h = map.getHeight();
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(w, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, h));
        LatLng nearRight = fromScreenLocation(new PointF(w, h));
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, LatLngBounds.from(farLeft.getLatitude(),
                farRight.getLongitude(), nearLeft.getLatitude(), farLeft.getLongitude()));
    }

    /** Ground metres of one pixel at the given latitude under the same mapping (earth radius 6378137 m). */
    public double getMetersPerPixelAtLatitude(double latitude) {
        return 2 * Math.PI * 6378137 * Math.cos(Math.toRadians(latitude)) / 360.0 / pixelsPerDegree();
    }
}
