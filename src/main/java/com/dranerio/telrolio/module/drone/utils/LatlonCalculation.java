/*
 * Finds the point reached by travelling a given distance along a given bearing from a start point
 * on an ellipsoid, using Vincenty's direct method. It first converts the start latitude to reduced
 * latitude. It then iterates the angular distance sigma until two successive values differ by at
 * most 1e-12. From that it derives the destination latitude and a longitude offset, which is added
 * to the start longitude. The start point's altitude is copied to the result unchanged.
 */
package com.dranerio.telrolio.module.drone.utils;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class LatlonCalculation {

    //给定角度和距离计算点的经纬度
    // 地球赤道半径
    private static double equatorialRadius = 6378137.0;
    // 地球极点半径
    private static double polarRadius = 6356752.3142;
    // 地球扁率
    // (equatorialRadius-polarRadius)/equatorialRadius
    private static double flattening = 0.0033528106643315515;



    /**
     * azi is a bearing in degrees; at 90 the positive sine makes the longitude offset positive
     * (eastward). distance is in the unit of the radii, meters.
     */
    public static LatLng getLatlngByFixedPointAziDistance(double azi, double distance, LatLng homePoint) {
        double viewAngle = azi;
        double distances = distance;
        double lng = homePoint.getLongitude();
        double lat = homePoint.getLatitude();
        double aFrom2;
        double bFrom4;
        // 根据方位角计算正弦值
        double sinA1 = Math.sin(rad(viewAngle));
        double sinA2;
        double cosA2;
        // 根据方位角计算余弦值
        double cosA1 = Math.cos(rad(viewAngle));
        // 计算归化纬度的正切
        double tanU1 = (1 - LatlonCalculation.flattening) * Math.tan(rad(lat));
        double cosU1;
        // Derived from the tangent, so cosU1 is positive for any latitude strictly between -90 and
        // 90 and sinU1 keeps the latitude's sign.
        cosU1 = 1 / Math.sqrt((1 + tanU1 * tanU1));

        double sinU1;
        sinU1 = tanU1 * cosU1;

        // 起点到赤道的角距离
        double sigma1 = Math.atan2(tanU1, cosA1);
        // Sine of the geodesic's azimuth where it crosses the equator; cos2Alpha is the square of
        // its cosine.
        double sinAlpha = cosU1 * sinA1;
        double cos2Alpha = 1 - sinAlpha * sinAlpha;
        // u² = cos²α·(a² − b²)/b², the term that the A and B series below are expanded in.
        double uSq = cos2Alpha * (equatorialRadius * equatorialRadius - polarRadius * polarRadius) / (polarRadius * polarRadius);

        // Vincenty's series coefficients A (aFrom2) and B (bFrom4), computed once because they
        // depend only on u².
        aFrom2 = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
        bFrom4 = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
        // First guess for sigma: distance over b·A, without the correction term.
        double sigma = distances / (polarRadius * aFrom2);
        // Starting lastSigma at 2π makes the loop run at least once. sinA2 and cosA2 hold the sine
        // and cosine of sigma, not azimuths.
        double lastSigma = 2 * Math.PI;
        double cos2SigmaM = 0;
        sinA2 = 0;
        cosA2 = 0;

        // There is no iteration cap; the loop stops only when sigma changes by at most 1e-12
        // radians.
        while (Math.abs(sigma - lastSigma) > 1e-12) {
            cos2SigmaM = Math.cos(2 * sigma1 + sigma);
            sinA2 = Math.sin(sigma);
            cosA2 = Math.cos(sigma);

            double nextSigma = distances / (polarRadius * aFrom2) + bFrom4
                    * sinA2
                    * (cos2SigmaM + bFrom4
                    / 4
                    * (cosA2 * (2 * cos2SigmaM * cos2SigmaM - 1) - bFrom4 / 6 * cos2SigmaM
                    * (4 * sinA2 * sinA2 - 3) * (4 * cos2SigmaM * cos2SigmaM - 3)));
            // On exit, sinA2, cosA2 and cos2SigmaM belong to lastSigma, which is within 1e-12 of
            // the final sigma.
            lastSigma = sigma;
            sigma = nextSigma;
        }

        double x = sinU1 * sinA2 - cosU1 * cosA2 * cosA1;
        // Destination latitude in radians. It is absolute, whereas the longitude below is an
        // offset from the start.
        double phi2 = Math.atan2(sinU1 * cosA2 + cosU1 * sinA2 * cosA1, (1 - flattening)
                * Math.sqrt(sinAlpha * sinAlpha + x * x));
        // Longitude difference on the auxiliary sphere. With distance 0 the loop ends at sigma 0,
        // so sinA2 = 0 and lambda = atan2(0, cosU1) = 0, and phi2 reduces to the start latitude:
        // the start point is returned.
        double lambda = Math.atan2(sinA2 * sinA1, cosU1 * cosA2 - sinU1 * sinA2 * cosA1);
        double CC = flattening / 16 * cos2Alpha * (4 + flattening * (4 - 3 * cos2Alpha));
        // Corrects the spherical lambda to the longitude difference on the ellipsoid, using the
        // flattening and the C term from the line above.
        double L = lambda - (1 - CC) * flattening * sinAlpha
                * (sigma + CC * sinA2 * (cos2SigmaM + CC * cosA2 * (2 * cos2SigmaM * cos2SigmaM - 1)));
        double a = Math.atan2(sinAlpha, -x);
        double lat2 = deg(phi2);
        double lng1 = lng + deg(L);
        // The altitude is not changed by the move; it is copied from homePoint.
        double alt = homePoint.getAltitude();
        return new LatLng(lat2, lng1, alt);
    }


    private static double rad(double d) {
        // Degrees to radians; the literal equals Math.PI.
        return d * 3.141592653589793 / 180.0;
    }

    private static double deg(double d) {
        return d * 180.0 / 3.141592653589793;
    }


}
