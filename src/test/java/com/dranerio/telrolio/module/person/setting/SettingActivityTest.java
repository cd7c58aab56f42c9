/*
 * Exercises the settings screen and the pages it opens against the stub server: unit switching,
 * the image cache size and its clearing, the pop-up switch, the about page, the privacy page and
 * the version check. Some tests reach the stub's private users and data fields by reflection,
 * either to read what a request stored or to remove a published version before the screen asks for
 * it. Toasts are read through the app's toast layout, and the policy page's WebView is found by
 * walking the view tree.
 */
package com.dranerio.telrolio.module.person.setting;

import static com.dranerio.telrolio.module.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.dialog.v2.ExpDialog;
import com.dranerio.telrolio.util.SpUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Collections;

import stubserver.StubServer;

/** A40: units, clearing the image cache, the pop-up setting, about and the legal pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void unitChoiceAndImageCacheClearing() throws Exception {
        // A 2048-byte file is written to Glide's photo cache before the screen opens, so the size
        // shown is 2048 / 1024 = 2.00KB.
        File cache = Glide.getPhotoCacheDir(org.robolectric.RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "photo.0"))) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView unit = settings.findViewById(R.id.tv_person_unit);
        TextView size = settings.findViewById(R.id.tv_setting_cache);
        assertEquals("in / lb", unit.getText().toString());
        assertEquals("2.00KB", size.getText().toString());
        assertEquals(Collections.emptyList(), Reach.outOfReach(settings.getWindow().getDecorView()));

        settings.findViewById(R.id.ll_person_unit).performClick();
        // The unit dialog's second confirm button chooses metric, shown as cm / kg and saved as
        // metric.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_simple_dialog_confirm_2).performClick();
        assertEquals("cm / kg", unit.getText().toString());
        assertEquals("metric", SpUtil.getInstance().getUnitState());

        settings.findViewById(R.id.ll_setting_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_simple_dialog_confirm).performClick();
        // Waits until the directory is empty or gone, then advances the looper by 1500 ms so
        // delayed main-thread work, such as the toast and the size refresh, has run.
        waitFor(() -> cache.list() == null || cache.list().length == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(settings.getString(R.string.social_setting_cache_cleared), toast());
        assertEquals("0B", size.getText().toString());
        // The confirm dialog must be closed once clearing is done.
        assertFalse(confirm.isShowing());
    }

    @Test
    public void turningPopUpsOffIsKeptHereAndOnServer() throws Exception {
        UserInfoBean me = Backend.signIn("hal@example.org", "secret1");
        NotificationSettingActivity screen = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        android.widget.CompoundButton popUps = screen.findViewById(R.id.sw_notification);
        // The switch starts on; one tap must turn it off on screen, clear ExpDialog's flag and
        // store 0 on the server.
        assertTrue(popUps.isChecked());
        popUps.performClick();

        assertFalse(ExpDialog.getNeedShowExpDialog());
        Field users = StubServer.class.getDeclaredField("users");
        users.setAccessible(true);
        JsonObject account = ((Map<String, JsonObject>) users.get(server)).get(me.getCustomerId());
        // The value is stored only when the server handles the request, so the test waits for the
        // key.
        waitFor(() -> account.has("_set_isPopUp"));
        assertEquals("0", account.get("_set_isPopUp").getAsString());
        assertFalse(popUps.isChecked());
    }

    @Test
    public void aboutShowsServerContactsAndLegalPagesOpenPolicies() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_setting_about).performClick();
        Intent toAbout = shadowOf(settings).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, toAbout).setup().get();
        TextView mail = about.findViewById(R.id.tv_about_address);
        // The contact address comes from a server reply, so the text stays empty until that reply
        // arrives.
        waitFor(() -> mail.getText().length() > 0);
        assertEquals("support@localhost", mail.getText().toString());
        // the website opens in the browser as the app writes it
        about.findViewById(R.id.tv_about_web).performClick();
        assertEquals("http://localhost", shadowOf(about).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.tv_setting_clause).performClick();
        Intent toClauses = shadowOf(settings).getNextStartedActivity();
        ApplicationClauseActivity clauses = Robolectric.buildActivity(ApplicationClauseActivity.class, toClauses).setup().get();
        clauses.findViewById(R.id.tv_clause_privacy).performClick();
        Intent toPolicy = shadowOf(clauses).getNextStartedActivity();
        ClauseWebViewActivity policy = Robolectric.buildActivity(ClauseWebViewActivity.class, toPolicy).setup().get();
        // The WebView is located by searching the container's view tree rather than by id.
        WebView page = findWebView(policy.findViewById(R.id.ll_container));
        // Only the query part is checked, so the host of the policy address does not matter.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("policyName=PrivacyPolicy"));
        assertEquals(policy.getString(R.string.social_setting_clause_privacy_policy),
                ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void versionCheckSaysLatest() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_new_version).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // With the stub's default versions the check must report that the app is up to date.
        assertEquals(settings.getString(R.string.social_setting_update_last_version), toast());
    }

    @Test
    public void versionCheckWithNoPublishedVersionSaysLatest() throws Exception {
        Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server)).getAsJsonArray("apkVersions").remove(0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_new_version).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(settings.getString(R.string.social_setting_update_last_version), toast());
    }

    private static WebView findWebView(android.view.View v) {
        // Depth-first search: returns the first WebView met in child order, or null if the subtree
        // holds none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
