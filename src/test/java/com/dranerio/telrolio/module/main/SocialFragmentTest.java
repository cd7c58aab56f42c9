/*
 * Exercises SocialFragment, the home feed inside MainActivity, against a fresh StubServer per
 * test. Each test seeds posts through the app's API interfaces with blocking calls, then launches
 * MainActivity and polls a feed page's RecyclerView. The helpers find a page's list through the
 * tag the pager gives each child fragment and read a card's post text by adapter position. They
 * also fake a pull-to-refresh with raw touch events sent to the SmartRefreshLayout around each
 * list. The location tests grant permissions, and one also feeds a GPS fix through Robolectric's
 * LocationManager shadow. setUp leaves the firmware download unbound and saves the guide flag.
 */
package com.dranerio.telrolio.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.api.IPostApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.util.SpUtil;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A7: the home feed's tabs list the posts the server holds, a pull down reloads them, the
 * Following tab lists followed anglers only and asks a guest to sign in, the Nearest tab asks for
 * location and lists the posts of the city of the fix, the type filter narrows the list, and the
 * header shows the server's banner and notice.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialFragmentTest {

    /**
     * Replaced in setUp for every test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // the firmware file download (outside host) stays pending: its download service is not bound
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class));
        // Saved before any MainActivity launch in this class.
        SpUtil.getInstance().saveBoolean("alreadyShowGuide", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void allFeedShowsServerPostsAndPullDownReloads() throws Exception {
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        // Posts meant for every feed use visibility 2. The followers-only post in the Following
        // test uses 1.
        publishCatch(ann, "First bass", 2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = list(main, 0);
        // The single catch on the server gives exactly one card.
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertTrue(text(all, 0).contains("First bass"));
        // Ann has posts: the server has a yearly report for her, and its entry shows over the feed
        View report = main.findViewById(R.id.iv_report);
        // The wait passes once the report entry has a click listener. The entry must then be shown
        // and fully uncovered: its shown area equals its width times its height.
        waitFor(report::hasOnClickListeners);
        assertTrue(report.isShown());
        assertEquals(report.getWidth() * report.getHeight(), Reach.shownArea(report));
        assertEquals(Collections.emptyList(), Reach.outOfReach(main.getWindow().getDecorView()));

        publishCatch(ann, "Second bass", 2);
        // The second catch is posted after the first load, so only the pull down can bring it in.
        // It then appears at position 0, ahead of the first.
        pullDown(all);
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        assertTrue(text(all, 0).contains("Second bass"));
    }

    @Test
    public void followingTabListsFollowedAnglersOnly() throws Exception {
        UserInfoBean bob = publishCatch(Backend.signIn("bob@example.org", "pw"), "Bob's pike", 2);
        UserInfoBean carol = publishCatch(Backend.signIn("carol@example.org", "pw"), "Carol's carp", 2);
        publishCatch(carol, "Carol's followers only", 1);
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        // Ann follows Bob: Bob's id is the one followed, and Ann's token and id make her the
        // follower.
        RxJavaHelper.createApi(IDiscoverApi.class).getDiscoverFocus(bob.getCustomerId(), 1, ann.getToken(), ann.getCustomerId()).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = list(main, 0);
        // a followers-only post of someone Ann doesn't follow stays out of her feed
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        // The tab is tapped through its view, as a finger would do, rather than selected in code.
        tab(main, 1).view.performClick();
        RecyclerView following = list(main, 1);
        // Only Bob's pike shows on Following; both of Carol's posts stay out because Ann does not
        // follow her.
        waitFor(() -> following.getAdapter().getItemCount() == 1);
        assertTrue(text(following, 0).contains("Bob's pike"));
    }

    @Test
    public void typeFilterListsThatTypeOnly() throws Exception {
        UserInfoBean ann = publishCatch(Backend.signIn("ann@example.org", "secret1"), "First bass", 2);
        // This non-catch post with a picture and visibility 2 gives the all feed two posts of
        // different types.
        RxJavaHelper.createApi(IPostApi.class).getPostLift(ann.getToken(), ann.getCustomerId(), "Sunset at the lake", "http://127.0.0.1/p.jpg",
                null, null, null, null, null, null, null, 2, new HashMap<>()).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = list(main, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        // tapping the selected first tab again opens the post-type choice
        tab(main, 0).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The type choice opens as a PopupWindow, and the application shadow returns the latest
        // one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup types = popup.getContentView().findViewById(R.id.fl_sort);
        // Index 1 of the type row is the choice that keeps only the catch, so the list shrinks
        // from 2 to 1.
        types.getChildAt(1).performClick();
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertTrue(text(all, 0).contains("First bass"));
    }

    @Test
    public void nearestTabNeedsLocationPermission() throws Exception {
        publishCatch(Backend.signIn("ann@example.org", "secret1"), "First bass", 2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 2).view.performClick();
        RecyclerView nearest = list(main, 2);
        // The hint lives two parents above the list, in the page's view that wraps the refresh
        // layout.
        View page = (View) nearest.getParent().getParent();
        TextView hint = page.findViewById(R.id.tv_loading_reload);
        waitFor(() -> hint.isShown());
        assertEquals(main.getString(R.string.social_feed_allow_location_access), hint.getText().toString());
        // Without location permission the page shows the allow-location hint and no rows.
        assertEquals(0, nearest.getAdapter().getItemCount());

        // allowed in the system settings, then pulled down again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // After permission is granted, the pull down asks again and the one catch appears.
        pullDown(nearest);
        waitFor(() -> nearest.getAdapter().getItemCount() == 1);
    }

    @Test
    public void nearestTabListsThePostsOfTheCityOfTheFix() throws Exception {
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("visibility", 2);
        values.put("content", "Bass at Lake Merced");
        // The catch carries cityId "c1" and is the only post, so the Nearest list for the fix's
        // city should hold exactly this one card.
        values.put("cityId", "c1");
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(ann.getToken(), ann.getCustomerId(), values).blockingGet();
        // The permissions and the fix at 37.77, -122.42, stamped with the current time, are set
        // before the activity launches. The app's first location read therefore gets this fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.77);
        here.setLongitude(-122.42);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the fix lands before the Nearest tab is first shown: its refresh runs with nobody listening and closes again
        TextView city = main.findViewById(R.id.tv_social_city);
        // The city label reading "San Francisco" shows the fix has been turned into a city.
        waitFor(() -> "San Francisco".contentEquals(city.getText()));
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(main, 2).getParent();
        // The tab is tapped only after the early refresh settles back to None, so the tap starts
        // from a closed refresh.
        waitFor(() -> refresh.getState() == RefreshState.None);
        tab(main, 2).view.performClick();
        RecyclerView nearest = list(main, 2);
        waitFor(() -> nearest.getAdapter().getItemCount() == 1);
        assertTrue(text(nearest, 0).contains("Bass at Lake Merced"));
    }

    @Test
    public void guestSeesPostsAndIsSentToSignInFromFollowing() throws Exception {
        publishCatch(Backend.signIn("bob@example.org", "pw"), "Bob's pike", 2);
        // Saving the login status as false after Bob's sign-in runs the app as a guest, while
        // Bob's post stays on the server.
        SpUtil.getInstance().saveLoginStatus(false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = list(main, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        tab(main, 1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Following sends the guest to LoginActivity, and the selection stays on tab 0.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tab(main, 0).isSelected());
    }

    @Test
    public void headerShowsServerBannerAndNotice() throws Exception {
        Backend.signIn("ann@example.org", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = main.findViewById(R.id.cv_banner);
        TextView notice = main.findViewById(R.id.tv_content);
        waitFor(() -> notice.getText().length() > 0 && banner.getVisibility() == View.VISIBLE);
        // The notice text comes from the server, and the broadcast strip that holds it is visible.
        assertEquals("Welcome to the local test server.", notice.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_broadcast).getVisibility());
    }

    // ---- helpers

    private static TabLayout.Tab tab(MainActivity main, int index) {
        // In these tests index 0 is the all feed, 1 is Following and 2 is Nearest.
        return ((TabLayout) main.findViewById(R.id.tl_social_bottom)).getTabAt(index);
    }

    /** The post text the card at {@code position} shows. */
    private static String text(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, so callers wait
        // on the item count first.
        TextView info = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_catch_info);
        return info.getText().toString();
    }

    private static UserInfoBean publishCatch(UserInfoBean user, String content, int visibility) {
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("visibility", visibility);
        values.put("content", content);
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(user.getToken(), user.getCustomerId(), values).blockingGet();
        // Returns the same user so that sign-in and post can be chained, as in the Following test.
        return user;
    }

    /** The list of the feed page behind home tab {@code page}. */
    private static RecyclerView list(MainActivity main, int page) {
        SocialFragment social = null;
        // The last SocialFragment in the activity's list is used. FragmentPagerAdapter tags each
        // page as "android:switcher:" plus the pager id and the position, so the tag built here
        // finds the page at that position of vp_social.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SocialFragment) social = (SocialFragment) f;
        Fragment child = social.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_social + ":" + page);
        return child.getView().findViewById(R.id.ry_social_hot);
    }

    /** A finger dragged down over the top of the list. */
    private static void pullDown(RecyclerView list) {
        // The refresh layout is the list's direct parent, and the events go to it so it sees the
        // whole drag.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        // All events share one start time and use x 100. The finger goes down at y 20, moves to
        // 60, 300 and 400 in 20 ms steps, and lifts at 400 after 100 ms, a 380-pixel drag
        // downward.
        float[] ys = {20, 60, 300, 400};
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }

    /** Runs the main looper while the app's requests to the stand-in come back, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 100, 50);
    }
}
