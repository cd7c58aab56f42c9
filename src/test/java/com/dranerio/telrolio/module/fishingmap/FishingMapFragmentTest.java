/*
 * Drives the Fishing tab of the main screen against a stub backend and Robolectric shadows. setUp
 * starts the server, presets two stored preferences, makes the firmware download service
 * unbindable, grants location and places a simulated fix by Lake Merced. openMap builds
 * MainActivity, selects the second main tab and waits until the map exists and its ground and
 * store sources hold features. Tests seed spots or drone points through the API first, then read
 * map features by source id with ids, tap map points with tap and switch the map's four tabs with
 * tab. They check cards, started activities, toasts, dialogs, server state and the on-device
 * database.
 */
package com.dranerio.telrolio.module.fishingmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.post.PrivacySettingNetActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;
import com.dranerio.telrolio.other.TelrolioApp;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.mvp.api.ILuramateApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.event.LuraPointDeleteEvent;
import org.greenrobot.eventbus.EventBus;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingSpotService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A23: the Fishing tab's map shows the spots of the chosen tab, the fishing grounds and the stores as map
 * features; tapping them opens the spot, ground and store cards, and a store's coupon badge opens its detail.
 * A24: a long press saves a spot of mine there; a private spot of mine is made public from its card; my drone
 * spots sync to the device; the visible region downloads for offline use with its no-fly zones; the tabs but
 * Public and the sync ask for a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FishingMapFragmentTest {

    private StubServer server;
    /**
     * Set by openMap and read by tests for started activities, the window and results; it stays
     * null until openMap runs, so every test calls openMap before touching it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        SpUtil.getInstance().saveBoolean("alreadyShowGuide", true);
        SpUtil.getInstance().saveInt("version", 88);
        Context app = RuntimeEnvironment.getApplication();
        // the main screen's firmware file download (outside host) stays pending: its download service is not bound
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(app, FileDownloadService.SeparateProcessService.class));
        // Both location permissions are granted before any screen is built, so the map's location
        // request is not refused and the simulated fix below can reach it.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the angler stands by Lake Merced
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.72);
        here.setLongitude(-122.49);
        here.setTime(System.currentTimeMillis());
        // The shadow LocationManager takes the fix, so later location lookups in the app get this
        // point.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Static like ids, tap, toast and tab, so they need no test instance; it passes its own
     * arguments to the shared Waits helper.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        Waits.until(condition, 100, 30);
    }

    /**
     * Posts a spot with f1 as its target fish and returns its id. The server answers with an item
     * id holding a colon, and the part after the first colon is kept: "x:42" would give "42", and
     * it is this value that the map's feature ids are compared with.
     */
    private static String spot(UserInfoBean user, double lat, double lng, int visibility) {
        Map<String, Object> values = new HashMap<>();
        values.put("latitude", lat);
        values.put("longitude", lng);
        values.put("visibility", visibility);
        values.put("fishingRelationJson", "[{\"fishId\":\"f1\",\"isTarget\":1}]");
        values.put("content", "Weed bed");
        return RxJavaHelper.createApi(FishingSpotService.class).postSubmitSpot(user.getToken(), user.getCustomerId(), values)
                .blockingGet().getData().getItemId().get(0).split(":")[1];
    }

    /**
     * Order matters: tab 1 is selected, then the looper is idled so the map fragment is attached
     * before the fragment list is searched; if several matched, the last would win.
     */
    private FishingMapFragment openMap() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        FishingMapFragment map = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FishingMapFragment) map = (FishingMapFragment) f;
        }
        // map is reassigned in the loop, so it is not effectively final and cannot be captured by
        // the lambda below; the copy m can.
        FishingMapFragment m = map;
        // the location fix comes after the component's 3 s wait, then the area loads
        await(() -> m.mMapboxMap != null && !ids(m, "ground_source_id").isEmpty() && !ids(m, "store_source_id").isEmpty());
        return m;
    }

    /**
     * Returns the feature ids of one GeoJSON source in the order the source holds them, or an
     * empty list while the map or its style is not ready, so it can be polled before the map
     * loads.
     */
    static List<String> ids(FishingMapFragment map, String source) {
        List<String> ids = new ArrayList<>();
        if (map.mMapboxMap == null || map.mMapboxMap.getStyle() == null) return ids;
        for (Feature f : ((GeoJsonSource) map.mMapboxMap.getStyle().getSource(source)).getFeatures()) ids.add(f.id());
        return ids;
    }

    /**
     * The point is projected to screen pixels, so it must be in view: tests move the camera onto
     * far stores before tapping. Only an ACTION_UP is sent, with a down time 100 ms before its
     * event time, and then 500 ms of looper time pass so the tap's handlers run.
     */
    static void tap(FishingMapFragment map, double lat, double lng) {
        PointF at = map.mMapboxMap.getProjection().toScreenLocation(new LatLng(lat, lng));
        long now = SystemClock.uptimeMillis();
        // The map's own view is found by its tag in the map fragment's child fragment manager.
        View view = map.getChildFragmentManager().findFragmentByTag("com.mapbox.map").getView();
        view.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The text of the app's own toast view last shown. */
    static String toast() {
        // Null until any toast has been shown; otherwise the text comes from the tv_toast view
        // inside the toast's custom view.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Public, Friends, Favourited, Mine. */
    static void tab(CommonTabLayout tabs, int index) {
        // By the order above, index 0 is Public, 1 Friends, 2 Favourited and 3 Mine.
        tabs.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheirSpotsAndSpotCardOpensSpot() throws Exception {
        UserInfoBean other = Backend.signIn("bob@example.org", "secret1");
        // The other angler's public spot and my private one both lie near the simulated fix,
        // inside the area the map loads.
        String publicSpot = spot(other, 37.73, -122.47, 2);
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        String privateSpot = spot(me, 37.71, -122.50, 3);

        FishingMapFragment map = openMap();
        await(() -> ids(map, "spot_source_id").contains(publicSpot));
        // The Public tab shows another angler's public spot but not my private one.
        assertFalse(ids(map, "spot_source_id").contains(privateSpot));

        CommonTabLayout tabs = map.mBinding.tabLayout;
        tab(tabs, 3);
        await(() -> ids(map, "spot_source_id").contains(privateSpot));
        // Mine shows my private spot and drops the other angler's.
        assertFalse(ids(map, "spot_source_id").contains(publicSpot));
        // No follow is set up in this test, so the Friends tab is expected to empty the spot
        // source.
        tab(tabs, 1);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> ids(map, "spot_source_id").isEmpty());

        // back on Public, a tap on the other angler's spot opens its card, and the card its detail
        tab(tabs, 0);
        await(() -> ids(map, "spot_source_id").contains(publicSpot));
        // The tap lands on the public spot's own coordinates; the card then names the species of
        // its target fish f1.
        tap(map, 37.73, -122.47);
        await(() -> map.mBinding.llFishInfo.getVisibility() == View.VISIBLE);
        assertEquals("Largemouth Bass", ((TextView) map.mBinding.llFishInfo.findViewById(R.id.tv_point_species)).getText().toString());
        ((ViewGroup) map.mBinding.llFishInfo).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SpotDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void groundAndStoreCardsAndCouponBadgeOpenStoreDetail() throws Exception {
        FishingMapFragment map = openMap();
        // Ground g1 and stores s1 and s2 come from the stub server; the store ids must arrive in
        // this order.
        assertTrue(ids(map, "ground_source_id").contains("g1"));
        assertEquals(List.of("s1", "s2"), ids(map, "store_source_id"));

        // The simulated fix's point is where the Lake Merced ground is expected to be hit.
        tap(map, 37.72, -122.49);
        await(() -> map.mBinding.cvGround.getVisibility() == View.VISIBLE);
        assertEquals("Lake Merced", ((TextView) map.mBinding.cvGround.findViewById(R.id.tv_ground_name)).getText().toString());

        // a store without a coupon opens its card
        map.mMapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(47.62, -122.35)));
        tap(map, 47.62, -122.35);
        await(() -> map.mBinding.cvStore.getVisibility() == View.VISIBLE);
        assertEquals("Sound Outfitters", ((TextView) map.mBinding.cvStore.findViewById(R.id.tv_store_name)).getText().toString());
        // Opening the store card hides the ground card opened before it.
        assertEquals(View.GONE, map.mBinding.cvGround.getVisibility());

        // a store with a coupon shows a badge over it that opens the store detail
        map.mMapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(37.8, -122.41)));
        tap(map, 37.8, -122.41);
        // No card is awaited here: the tap on the coupon badge is expected to start
        // StoreDetailActivity at once.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The intent the map started is passed to a freshly built activity, so its extras decide
        // which store loads.
        StoreDetailActivity shop = Robolectric.buildActivity(StoreDetailActivity.class, detail).setup().get();
        await(() -> "Bay Tackle".contentEquals(((TextView) shop.findViewById(R.id.tv_name)).getText()));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.fl_coupon).getVisibility());
        assertEquals("10% off", ((TextView) shop.findViewById(R.id.tv_discount_desc)).getText().toString());
    }

    @Test
    public void myPrivateSpotIsMadePublicFromItsCard() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        // Visibility 3 makes the spot private, so it shows only on the Mine tab, where the lock
        // icon appears on its card.
        String mine = spot(me, 37.71, -122.50, 3);
        FishingMapFragment map = openMap();
        tab(map.mBinding.tabLayout, 3);
        await(() -> ids(map, "spot_source_id").contains(mine));
        tap(map, 37.71, -122.50);
        await(() -> map.mBinding.llFishInfo.getVisibility() == View.VISIBLE);
        View lock = map.mBinding.llFishInfo.findViewById(R.id.iv_spot_privacy);
        assertEquals(View.VISIBLE, lock.getVisibility());
        View decor = main.getWindow().getDecorView();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        // With the card up, the map must still show more than half the window's area.
        assertTrue(Reach.shownArea(map.mBinding.mapFishing) * 2 > decor.getWidth() * decor.getHeight());

        lock.performClick();
        // The lock opens the privacy screen for a result, so it is taken from the for-result
        // queue.
        Intent privacy = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PrivacySettingNetActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacySettingNetActivity screen = Robolectric.buildActivity(PrivacySettingNetActivity.class, privacy).setup().get();
        // Choosing Everyone is expected to save the new visibility and finish the screen; the
        // server's stored value is checked after it finishes.
        screen.findViewById(R.id.rl_everyone).performClick();
        await(screen::isFinishing);
        assertEquals(PrivacySettingNetActivity.PRIVACY_EVERYONE, (int) RxJavaHelper.createApi(SocialService.class)
                .getItemVisibility(me.getToken(), me.getCustomerId(), mine, 2).blockingGet().getData().getVisibility());
        // Results do not pass between separately built activities here, so the result is handed to
        // the main screen by hand; after RESULT_OK the lock must hide.
        shadowOf(main).receiveResult(privacy, Activity.RESULT_OK, null);
        assertEquals(View.GONE, lock.getVisibility());
    }

    @Test
    public void deletedSpotLeavesTheMapOnItsDeleteEvent() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        String mine = spot(me, 37.71, -122.50, 3);
        FishingMapFragment map = openMap();
        tab(map.mBinding.tabLayout, 3);
        await(() -> ids(map, "spot_source_id").contains(mine));
        // The spot is deleted on the server before the event is posted, so a reload the event
        // triggers cannot bring it back.
        RxJavaHelper.createApi(ISocialApi.class).getSocialSpotDelete(me.getToken(), me.getCustomerId(), mine).blockingFirst();
        EventBus.getDefault().post(new LuraPointDeleteEvent(mine));
        await(() -> !ids(map, "spot_source_id").contains(mine));
    }

    @Test
    public void syncStoresMyDroneSpotsOnTheDevice() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        // One drone point with uuid d-77 and type 1 is stored on the server for this account
        // before the map opens.
        RxJavaHelper.createApi(FishingSpotService.class).refreshDroneSpotList(me.getToken(), me.getCustomerId(),
                "[{\"uuid\":\"d-77\",\"type\":1,\"latitude\":\"37.715\",\"longitude\":\"-122.495\",\"customerId\":\"" + me.getCustomerId() + "\"}]", "")
                .blockingGet();
        FishingMapFragment map = openMap();
        map.mBinding.imgReversal.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the sync question starts the sync; the point is then expected in the local
        // database under type "3" with d-77 as its serial number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        await(() -> TelrolioDBManager.getInstance().queryMyPointsByType("3").stream().anyMatch(p -> "d-77".equals(p.getSerialNum())));
    }

    @Test
    public void regionDownloadNeedsACloseEnoughViewAndKeepsNoFlyZones() throws Exception {
        FishingMapFragment map = openMap();
        map.mMapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.72, -122.49), 9));
        // At zoom 9 the download is refused at once with the zoom-in toast, so no wait is needed.
        map.mBinding.imgDownload.performClick();
        assertEquals(map.getString(R.string.social_fishing_map_download_zoom_in), toast());

        // at zoom 12 the region holds more tiles than the limit
        map.mMapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.72, -122.49), 12));
        map.mBinding.imgDownload.performClick();
        await(() -> map.getString(R.string.social_fishing_map_download_failed).equals(toast()));
        // After the failure the download button is enabled again, so the download can be retried.
        assertTrue(map.mBinding.imgDownload.isEnabled());

        map.mMapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.72, -122.49), 16));
        map.mBinding.imgDownload.performClick();
        // The success message is compared as plain text, not read from a string resource.
        await(() -> "Region downloaded successfully".equals(toast()));
        // the region's no-fly zones arrive on their own request
        await(() -> !TelrolioApp.pref.getNoFlyZoneData().isEmpty());
        // The first stored no-fly zone, from the stub server, is described as Airport.
        assertEquals("Airport", TelrolioApp.pref.getNoFlyZoneData().get(0).getDescriptions());
    }

    @Test
    public void longPressSavesMySpotHere() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        FishingMapFragment map = openMap();
        PointF at = map.mMapboxMap.getProjection().toScreenLocation(new LatLng(37.705, -122.505));
        long now = SystemClock.uptimeMillis();
        View view = map.getChildFragmentManager().findFragmentByTag("com.mapbox.map").getView();
        // The press is sent as a single ACTION_UP whose down time lies 800 ms before its event
        // time.
        view.onTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // the save sheet comes up 3 s after the press, with a pin on the pressed point
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        // The pressed point gets exactly one pin feature in the my-spot source before saving.
        assertEquals(1, ((GeoJsonSource) map.mMapboxMap.getStyle().getSource("my_spot_source")).getFeatures().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        // Saving posts the spot, so the server then returns exactly one entry for this account.
        await(() -> RxJavaHelper.createApi(ILuramateApi.class).getLuramateJuhe(me.getToken(), me.getCustomerId()).blockingFirst().getData().size() == 1);
        // once kept on the phone too, the map turns to Mine, which shows it (I posted nothing else)
        await(() -> map.mBinding.tabLayout.getCurrentTab() == 3);
        // One feature only, since this account posted no other spot.
        await(() -> ids(map, "spot_source_id").size() == 1);
    }

    @Test
    public void signedOutAnglerIsSentToSignInForPersonalTabsAndSync() throws Exception {
        FishingMapFragment map = openMap();
        // Signed out, choosing Mine starts the sign-in screen and the map stays on Public.
        tab(map.mBinding.tabLayout, 3);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, map.mBinding.tabLayout.getCurrentTab());

        // The latest dialog is kept so the identity check below shows no new dialog opened.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        map.mBinding.imgReversal.performClick();
        assertEquals(map.getString(R.string.social_please_login), toast());
        // no sync question comes up
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
