/*
 * Robolectric tests open the HYDROBAT fish finder screen through the device list and check both
 * live sonar readings and the demo replay. setUp starts the stub backend, signs in, mounts
 * external storage and registers a created FishingDetectorService binder for bindService. Each
 * test points the sonar's fixed address at a local port: a live SonarSource, or a port just closed
 * so nothing answers. enter() then builds the activity from the intent the device list returns.
 * The demo tests run SonarSimulationService's onHandleIntent by reflection to put the sample files
 * on storage.
 */
package com.dranerio.telrolio.module.drone.sonarx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.drone.service.SonarSimulationService;
import com.dranerio.telrolio.module.spot.DeviceList;
import com.rentevex.fishing.detector.service.FishingDetectorService;
import com.rentevex.fishing.detector.view.FdSonarSurfaceView;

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
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import devices.SonarSource;
import stubserver.StubServer;

/** D25 live sonar and D27 demo replay of the HYDROBAT fish finder, entered from the device list. */
@RunWith(RobolectricTestRunner.class)
public class BoHaiSonarActivityTest {
    private FishingDetectorService service;
    private StubServer server;
    private SonarSource sonar;
    private ActivityController<BoHaiSonarActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("hydrobat@example.com", "secret12");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Android binds the detector service; here the test hands over its binder
        Application app = RuntimeEnvironment.getApplication();
        // held here as Android holds a bound service; the binder only keeps a weak reference
        service = Robolectric.buildService(FishingDetectorService.class).create().get();
        ComponentName name = new ComponentName(app, FishingDetectorService.class);
        // Any bindService call with this intent now receives the created service's binder, since
        // no real binding happens under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, FishingDetectorService.class), name, service.onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        // screen stays null when a test fails before enter(), and sonar stays null in the demo
        // tests.
        if (screen != null) screen.pause().stop().destroy();
        if (sonar != null) sonar.close();
        server.stop();
    }

    /** Points the sonar's fixed AP address at a local port. */
    private static void sonarAt(int port) {
        // Each call appends another address mapping to the property's current value.
        System.setProperty("telrolio.hosts", System.getProperty("telrolio.hosts") + "192.168.20.1=http://127.0.0.1:" + port);
    }

    private BoHaiSonarActivity enter() {
        Intent next = DeviceList.enter("HYDROBAT Fish Finder");
        assertEquals(BoHaiSonarActivity.class.getName(), next.getComponent().getClassName());
        // Kept in the field so tearDown can destroy the activity even if an assertion fails.
        screen = Robolectric.buildActivity(BoHaiSonarActivity.class, next).setup();
        return screen.get();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        Waits.until(what, done, 0, 50);
    }

    @Test
    public void liveSonarShowsDepthTemperatureAndBattery() throws Exception {
        sonar = new SonarSource();
        sonarAt(sonar.port());
        BoHaiSonarActivity activity = enter();
        TextView battery = activity.findViewById(R.id.tv_battery);
        TextView temperature = activity.findViewById(R.id.tv_water_temperature);
        TextView depth = activity.findViewById(R.id.tv_deep);
        // getText() returns a CharSequence, hence contentEquals rather than equals.
        waitFor("the battery readout", () -> "76%".contentEquals(battery.getText()));
        assertEquals("76%", battery.getText().toString());
        assertEquals("21.5", temperature.getText().toString());
        assertTrue(Float.parseFloat(depth.getText().toString()) > 0);
        // the screen opened the sonar (mode command, then record state on)
        assertTrue(sonar.commands().contains(0x04));
        assertTrue(sonar.commands().contains(0x02));
        // every control within reach, the echogram keeps the screen
        assertEquals(Collections.emptyList(), Reach.outOfReach(activity.getWindow().getDecorView()));
        // 320 * 470 / 2 = 75200, more than half of a 320 by 470 area.
        assertTrue(Reach.shownArea(activity.findViewById(R.id.v_detector)) > 320 * 470 / 2);

        // Home and back while the sonar streams: the cleared echogram fills again
        FdSonarSurfaceView view = activity.findViewById(R.id.v_detector);
        // Frames keep arriving while the screen is stopped; the wait checks that the view's list
        // grows past two during that time.
        screen.pause().stop();
        waitFor("frames while stopped", () -> view.getFrameListSize() > 2);
        screen.start().resume();
        // The size is read after resume, so the next wait proves that new frames arrive after the
        // restart, not just that old ones remain.
        int drawn = view.getFrameListSize();
        waitFor("frames after restart", () -> view.getFrameListSize() > drawn + 2);
    }

    @Test
    public void demoModeReplaysBundledSample() throws Exception {
        // Binding port 0 takes a free port, and closing the socket leaves it with no listener, so
        // the screen's sonar link fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            sonarAt(closed.getLocalPort());
        }
        BoHaiSonarActivity activity = enter();
        activity.findViewById(R.id.image_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(activity.getWindow().getDecorView()));
        assertTrue(Reach.shownArea(activity.findViewById(R.id.v_detector)) > 320 * 470 / 2);
        Switch simulation = activity.findViewById(R.id.switch_simulation);
        simulation.setChecked(true);
        // the first try finds no sample files and starts the service that copies them
        Intent copy;
        // Drains started services until the copy service turns up, skipping any that were started
        // earlier.
        do {
            copy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!SonarSimulationService.class.getName().equals(copy.getComponent().getClassName()));
        assertEquals(SonarSimulationService.class.getName(), copy.getComponent().getClassName());
        SonarSimulationService service = Robolectric.buildService(SonarSimulationService.class, copy).create().get();
        // onHandleIntent is protected, so it is called by reflection; the copy then runs
        // synchronously on the test thread.
        Method handle = SonarSimulationService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, copy);
        assertTrue(new File(PathUtils.getExternalAppFilesPath(), "bohai_simulation").length() > 0);
        assertTrue(new File(PathUtils.getExternalAppFilesPath(), "bohai/sonar").isDirectory());

        // Switching off and on again makes the demo start now that the sample files exist.
        simulation.setChecked(false);
        simulation.setChecked(true);
        FdSonarSurfaceView view = activity.findViewById(R.id.v_detector);
        waitFor("replayed frames", () -> view.getFrameListSize() > 0);
        // the replayed readings fill the readouts
        TextView battery = activity.findViewById(R.id.tv_battery);
        // The pattern needs a non-zero percentage without a leading zero: "76%" passes, "0%" and
        // "05%" fail.
        waitFor("the replayed readings", () -> battery.getText().toString().matches("[1-9][0-9]*%"));
        TextView depth = activity.findViewById(R.id.tv_deep);
        assertTrue(Float.parseFloat(depth.getText().toString()) > 0);
        // The disconnect panel stays hidden during the demo even though no sonar answers.
        assertEquals(View.GONE, activity.findViewById(R.id.disconnect_layout).getVisibility());
    }

    @Test
    public void demoReplaysAgainWhenSwitchedOffAndOn() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            sonarAt(closed.getLocalPort());
        }
        BoHaiSonarActivity activity = enter();
        activity.findViewById(R.id.image_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the sample files in place, as the copy service leaves them
        Intent copy = new Intent(RuntimeEnvironment.getApplication(), SonarSimulationService.class);
        Method handle = SonarSimulationService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        // Runs the copy directly instead of waiting for the switch to start the service, so the
        // first replay already finds the files.
        handle.invoke(Robolectric.buildService(SonarSimulationService.class, copy).create().get(), copy);
        Switch simulation = activity.findViewById(R.id.switch_simulation);
        FdSonarSurfaceView view = activity.findViewById(R.id.v_detector);
        simulation.setChecked(true);
        // A draw index of zero or more means the replay has drawn a frame.
        waitFor("the first replay", () -> view.getDrawIndex() >= 0);
        simulation.setChecked(false);
        simulation.setChecked(true);
        // Asserted without waiting, so the off and on switch resets the index to -1 synchronously
        // before the replay starts again.
        assertEquals(-1, view.getDrawIndex());
        waitFor("the replay after switching the demo off and on", () -> view.getDrawIndex() >= 0);
    }
}
