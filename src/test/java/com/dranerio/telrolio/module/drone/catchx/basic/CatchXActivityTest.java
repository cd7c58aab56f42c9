package com.dranerio.telrolio.module.drone.catchx.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoro.enumState.WORKFLAG;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.catchx.Boat;
import com.brinoro.Define;
import com.brinoro.enumState.WORKSTAT;
import com.dranerio.telrolio.module.drone.catchx.record.CatchXLogIndexActivity;
import com.dranerio.telrolio.module.drone.catchx.record.CatchXLogMapActivity;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogRecord;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.other.TelrolioApp;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.valdaRio.common.msg_mission_item_int;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import devices.BoatPeer;
import stubserver.StubServer;

/** D15: the CatchX boat connects and shows its status; hoppers and hook open by hand; it returns home. */
@RunWith(RobolectricTestRunner.class)
public class CatchXActivityTest {
    private StubServer server;
    private BoatPeer peer;
    /**
     * Held so tearDown can take the activity through pause, stop and destroy; start does not set
     * it, so the tests and connected do.
     */
    private ActivityController<CatchXActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Boat.peer();
        // Boat.peer has already reset the device settings, databases and location; guidesSeen then
        // marks every first-use guide as seen, so the screen opens without their animations.
        Boat.guidesSeen();
    }

    @After
    public void tearDown() throws Exception {
        // the boat goes quiet first: the screens drop its queued reports when they close, but one that
        // lands while they close reaches a detached view (see report)
        peer.answering = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        if (controller != null) controller.pause().stop().destroy();
        peer.close();
        server.stop();
    }

    /**
     * The WORKFLAG travels as a serializable under selectFlag inside a Bundle stored in the extra
     * named bundle; setup runs create, start and resume, and nothing here waits for the
     * connection.
     */
    static ActivityController<CatchXActivity> start(WORKFLAG flag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectFlag", flag);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchXActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(CatchXActivity.class, intent).setup();
    }

    /**
     * Fails with ClassCastException if the view under id is not a TextView.
     */
    static String text(CatchXActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void connectsShowsStatusCastsByHandAndReturnsHome() {
        controller = start(WORKFLAG.WORK_CATCHX_4);
        CatchXActivity activity = controller.get();
        String manual = activity.getString(R.string.catchx_connection_success_mode_manual);
        // The state text turning to the manual-mode string marks the connection; the next wait
        // also needs the battery shown as 12.10V and at least one 410 command at the peer.
        Boat.await("connected", () -> manual.equals(text(activity, R.id.tvShipState)));
        Boat.await("battery and home", () -> "12.10V".equals(text(activity, R.id.tvBatteryPercent))
                && !peer.commands(410).isEmpty());
        assertEquals("12", text(activity, R.id.tvSatellite));
        // The version the boat announces in its banner must end up stored in the preferences.
        Boat.await("version", () -> peer.banner.equals(TelrolioApp.pref.getCatchXFourVersion()));

        // release hopper 1 and the hook by hand
        CheckBox manualCast = activity.findViewById(R.id.cb_manualCast);
        manualCast.setChecked(true);
        // Checking the box opens the hopper dialog, taken as the latest dialog shown; barn1 and
        // barn5 are checked before sliding.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.barn1)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.barn5)).setChecked(true);
        Boat.slide(dialog.findViewById(R.id.slidertofly));
        Boat.await("hopper and hook opened", () -> peer.commands(181).size() >= 2);
        // Two 181 commands arrive in order, param1 1 for barn1 and then 4 for barn5, and the
        // manual-cast box is unchecked again afterwards.
        assertEquals(1f, peer.commands(181).get(0).param1, 0f);
        assertEquals(4f, peer.commands(181).get(1).param1, 0f);
        assertFalse(manualCast.isChecked());

        // return home: stop first, then RTL
        activity.findViewById(R.id.btn_return).performClick();
        // Idling commits the slide confirmation fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment slide = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SlideFragmentValidation");
        Boat.slide(slide.getDialog().findViewById(R.id.slide));
        String rtl = activity.getString(R.string.catchx_connection_success_mode_rtl);
        Boat.await("returning home", () -> rtl.equals(text(activity, R.id.tvShipState)));
        // After the return the peer is in mode 11 and has received at least two 176 commands.
        assertEquals(11, peer.mode);
        assertTrue(peer.commands(176).size() >= 2);
    }

    /**
     * Shared start for the later tests: the same waits as the first test without the battery text,
     * storing the controller in the field so tearDown destroys it.
     */
    private CatchXActivity connected(WORKFLAG flag) {
        controller = start(flag);
        CatchXActivity activity = controller.get();
        String manual = activity.getString(R.string.catchx_connection_success_mode_manual);
        Boat.await("connected", () -> manual.equals(text(activity, R.id.tvShipState)));
        Boat.await("home", () -> !peer.commands(410).isEmpty());
        return activity;
    }

    /** Slides the run dialog and lets its countdown run out, then waits for the boat to work. */
    private static void run(CatchXActivity activity) {
        activity.findViewById(R.id.lin_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment slide = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SlideFragmentValidation");
        Boat.slide(slide.getDialog().findViewById(R.id.slide));
        // Moves the looper clock seven seconds ahead with no real time passing, so the countdown
        // the slide starts runs out at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // WORK_ING in the shared Define instance marks the mission as started.
        Boat.await("mission running", () -> Define.getIns().workstat == WORKSTAT.WORK_ING);
    }

    /** Places one drop point with hopper 2 on the map for a cast mission, as the user does. */
    private LatLng castMission(CatchXActivity activity) {
        ((CheckBox) activity.findViewById(R.id.cb_mission)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = activity.findViewById(R.id.mapView);
        MapboxMap map = activity.mapFragment.mapboxMap;
        // 0.0005° of latitude is about 55 m north of the boat, well inside the learner-mode
        // distance the refusal test relies on.
        LatLng spot = new LatLng(peer.lat + 0.0005, peer.lon);
        // A long press asks whether to add the point, and its text must hold a distance in the
        // form digits, a dot, two digits, then m.
        Boat.touchMap(mapView, map, spot, true);
        String ask = ((TextView) SingleDialog.dialogBuilder.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(ask, ask.matches("(?s).*\\d+\\.\\d\\dm.*")); // it tells the distance from home
        Boat.clickInDialog(R.id.btn_Comfirm); // add the drop point
        // A short press on the new point opens the bait question; confirming it, checking barn2
        // and pressing castselyes attach the hopper to the drop point.
        Boat.touchMap(mapView, map, spot, false);
        Boat.clickInDialog(R.id.btn_Comfirm); // bait it
        ((CheckBox) SingleDialog.dialogBuilder.findViewById(R.id.barn2)).setChecked(true);
        Boat.clickInDialog(R.id.castselyes);
        return spot;
    }

    @Test
    public void castMissionWithHopperIsUploadedAndStarted() {
        CatchXActivity activity = connected(WORKFLAG.WORK_CATCHX_4);
        LatLng spot = castMission(activity);

        run(activity);
        // A cast mission runs at WP_SPEED 1, with the peer in mode 10.
        assertEquals(1f, peer.params.get("WP_SPEED"), 0f);
        assertEquals(10, peer.mode);
        assertEquals(5, peer.mission.size()); // home, drop point, hopper, 20 (RTL), 17
        msg_mission_item_int drop = peer.mission.get(1);
        // A mission item's x is the latitude times 1e7 as an integer, so dividing by 1e7 gives
        // degrees; the 1e-6 tolerance covers that rounding.
        assertEquals(spot.getLatitude(), drop.x / 1e7, 1e-6);
        assertEquals(181, peer.mission.get(2).command);
        assertEquals(1f, peer.mission.get(2).param1, 0f);
        assertEquals(17, peer.mission.get(4).command);
        // Settings are disabled while the mission runs.
        assertFalse(activity.findViewById(R.id.btnSetting).isEnabled());
    }

    @Test
    public void regionSonarSurveySweepsTheAreaAndGoesHome() {
        CatchXActivity activity = connected(WORKFLAG.WORK_CATCHX_4);
        ((CheckBox) activity.findViewById(R.id.cb_sonar)).setChecked(true);
        activity.findViewById(R.id.tvsonar_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = activity.findViewById(R.id.mapView);
        MapboxMap map = activity.mapFragment.mapboxMap;
        // The four corners lie 0.0003° to 0.0009° north of the boat and 0.0004° to either side of
        // it; each is placed with a long press and confirmed.
        double north = peer.lat + 0.0003, south = peer.lat + 0.0009, west = peer.lon - 0.0004, east = peer.lon + 0.0004;
        LatLng[] corners = {new LatLng(north, west), new LatLng(north, east), new LatLng(south, east), new LatLng(south, west)};
        for (LatLng corner : corners) {
            Boat.touchMap(mapView, map, corner, true);
            Boat.clickInDialog(R.id.btn_Comfirm);
        }

        run(activity);
        // A survey runs at WP_SPEED 0.6, slower than the cast mission's 1.
        assertEquals(0.6f, peer.params.get("WP_SPEED"), 0f);
        assertEquals(10, peer.mode);
        int n = peer.mission.size();
        assertTrue("a sweep has several legs: " + n, n > 6);
        // Checks each item from index 1 to n − 3, leaving out the first and the last two, against
        // the box widened by 1e-4° (about 11 m) on every side.
        for (int i = 1; i < n - 2; i++) {
            double lat = peer.mission.get(i).x / 1e7, lon = peer.mission.get(i).y / 1e7;
            assertTrue("leg " + i + " leaves the area", lat > north - 1e-4 && lat < south + 1e-4 && lon > west - 1e-4 && lon < east + 1e-4);
        }
        // The survey ends with command 17, as the cast mission does.
        assertEquals(17, peer.mission.get(n - 1).command);
    }

    @Test
    public void settingsLearnerModeAndCompassCalibration() {
        CatchXActivity activity = connected(WORKFLAG.WORK_CATCHX_4);
        // on a small window every control can be reached, the map keeps most of it, and so does the panel
        View decor = activity.getWindow().getDecorView();
        // The reach checks run twice: on the main screen with the map, then with the settings
        // panel open.
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        assertTrue(Reach.shownArea(activity.findViewById(R.id.mapfrg)) > 320 * 470 / 2);
        activity.findViewById(R.id.btnSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        assertTrue(Reach.shownArea(activity.findViewById(R.id.settframe)) > 320 * 470 / 2);

        // the survey row width starts at its 3.0 m inside the bar's range and keeps what is chosen
        SeekBar width = activity.findViewById(R.id.sb_regionrow_width);
        assertEquals("3.0m", text(activity, R.id.tv_regionrow_width));
        assertEquals(200, width.getProgress());
        // setProgress alone fires only the progress callback, so a drag's start and stop are
        // called around it; the stored value is the shown width in centimetres, 4.5 m as 450.
        shadowOf(width).getOnSeekBarChangeListener().onStartTrackingTouch(width);
        width.setProgress(350);
        shadowOf(width).getOnSeekBarChangeListener().onStopTrackingTouch(width);
        assertEquals("4.5m", text(activity, R.id.tv_regionrow_width));
        assertEquals(450, TelrolioApp.pref.getCatchX_REGIONROW_WIDTH());

        // a new boat starts in learner mode, kept within the smallest safe distance; leaving it widens the range
        CompoundButton learner = activity.findViewById(R.id.btnSwitchMode);
        assertTrue(learner.isChecked());
        assertFalse(activity.findViewById(R.id.sb_safe_distance).isEnabled());
        learner.setChecked(false);
        // Switching learner mode off asks first, through the latest dialog; only after its
        // positive button are the preference, the 800 m distance and the enabled bar checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TelrolioApp.pref.getLearnerModeCatchX4());
        assertEquals(800, TelrolioApp.pref.getCatchX_SAFE_DISTANCE());
        assertEquals("800m", text(activity, R.id.tv_safe_distance));
        assertTrue(activity.findViewById(R.id.sb_safe_distance).isEnabled());

        // compass calibration: the boat is disarmed, told to calibrate, and reports its steps until done
        activity.findViewById(R.id.tvShipOther).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_compass).performClick();
        android.app.Dialog compass = ShadowDialog.getLatestDialog();
        String done = activity.getString(R.string.catchx_compass_proofread_success);
        Boat.await("calibrated", () -> done.equals(((TextView) compass.findViewById(R.id.tv_compass_tip)).getText().toString()));
        // The first 400 command must carry 21196 as param2, and exactly one 42422 command must
        // reach the peer.
        assertEquals(21196f, peer.commands(400).get(0).param2, 0f);
        assertEquals(1, peer.commands(42422).size());
        compass.findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tripIsLoggedThenListedRenamedAndReplayed() {
        CatchXActivity activity = connected(WORKFLAG.WORK_CATCHX_4);
        LatLng spot = castMission(activity);
        run(activity);
        // the app logs the boat's track while it sails to the spot
        String customer = SpUtil.getCustomerId();
        // Yields this customer's single log record of type 3, or null while there are none or more
        // than one, so a second record would stall the waits below.
        Supplier<CatchXLogRecord> log = () -> {
            List<CatchXLogRecord> logs = TelrolioDBManager.getInstance().getCatchXLogByUserName(customer, "3");
            return logs.size() == 1 ? logs.get(0) : null;
        };
        Boat.await("track started", () -> log.get() != null && !"0".equals(log.get().getCatchX_sum_t()));
        // Moving the peer onto the spot, about 55 m from where it started, makes the logged
        // distance pass 50.
        peer.lat = spot.getLatitude();
        Boat.await("track logged", () -> Double.parseDouble(log.get().getCatchX_sum_d()) > 50);
        // it reports each mission item as it goes, to the end of the mission
        for (int seq = 1; seq <= 4; seq++) {
            peer.missionCurrent(seq);
            // A fresh copy each pass, because the lambda needs an effectively final value.
            int reached = seq;
            Boat.await("item " + seq, () -> Define.perseq == reached);
        }
        // Define.perseq must follow each reported item, and after item 4 the work state returns to
        // WORK_READLY.
        Boat.await("mission over", () -> Define.getIns().workstat == WORKSTAT.WORK_READLY);

        activity.findViewById(R.id.btnLog).performClick();
        // The log list is built from the intent the click started, which is how Robolectric
        // follows the navigation.
        CatchXLogIndexActivity index = Robolectric.buildActivity(CatchXLogIndexActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // One trip is logged, and renaming its first row through the edit dialog writes the new
        // name to the database record.
        assertEquals("1", ((TextView) index.findViewById(R.id.tvSumNum)).getText().toString());
        RecyclerView list = index.findViewById(R.id.recycler_view_list);
        list.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_content)).setText("Morning trip");
        rename.findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Morning trip", log.get().getRecordName());

        list.getChildAt(0).performClick();
        // Tapping the row opens the replay map; its switch starts playback, which must move the
        // bar and show the logged 12.10V, and it is pressed again at the end.
        CatchXLogMapActivity replay = Robolectric.buildActivity(CatchXLogMapActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        assertEquals(Collections.emptyList(), Reach.outOfReach(replay.getWindow().getDecorView()));
        assertTrue(Reach.shownArea(replay.findViewById(R.id.map_view)) > 320 * 470 / 2);
        replay.findViewById(R.id.tv_video_switch).performClick();
        SeekBar progress = replay.findViewById(R.id.sb_video);
        Boat.await("replaying", () -> progress.getProgress() >= 1);
        assertEquals("12.10V", ((TextView) replay.findViewById(R.id.tvVoltage)).getText().toString());
        replay.findViewById(R.id.tv_video_switch).performClick();
    }

    @Test
    public void dropPointBeyondTheSafeDistanceIsRefused() {
        CatchXActivity activity = connected(WORKFLAG.WORK_CATCHX_4);
        ((CheckBox) activity.findViewById(R.id.cb_mission)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = activity.findViewById(R.id.mapView);
        // about 1.1 km out, beyond the 300 m a new boat (learner mode) allows
        Boat.touchMap(mapView, activity.mapFragment.mapboxMap, new LatLng(peer.lat + 0.01, peer.lon), true);
        // The refusal shows the beyond-distance toast, builds no SingleDialog and leaves the
        // mission unable to run.
        assertEquals(activity.getString(R.string.catchx_point_beyond_distance), ShadowToast.getTextOfLatestToast());
        assertEquals(null, SingleDialog.dialogBuilder);
        assertFalse(Define.getIns().missins.canrun());
    }

    @Test
    public void aFourNestBoatStaysFourNestWhenTheScreenIsRecreated() {
        controller = start(WORKFLAG.WORK_CATCHX_4);
        // recreate destroys the activity and rebuilds it from saved state; the four-nest flag must
        // survive in FlyConfig.
        controller.recreate();
        assertEquals(WORKFLAG.WORK_CATCHX_4, FlyConfig.getIns().WORKFLAG_2);
    }

    @Test
    public void savedLowVoltageAlarmIsShownOnItsOwnStep() {
        TelrolioApp.pref.setCatchX_low_voltage_electricity(10.4f); // one 0.2 V step above the base
        CatchXActivity activity = connected(WORKFLAG.WORK_CATCHX_4);
        activity.findViewById(R.id.btnSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tvShipBattery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With 10.4 V saved, the low-battery alarm bar must open at progress 2.
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.sbLowBatAlarm)).getProgress());
    }
}
