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

    @Test
    public void lineStoppingShortOfTheZoneIsNotCaught() {
        NoflyZoneBean zone = new NoflyZoneBean();
        zone.setLatitude(22.5431);
        zone.setLongitude(113.9365);
        zone.setRadius(200);
        TelrolioApp.pref.setNoFlyZoneData(Collections.singletonList(zone));

        // both ends south-west of the zone, on a line that would run on through it
        assertFalse(LatLngUtil.judege(new LatLng(22.5371, 113.9235), new LatLng(22.5401, 113.9300)));
        // and due north of it, on the zone's own longitude
        assertFalse(LatLngUtil.judege(new LatLng(22.5500, 113.9365), new LatLng(22.5600, 113.9365)));
    }
}
