/*
 * Two tests of exporting flight controller logs. setUp starts the backend and a MavlinkPeer, marks
 * external storage mounted and connects the shared uavManager, waiting for the link. Each test
 * puts two byte arrays into the peer's logs, opens DeviceLogActivity, waits for two rows, selects
 * both, taps upload and confirms, then waits for the success dialog and reads the two files under
 * Downloads/Telrolio. The first test compares each file's leading bytes with its log; the second,
 * with two logs in one minute, requires each file to equal its log exactly.
 */
package com.dranerio.telrolio.module.drone.log;

import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D10: the flight controller's logs are listed, and the chosen ones are exported whole, one after
 * the other, to Downloads/Telrolio as .bin files; the screen says when they are done.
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
        // with the phone's storage mounted, the logs go to this test's own Downloads folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the SharkX screen that opens this one holds the link
        TelrolioApp.uavManager.connect();
        until(() -> TelrolioApp.getUav().isConnected());
    }

    @After
    public void tearDown() {
        // The controller is null if a test failed before building the activity.
        if (controller != null) controller.pause().stop().destroy();
        // The link opened in setUp is closed before the peer stops.
        TelrolioApp.uavManager.disconnect();
        peer.stop();
        server.stop();
    }

    @Test
    public void chosenLogsAreExportedWhole() throws Exception {
        byte[] log = new byte[1000];
        // A fixed seed gives the same bytes on every run, so a failure can be repeated.
        new Random(7).nextBytes(log);
        peer.logs.put(3, log);
        // a log of whole packets, written a minute later (the file is named by its minute)
        byte[] second = new byte[900];
        new Random(8).nextBytes(second);
        peer.logs.put(70, second);
        controller = Robolectric.buildActivity(DeviceLogActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler);
        // Rows appear once the app has listed the peer's logs, so the count is polled.
        until(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The second row is picked before the first; the files are still expected in name order.
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        controller.get().findViewById(R.id.upload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the screen says both are done
        String done = controller.get().getString(R.string.log_export_success);
        // Polls until the latest dialog is a showing AlertDialog titled with the success string,
        // so both exports are done before the folder is read.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && done.equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString()));
        File dir = new File(PathUtils.getExternalDownloadsPath(), "Telrolio");
        File[] files = dir.listFiles();
        // Sorting File objects compares their path names, so the file names decide which log comes
        // first.
        java.util.Arrays.sort(files);
        assertEquals(2, files.length);
        assertEquals(true, files[0].getName().endsWith(".bin"));
        // copyOf cuts the file to the log's length, so only its leading bytes are compared and any
        // bytes after them are not checked.
        assertArrayEquals(log, java.util.Arrays.copyOf(Files.readAllBytes(files[0].toPath()), log.length));
        assertArrayEquals(second, java.util.Arrays.copyOf(Files.readAllBytes(files[1].toPath()), second.length));
    }

    @Test
    public void logsOfOneMinuteAreExportedExactly() throws Exception {
        // two logs written two seconds apart, the later one ending in a short packet
        byte[] first = new byte[900];
        new Random(9).nextBytes(first);
        peer.logs.put(3, first);
        byte[] second = new byte[1000];
        new Random(10).nextBytes(second);
        peer.logs.put(5, second);
        controller = Robolectric.buildActivity(DeviceLogActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler);
        until(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        controller.get().findViewById(R.id.upload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String done = controller.get().getString(R.string.log_export_success);
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && done.equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString()));
        File[] files = new File(PathUtils.getExternalDownloadsPath(), "Telrolio").listFiles();
        java.util.Arrays.sort(files);
        // Two files show that the two logs of one minute were not written under the same name.
        assertEquals(2, files.length);
        // Unlike the first test, whole files are compared, so any added or lost bytes fail,
        // including at the short packet ending the later log.
        assertArrayEquals(first, Files.readAllBytes(files[0].toPath()));
        assertArrayEquals(second, Files.readAllBytes(files[1].toPath()));
    }
}
