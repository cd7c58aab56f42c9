package com.dranerio.telrolio.module.drone.log;

import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.other.TelrolioApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D10: the flight controller's logs are listed, and the chosen one is exported whole to
 * Downloads/Telrolio as a .bin file.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLogActivityTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<DeviceLogActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        // the SharkX screen that opens this one holds the link
        TelrolioApp.uavManager.connect();
        until(() -> TelrolioApp.getUav().isConnected());
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        TelrolioApp.uavManager.disconnect();
        peer.stop();
        server.stop();
    }

    @Test
    public void chosenLogIsExportedWhole() throws Exception {
        byte[] log = new byte[1000];
        new Random(7).nextBytes(log);
        peer.logs.put(3, log);
        controller = Robolectric.buildActivity(DeviceLogActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler);
        until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        controller.get().findViewById(R.id.upload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File dir = new File(PathUtils.getExternalDownloadsPath(), "Telrolio");
        until(() -> {
            File[] files = dir.listFiles();
            return files != null && files.length == 1 && files[0].length() >= log.length;
        });
        File exported = dir.listFiles()[0];
        assertEquals(true, exported.getName().endsWith(".bin"));
        assertArrayEquals(log, java.util.Arrays.copyOf(Files.readAllBytes(exported.toPath()), log.length));
    }
}
