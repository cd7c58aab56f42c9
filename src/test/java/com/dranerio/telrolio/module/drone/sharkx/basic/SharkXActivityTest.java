/*
 * Drives the SharkX screen against a stub backend and a simulated MAVLink drone, and checks the
 * connection banner, the pre-arm text, the heading, slide-confirmed take-off and return home,
 * control reach, and the error-code list. setUp starts the server and the peer before it builds
 * the activity, clears the shared error list, and blocks until the UAV reports connected; tearDown
 * stops everything in reverse order. Each test reaches the control fragment through its "control"
 * tag, pushes messages through the peer, and polls with until, because the app reacts
 * asynchronously. slideOn pairs a button click with a slide on the validation dialog that the
 * click opens.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

import static com.dranerio.telrolio.module.drone.Drones.dialog;
import static com.dranerio.telrolio.module.drone.Drones.slide;
import static com.dranerio.telrolio.module.drone.Drones.toast;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxbeNex.ardupilotmega.msg_prearm_flag;
import com.IxbeNex.common.msg_attitude;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.widgets.instrument.AttitudeInstrumentView;
import com.dranerio.telrolio.other.TelrolioApp;
import com.lantavio.mavlink.model.ApmModes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D7: the SharkX screen connects to the drone at the address in its settings, shows its pre-arm
 * checks and heading, takes off and returns home by sliding; a refused take-off is reported and
 * nothing more is sent; an error code the drone reports is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SharkXActivityTest {

    /**
     * A fresh server is started for each test and stopped in tearDown after the activity is gone.
     */
    private StubServer server;
    /**
     * The simulated drone: tests push messages into it and read back what the app sent, such as
     * commands, the armed flag and the custom mode.
     */
    private MavlinkPeer peer;
    private ActivityController<SharkXActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        // a new process: the drone has reported no error codes yet
        SharkXDefine.getIns().getAbnormalList().clear();
        // setup() runs create, start, resume and visible, so the fragments and their views exist
        // when it returns.
        controller = Robolectric.buildActivity(SharkXActivity.class).setup();
        // Every test assumes a live link, so setUp blocks here until the link is up.
        until(() -> TelrolioApp.getUav().isConnected());
    }

    @After
    public void tearDown() {
        // The activity is torn down first, so it stops using the link before the peer and the
        // server shut down.
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    private ControlFragment control() {
        // The fragment is looked up on each call rather than cached, so it is whatever is attached
        // under "control" at that moment.
        return (ControlFragment) controller.get().getSupportFragmentManager().findFragmentByTag("control");
    }

    private void slideOn(int button) {
        // The click only opens the confirmation dialog; nothing reaches the drone until the slide
        // below completes it.
        control().getView().findViewById(button).performClick();
        // The dialog is held by the control fragment's child fragment manager under this tag, not
        // by the activity's manager.
        slide(dialog(control().getChildFragmentManager(), "SlideFragmentSharkXValidation"));
    }

    @Test
    public void connectsTakesOffAndReturns() {
        TextView state = control().getView().findViewById(R.id.tv_shark_xstate);
        until(() -> "The device is connected".equals(state.getText().toString()));
        msg_prearm_flag prearm = new msg_prearm_flag();
        // Only bit 3 is set (value 8); the banner is then expected to show the fly_system_gpsyc
        // string.
        prearm.value = 1 << 3;
        peer.send(prearm);
        String gps = controller.get().getString(R.string.fly_system_gpsyc);
        until(() -> gps.equals(state.getText().toString()));
        msg_attitude attitude = new msg_attitude();
        attitude.roll = 0.1f;
        // A yaw of 1 radian is about 57.3 degrees, which is the heading polled for below with a
        // tolerance of 0.1.
        attitude.yaw = 1f;
        peer.send(attitude);
        AttitudeInstrumentView instrument = control().getView().findViewById(R.id.instrument);
        until(() -> Math.abs(instrument.getHeading() - 57.3f) < 0.1f);

        slideOn(R.id.btnTakeoff);
        // Waits until at least one command with id 22 has reached the peer, and only then checks
        // that the peer was armed.
        until(() -> !peer.commands(22).isEmpty());
        assertTrue(peer.armed());
        until(() -> toast().equals("take off cmd: success"));

        slideOn(R.id.btn_rtl);
        // Return home is confirmed by the peer's custom mode changing to the ROTOR_RTL number, not
        // by any text on screen.
        until(() -> peer.customMode == ApmModes.ROTOR_RTL.getNumber());
    }

    @Test
    public void everyControlIsInReach() {
        TextView state = control().getView().findViewById(R.id.tv_shark_xstate);
        until(() -> "The device is connected".equals(state.getText().toString()));
        View decor = controller.get().getWindow().getDecorView();
        // outOfReach returns the views it judges to be out of reach, so an empty list means that
        // none are.
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        // The visible area of the map must be more than half of 320 × 470, that is more than
        // 75200.
        assertTrue(Reach.shownArea(controller.get().findViewById(R.id.map_layout)) > 320 * 470 / 2);

        control().getView().findViewById(R.id.btnSetting).performClick();
        // Waits for the settings fragment to become visible, so the second reach check covers the
        // screen with settings open.
        until(() -> controller.get().getSupportFragmentManager().findFragmentByTag("setting").isVisible());
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
    }

    @Test
    public void telemetryGoesOnAfterAnErrorCodeWithText() {
        AttitudeInstrumentView instrument = control().getView().findViewById(R.id.instrument);
        // A severity-3 status text that carries an error code followed by extra words; the settle
        // gives the app time to handle it before new telemetry arrives.
        peer.statusText(3, "Check ErrorCode:2 GPS");
        Drones.settle(600);
        msg_attitude attitude = new msg_attitude();
        attitude.yaw = 1f;
        peer.send(attitude);
        // Passes only if attitude messages are still handled after that status text.
        until(() -> Math.abs(instrument.getHeading() - 57.3f) < 0.1f);
    }

    @Test
    public void refusedTakeOffIsReported() {
        // The peer refuses command 400 with result 4, so the take-off sequence must stop at that
        // step.
        peer.refused.put(400, (short) 4);
        slideOn(R.id.btnTakeoff);
        until(() -> toast().startsWith("take off failed"));
        // Zero commands with id 22 shows that nothing further was sent after the refusal.
        assertEquals(0, peer.commands(22).size());

        // an error code the drone reports is listed from the state banner
        peer.statusText(3, "Check ErrorCode:2");
        // The parsed code lands in the SharkXDefine singleton's list, the same list that setUp
        // clears.
        until(() -> !SharkXDefine.getIns().getAbnormalList().isEmpty());
        // a tap of its own, not a double tap
        Drones.settle(600);
        control().getView().findViewById(R.id.tv_shark_xstate).performClick();
        // Dialogs are not laid out on their own here; measuring and laying out at 1000 × 1000
        // makes the RecyclerView create its rows, so getChildAt(0) is not null.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        dialog.layout(0, 0, 1000, 1000);
        RecyclerView errors = dialog.findViewById(R.id.recyclerView);
        assertEquals(1, errors.getAdapter().getItemCount());
        assertEquals("Error code 2(2)", ((TextView) errors.getChildAt(0).findViewById(R.id.mtvTitle)).getText().toString());
        // Closes the dialog so it does not stay open after the test ends.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_close).performClick();
    }
}
