/*
 * Each test runs against a stub backend, a MavlinkPeer playing the drone and a Mobula
 * DroneActivity from the Drones helpers, torn down in reverse order. A cast at 22.5440, 113.9365
 * is made through Drones.castAt or step by step, the test waits until the peer has received
 * MISSION_START, and then reads the last NAV_WAYPOINT item of the uploaded mission. One test makes
 * the peer drop a mission count to check that it is sent again; another repeats the cast under a
 * German locale.
 */
package com.dranerio.telrolio.module.drone.fragments;

import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.DroneActivity;
import com.dranerio.telrolio.module.drone.Drones;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D3: a one-point cast mission: pick the spot under the pin, slide to start, the mission goes up
 * to the drone, which takes off into it. A lost mission frame is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class CastFragmentTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<DroneActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        controller = Drones.mobula();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    @Test
    public void castMissionUploadsAndStarts() {
        Drones.castAt(controller.get(), 22.5440, 113.9365);
        until(() -> !peer.commands(MAV_CMD.MAV_CMD_MISSION_START).isEmpty());
        assertTrue(peer.armed());
        msg_mission_item_int target = null;
        // Keeps the last waypoint item; with none, target stays null and the next line throws.
        for (msg_mission_item_int item : peer.mission) if (item.command == MAV_CMD.MAV_CMD_NAV_WAYPOINT) target = item;
        // MAVLink int mission items carry degrees times 10^7: 22.5440 becomes 225440000 and
        // 113.9365 becomes 1139365000.
        assertEquals(225440000, target.x);
        assertEquals(1139365000, target.y);
    }

    @Test
    public void lostMissionCountIsSentAgain() {
        // The peer ignores the first MISSION_COUNT it receives, so the upload only completes if
        // the app sends the count again.
        peer.dropMissionCounts = 1;
        Drones.castAt(controller.get(), 22.5440, 113.9365);
        until(() -> peer.missionAcks == 1);
        // At least two counts show the resend; more are allowed.
        assertTrue(peer.received(com.IxbeNex.common.msg_mission_count.class).size() >= 2);
    }

    @Test
    public void castMissionStartsOnCommaDecimalPhone() {
        Locale before = Locale.getDefault();
        // German formats decimals with a comma, as in 22,544, which must not leak into the mission
        // values.
        Locale.setDefault(Locale.GERMANY);
        try {
            HomeFragment.getInstance().getView().findViewById(R.id.tvFishLine).performClick();
            CastFragment cast = CastFragment.getInstance();
            until(cast::isResumed);
            // Centring the camera on the spot puts it under the pin that is tapped next.
            controller.get().mapFragment.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(22.5440, 113.9365)));
            cast.getView().findViewById(R.id.tv_pin).performClick();
            cast.getView().findViewById(R.id.btnConfirm).performClick();
            Drones.slide(Drones.dialog(cast.getChildFragmentManager(), "SlideFragmentTAG"));
            until(() -> !peer.commands(MAV_CMD.MAV_CMD_MISSION_START).isEmpty());
        } finally {
            // Restored in finally so a failure here does not leave later tests on the German
            // locale.
            Locale.setDefault(before);
        }
        msg_mission_item_int target = null;
        for (msg_mission_item_int item : peer.mission) if (item.command == MAV_CMD.MAV_CMD_NAV_WAYPOINT) target = item;
        // The same numbers as under the default locale, so the comma locale changes nothing in the
        // mission.
        assertEquals(225440000, target.x);
        assertEquals(1139365000, target.y);
    }
}
