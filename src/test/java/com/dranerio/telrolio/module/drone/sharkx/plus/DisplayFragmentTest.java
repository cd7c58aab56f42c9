/*
 * Checks that on SharkX Plus the camera view links to the video service, and that starting and
 * stopping a recording makes an .mp4 the newest gallery item. setUp creates VideoService by hand,
 * takes the VideoServiceImpl it returns from onBind, and registers that instance for bindService
 * with the same intent, so the activity and the test share one object. linking reads the service's
 * private mInConnection flag by reflection, which lets the test wait for the stream link. The
 * result is read from SharkXSharedViewModel scoped to the activity, so the test sees the same
 * instance as the fragments.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import static com.dranerio.telrolio.module.drone.Drones.settle;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.brinoro.enumState.WORKFLAG;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.other.TelrolioApp;
import com.telrolio.insight.VideoService;
import com.telrolio.insight.VideoServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D13: once SharkX Plus is linked, the camera view asks the video service for the TCP stream, which
 * goes to the native H.264 sink (libinsightlib, not run here); a video is recorded and becomes the
 * newest gallery item.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayFragmentTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<SharkXPlusActivity> controller;
    private VideoServiceImpl video;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, VideoService.class);
        video = (VideoServiceImpl) Robolectric.buildService(VideoService.class, intent).create().get().onBind(intent);
        // Without this registration, bindService would not hand this instance to the activity.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, VideoService.class), video);
        controller = Robolectric.buildActivity(SharkXPlusActivity.class,
                new Intent().putExtra("selectFlag", WORKFLAG.WORK_ShakX_Plus)).setup();
        until(() -> TelrolioApp.getUav().isConnected());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    private boolean linking() {
        try {
            // Reflection ties this helper to the field's name and Boolean type; if either changes,
            // every call fails with a RuntimeException.
            Field f = VideoServiceImpl.class.getDeclaredField("mInConnection");
            f.setAccessible(true);
            return (Boolean) f.get(video);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void streamGoesToTheNativeSinkAndAVideoIsRecorded() {
        until(this::linking);

        ControlFragment control = (ControlFragment) controller.get().getSupportFragmentManager().findFragmentByTag("control");
        // A provider scoped to the activity returns the existing instance if the fragments have
        // already created one.
        SharkXSharedViewModel shared = new ViewModelProvider(controller.get()).get(SharkXSharedViewModel.class);
        // camera_type is clicked once, then camera_start is clicked twice with 300 ms settles,
        // which is expected to start and then stop a video.
        control.getView().findViewById(R.id.camera_type).performClick();
        control.getView().findViewById(R.id.camera_start).performClick();
        settle(300);
        control.getView().findViewById(R.id.camera_start).performClick();
        settle(300);
        String newest = shared.newestImage.getValue();
        // The message shows the actual value when the check fails.
        assertTrue(String.valueOf(newest), newest != null && newest.endsWith(".mp4"));
    }
}
