/*
 * Drives MainActivity under Robolectric against a StubServer that setUp starts fresh and tearDown
 * stops. Before each test, both location permissions are granted, the guide flag is saved as
 * shown, and the firmware download service is declared unbindable so that download stays pending.
 * One test signs in, checks that the medal pop-up shows once across a pause and resume, and
 * switches tabs. One stays signed out and checks that the post and message tabs start
 * LoginActivity. One edits the server's published app version through reflection before launch,
 * then checks the update dialog and the stored hardware update.
 */
package com.dranerio.telrolio.module.main;

import static com.dranerio.telrolio.module.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.util.SaveUpdateUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import stubserver.StubServer;

/** A6: the main tabs, the medal pop-up and the app and hardware update prompts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new server is set in setUp for every test, so accounts and edited version data never carry
     * from one test to the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SpUtil.getInstance().saveBoolean("alreadyShowGuide", true);
        // the firmware file download stays pending: its download service is not bound
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts only the recorded dialogs whose layout holds the medal image, so the update dialog is
     * not counted. Robolectric keeps a dialog in its shown list after it closes, so a count of 1
     * after closing means the pop-up appeared exactly once.
     */
    private static int medalDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.img_medal) != null) n++;
        return n;
    }

    @Test
    public void signedInTabsOpenPagesAndEarnedMedalPopsUpOnce() throws Exception {
        Backend.signIn("fay@example.org", "secret1"); // signing up earns the first medal's points
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // LoginActivityTest's polling helper returns once a medal dialog has been recorded.
        waitFor(() -> medalDialogs() > 0);

        Dialog medal = ShadowDialog.getLatestDialog();
        assertEquals("Rookie", ((TextView) medal.findViewById(R.id.tv_title)).getText().toString());
        medal.findViewById(R.id.img_close).performClick();
        // Closing the medal adds no new medal dialog, so the count stays at 1.
        assertEquals(1, medalDialogs());

        TabLayout tabs = main.findViewById(R.id.tab_main);
        ViewPager pages = main.findViewById(R.id.viewPagerMain);
        // There are five tabs: index 4 pages to PersonFragment and index 0 to SocialFragment.
        // instantiateItem at the current position hands back the page fragment the pager already
        // holds.
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(4).select();
        assertTrue(pages.getAdapter().instantiateItem(pages, pages.getCurrentItem()) instanceof PersonFragment);
        tabs.getTabAt(0).select();
        assertTrue(pages.getAdapter().instantiateItem(pages, pages.getCurrentItem()) instanceof SocialFragment);

        // back on the screen later: the medal was shown already
        controller.pause().resume();
        // Twenty rounds of idling the main looper with a 30 ms sleep, about 600 ms in all, give
        // any server reply started by the resume time to arrive before the count is checked again.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertEquals(1, medalDialogs());
        // outOfReach lists the views it finds unreachable, so an empty list is the pass case.
        assertEquals(Collections.emptyList(), Reach.outOfReach(main.getWindow().getDecorView()));
    }

    @Test
    public void signedOutPostAndMessageTabsAskToSignIn() {
        // No sign-in happens here, so the activity runs as a guest.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        tabs.getTabAt(3).select();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After sending the guest away, the selection falls back to tab 0.
        assertEquals(0, tabs.getSelectedTabPosition());
        // Tab 2 is tapped through its custom view rather than selected in code, and it also leads
        // to LoginActivity.
        tabs.getTabAt(2).getCustomView().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newAppVersionPromptsUpdateAndHardwareUpdatesAreKept() throws Exception {
        // Reflection opens StubServer's private "data" JSON. The first "apkVersions" entry is
        // changed in place before MainActivity is built, so its version check reads the new code
        // and title.
        Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject published = ((JsonObject) data.get(server)).getAsJsonArray("apkVersions").get(0).getAsJsonObject();
        published.addProperty("versionCode", 95);
        published.addProperty("title", "Version 3.0");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for two results: the dialog fragment tagged "dialog_update", and a record from
        // SaveUpdateUtil.getFirstData(1).
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog_update") != null
                && SaveUpdateUtil.getFirstData(1) != null);

        DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog_update");
        assertNotNull(update);
        assertEquals("Version 3.0", ((TextView) update.getDialog().findViewById(R.id.tv_title)).getText().toString());
        // The hardware update record is kept with version "1.0.0" and the "needShowDroneUpdate"
        // flag is set, even though the firmware download never completes.
        assertEquals("1.0.0", SaveUpdateUtil.getFirstData(1).getUpdateVersion());
        assertTrue(SpUtil.getInstance().getBoolean("needShowDroneUpdate"));
    }
}
