/*
 * Exercises the SharkX cast mission. With the fence shown, a long press on the map drops the start
 * point, and a short tap on that point opens SharkXMissionDialog. Other tests check the dialog's
 * German texts, and check that cancelling during the countdown never reaches the positive
 * callback. The mission comes from the SharkXDefine singleton, and its MapboxMap is read by
 * reflection on the private mapBox field, so renaming that field breaks the test. The dialog is
 * held in a static field, which tearDown cancels so that it cannot leak into the next test.
 */
package com.dranerio.telrolio.module.drone.sharkx.mission;

import static com.dranerio.telrolio.module.drone.Drones.settle;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXActivity;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXDefine;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXMissionDialog;
import com.dranerio.telrolio.module.drone.sharkx.global.SharkXConst;
import com.dranerio.telrolio.other.TelrolioApp;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D8: with the fence shown, a long press on the SharkX map drops the bait point inside it (after the
 * drop animation), and a tap on the point asks to start the mission.
 */
@RunWith(RobolectricTestRunner.class)
public class CastMissionTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<SharkXActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        controller = Robolectric.buildActivity(SharkXActivity.class).setup();
        until(() -> TelrolioApp.getUav().isConnected() && TelrolioApp.getUav().getPosition() != null);
        // Adds one second after the first position arrives, before any test touches the map.
        settle(1000);
    }

    @After
    public void tearDown() {
        // The dialog is static and outlives the activity, so it is closed first if a test left it
        // open.
        if (SharkXMissionDialog.dialog != null) SharkXMissionDialog.cancelDialog();
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    /**
     * Sends a down and an up at the same point; millis sets the gap between their event times,
     * which decides whether the gesture is a long press or a tap.
     */
    private static void press(View view, PointF at, long millis) {
        long t = SystemClock.uptimeMillis();
        // The last argument, 0, is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    @Test
    public void longPressDropsThePointAndTapAsksToStart() throws Exception {
        MapView mapView = controller.get().getSupportFragmentManager().findFragmentByTag("map").getView().findViewById(R.id.mapView);
        // missins is read as it stands from the singleton, and it must hold a CastMission for this
        // cast to succeed.
        CastMission mission = (CastMission) SharkXDefine.getIns().missins;
        Field mapField = CastMission.class.getDeclaredField("mapBox");
        mapField.setAccessible(true);
        MapboxMap map = (MapboxMap) mapField.get(mission);
        // A fixed target, which is converted to screen pixels through the map projection each time
        // it is pressed.
        LatLng target = new LatLng(22.5440, 113.9365);
        // the mission button shows the fence, inside which a point can be dropped
        controller.get().getSupportFragmentManager().findFragmentByTag("control").getView().findViewById(R.id.btnMission).performClick();
        // 700 ms between down and up makes this a long press.
        press(mapView, map.getProjection().toScreenLocation(target), 700);
        // Waits for the drop animation to finish before the rendered features are queried.
        settle(1500);
        // One feature in the start layer at the target means the point was drawn there.
        List<Feature> start = map.queryRenderedFeatures(map.getProjection().toScreenLocation(target), SharkXConst.START_LAYER_ID);
        assertEquals(1, start.size());
        // The mission's distance must be 100, within a tolerance of 2.
        assertEquals(100, mission.getDistancePoint(), 2);

        // 50 ms makes this a tap on the dropped point, which must open the dialog.
        press(mapView, map.getProjection().toScreenLocation(target), 50);
        assertNotNull(SharkXMissionDialog.dialog);
        assertEquals("Flight height (30–55 m)", missionText(R.id.tv_mission_height));
    }

    private static String missionText(int id) {
        // Reads text from the static dialog, and throws a NullPointerException if no dialog is
        // showing.
        return ((TextView) SharkXMissionDialog.dialog.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "de")
    public void missionDialogShowsTheBoundsInGerman() {
        // The "de" qualifier selects the German resources; the dialog is opened directly, with no
        // mission and no click handler.
        SharkXMissionDialog.showCommonDailog(controller.get(), null, "", null);
        assertEquals("Schwebehöhe (3–10 m)", missionText(R.id.estimate_height_title));
        assertEquals("Fluggeschwindigkeit (1–5 m/s)", missionText(R.id.tv_mission_speed));
    }

    @Test
    public void cancelDuringTheCountdownStartsNothing() {
        // Set only if the positive callback runs.
        AtomicBoolean started = new AtomicBoolean();
        SharkXMissionDialog.showCommonDailog(controller.get(), null, "", new DoubleDialogCilck() {
            @Override
            public void setPositiveButton(Dialog dialog) {
                started.set(true);
            }

            @Override
            public void setNegativeButton(Dialog dialog) {
            }
        });
        View decor = SharkXMissionDialog.dialog.getWindow().getDecorView();
        // Measure and layout give the slide view a real width and height, which the touch
        // coordinates below are based on.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1000, 1000);
        View slide = SharkXMissionDialog.dialog.findViewById(R.id.slide);
        long t = SystemClock.uptimeMillis();
        float y = slide.getHeight() / 2f;
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        // Moves to 10 px beyond the slide's width, which is past its full length.
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, slide.getWidth() + 10, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, slide.getWidth() + 10, y, 0));
        // The cancel comes right after the slide, while the countdown is running.
        SharkXMissionDialog.dialog.findViewById(R.id.tvCancel).performClick();
        // the countdown runs 5 to GO, about 7 seconds
        settle(9000);
        // Nine seconds is past the end of the countdown, so a start would already have happened.
        assertFalse(started.get());
    }
}
