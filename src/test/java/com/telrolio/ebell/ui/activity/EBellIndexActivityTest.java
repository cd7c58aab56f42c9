package com.telrolio.ebell.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.spot.DeviceList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import devices.BlePeripheral;
import stubserver.StubServer;

/** D36: the bite alarm pairs with the receiver it finds, then shows the receiver's status frame. */
@RunWith(RobolectricTestRunner.class)
public class EBellIndexActivityTest {
    private static final UUID SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 0, 50);
    }

    /** A status frame: receiver voltage 195 (75 %), lamp on, volume 2, then four rod blocks. */
    private static byte[] status() {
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
        EBellIndexActivity bell = Robolectric.buildActivity(EBellIndexActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        receiver.advertise();
        boolean[] accepted = {false};
        waitFor(() -> accepted[0] = receiver.accept());
        assertTrue(accepted[0]);
        shadowOf(Looper.getMainLooper()).idle();
        receiver.notify(status());
        TextView voltage = bell.findViewById(R.id.voltage);
        waitFor(() -> "75%".contentEquals(voltage.getText()));
        assertEquals("75%", voltage.getText().toString());
        assertEquals(View.VISIBLE, bell.findViewById(R.id.layout_connect).getVisibility());
    }
}
