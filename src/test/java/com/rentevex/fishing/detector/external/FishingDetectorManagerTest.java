/*
 * Sends the app's host lookup to a local SonarSource stub through the telrolio.hosts system
 * property, creates FishingDetectorService under Robolectric, and registers its binder so that the
 * manager's bind request gets it. The first test goes from connect to open through the listener
 * callback, waits for frames, records a session to three files while adding a GPS fix, then stops
 * and checks the files. The second test colours a frame that is shallower than one bin and expects
 * no markers.
 */
package com.rentevex.fishing.detector.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dranerio.telrolio.Waits;
import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.service.FishingDetectorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import devices.SonarSource;
import marker.DepthMarker;

/**
 * L6 and D26: the sonar SDK as the sonar screen uses it: connect, open on connect, receive frames,
 * and record a session to sonar, GPS and depth-map files.
 */
@RunWith(RobolectricTestRunner.class)
public class FishingDetectorManagerTest {
    private FishingDetectorService service;
    private SonarSource sonar;
    /**
     * The earlier property value, kept so that tearDown can put it back.
     */
    private String hosts;

    @Before
    public void setUp() throws Exception {
        sonar = new SonarSource();
        hosts = System.getProperty("telrolio.hosts");
        System.setProperty("telrolio.hosts", "192.168.20.1=http://127.0.0.1:" + sonar.port());
        Application app = RuntimeEnvironment.getApplication();
        // held here as Android holds a bound service; the binder only keeps a weak reference
        service = Robolectric.buildService(FishingDetectorService.class).create().get();
        ComponentName name = new ComponentName(app, FishingDetectorService.class);
        // Once this is registered, a bindService call with a matching intent connects to this
        // service's binder instead of starting one.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, FishingDetectorService.class), name, service.onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        // The property is restored only when it had a value before setUp.
        if (hosts != null) System.setProperty("telrolio.hosts", hosts);
        sonar.close();
    }

    @Test
    public void connectOpenReceiveAndRecordSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FishingDetectorManager manager = new FishingDetectorManager(app);
        List<FishingDetectorData> received = new ArrayList<>();
        FishingDetectorListener listener = new FishingDetectorListener() {
            // Opening inside the connected callback means frames start without another step from
            // the test.
            @Override public void onSonarConnected() { manager.open(); }
            @Override public void onSonarDisConnected(int errorCode) { }
            @Override public void onSonarOpened() { }
            @Override public void onSonarClosed() { }
            @Override public void onHighFreq() { }
            @Override public void onLowFreq() { }
            @Override public void onReceiveData(FishingDetectorData data) { received.add(data); }
            @Override public void onError(int i) { }
        };
        manager.setFishingDetectorListener(listener);
        assertTrue(manager.connect(true));
        // The first frame proves that connect and open both went through.
        Waits.until(() -> !received.isEmpty(), 0, 50);
        // Battery and temperature must match the constants the stub sends, so the values pass
        // through the frame decoding unchanged.
        assertEquals(SonarSource.BATTERY, received.get(0).getBattery());
        assertEquals(SonarSource.TEMP, received.get(0).getTemp(), 0.01f);
        assertTrue(received.get(0).getDepth() > 0);

        File dir = Files.createTempDirectory("bohai").toFile();
        File sonarFile = new File(dir, "sonar"), gpsFile = new File(dir, "gps"), mapFile = new File(dir, "map");
        // The three files exist and are empty before recording starts; the test fails at once if
        // any of them cannot be created.
        assertTrue(sonarFile.createNewFile() && gpsFile.createNewFile() && mapFile.createNewFile());
        assertTrue(manager.startRecord(sonarFile, gpsFile, mapFile));
        FishingDetectorGpsData fix = new FishingDetectorGpsData();
        fix.setLatitude(22.5);
        fix.setLongitude(113.9);
        fix.setTimeMillis(System.currentTimeMillis());
        manager.addGpsData(fix);
        // The frame count is noted so that the wait below covers at least five frames received
        // while recording is on.
        int seen = received.size();
        Waits.until(() -> received.size() >= seen + 5, 0, 50);
        assertTrue(manager.stopRecord());
        assertTrue(sonarFile.length() > 0);
        String gps = new String(Files.readAllBytes(gpsFile.toPath()));
        // Only the outer JSON shape and the longitude text of the added fix are checked.
        assertTrue(gps, gps.startsWith("{\"data\": [") && gps.contains("113.9") && gps.endsWith("]}"));
        manager.disconnect();
    }

    @Test
    public void frameShallowerThanOneBinIsColouredWithoutThrowing() {
        FdFrameInfo frame = new FdFrameInfo();
        // Ten bins over a max depth of 10 make each bin 10 / 10 = 1 unit deep, so the depth of 0.5
        // below is less than one bin.
        frame.echoValues = new float[10];
        frame.maxDepth = 10;
        frame.binCount = 10;
        frame.frameNumber = 1;
        frame.setDepth(0.5f);
        List<DepthMarker> markers = new ArrayList<>();
        frame.calculateFish(50, markers);
        // One colour per bin, even though the depth fills less than one bin.
        assertEquals(10, frame.colors.length);
        assertTrue(markers.isEmpty());
    }
}
