package com.dranerio.telrolio.module.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.module.drone.fragments.CastFragment;
import com.dranerio.telrolio.module.drone.fragments.HomeFragment;
import com.dranerio.telrolio.module.drone.guide.GuideMobula;
import com.dranerio.telrolio.module.drone.utils.MyService;
import com.dranerio.telrolio.other.TelrolioApp;
import com.lantavio.mavlink.model.ApmModes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D1: the Mobula screen connects to the drone at the address in its settings, shows its telemetry,
 * and sends it home when the battery voltage stays low in flight.
 */
@RunWith(RobolectricTestRunner.class)
public class DroneActivityTest {

    private StubServer server;
    private MavlinkPeer peer;
    /**
     * Set only by tests that go through Drones.mobula; tearDown winds it down only when set, so
     * closedBeforeServiceConnects, which keeps its own controller, is not destroyed twice.
     */
    private ActivityController<DroneActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    @Test
    public void connectsShowsTelemetryAndReturnsHomeOnLowVoltage() throws Exception {
        controller = Drones.mobula();
        DroneActivity activity = controller.get();
        TextView state = activity.findViewById(R.id.tvDroneState);
        TextView voltage = activity.findViewById(R.id.tvdaban);
        // Drones.until runs the looper and worker threads until the peer's voltage reaches the
        // screen as 24.00V, within the Waits bound.
        until(() -> "24.00V".equals(voltage.getText().toString()));
        assertEquals("The device is connected", state.getText().toString());
        // the controls in reach on a phone, and the map keeps most of the window
        assertEquals(Collections.emptyList(), Reach.outOfReach(activity.getWindow().getDecorView()));
        // 320 * 470 / 2 is 75200 pixels: the map must show more than half of a 320 × 470 area.
        assertTrue(Reach.shownArea(activity.findViewById(R.id.fragmentLayoutMapbox)) > 320 * 470 / 2);

        // 21000 mV is 21 V, below the 24 V shown at the start; with bit 128 of the base mode set,
        // the test expects the app to see the drone as armed at the end.
        peer.voltageMv = 21000;
        peer.baseMode |= 128;
        until(() -> !peer.commands(176).isEmpty());
        // The first command 176 the peer receives must carry the RTL mode number as its second
        // parameter, and the peer's custom mode then follows it.
        assertEquals(ApmModes.ROTOR_RTL.getNumber(), (long) peer.commands(176).get(0).param2);
        until(() -> peer.customMode == ApmModes.ROTOR_RTL.getNumber());
        assertTrue(TelrolioApp.getUav().isArmed());
    }

    /** The cast screen as the fish-line button opens it: its controls in reach, the map around its pin. */
    @Test
    public void castScreenInReach() throws Exception {
        controller = Drones.mobula();
        DroneActivity activity = controller.get();
        HomeFragment.getInstance().getView().findViewById(R.id.tvFishLine).performClick();
        // The method reference binds the instance CastFragment.getInstance returns right now, so
        // the click must already have created the fragment; the wait only covers its becoming
        // resumed.
        until(CastFragment.getInstance()::isResumed);
        assertEquals(Collections.emptyList(), Reach.outOfReach(activity.getWindow().getDecorView()));
        assertTrue(Reach.shownArea(activity.findViewById(R.id.fragmentLayoutMapbox)) > 320 * 470 / 2);
    }

    /** The screen closed before its heartbeat service has connected closes cleanly. */
    @Test
    public void closedBeforeServiceConnects() throws Exception {
        // Clears the fragment singletons and sets the guide flag as Drones.mobula does, but marks
        // MyService unbindable so the heartbeat service never connects before the screen is torn
        // down.
        HomeFragment.homeFragment = null;
        java.lang.reflect.Field cast = CastFragment.class.getDeclaredField("castFragment");
        cast.setAccessible(true);
        cast.set(null, null);
        GuideMobula.setGuideFlag(2);
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), MyService.class));
        ActivityController<DroneActivity> opened = Robolectric.buildActivity(DroneActivity.class,
                new Intent().putExtra("selectFlag", 0)).setup();
        opened.pause().stop().destroy();
        // Passing means that going through pause, stop and destroy with no service connection
        // threw nothing.
        assertTrue(opened.get().isDestroyed());
    }
}
