package com.dranerio.telrolio.module.drone.sonar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.drone.sonar.fragment.SonarCatchxFragment;
import com.dranerio.telrolio.module.spot.DeviceList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import devices.UdpSonarSource;
import stubserver.StubServer;

/** D28: the device list opens the Curiosity fish finder, which links to the sonar over UDP; its settings start the demo. */
@RunWith(RobolectricTestRunner.class)
public class LingHuiSonarActivityTest {
    private StubServer server;
    private UdpSonarSource sonar;
    private LingHuiSonarActivity screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("curiosity@example.com", "secret12");
        sonar = new UdpSonarSource();
        // the sonar's fixed AP address goes to the local peer
        System.setProperty("telrolio.hosts", System.getProperty("telrolio.hosts")
                + "192.168.4.1=http://127.0.0.1:" + sonar.port());
    }

    @After
    public void tearDown() {
        if (screen != null) {
            SonarManager.getInstance().endSimulateData();
            SonarManager.getInstance().endSonarData();
        }
        sonar.close();
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 0, 50);
    }

    @Test
    public void enterCuriosityLinksSonarThenDemoShowsReadings() throws Exception {
        Intent next = DeviceList.enter("Curiosity Fish Finder");
        assertEquals(LingHuiSonarActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<LingHuiSonarActivity> c = Robolectric.buildActivity(LingHuiSonarActivity.class, next).setup();
        screen = c.get();
        // live link: the request reaches the sonar, whose frame marks the screen connected
        View notConnected = screen.findViewById(R.id.tv_connect_state);
        waitFor(() -> notConnected.getVisibility() == View.GONE);
        assertTrue(sonar.received().contains("F10"));
        assertEquals(View.GONE, notConnected.getVisibility());
        // every control within reach, the echogram keeps the screen, the readouts show
        View decor = screen.getWindow().getDecorView();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        assertTrue(Reach.shownArea(screen.findViewById(R.id.river_image)) * 2 > decor.getWidth() * decor.getHeight());
        assertTrue(Reach.shownArea(screen.findViewById(R.id.tv_battery)) > 0);
        assertTrue(Reach.shownArea(screen.findViewById(R.id.tv_deep)) > 0);
        assertTrue(Reach.shownArea(screen.findViewById(R.id.tv_water_temperature)) > 0);
        // nothing shows the guide here, so its words don't lie over the readouts
        assertEquals(0, Reach.shownArea(screen.findViewById(R.id.guide_skip)));
        assertEquals(0, Reach.shownArea(screen.findViewById(R.id.guide_next)));

        // demo mode from the sonar settings
        screen.findViewById(R.id.image_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        assertTrue(Reach.shownArea(screen.findViewById(R.id.river_image)) * 2 > decor.getWidth() * decor.getHeight());
        ((Switch) screen.findViewById(R.id.switch_simulation)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // the demo shows the sonar views at full battery (its readings pass the simulate preference,
        // which the code keeps off)
        assertEquals("100%", ((TextView) screen.findViewById(R.id.tv_battery)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.river_image).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fish_image).getVisibility());
        c.pause().stop().destroy();
    }

    @Test
    public void steadyShallowWaterSwitchesTheSonarToSavingPower() throws Exception {
        ActivityController<LingHuiSonarActivity> c = Robolectric.buildActivity(LingHuiSonarActivity.class,
                DeviceList.enter("Curiosity Fish Finder")).setup();
        screen = c.get();
        // the link starts the sonar at full power
        waitFor(() -> sonar.received().contains("F2\1"));
        // the demo on and off again restarts the live link (under the test's clock the first frame can meet
        // the screen's second link start, which clears the echo view while it is drawn)
        screen.findViewById(R.id.image_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Switch demo = screen.findViewById(R.id.switch_simulation);
        demo.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        demo.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        // each frame's bottom lies about 2 m down, shallow enough to save power; steady readings switch it
        Waits.until(() -> {
            try {
                sonar.sendFrame(60);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return sonar.received().contains("F2\0");
        }, 100, 5);
        c.pause().stop().destroy();
    }

    @Test
    public void turningThePhoneKeepsOneSonarPanel() throws Exception {
        ActivityController<LingHuiSonarActivity> c = Robolectric.buildActivity(LingHuiSonarActivity.class,
                DeviceList.enter("Curiosity Fish Finder")).setup();
        c.recreate();
        screen = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SonarCatchxFragment).count());
        c.pause().stop().destroy();
    }
}
