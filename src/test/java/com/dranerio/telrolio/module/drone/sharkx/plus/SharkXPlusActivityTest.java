/*
 * Robolectric tests drive the SharkX Plus activity against a stub backend and a MavlinkPeer that
 * the app links to as its UAV. setUp builds a fully set-up activity and waits for the link, so
 * every test starts connected. The tests slide the confirmation dialogs and watch the peer's
 * commands and mode, check control reach and the map and video pane swap, and run the map-load
 * timeout on its own thread. tearDown takes the activity down before stopping the peer and then
 * the server.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import static com.dranerio.telrolio.module.drone.Drones.dialog;
import static com.dranerio.telrolio.module.drone.Drones.slide;
import static com.dranerio.telrolio.module.drone.Drones.toast;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXCommonDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkxMapLoadTimer;
import com.brinoro.enumState.WORKFLAG;
import com.dranerio.telrolio.other.TelrolioApp;
import com.lantavio.mavlink.model.ApmModes;
import com.telrolio.insight.VideoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D12: the SharkX Plus screen connects to the drone at the address in its settings, takes off and
 * returns home by sliding.
 */
@RunWith(RobolectricTestRunner.class)
public class SharkXPlusActivityTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<SharkXPlusActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        Drones.bindsService(VideoService.class);
        // The selectFlag extra carries the WORKFLAG value the activity is opened with. setup()
        // runs create, start and resume, so the "control" and "setting" fragments exist before the
        // tests look them up.
        controller = Robolectric.buildActivity(SharkXPlusActivity.class,
                new Intent().putExtra("selectFlag", WORKFLAG.WORK_ShakX_Plus)).setup();
        // Polls until the app's UAV reports connected; the take-off and RTL checks need the live
        // link.
        until(() -> TelrolioApp.getUav().isConnected());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    private ControlFragment control() {
        // Returns the fragment tagged "control"; if none is attached, the cast yields null and the
        // callers fail on getView().
        return (ControlFragment) controller.get().getSupportFragmentManager().findFragmentByTag("control");
    }

    private void slideOn(int button) {
        ControlFragment control = control();
        control.getView().findViewById(button).performClick();
        // The button alone does not send the command: the slide dialog is found under the control
        // fragment's child manager and must be slid through.
        slide(dialog(control.getChildFragmentManager(), "SlideFragmentSharkXValidation"));
    }

    @Test
    public void connectsTakesOffAndReturns() {
        slideOn(R.id.btnTakeoff);
        // Waits until the peer has logged at least one command with that id, before arming is
        // checked.
        until(() -> !peer.commands(22).isEmpty());
        assertTrue(peer.armed());
        until(() -> toast().equals("take off cmd: success"));

        slideOn(R.id.btn_rtl);
        // Passes once the peer's custom mode equals the number of ApmModes.ROTOR_RTL.
        until(() -> peer.customMode == ApmModes.ROTOR_RTL.getNumber());
    }

    @Test
    public void everyControlIsInReach() {
        SharkXPlusActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        // 320 * 470 / 2 = 75200, so the map must show more than half of a 320 by 470 area.
        assertTrue(Reach.shownArea(activity.findViewById(R.id.map_layout)) > 320 * 470 / 2);
        // The video sits in the small pane, exactly 160 * 90 = 14400.
        assertEquals(160 * 90, Reach.shownArea(activity.findViewById(R.id.display_layout)));

        // the video swapped into the big pane
        activity.findViewById(R.id.small_layout).performClick();
        // After the swap the video pane must exceed the same 75200 bound the map had.
        until(() -> Reach.shownArea(activity.findViewById(R.id.display_layout)) > 320 * 470 / 2);
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));

        control().getView().findViewById(R.id.btnSetting).performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("setting").isVisible());
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
    }

    @Test
    public void mapLoadErrorThreadEndsWhenTheDialogIsClosed() {
        // the map load timer's thread runs the timeout, which shows the error dialog there
        Thread timer = new Thread(() -> SharkxMapLoadTimer.getInstance().getTimeOut().outTimeDeal());
        timer.start();
        // dialogBuilder is a static field filled from the timer thread, so the check guards
        // against null, not yet showing, and no confirm button yet.
        until(() -> SharkXCommonDialog.dialogBuilder != null && SharkXCommonDialog.dialogBuilder.isShowing()
                && SharkXCommonDialog.dialogBuilder.findViewById(R.id.btn_Comfirm) != null);
        SharkXCommonDialog.dialogBuilder.findViewById(R.id.btn_Comfirm).performClick();
        // The timer thread finishes only after the confirm click, so a thread that stays alive
        // fails here by timeout.
        until(() -> !timer.isAlive());
    }
}
