/*
 * Each test drives HomeFragment of a Mobula DroneActivity against a MavlinkPeer and a stub
 * backend. The first takes off through the take-off slide dialog, then uses slideHome for hover,
 * line release and return, checking the commands and flight modes the peer ends up with. The
 * second arms the peer directly, makes it refuse one command and checks that landing is reported
 * as failed and the mode is left alone. Each step waits for the app or peer state to change before
 * the next one.
 */
package com.dranerio.telrolio.module.drone.fragments;

import static com.dranerio.telrolio.module.drone.Drones.dialog;
import static com.dranerio.telrolio.module.drone.Drones.settle;
import static com.dranerio.telrolio.module.drone.Drones.slide;
import static com.dranerio.telrolio.module.drone.Drones.toast;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.DroneActivity;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.other.TelrolioApp;
import com.lantavio.mavlink.model.ApmModes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D2: the Mobula home buttons, each confirmed by sliding, take off, hover, open the line release
 * and return home; a command the drone refuses is reported and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<DroneActivity> controller;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        controller = Drones.mobula();
        home = HomeFragment.getInstance();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    /**
     * Clicks a home button and slides its HomeSlideFragmentTAG confirmation; take-off opens a
     * SlideFragmentTAG dialog instead, so the test drives it without this helper.
     */
    private void slideHome(int button) {
        home.getView().findViewById(button).performClick();
        slide(dialog(home.getChildFragmentManager(), "HomeSlideFragmentTAG"));
    }

    @Test
    public void slideToTakeOffHoverReleaseAndReturn() {
        home.getView().findViewById(R.id.btnTakeoff).performClick();
        slide(dialog(home.getChildFragmentManager(), "SlideFragmentTAG"));
        // the countdown, then guided mode, arming and the take-off command
        until(() -> !peer.commands(22).isEmpty());
        assertTrue(peer.armed());
        assertEquals(3f, peer.commands(22).get(0).param7, 0f);
        // Waits until the app's own UAV state shows armed, then lets 500 ms pass before the next
        // button.
        until(() -> TelrolioApp.getUav().isArmed());
        settle(500);

        slideHome(R.id.btnHover);
        until(() -> peer.customMode == ApmModes.ROTOR_LOITER.getNumber());

        slideHome(R.id.tvhook);
        until(() -> TelrolioApp.pref.getHookSwitch());
        // Command 183 is MAV_CMD_DO_SET_SERVO: param1 picks the output, 11 here, and param2 is
        // expected as 19.
        assertEquals(11f, peer.commands(183).get(0).param1, 0f);
        assertEquals(19f, peer.commands(183).get(0).param2, 0f);

        slideHome(R.id.btnReturn);
        until(() -> peer.customMode == ApmModes.ROTOR_RTL.getNumber());
    }

    @Test
    public void refusedLandingIsReported() {
        // 128 is the MAVLink safety-armed flag in the heartbeat base mode, so the app sees an
        // armed drone without any take-off.
        peer.baseMode |= 128;
        until(() -> TelrolioApp.getUav().isArmed());
        settle(500);
        // The peer answers command 176, MAV_CMD_DO_SET_MODE, with result 4, MAV_RESULT_FAILED.
        peer.refused.put(176, (short) 4);
        slideHome(R.id.btnLand);
        until(() -> toast().startsWith("land failed"));
        // The refused mode change must leave the peer out of land mode.
        assertFalse(peer.customMode == ApmModes.ROTOR_LAND.getNumber());
    }
}
