/*
 * Checks the E1 path end to end under Robolectric: setUp starts the stub backend, signs in, opens
 * a local EBaitPeer and appends a mapping from Const.E_BAIT_FISH_IP to the peer's port to the
 * telrolio.hosts property, so the activity's TCP link reaches the peer. The test takes the intent
 * DeviceList.enter returns for "E1", launches EBaitFishActivity with it, waits for the connected
 * status after the peer sends one byte, then clicks the high-shock control and compares what the
 * peer received with Const.COMMAND_SHOCK_HIGH.
 */
package com.dranerio.telrolio.module.drone.ebaitfish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.drone.ebaitfish.global.Const;
import com.dranerio.telrolio.module.spot.DeviceList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import devices.EBaitPeer;
import stubserver.StubServer;

/** D37: the device list's E1 entry opens the E1 screen, which talks to the bait over TCP. */
@RunWith(RobolectricTestRunner.class)
public class EBaitFishActivityTest {
    private StubServer server;
    private EBaitPeer bait;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("e1@example.com", "secret12");
        bait = new EBaitPeer();
        // the device's fixed address goes to the local peer
        System.setProperty("telrolio.hosts", System.getProperty("telrolio.hosts")
                + Const.E_BAIT_FISH_IP + "=http://127.0.0.1:" + bait.port());
    }

    @After
    public void tearDown() throws Exception {
        bait.close();
        server.stop();
    }

    @Test
    public void enterE1ThenShockCommandReachesBait() throws Exception {
        Intent next = DeviceList.enter("E1");
        assertEquals(EBaitFishActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<EBaitFishActivity> c = Robolectric.buildActivity(EBaitFishActivity.class, next).setup();
        EBaitFishActivity e1 = c.get();
        // Checked right after setup, so the link must be open by the time setup returns.
        assertTrue(bait.connected());
        bait.send((byte) 0x01);
        TextView status = e1.findViewById(R.id.connect_status);
        // The status is polled rather than read once because it changes some time after the peer's
        // byte arrives.
        Waits.until(() -> "已连接".contentEquals(status.getText()), 0, 50);
        assertEquals("已连接", status.getText().toString());
        // connected, every control can be reached
        assertEquals(Collections.emptyList(), Reach.outOfReach(e1.getWindow().getDecorView()));

        e1.findViewById(R.id.shock_high).performClick();
        // Waits only until any bytes arrive; the next assertion compares the whole received hex,
        // so extra bytes after the command would fail it.
        Waits.until("the shock command at the bait", () -> !bait.receivedHex().isEmpty(), 0, 50);
        assertEquals(Const.COMMAND_SHOCK_HIGH, bait.receivedHex());
        c.destroy();
    }
}
