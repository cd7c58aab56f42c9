// Stand-in for the Mapbox map SDK's OfflineTilePyramidRegionDefinition (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.offline;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public class OfflineTilePyramidRegionDefinition {
    final String styleURL;
    final LatLngBounds bounds;
    final double minZoom;
    final double maxZoom;
    final float pixelRatio;

    public OfflineTilePyramidRegionDefinition(String styleURL, LatLngBounds bounds, double minZoom, double maxZoom, float pixelRatio) {
        this.styleURL = styleURL;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
    }

    /** Tiles of the bounds over the zoom range (web-mercator tile grid). */
    long tileCount() {
        long count = 0;
        for (int z = (int) Math.floor(minZoom); z <= (int) Math.ceil(maxZoom); z++) {
            long n = 1L << z;
            long x0 = (long) Math.floor((bounds.getLonWest() + 180) / 360 * n);
            long x1 = (long) Math.floor((bounds.getLonEast() + 180) / 360 * n);
            long y0 = tileY(bounds.getLatNorth(), n);
            long y1 = tileY(bounds.getLatSouth(), n);
            count += (Math.abs(x1 - x0) + 1) * (Math.abs(y1 - y0) + 1);
        }
        return count;
    }

    private static long tileY(double lat, long n) {
        double r = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat)));
        return (long) Math.floor((1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * n);
    }
}
