package com.dranerio.telrolio.module.drone.mapalg.map.model;

/**
 * Projects coordinates on the WGS84.
 */
public class SphericalMercatorProjection {

    final double mWorldWidth;

    /**
     * @param worldWidth Can be set to 1 or actual world width to get sheer
     *                   (0..1) or actual coordinates respectively.
     */
    public SphericalMercatorProjection(double worldWidth) {
        this.mWorldWidth = worldWidth;
    }

    /**
     * Translates world coordinates as latitude longitude to cartesian coordinates.
     *
     * @param LatLng world coordinates
     * @return cartesian coordinates of the latitude longitude
     */
    public Point toPoint(LatLng LatLng) {
        // Maps longitude -180..180 onto 0..1, so 0° gives 0.5 before scaling by the world width.
        double x = LatLng.longitude / 360 + .5;
        double sinLatitude = Math.sin(Math.toRadians(LatLng.latitude));
        // Mercator y: the equator gives 0.5 and northern latitudes fall toward 0. At ±90° the log
        // argument is zero or divides by zero, so y becomes infinite.
        double y = 0.5 * Math.log((1 + sinLatitude) / (1 - sinLatitude)) /
                -(2 * Math.PI) + .5;

        return new Point(x * mWorldWidth, y * mWorldWidth);
    }

    /**
     * Translates cartesian coordinates to world coordinates as latitude longitude.
     *
     * @param point Offset position.
     * @return World coordinate of the Point.
     */
    public LatLng toLatLng(Point point) {
        double x = point.x / mWorldWidth - 0.5;
        double lng = x * 360;

        double y = .5 - (point.y / mWorldWidth);
        // Inverse of toPoint: y = 0.5 gives latitude 0.
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);

        return new LatLng(lat, lng);
    }
}
