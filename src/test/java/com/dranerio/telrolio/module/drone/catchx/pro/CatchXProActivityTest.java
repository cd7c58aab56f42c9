/*
 * Robolectric tests drive CatchXProActivity against a stub backend and a simulated boat peer, and
 * check what reaches the boat: parameters, mode, mission items and commands. setUp starts the
 * server and the peer before each test. Most tests then call connected(), which binds or refuses
 * the detector service, resets LocationUtils' static instance and feeds a phone fix at the boat's
 * position. It then waits for the screen to show manual mode and for the boat to get command 410.
 * Task and sonar-mission tests build a mission through dialogs and map touches, and run() starts
 * it. tearDown silences the boat and sonar, drains the main looper, destroys the activity and
 * services and restores the hosts property.
 */
package com.dranerio.telrolio.module.drone.catchx.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brinoro.Define;
import com.brinoro.mission.catchxpro.TerrainMission;
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKSTAT;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.other.TelrolioApp;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.room.DeviceDatabase;
import com.dranerio.telrolio.module.drone.service.GPSService;
import com.dranerio.telrolio.module.drone.utils.LocationUtils;
import com.dranerio.telrolio.module.drone.db.room.SonarMapRecord;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.Boat;
import com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment;
import com.rentevex.fishing.detector.service.FishingDetectorService;
import com.valdaRio.common.msg_mission_item_int;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import devices.BoatPeer;
import devices.SonarSource;
import stubserver.StubServer;

