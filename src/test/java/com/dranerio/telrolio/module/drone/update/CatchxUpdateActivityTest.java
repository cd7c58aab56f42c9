package com.dranerio.telrolio.module.drone.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.Boat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicReference;

import devices.BoatPeer;

/**
 * D30: flashing a CatchX: the update link greets the app (netty handshake), and the app hands the
 * downloaded file to the native flasher, whose library is not here, so the job stops at that call.
 */
@RunWith(RobolectricTestRunner.class)
public class CatchxUpdateActivityTest {
    private BoatPeer peer;
    private ActivityController<CatchxUpdateActivity> controller;

    private final AtomicReference<Throwable> nativeCall = new AtomicReference<>();
    private Thread.UncaughtExceptionHandler before;

    @Before
    public void setUp() throws Exception {
        before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> nativeCall.compareAndSet(null, e));
        peer = new BoatPeer();
        // the phone's storage is mounted, so the app's files go to its own external files folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the firmware file as the firmware screen downloaded it from the firmware host
        File dir = new File(PathUtils.getExternalAppFilesPath(), "firmware");
        dir.mkdirs();
        Files.copy(Paths.get("stubs/server/stubserver/gujian/version/firmware-1.0.1.bin"), new File(dir, "firmware-1.0.1.bin").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    @After
    public void tearDown() throws Exception {
        try {
            if (controller != null) controller.pause().stop().destroy();
        } catch (NoClassDefFoundError nativeFlasherMissing) {
            // onDestroy releases the native flasher, whose library is not here
        }
        Thread.setDefaultUncaughtExceptionHandler(before);
        peer.close();
    }

    @Test
    public void handshakeThenTheNativeFlasher() {
        // the extras that the firmware screen's Update button gives, with the boat's update address
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchxUpdateActivity.class)
                .putExtra("ip", "127.0.0.1").putExtra("port", peer.updatePort())
                .putExtra("deviceName", "CatchX").putExtra("fileName", "firmware-1.0.1.bin");
        controller = Robolectric.buildActivity(CatchxUpdateActivity.class, intent).setup();
        CatchxUpdateActivity activity = controller.get();
        TextView step = activity.findViewById(R.id.step);
        assertEquals("Step 1", step.getText().toString());

        activity.findViewById(R.id.next).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Step 2", step.getText().toString());
        Boat.await("update link", () -> peer.updateLinks.size() == 1);

        // the greeting starts the upload: the app hands the file to the native flasher (libJNIUtils),
        // which is not here, on the flasher thread; that call is where the job stops
        Boat.await("native flasher called", () -> nativeCall.get() != null);
        String why = nativeCall.get() + " " + nativeCall.get().getCause();
        assertTrue(why, why.contains("no JNIUtils"));
    }
}
