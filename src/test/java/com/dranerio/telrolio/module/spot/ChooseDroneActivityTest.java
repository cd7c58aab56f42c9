/*
 * Steps through every page of the device carousel in ChooseDroneActivity, taps Enter on each and
 * checks the started screen, the ports left in TelrolioApp.pref and the remembered device name.
 * The expected screens and ports sit in maps keyed by the name the page shows, so a page whose
 * name is absent from a map just skips that check. The adapter, not the maps, decides how many
 * pages are walked. setUp starts the stub backend and makes the downloader service unbindable
 * before any activity is built.
 */
package com.dranerio.telrolio.module.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.DroneActivity;
import com.dranerio.telrolio.module.drone.catchx.basic.CatchXActivity;
import com.dranerio.telrolio.module.drone.catchx.pro.CatchXProActivity;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXActivity;
import com.dranerio.telrolio.module.drone.sharkx.plus.SharkXPlusActivity;
import com.dranerio.telrolio.module.drone.sonar.LingHuiSonarActivity;
import com.dranerio.telrolio.module.drone.sonarx.fragment.BoHaiSonarActivity;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.telrolio.ebell.ui.activity.EBellIndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * A43: every preset in the device carousel opens its own device screen, and the drones' presets hand
 * the device port on through Pref.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseDroneActivityTest {

    /**
     * One stub server per test, stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // the firmware list download (outside host) stays pending: its download service is not bound
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachPresetEntersItsDeviceScreen() {
        // The carousel is opened signed in as ann; the returned user is not needed.
        Backend.signIn("ann@example.org", "secret1");
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("MOBULA", DroneActivity.class);
        screens.put("SharkX", SharkXActivity.class);
        screens.put("SharkX Plus", SharkXPlusActivity.class);
        screens.put("CatchX(4 Hoppers)", CatchXActivity.class);
        // Two presets share one screen; only the four-hopper one has a boat port to check.
        screens.put("CatchX Black Samurai", CatchXActivity.class);
        screens.put("CatchX Pro", CatchXProActivity.class);
        screens.put("HYDROBAT Fish Finder", BoHaiSonarActivity.class);
        screens.put("Curiosity Fish Finder", LingHuiSonarActivity.class);
        screens.put("Lure Mate", LuraMateActivity.class);
        screens.put("BITEKEEPER Pro", EBellIndexActivity.class);
        Map<String, Integer> ports = new HashMap<>();
        ports.put("MOBULA", 2016);
        ports.put("SharkX", 6000);
        ports.put("SharkX Plus", 2021);
        Map<String, Integer> boatPorts = new HashMap<>();
        boatPorts.put("CatchX(4 Hoppers)", 5000);
        boatPorts.put("CatchX Pro", 2021);

        // setup() takes the activity through create, start and resume, so the carousel and its
        // adapter exist before they are read.
        ChooseDroneActivity choose = Robolectric.buildActivity(ChooseDroneActivity.class).setup().get();
        ViewPager carousel = choose.findViewById(R.id.vp_drone);
        TextView name = choose.findViewById(R.id.tv_drone_name);
        int count = carousel.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Page 0 is entered without moving; each later page is reached by one tap on the right
            // arrow, and the assert below checks the tap moved exactly one page.
            if (i > 0) choose.findViewById(R.id.img_right).performClick();
            // Runs the tasks posted by the page change, so the name label shows the new page
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, carousel.getCurrentItem());
            String device = name.getText().toString();
            choose.findViewById(R.id.tv_drone_enter).performClick();
            Intent next = shadowOf(choose).getNextStartedActivity();
            // The device name is the failure message, so a preset whose Enter starts nothing is
            // named in the report.
            assertNotNull(device, next);
            if (screens.containsKey(device)) assertEquals(device, screens.get(device).getName(), next.getComponent().getClassName());
            // The cast unboxes the expected port so it is compared as a number, with the device
            // name as the message.
            if (ports.containsKey(device)) assertEquals(device, (int) ports.get(device), TelrolioApp.pref.getTcp_port());
            if (boatPorts.containsKey(device)) assertEquals(device, (int) boatPorts.get(device), TelrolioApp.pref.getCatchX_tcp_port());
            // the last device entered is remembered for the next visit
            assertEquals(device, SpUtil.getInstance().getString("SmartName"));
        }
        // Checked after the loop: the carousel must hold at least nine presets, so a short adapter
        // cannot pass by testing too few pages.
        assertTrue(count >= 9);
    }
}