/** D20-D24: the CatchX Pro boat with its sonar panel, manual tasks, sonar missions, point manager and settings. */
@RunWith(RobolectricTestRunner.class)
public class CatchXProActivityTest {
    private StubServer server;
    /**
     * Simulated boat: its lat/lon place the phone fix and every map touch, and its params, mode,
     * mission and commands record what the app sent.
     */
    private BoatPeer peer;
    /**
     * Stays null in tests that never call connected(), and tearDown then skips the activity
     * teardown.
     */
    private ActivityController<CatchXProActivity> controller;
    /**
     * Built either in connected() or in the GPS test, and destroyed in tearDown only when set.
     */
    private ServiceController<GPSService> gps;
    /** The boat's sonar, when a test connects it; the run's hosts mapping before it. */
    private SonarSource sonar;
    /**
     * Created only when a sonar is connected; its binder is what the app receives when it binds
     * the detector.
     */
    private FishingDetectorService service;
    /**
     * Restored in tearDown only when sonar is set, because only that path rewrites the property.
     */
    private String hosts;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Boat.peer();
        Boat.guidesSeen();
    }

    @After
    public void tearDown() throws Exception {
        // the boat goes quiet first: the screens drop its queued reports when they close, but one that
        // lands while they close reaches a detached view (see report)
        peer.answering = false;
        // and so does the sonar
        if (sonar != null) sonar.close();
        // Main-looper work pending within 300 ms of simulated time runs now, after the boat and
        // sonar stopped answering but before the activity is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Runs the lifecycle down in order from the resumed state that setup() left.
        if (controller != null) controller.pause().stop().destroy();
        if (gps != null) gps.destroy();
        if (sonar != null) System.setProperty("telrolio.hosts", hosts);
        // The peer closes before the server, the reverse of setUp's order.
        peer.close();
        server.stop();
    }

    /**
     * Opens the activity in CatchX Pro mode and returns it once the boat link is up. A test that
     * needs the sonar must set sonar and the hosts property first, because the branch on sonar
     * decides how the detector binds.
     */
    private CatchXProActivity connected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName detector = new ComponentName(app, FishingDetectorService.class);
        if (sonar == null) {
            // the sonar module's link goes to the fish finder's fixed addresses: not made here, the panel shows it unlinked
            shadowOf(app).declareComponentUnbindable(detector);
        } else {
            // Android binds the detector service; here the test hands over its binder
            service = Robolectric.buildService(FishingDetectorService.class).create().get();
            // A bind with this intent gets the created service's own binder, so the activity talks
            // to a real service instance.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FishingDetectorService.class), detector, service.onBind(new Intent()));
        }
        // MainActivity's location service has a fix of the phone by the boat (LocationUtils keeps its instance in statics)
        Field instance = LocationUtils.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Clearing the static makes the next getInstance build a fresh LocationUtils that sees
        // this test's GPS service and fix, rather than an instance kept in statics from an earlier
        // test.
        instance.set(null, null);
        gps = Robolectric.buildService(GPSService.class).create();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(peer.lat);
        here.setLongitude(peer.lon);
        here.setTime(System.currentTimeMillis());
        // The fix sits exactly on the boat, so every map position in the tests is an offset from
        // the same point.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectFlag", WORKFLAG.WORK_CATCHXPRO);
        // The mode travels as a Bundle stored under "bundle", with the work flag under
        // "selectFlag".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchXProActivity.class).putExtra("bundle", bundle);
        // setup() runs create through resume and makes the activity visible, so its fragments and
        // map exist on return.
        controller = Robolectric.buildActivity(CatchXProActivity.class, intent).setup();
        CatchXProActivity activity = controller.get();
        String manual = activity.getString(R.string.catchx_connection_success_mode_manual);
        // Comparing against the string resource rather than literal text keeps the check
        // independent of the locale.
        Boat.await("connected", () -> manual.equals(text(activity, R.id.tvShipState)));
        // At least one command 410 must reach the peer before the test acts, so the startup
        // exchange is known to have happened.
        Boat.await("home", () -> !peer.commands(410).isEmpty());
        return activity;
    }

    private static String text(CatchXProActivity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent from the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void boatConnectsWithSonarPanelAndDepthMap() throws Exception {
        // The depth map is written before the activity opens, so it is already in the file and the
        // database.
        recordedDepthMap();
        // the boat's sonar answers at its station-mode address
        sonar = new SonarSource();
        // Saved so tearDown can put it back; a non-null sonar is what triggers that restore.
        hosts = System.getProperty("telrolio.hosts");
        // Appends a host=URL pair to the comma-separated property, sending the sonar's address to
        // the local SonarSource port.
        System.setProperty("telrolio.hosts", hosts + ",192.168.2.220=http://127.0.0.1:" + sonar.port());
        CatchXProActivity activity = connected();
        // The sonar counts as linked once the source has received command 0x02.
        Boat.await("sonar linked", () -> sonar.commands().contains(0x02));
        Boat.await("battery", () -> text(activity, R.id.tvBatteryPercent).contains("12.1"));
        // the sonar panel opens and closes
        CheckBox sonarWindow = activity.findViewById(R.id.cb_switchSonar);
        sonarWindow.setChecked(true);
        // idle() runs the checked-change handlers queued on the main looper before visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sonar_layout).getVisibility());
        sonarWindow.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.sonar_layout).getVisibility());

        // a depth map recorded here earlier is laid over the map, with its depth scale
        activity.findViewById(R.id.contour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scale_layout).getVisibility());
        // The scale maximum is expected to read 25, although the recorded sounding and maxDeep are
        // both 23.
        assertEquals("25", text(activity, R.id.tv_soanr_max_deep));
        Style style = ((MapFragment) activity.getSupportFragmentManager().findFragmentByTag("map")).mMapboxMap.getStyle();
        // the saved soundings' own layer, not a live one of the sonar
        assertTrue(style.getLayers().stream().anyMatch(layer -> layer.getId().startsWith("layer-points-")
                && style.getSource(layer.getSourceId()) instanceof GeoJsonSource
                && ((GeoJsonSource) style.getSource(layer.getSourceId())).getFeatures().stream()
                        .anyMatch(sounding -> sounding.getNumberProperty("depth").intValue() == 23)));
    }

    /** A depth map as the sonar recording leaves it: a GeoJSON file of soundings and its row in the device database. */
    private void recordedDepthMap() throws Exception {
        // The record's filePath points at this file, which is how the app finds the soundings.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "depth.geojson");
        String point = "{\"type\":\"Feature\",\"properties\":{\"depth\":23},\"geometry\":{\"type\":\"Point\",\"coordinates\":[%f,%f]}}";
        // GeoJSON puts longitude before latitude, hence peer.lon then peer.lat. Locale.ROOT keeps
        // a dot as the decimal separator: %f gives 113.500000, not the 113,500000 a comma locale
        // would give, which would break the JSON array.
        Files.write(file.toPath(), ("{\"type\":\"FeatureCollection\",\"features\":[" + String.format(Locale.ROOT, point, peer.lon, peer.lat) + "]}").getBytes());
        SonarMapRecord record = new SonarMapRecord();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; a map recorded in March stores
        // 3.
        record.month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        record.latitude = peer.lat;
        record.longitude = peer.lon;
        record.maxDeep = 23;
        record.filePath = file.getAbsolutePath();
        DeviceDatabase.getInstance(RuntimeEnvironment.getApplication()).sonarMapRecordDao().insertMapRecord(record);
    }

    private ControlFragment control(CatchXProActivity activity) {
        // Returns null if no fragment is added under the "control" tag.
        return (ControlFragment) activity.getSupportFragmentManager().findFragmentByTag("control");
    }

    private MapboxMap map(CatchXProActivity activity) {
        return ((MapFragment) activity.getSupportFragmentManager().findFragmentByTag("map")).mMapboxMap;
    }

    /** Slides the run dialog, lets its countdown run out and waits for the boat to work. */
    private void run(CatchXProActivity activity) {
        activity.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The slide dialog is a child of the control fragment, not of the activity, so it is
        // looked up in the child manager.
        DialogFragment slide = (DialogFragment) control(activity).getChildFragmentManager().findFragmentByTag("SlideFragmentValidation");
        Boat.slide(slide.getDialog().findViewById(R.id.slide));
        // Seven seconds of looper time pass at once, not in wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Define's singleton work state turns to WORK_ING once the boat is working.
        Boat.await("mission running", () -> Define.getIns().workstat == WORKSTAT.WORK_ING);
    }

    @Test
    public void castTaskDropsFromTheChosenHopper() throws Exception {
        CatchXProActivity activity = connected();
        ((CheckBox) activity.findViewById(R.id.cb_mission)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the task chooser; clicking the cast layout picks a cast task.
        ShadowDialog.getLatestDialog().findViewById(R.id.mode_cast_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = activity.findViewById(R.id.mapView);
        // 0.0004° of latitude is about 44 m north of the boat.
        LatLng spot = new LatLng(peer.lat + 0.0004, peer.lon);
        // The same spot is touched twice, first with true and then with false, and each touch is
        // confirmed in its dialog.
        Boat.touchMap(mapView, map(activity), spot, true);
        Boat.clickInDialog(R.id.btn_Comfirm);
        Boat.touchMap(mapView, map(activity), spot, false);
        Boat.clickInDialog(R.id.btn_Comfirm);
        ((CheckBox) SingleDialog.dialogBuilder.findViewById(R.id.barn1)).setChecked(true);
        // barn1 is checked before castselyes confirms, so the hopper choice is set when the task
        // is built.
        Boat.clickInDialog(R.id.castselyes);

        run(activity);
        // A cast task sets WP_SPEED to 1, whereas the sonar missions below set 0.6.
        assertEquals(1f, peer.params.get("WP_SPEED"), 0f);
        assertEquals(10, peer.mode);
        // Mission coordinates are integers in 1e-7 degrees: a latitude of 22.3004 is sent as
        // 223004000. The drop spot is item 1, with item 0 before it.
        assertEquals(spot.getLatitude(), peer.mission.get(1).x / 1e7, 1e-6);
        // The chosen first hopper shows up as a command 181 item whose param1 is 0.
        assertTrue(peer.mission.stream().anyMatch(item -> item.command == 181 && item.param1 == 0f));
        assertEquals(17, peer.mission.get(peer.mission.size() - 1).command);
    }

    /** Chooses a sonar mission type, draws a square area and runs it; returns the area as {north, south, west, east}. */
    private double[] sonarArea(CatchXProActivity activity, int... choices) {
        double[] area = drawArea(activity, choices);
        run(activity);
        // Sonar missions are run at a WP_SPEED of 0.6.
        assertEquals(0.6f, peer.params.get("WP_SPEED"), 0f);
        return area;
    }

    /** Chooses a sonar mission type and draws a square area; returns it as {north, south, west, east}. */
    private double[] drawArea(CatchXProActivity activity, int... choices) {
        ((CheckBox) activity.findViewById(R.id.cb_sonar)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Each id is clicked in the dialog shown at that moment, in order: an area mission passes
        // one id and a terrain mission two.
        for (int choice : choices) {
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        MapView mapView = activity.findViewById(R.id.mapView);
        // area[0] = peer.lat + 0.0002 is the smaller latitude and area[1] = peer.lat + 0.0006 the
        // larger, which is the order the bound checks need. The box spans 0.0004° of latitude by
        // 0.0006° of longitude.
        double north = peer.lat + 0.0002, south = peer.lat + 0.0006, west = peer.lon - 0.0003, east = peer.lon + 0.0003;
        // Corners are touched in order around the rectangle, and each is confirmed before the
        // next.
        for (LatLng corner : new LatLng[]{new LatLng(north, west), new LatLng(north, east), new LatLng(south, east), new LatLng(south, west)}) {
            Boat.touchMap(mapView, map(activity), corner, true);
            Boat.clickInDialog(R.id.btn_Comfirm);
        }
        return new double[]{north, south, west, east};
    }

    /**
     * Passes when the mission has more than six items, the last is command 17, and items 1 to n-3
     * lie inside the area widened by 1e-4° on each side (about 11 m of latitude). Item 0 and the
     * last two items are not position-checked.
     */
    private void assertCovers(double[] area) {
        int n = peer.mission.size();
        assertTrue("a survey has several legs: " + n, n > 6);
        for (int i = 1; i < n - 2; i++) {
            double lat = peer.mission.get(i).x / 1e7, lon = peer.mission.get(i).y / 1e7;
            assertTrue("leg " + i + " leaves the area", lat > area[0] - 1e-4 && lat < area[1] + 1e-4 && lon > area[2] - 1e-4 && lon < area[3] + 1e-4);
        }
        assertEquals(17, peer.mission.get(n - 1).command);
    }

    @Test
    public void turningThePhoneKeepsOnePanelOfEach() throws Exception {
        connected();
        // recreate() destroys the activity and rebuilds it from saved state, as a configuration
        // change does.
        controller.recreate();
        // Once idle, both the restored fragments and any that the new activity adds are in the
        // manager, so a count of 2 shows that neither panel was doubled.
        shadowOf(Looper.getMainLooper()).idle();
        // one control panel and one sonar panel, as before
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ControlFragment || f instanceof SonarXFragment).count());
    }

    @Test
    public void areaSonarMissionSweepsTheArea() throws Exception {
        CatchXProActivity activity = connected();
        // An area mission needs just one dialog choice.
        assertCovers(sonarArea(activity, R.id.area));
    }

    @Test
    public void terrainSonarMissionCoversTheArea() throws Exception {
        CatchXProActivity activity = connected();
        assertCovers(sonarArea(activity, R.id.terrain, R.id.mode_fast_layout));
    }

    @Test
    public void terrainAreaGivesAReturnPathAlongIt() throws Exception {
        CatchXProActivity activity = connected();
        // The area is drawn but not run, so Define still holds the mission built from the dialogs.
        double[] area = drawArea(activity, R.id.terrain, R.id.mode_fast_layout);
        // The cast throws unless the terrain choice left a TerrainMission as Define's current
        // mission.
        TerrainMission terrain = (TerrainMission) Define.getIns().missins;
        terrain.AutoRtl();
        assertFalse(terrain.wps.isEmpty());
        for (msg_mission_item_int item : terrain.wps) {
            // Only command 16 items are position-checked; all other commands are skipped.
            if (item.command != 16) continue;
            double lat = item.x / 1e7, lon = item.y / 1e7;
            assertTrue("return point off the area", lat > area[0] - 1e-4 && lat < area[1] + 1e-4 && lon > area[2] - 1e-4 && lon < area[3] + 1e-4);
        }
    }

    @Test
    public void phoneFixFollowsAgainAfterGpsIsSwitchedOffAndOn() throws Exception {
        Field instance = LocationUtils.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The same reset as in connected(), so a new LocationUtils sees this test's service.
        instance.set(null, null);
        gps = Robolectric.buildService(GPSService.class).create();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Switching the provider off and then on, idling after each step, runs the service's
        // provider callbacks before the new fix arrives.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(Looper.getMainLooper()).idle();
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        // 0.001° of latitude is about 111 m, far enough from the first fix to tell them apart.
        moved.setLatitude(peer.lat + 0.001);
        moved.setLongitude(peer.lon);
        moved.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(moved);
        shadowOf(Looper.getMainLooper()).idle();
        // LocationUtils must report the fix given after re-enabling, within 1e-9°, so it still
        // follows updates after the off/on cycle.
        assertEquals(peer.lat + 0.001, LocationUtils.getInstance(RuntimeEnvironment.getApplication()).getLocation().getLatitude(), 1e-9);
    }

    @Test
    public void pointManagerDeletesASavedPoint() throws Exception {
        CatchXProActivity activity = connected();
        // a drop point chosen for a cast task is kept among my points
        ((CheckBox) activity.findViewById(R.id.cb_mission)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.mode_cast_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LatLng spot = new LatLng(peer.lat + 0.0004, peer.lon);
        Boat.touchMap(activity.findViewById(R.id.mapView), map(activity), spot, true);
        // One touch and confirm is enough for the spot to be stored among the user's points.
        Boat.clickInDialog(R.id.btn_Comfirm);
        // Both counts pass the same three strings to getAllMyPoints, so they must stay equal.
        String[] mine = {"6", "7", "8"};
        assertEquals(1, TelrolioDBManager.getInstance().getAllMyPoints(mine).size());

        activity.findViewById(R.id.point_manager).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PointManagerFragment manager = (PointManagerFragment) activity.getSupportFragmentManager().findFragmentByTag("point");
        View root = manager.getView();
        MapView mapView = root.findViewById(R.id.mapView);
        // A one-element array carries the map out of the lambda, which can only capture
        // effectively final locals.
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(m -> map[0] = m);
        // idle() delivers the getMapAsync callback; map[0] stays null until then.
        shadowOf(Looper.getMainLooper()).idle();
        // Touching the saved spot with false selects it here, as the count below shows.
        Boat.touchMap(mapView, map[0], spot, false);
        assertEquals("1 selected", ((TextView) root.findViewById(R.id.point_count)).getText().toString());
        ((ViewGroup) root).getChildAt(2).performClick(); // delete
        shadowOf(Looper.getMainLooper()).idle();
        // The delete removes the point from the database, not just from the map.
        assertEquals(0, TelrolioDBManager.getInstance().getAllMyPoints(mine).size());
    }

    @Test
    public void settingsMapStyleAndWaterCompassCalibration() throws Exception {
        CatchXProActivity activity = connected();
        // on a phone every control is in reach over the map, and so with the settings open
        View decor = activity.getWindow().getDecorView();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        // 320 * 470 / 2 is 75200 in integer arithmetic; the map must show more than that area as
        // Reach measures it.
        assertTrue(Reach.shownArea(activity.findViewById(R.id.map_layout)) > 320 * 470 / 2);
        activity.findViewById(R.id.btnSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reach is checked again after each panel opens, because either panel can push controls
        // out of reach.
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        activity.findViewById(R.id.tvShipOther).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));

        // satellite map
        ViewGroup options = (ViewGroup) activity.findViewById(R.id.tv_compass).getParent();
        // The sixth child of the compass row's parent picks the satellite style. The preference
        // then reads 2, and the map style URI changes with it.
        options.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, TelrolioApp.pref.getMapStyleType());
        assertEquals("mapbox://styles/mapbox/satellite-v9", map(activity).getStyle().getUri());

        // compass calibration on the water: the boat reports its steps until done
        activity.findViewById(R.id.tv_compass).performClick();
        // The dialog is captured straight after the click, so the await reads the calibration
        // dialog and not a later one.
        android.app.Dialog compass = ShadowDialog.getLatestDialog();
        String done = activity.getString(R.string.catchx_compass_water_completed);
        Boat.await("calibrated", () -> done.equals(((TextView) compass.findViewById(R.id.tv_compass_tip)).getText().toString()));
        // Exactly one command 42422 must reach the boat for the whole calibration.
        assertEquals(1, peer.commands(42422).size());
    }

    @Test
    public void pointManagerSelectsAPointAgainAfterCancel() throws Exception {
        CatchXProActivity activity = connected();
        ((CheckBox) activity.findViewById(R.id.cb_mission)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.mode_cast_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LatLng spot = new LatLng(peer.lat + 0.0004, peer.lon);
        Boat.touchMap(activity.findViewById(R.id.mapView), map(activity), spot, true);
        Boat.clickInDialog(R.id.btn_Comfirm);

        activity.findViewById(R.id.point_manager).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager().findFragmentByTag("point").getView();
        MapView mapView = root.findViewById(R.id.mapView);
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        Boat.touchMap(mapView, map[0], spot, false);
        ((ViewGroup) root).getChildAt(1).performClick(); // cancel
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel clears the selection, and the count drops back to 0.
        assertEquals("0 selected", ((TextView) root.findViewById(R.id.point_count)).getText().toString());
        // Touching the same spot again selects it once more, so cancel leaves the point
        // selectable.
        Boat.touchMap(mapView, map[0], spot, false);
        assertEquals("1 selected", ((TextView) root.findViewById(R.id.point_count)).getText().toString());
    }
}
