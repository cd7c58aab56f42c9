/*
 * Starts the stub backend and signs in, grants the Bluetooth and location permissions, and opens
 * EBellIndexActivity for the receiver type named in the intent. A BlePeripheral then advertises,
 * accepts the app's connection and sends hand-built frames: a status frame, a frame with rod 2
 * online, and a bite frame sent while the activity is paused. Each step is checked through the
 * views, a reach check over the whole window, and the shadow notification and vibrator state.
 */
package com.telrolio.ebell.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.spot.DeviceList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import devices.BlePeripheral;
import stubserver.StubServer;

/**
 * D36: the bite alarm pairs with the receiver it finds, shows the receiver's status frame and the
 * rods online, and alarms on a bite.
 */
@RunWith(RobolectricTestRunner.class)
public class EBellIndexActivityTest {
    private static final UUID SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
    /**
     * The peripheral is built with this service and characteristic, and its frames are sent as
     * notifications.
     */
    private static final UUID CHARACTERISTIC = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("bite@example.com", "secret12");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // The label names what the test is waiting for.
        Waits.until(what, done, 50, 50);
    }

    /** A ping reply with status: rod 2 online (green, tone 1), the other slots unpaired. */
    private static byte[] rodsOnline() {
        // Starts from the status frame and changes the first byte and each rod's colour byte at
        // offset 3; byte 14 = 7 + 1 * 6 + 1 is rod 2's tone byte.
        byte[] f = status();
        f[0] = (byte) 0xFE;
        for (int rod = 0; rod < 4; rod++) {
            f[7 + rod * 6 + 3] = (byte) (rod == 1 ? 2 : 0xFF);
        }
        f[14] = 1;
        return f;
    }

    /**
     * Only cards attached to the RecyclerView are looked at; the result is true as soon as any
     * card's tone text equals the given string.
     */
    private static boolean rodCardShows(RecyclerView recycler, String tone) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView t = recycler.getChildAt(i).findViewById(R.id.item_tone);
            if (t != null && tone.contentEquals(t.getText())) return true;
        }
        return false;
    }

    /** A status frame: receiver voltage 195 (75 %), lamp on, volume 2, then four rod blocks. */
    private static byte[] status() {
        // Each rod block follows the layout StatusCommand reads: volume 3 at offset 0, colour 1 at
        // offset 3, voltage 190 at offset 4. Tone, sensitivity and the flag byte stay zero.
        byte[] f = new byte[33];
        f[0] = (byte) 0xA5;
        f[1] = (byte) 195;
        f[3] = 1;
        f[4] = 2;
        for (int rod = 0; rod < 4; rod++) {
            int b = 7 + rod * 6;
            f[b] = 3;
            f[b + 3] = 1;
            f[b + 4] = (byte) 190;
        }
        return f;
    }

    @Test
    public void pairsWithReceiverAndShowsStatus() throws Exception {
        BlePeripheral receiver = new BlePeripheral("AA:BB:CC:DD:EE:01", "Bite Pro", SERVICE, CHARACTERISTIC);
        Intent intent = DeviceList.enter("BITEKEEPER Pro");
        ActivityController<EBellIndexActivity> screen = Robolectric.buildActivity(EBellIndexActivity.class, intent).setup();
        EBellIndexActivity bell = screen.get();
        // setup() takes the activity through create, start and resume; idling runs the main-thread
        // work it posted before the peripheral starts to advertise.
        shadowOf(Looper.getMainLooper()).idle();

        receiver.advertise();
        boolean[] accepted = {false};
        // The result of each poll is stored inside the lambda, so the assertion after the wait
        // sees the last answer.
        waitFor("the app's connection", () -> accepted[0] = receiver.accept());
        assertTrue(accepted[0]);
        // The main thread runs the connection's callbacks before the first notify is sent.
        shadowOf(Looper.getMainLooper()).idle();
        receiver.notify(status());
        TextView voltage = bell.findViewById(R.id.voltage);
        waitFor("the receiver's voltage", () -> "75%".contentEquals(voltage.getText()));
        assertEquals("75%", voltage.getText().toString());
        // The connected layout is shown once the status frame is decoded.
        assertEquals(View.VISIBLE, bell.findViewById(R.id.layout_connect).getVisibility());

        // rod 2 comes online and draws its card
        receiver.notify(rodsOnline());
        RecyclerView rods = bell.findViewById(R.id.recycler);
        waitFor("rod 2's card", () -> rodCardShows(rods, "Type 1"));
        // with the receiver's status and a rod's card shown, every control can be reached
        assertEquals(Collections.emptyList(), Reach.outOfReach(bell.getWindow().getDecorView()));

        // with the phone-alarm switch on and the app in the background, a bite on rod 2
        bell.findViewById(R.id.phone_alarm).performClick();
        // The activity is paused before the bite frame arrives, so the alarm must come while the
        // screen is in the background.
        screen.pause();
        // This follows the alarm frame layout decoded in AlarmCommand: byte 1 names rod 2 and byte
        // 2 gives direction 0.
        receiver.notify(new byte[]{(byte) 0xFF, 2, 0, 0, 0, 0});
        Vibrator vibrator = (Vibrator) bell.getSystemService(Context.VIBRATOR_SERVICE);
        NotificationManager notifications = (NotificationManager) bell.getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait needs exactly one posted notification, so a second one for the same bite would
        // make it time out.
        waitFor("the bite alarm's notification", () -> shadowOf(notifications).size() == 1);
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
