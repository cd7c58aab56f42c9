package com.dranerio.telrolio.module.drone.utils;

import static org.junit.Assert.assertEquals;

import com.dranerio.telrolio.module.drone.FlyConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.Test;

/**
 * L2: the fence ring of CatchXFragment: points at a bearing and distance from the boat, by the
 * ellipsoid solution and by the sphere helper drawn beside it, land on the same spot.
 */
public class LatlonCalculationTest {

    @Test
    public void ringPointsAgreeWithTheSphereHelper() {
        LatLng boat = new LatLng(22.5431, 113.9365);
        for (int i = 0; i <= 72; i += 9) {
            double azi = i * 5;
            LatLng ellipsoid = LatlonCalculation.getLatlngByFixedPointAziDistance(azi, 300, boat);
            double[] sphere = FlyConfig.calLocationByDistanceAndLocationAndDirection(azi, boat.getLongitude(), boat.getLatitude(), 300);
            assertEquals(sphere[1], ellipsoid.getLatitude(), 2e-5);
            assertEquals(sphere[0], ellipsoid.getLongitude(), 2e-5);
        }
        // due north, 300 m is 300 / 111 km of latitude
        assertEquals(boat.getLatitude() + 300 / 110_770.0, LatlonCalculation.getLatlngByFixedPointAziDistance(0, 300, boat).getLatitude(), 2e-6);
    }
}
