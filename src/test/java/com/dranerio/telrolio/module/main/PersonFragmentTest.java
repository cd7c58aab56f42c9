/*
 * Runs the Me tab of MainActivity against a fresh StubServer, with the firmware download service
 * left unbound. openMe saves the guide flag, launches MainActivity, selects tab 4 and waits for
 * the profile name "Ann Lee"; both tests rely on that wait. One test flips the pop-up switch in
 * NotificationSettingActivity and waits for the server's live account record to hold the choice.
 * It then revisits Me and checks that the switch still matches. The other test posts a catch, a
 * spot and a video post through the API, then checks the post-type counts, the catches list and
 * the spot's map marker.
 */
package com.dranerio.telrolio.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.person.CommonPostFragment;
import com.dranerio.telrolio.module.person.PersonMapFragment;
import com.dranerio.telrolio.module.person.setting.NotificationSettingActivity;
import com.dranerio.telrolio.module.spot.MySupportMapFragment;
import com.dranerio.telrolio.mvp.api.IPostApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingSpotService;
import com.dranerio.telrolio.util.SpUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A31: the Me tab shows my profile, counts (a video post as a vlog) and likes, my catches in the catches tab and my spots on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {

    /**
     * setUp starts a new server for each test and tearDown stops it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // the firmware file download (outside host) stays pending: its download service is not bound
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Package-visible, unlike the private helpers here.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 0, 20);
    }

    /**
     * Each post-type tab has a custom view whose tv_post_number holds its count. The index follows
     * the tab order of tl_center_post.
     */
    private static String tabCount(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_post_number)).getText().toString();
    }

    /** Opens the Me tab and waits until it shows the user info. */
    private static MainActivity openMe() throws InterruptedException {
        // The flag is saved on every call, because openMe runs several times in one test.
        SpUtil.getInstance().saveBoolean("alreadyShowGuide", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        TextView name = main.findViewById(R.id.tv_center_name);
        // Waiting for the name means the user info request has returned and been bound to the
        // view.
        waitFor(() -> "Ann Lee".equals(name.getText().toString()));
        return main;
    }

    /**
     * Builds a new settings screen on every call, so each read shows what the screen loads at that
     * moment.
     */
    private static CompoundButton popUpSwitch() {
        return Robolectric.buildActivity(NotificationSettingActivity.class).setup().get().findViewById(R.id.sw_notification);
    }

    /** A40: the user info that Me loads carries the pop-up choice, so the Notifications switch keeps it. */
    @Test
    public void popUpChoiceSurvivesAVisitToMe() throws Exception {
        UserInfoBean me = Backend.signIn("hal@example.org", "secret1");
        // Reflection reaches StubServer's private users map, keyed by customer id. The account's
        // JsonObject is held live, so the "_set_isPopUp" key it gains later is seen without
        // fetching again.
        Field users = StubServer.class.getDeclaredField("users");
        users.setAccessible(true);
        JsonObject account = ((Map<String, JsonObject>) users.get(server)).get(me.getCustomerId());
        // never set: on
        openMe();
        assertTrue(popUpSwitch().isChecked());
        // Each click toggles the switch. The first round turns the default on to off, and the
        // server must store "0". The second turns it back on and stores "1". After each round a
        // fresh visit to Me must not undo the choice: the switch reads checked only for "1".
        for (String choice : new String[]{"0", "1"}) {
            popUpSwitch().performClick();
            waitFor(() -> account.has("_set_isPopUp") && choice.equals(account.get("_set_isPopUp").getAsString()));
            openMe();
            assertEquals(choice.equals("1"), popUpSwitch().isChecked());
        }
    }

    @Test
    public void meTabShowsProfileCountsPostsAndSpots() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        Map<String, Object> fish = new HashMap<>();
        fish.put("fishName", "Largemouth Bass");
        fish.put("content", "First bass");
        // The photo address points at the local server's own port.
        fish.put("groupPhotos", "http://127.0.0.1:" + server.port() + "/media/bass.jpg");
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(me.getToken(), me.getCustomerId(), fish).blockingGet();
        Map<String, Object> spot = new HashMap<>();
        spot.put("content", "Reed bank");
        spot.put("latitude", 52.5);
        spot.put("longitude", 13.4);
        RxJavaHelper.createApi(FishingSpotService.class).postSubmitSpot(me.getToken(), me.getCustomerId(), spot).blockingGet();
        // The video post carries "vid1" among its arguments. The counts below show it landing
        // under tab 4 and not tab 3.
        RxJavaHelper.createApi(IPostApi.class).getPostLift(me.getToken(), me.getCustomerId(), "Long cast", "http://127.0.0.1/cover.jpg", null, null, "vid1", null, null, null, null, 2,
                new HashMap<>()).blockingFirst();
        MainActivity main = openMe();

        TabLayout posts = main.findViewById(R.id.tl_center_post);
        // Tab 0 counts the catch, tab 1 the spot, and tab 2 stays at 0.
        assertEquals("1", tabCount(posts, 0));
        assertEquals("1", tabCount(posts, 1));
        assertEquals("0", tabCount(posts, 2));
        // the video post counts as a vlog, not as life
        assertEquals("0", tabCount(posts, 3));
        assertEquals("1", tabCount(posts, 4));
        // the likes and the level tiles are filled
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_center_like)).getText().toString());
        // PersonFragment is found among MainActivity's fragments, and the catches list sits in its
        // CommonPostFragment child.
        Fragment person = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonFragment).findFirst().get();
        Fragment catches = person.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonPostFragment).findFirst().get();
        RecyclerView list = catches.getView().findViewById(R.id.recyclerView);
        // The list can load after the counts, so it gets its own wait for the single catch.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.emptyList(), Reach.outOfReach(main.getWindow().getDecorView()));

        // the spots tab puts my spot on the map
        posts.getTabAt(1).select();
        Fragment map = person.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonMapFragment).findFirst().get();
        // The map is a MySupportMapFragment added under the tag "com.mapbox.map".
        MySupportMapFragment mapView = (MySupportMapFragment) map.getChildFragmentManager().findFragmentByTag("com.mapbox.map");
        List<Marker> markers = new ArrayList<>();
        // getMapAsync is asked again on every poll, and each callback replaces the collected
        // markers. The condition therefore sees the markers from the latest callback instead of
        // piling up copies.
        waitFor(() -> {
            mapView.getMapAsync(m -> { markers.clear(); markers.addAll(m.getMarkers()); });
            return markers.size() == 1;
        });
        // The marker sits at the posted spot's 52.5 and 13.4, within 1e-9.
        assertEquals(52.5, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(13.4, markers.get(0).getPosition().getLongitude(), 1e-9);
    }
}
