/*
 * Runs the firmware screen against a local server started by Backend.start() and checks two
 * things: that the firmware list arrives as one pager tab per device, and that tapping a row's
 * button writes the firmware file to disk. setUp marks external storage as mounted and binds
 * FileDownloader's service classes inside Robolectric, so downloads run in the test process. Each
 * test keeps its activity in the controller field. tearDown uses that field to wind the activity
 * down before it stops the server.
 */
package com.dranerio.telrolio.module.drone.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PathUtils;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.Boat;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/** D29: the firmware list (version.json) comes from the firmware host, one tab a device, and a firmware file downloads. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFirmwareActivityTest {
    /**
     * Local server that answers the app's requests for this test; started fresh in setUp and
     * stopped in tearDown.
     */
    private StubServer server;
    /**
     * Stays null until a test builds the activity, so tearDown can skip the lifecycle calls if a
     * test fails before that.
     */
    private ActivityController<DeviceFirmwareActivity> controller;

    @Before
    public void setUp() throws Exception {
        // the phone's storage is mounted, so the app's files go to its own external files folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = Backend.start();
        // FileDownloader's download service, bound as Android would bind it
        Application app = RuntimeEnvironment.getApplication();
        // Both service classes are bound. Whichever one the downloader binds to is then answered
        // by a live instance, not left unbound.
        for (Class<? extends FileDownloadService> service : new Class[]{FileDownloadService.SeparateProcessService.class,
                FileDownloadService.SharedMainProcessService.class}) {
            // create() runs the service's onCreate first, so the binder that onBind returns comes
            // from an initialised service.
            FileDownloadService running = Robolectric.buildService(service).create().get();
            // Makes Robolectric hand this binder to any bindService call for that component,
            // standing in for the system's own binding.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service),
                    running.onBind(new Intent(app, service)));
        }
    }

    @After
    public void tearDown() {
        // The activity is paused, stopped and destroyed before the server goes down, so it is
        // wound down while the server is still up.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void downloadsTheFirmwareListThenAFirmwareFile() throws Exception {
        controller = Robolectric.buildActivity(DeviceFirmwareActivity.class).setup();
        DeviceFirmwareActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Two pages are expected; index 1 is the one titled CatchX below.
        Boat.await("firmware list", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("CatchX", pager.getAdapter().getPageTitle(1));
        // The list is also saved to disk as firmware/version.json under the app's external files
        // folder, so its presence shows the download was written out.
        assertEquals(true, new File(PathUtils.getExternalAppFilesPath(), "firmware/version.json").exists());

        pager.setCurrentItem(1);
        // Draining the main looper lets the pager create and attach page 1's fragment before its
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment for page 1.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1")
                .getView().findViewById(R.id.recycler);
        TextView button = list.getChildAt(0).findViewById(R.id.item_update);
        assertEquals("Download", button.getText().toString());
        button.performClick();
        // The row is looked up again on every check instead of reusing the button found above. The
        // label should change from Download to Update once the file is stored.
        Boat.await("firmware downloaded", () -> "Update".equals(((TextView) list.getChildAt(0).findViewById(R.id.item_update)).getText().toString()));
        File firmware = new File(PathUtils.getExternalAppFilesPath(), "firmware/firmware-1.0.1.bin");
        // The expected bytes are read from a path relative to the working directory, which must be
        // the project folder for this to resolve.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/stubserver/gujian/version/firmware-1.0.1.bin")), Files.readAllBytes(firmware.toPath()));
    }
}
