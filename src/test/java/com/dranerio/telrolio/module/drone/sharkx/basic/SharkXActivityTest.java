package com.dranerio.telrolio.module.drone.sharkx.basic;

import static com.dranerio.telrolio.module.drone.Drones.dialog;
import static com.dranerio.telrolio.module.drone.Drones.slide;
import static com.dranerio.telrolio.module.drone.Drones.toast;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.other.TelrolioApp;
import com.lantavio.mavlink.model.ApmModes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D7: the SharkX screen connects to the drone at the address in its settings, takes off and returns
 * home by sliding; a refused take-off is reported and nothing more is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SharkXActivityTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<SharkXActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        controller = Robolectric.buildActivity(SharkXActivity.class).setup();
        until(() -> TelrolioApp.getUav().isConnected());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    private ControlFragment control() {
        return (ControlFragment) controller.get().getSupportFragmentManager().findFragmentByTag("control");
    }

    private void slideOn(int button) {
        control().getView().findViewById(button).performClick();
        slide(dialog(control().getChildFragmentManager(), "SlideFragmentSharkXValidation"));
    }

    @Test
    public void connectsTakesOffAndReturns() {
        slideOn(R.id.btnTakeoff);
        until(() -> !peer.commands(22).isEmpty());
        assertTrue(peer.armed());
        until(() -> toast().equals("take off cmd: success"));

        slideOn(R.id.btn_rtl);
        until(() -> peer.customMode == ApmModes.ROTOR_RTL.getNumber());
    }

    @Test
    public void refusedTakeOffIsReported() {
        peer.refused.put(400, (short) 4);
        slideOn(R.id.btnTakeoff);
        until(() -> toast().startsWith("take off failed"));
        assertEquals(0, peer.commands(22).size());
    }
}
