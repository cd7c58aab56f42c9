package com.dranerio.telrolio.module.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = new MavlinkPeer().start();
        TelrolioApp.pref.setTcp_ip("127.0.0.1");
        TelrolioApp.pref.setTcp_port(peer.port());
        // a returning user: the first-run guide is done
        GuideMobula.setGuideFlag(2);
    }

    /** Android starts the bound service and hands its binder over; Robolectric is told to do the same. */
    static void bindsMyService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MyService.class);
        IBinder binder = Robolectric.buildService(MyService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MyService.class), binder);
    }

    @After
    public void tearDown() {
        TelrolioApp.uavManager.disconnect();
        peer.stop();
        server.stop();
    }

    static void until(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectsShowsTelemetryAndReturnsHomeOnLowVoltage() {
        bindsMyService();
        DroneActivity activity = Robolectric.buildActivity(DroneActivity.class,
                new Intent().putExtra("selectFlag", 0)).setup().get();
        until(() -> TelrolioApp.getUav().isConnected(), 4000);
        TextView state = activity.findViewById(R.id.tvDroneState);
        TextView voltage = activity.findViewById(R.id.tvdaban);
        until(() -> "24.00V".equals(voltage.getText().toString()), 2000);
        assertEquals("The device is connected", state.getText().toString());

        peer.voltageMv = 21000;
        peer.baseMode |= 128;
        until(() -> !peer.commands(176).isEmpty(), 4000);
        assertEquals(ApmModes.ROTOR_RTL.getNumber(), (long) peer.commands(176).get(0).param2);
        until(() -> peer.customMode == ApmModes.ROTOR_RTL.getNumber(), 1000);
        assertTrue(TelrolioApp.getUav().isArmed());
    }
}
