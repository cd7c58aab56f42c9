/*
 * Runs a full Lure Mate session in one test. It sets up a signed-in user, Bluetooth and location
 * permissions, enabled providers and a simulated position, and a BlePeripheral accepts the app's
 * connection. A journey named Morning is started through the add_dialog, one notification from the
 * peripheral adds a spot to it, and a sync uploads both. Journeys and spots are read back through
 * LuramateDataBase's DAOs on the io scheduler, and ILuramateApi confirms the upload on the server.
 * The test changes the JVM-wide default time zone and tearDown restores it.
 */
package com.dranerio.telrolio.module.luramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.luramate.room.LuramateDataBase;
import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.spot.DeviceList;
import com.dranerio.telrolio.mvp.api.ILuramateApi;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import devices.BlePeripheral;
import stubserver.StubServer;

/** D31 and D32: pair the clicker, start a journey with the weather shown, a single click marks a spot in it, and a sync uploads both. */
@RunWith(RobolectricTestRunner.class)
public class LuraMateActivityTest {
    /**
     * Shared by the BlePeripheral and the connectDevice call, so the app connects to this
     * peripheral.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:02";
    private StubServer server;
    /**
     * Captured when the test object is created, before the test changes the default, so tearDown
     * can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("lure@example.com", "secret12");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Unlike LoginActivityTest.waitFor, this one does not idle the main looper afterwards.
        Waits.until(done, 0, 50);
    }

    /**
     * Scans every stored journey for the name; returns null until one exists, which the waits
     * below rely on.
     */
    private static JourneyViewBean journey(String name) {
        for (JourneyViewBean j : LuramateDataBase.getInstance().getJourneyDao().getAll().subscribeOn(Schedulers.io()).blockingGet()) {
            if (name.equals(j.getJourneyName())) return j;
        }
        return null;
    }

    @Test
    public void pairedClickerMarksSpotInJourney() throws Exception {
        // late evening where the angler is: the weather card reads the entry of hour 23
        int utcHour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour(), offset = 23 - utcHour > 14 ? 23 - utcHour - 24 : 23 - utcHour;
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset)));
        BlePeripheral clicker = new BlePeripheral(MAC, "Lure-mate", LuraMateActivity.UUID_SERVICE,
                LuraMateActivity.UUID_CHAR_READ_NOTIFY);
        Intent intent = DeviceList.enter("Lure Mate");
        LuraMateActivity lure = Robolectric.buildActivity(LuraMateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // This latitude is asserted on the stored spot below, so the spot must take its position
        // from this location.
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) lure.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(here);

        // pair: the app connects and subscribes to the clicker's notifications
        lure.connectDevice(MAC);
        // accept must return true before the looper is idled and the connection state is checked.
        assertTrue(clicker.accept());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lure.isConnectedLureMate());

        // start a journey
        lure.findViewById(R.id.btn_add_journey).performClick();
        // 300 ms of looper time lets the dialog fragment be added before it is looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        DialogFragment add = (DialogFragment) lure.getSupportFragmentManager().findFragmentByTag("add_dialog");
        ((EditText) add.getDialog().findViewById(R.id.et_journey_name)).setText("Morning");
        add.getDialog().findViewById(R.id.tv_journey_start).performClick();
        waitFor(() -> journey("Morning") != null);
        String journeyId = journey("Morning").getId();

        // a single click marks a spot in the journey
        clicker.notify(new byte[]{(byte) 0xDE, 0x04, 0x01, (byte) 0xED});
        // The spot is stored asynchronously, so wait until the journey's spot list is no longer
        // empty.
        waitFor(() -> !LuramateDataBase.getInstance().getLuraPointDao().getListById(journeyId).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        List<LuramateJourneySpotViewsBean> spots = LuramateDataBase.getInstance().getLuraPointDao().getListById(journeyId).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, spots.size());
        // Must match the latitude simulated above, within 1e-6.
        assertEquals(22.54, spots.get(0).getLatitude(), 1e-6);
        // the weather service's answer is on screen
        assertEquals(android.view.View.VISIBLE, lure.findViewById(R.id.cv_weather).getVisibility());
        assertTrue(((TextView) lure.findViewById(R.id.tv_temp)).getText().toString().endsWith("°"));
        // connected with a trip running, every control can be reached on the trip's logbook tab, and on the map,
        // which keeps most of the window
        View decor = lure.getWindow().getDecorView();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        lure.findViewById(R.id.rb_fish_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        assertTrue(Reach.shownArea(lure.findViewById(R.id.map_fishMode)) * 2 > decor.getWidth() * decor.getHeight());

        // a sync uploads the journey with its spot and marks the journey done on the device
        lure.findViewById(R.id.cv_sync).performClick();
        // Wait until the stored journey's status reads 4 before asking the server for it.
        waitFor(() -> journey("Morning").getStatus() == 4);
        assertEquals(4, journey("Morning").getStatus());
        // The server's copy of the journey must hold exactly one spot, the one the notification
        // added.
        assertEquals(1, RxJavaHelper.createApi(ILuramateApi.class).getJourneyDetail(SpUtil.getToken(), SpUtil.getCustomerId(), journeyId)
                .blockingFirst().getData().getLuremateJourneySpotViews().size());
    }
}
