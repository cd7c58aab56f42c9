package com.dranerio.telrolio.module.drone.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.other.TelrolioApp;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * L2: the no-fly line test over the stored no-fly zone (nothing in the app calls it yet): a flight
 * line through the zone is caught, one passing well clear of it is not.
 */
@RunWith(RobolectricTestRunner.class)
public class LatLngUtilTest {

    @Test
    public void lineThroughTheZoneIsCaught() {
        NoflyZoneBean zone = new NoflyZoneBean();
        zone.setLatitude(22.5431);
        zone.setLongitude(113.9365);
        zone.setRadius(200);
        TelrolioApp.pref.setNoFlyZoneData(Collections.singletonList(zone));

        assertTrue(LatLngUtil.judege(new LatLng(22.5400, 113.9300), new LatLng(22.5460, 113.9430)));
        assertFalse(LatLngUtil.judege(new LatLng(22.5600, 113.9300), new LatLng(22.5610, 113.9430)));
    }
}
