package com.dranerio.telrolio.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.mvp.api.Api;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

/**
 * A1: the launcher's splash screen leads to the guide on the first run and to the main screen later,
 * a deep link opens the linked catch, and the server list points the app at another server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashReleaseActivityTest {

    @Before
    public void freshInstall() throws Exception {
        // SpUtil keeps the preferences of the previous run in statics; a new process starts without them
        Field instance = SpUtil.class.getDeclaredField("spUtil");
        // getDeclaredField and setAccessible reach the field whatever its visibility; nulling it
        // keeps the first-run state from leaking between tests.
        instance.setAccessible(true);
        instance.set(null, null);
        // the user allows location when asked, so the splash's timer starts at once
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static Intent afterSplash(Intent launch) {
        SplashReleaseActivity splash = Robolectric.buildActivity(SplashReleaseActivity.class, launch).setup().get();
        // Advances simulated time by 1600 ms so posts delayed up to then run; by that point the
        // splash must have started its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void firstRunOpensGuideThenLaterRunsOpenMain() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The first pass must leave isFirstTime false, and that is what sends the second pass to
        // MainActivity instead of the guide.
        assertEquals(GuideActivity.class.getName(), afterSplash(launcher).getComponent().getClassName());
        assertFalse(SpUtil.getInstance().isFirstTime());
        assertEquals(MainActivity.class.getName(), afterSplash(launcher).getComponent().getClassName());
    }

    @Test
    public void deepLinkOpensCatchDetail() {
        SpUtil.getInstance().saveInt("version", 88);
        // From postId_Type=c42*1 the part before the asterisk, c42, must arrive as the postId
        // extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("telrolio://post?postId_Type=c42*1"));
        // Checks the manifest: this link must resolve to the splash activity itself.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashReleaseActivity.class.getName(), handler.activityInfo.name);

        Intent next = afterSplash(link);
        assertEquals(CatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c42", next.getStringExtra("postId"));
    }

    @Test
    public void deepLinkWithoutTypeStillLeavesSplash() {
        SpUtil.getInstance().saveInt("version", 88);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("telrolio://post?postId_Type=c42"));
        SplashReleaseActivity splash = Robolectric.buildActivity(SplashReleaseActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverListPointsAppAtChosenServer() throws Exception {
        // Starts its own StubServer on port 18088 from the JSON data file, since this test does
        // not use Backend.
        StubServer server = new StubServer(Paths.get("stubs/server/stubserver/data.json")).start(18088);
        try {
            SplashReleaseActivity splash = Robolectric.buildActivity(SplashReleaseActivity.class).setup().get();
            ((Spinner) splash.findViewById(R.id.spinner)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

            assertEquals(splash.getResources().getStringArray(R.array.address)[1], Api.BASE_URL_TEST);
            assertTrue(splash.isFinishing());
            // the app's own services now reach the stand-in
            assertEquals(0, RxJavaHelper.createApi(ILoginApi.class).getVCode("ann@example.org", "1").blockingFirst().getCode());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop();
        }
    }
}
