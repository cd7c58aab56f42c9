/*
 * Drives LoginActivity under Robolectric against a StubServer that Backend.start brings up before
 * each test and tearDown stops. The email tests first create the account through ILoginApi in
 * register, then type the credentials and click sign in through typeAndSignIn. The Facebook and
 * Twitter tests instead set facebook.test.* or twitter.test.* system properties before building
 * the activity, and tearDown clears them. Each test waits with waitFor for a started activity or a
 * toast, then checks the next intent and SpUtil's stored session. For a successful login it also
 * asks the server whether the saved token belongs to a third-party account.
 */
package com.dranerio.telrolio.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.util.MD5Util;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import com.dranerio.telrolio.Backend;
import stubserver.StubServer;

/** A2: signing in with email and password on LoginActivity; A3: with Facebook or Twitter. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Replaced in every setUp and stopped in every tearDown, so each test talks to the server it
     * started.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Done before any activity is built, so permission checks made while an activity is set up
        // already see both location permissions as granted.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Clears every property the Facebook and Twitter tests set; system properties last for the
        // whole JVM, so one left behind would reach later tests in the same run.
        for (String k : new String[]{"facebook.test.id", "facebook.test.name", "facebook.test.email", "twitter.test.id",
                "twitter.test.name", "twitter.test.email"}) System.clearProperty(k);
        server.stop();
    }

    /**
     * Shared with RegisterActivityTest through a static import. Waits.until is handed the
     * condition, then the main looper is idled so work posted to the main thread by then runs
     * before the caller asserts.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 0, 30);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the account as RegisterActivity does (the password travels as its MD5). */
    public static void register(String email, String password) {
        // Calls go through an ILoginApi proxy and are made blocking with blockingFirst, so the
        // account exists before any activity is built.
        ILoginApi login = RxJavaHelper.createApi(ILoginApi.class);
        // A code of 0 is the success result; asking for a signup code makes the server hold one
        // that StubServer.lastCode reads back for this email below.
        assertEquals(0, login.getVCode(email, "signup").blockingFirst().getCode());
        // The password is sent as MD5Util.getString of the plain text, so a later login typing the
        // same text must produce the same hash to match.
        assertEquals(0, login.getRegister(email, StubServer.lastCode(email), MD5Util.getString(password), null, null, null, 99,
                null, "android", 0, 0).blockingFirst().getCode());
    }

    private LoginActivity typeAndSignIn(String email, String password) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // click listeners are set before text is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        // The click only starts the sign-in; callers must wait with waitFor before asserting on
        // its outcome.
        login.findViewById(R.id.tv_login_login).performClick();
        return login;
    }

    @Test
    public void rightPasswordSavesSessionAndOpensMain() throws Exception {
        register("ann@example.org", "secret1");
        LoginActivity login = typeAndSignIn("ann@example.org", "secret1");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen must finish itself as well as start MainActivity.
        assertTrue(login.isFinishing());
        assertTrue(SpUtil.getInstance().getLoginState());
        assertEquals("ann@example.org", SpUtil.getInstance().getUserInfo().getEmail());
        // an email account is the app's own, so the other-device dialog offers a password change
        assertFalse(SpUtil.isThridLogin());
        // the saved token is the server's live one
        assertEquals(Boolean.TRUE, RxJavaHelper.createApi(ILoginApi.class)
                .getIfThirdChange(SpUtil.getToken(), SpUtil.getCustomerId()).blockingFirst().getData());
    }

    @Test
    public void wrongPasswordStaysWithError() throws Exception {
        register("ann@example.org", "secret1");
        LoginActivity login = typeAndSignIn("ann@example.org", "secret2");
        // A failed sign-in shows a toast instead of navigating, so the wait is on ShadowToast's
        // count rather than a started activity.
        waitFor(() -> ShadowToast.shownToastCount() > 0);

        // The toast uses its own layout, so the message is read from its tv_toast view.
        assertEquals("Wrong email or password",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        // Nothing may be started, the form must stay open and no login state may be saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(SpUtil.getInstance().getLoginState());
    }

    /**
     * Shared by both third-party tests: waits for the next activity, then requires MainActivity, a
     * saved session flagged as third-party, and the given platform and first name in the saved
     * user info.
     */
    private void assertThirdSession(LoginActivity login, String platform, String firstName) throws Exception {
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SpUtil.getInstance().getLoginState());
        assertTrue(SpUtil.isThridLogin());
        assertEquals(platform, SpUtil.getInstance().getUserInfo().getPlatform());
        assertEquals(firstName, SpUtil.getInstance().getUserInfo().getFirstName());
        // the server knows the account as a third-party one with no email bound yet
        assertEquals(Boolean.FALSE, RxJavaHelper.createApi(ILoginApi.class)
                .getIfThirdChange(SpUtil.getToken(), SpUtil.getCustomerId()).blockingFirst().getData());
    }

    @Test
    public void facebookSignInOpensMainWithThirdPartySession() throws Exception {
        // These values come back in the saved user info: the name as the first name and the email
        // as the email.
        System.setProperty("facebook.test.id", "fb77");
        System.setProperty("facebook.test.name", "Bea Fisher");
        System.setProperty("facebook.test.email", "bea@example.org");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.img_login_facebook).performClick();
        assertThirdSession(login, "facebook", "Bea Fisher");
        // Only the Facebook test sets an email property, so only here is the saved email checked.
        assertEquals("bea@example.org", SpUtil.getInstance().getUserInfo().getEmail());
    }

    @Test
    public void twitterSignInOpensMainWithThirdPartySession() throws Exception {
        System.setProperty("twitter.test.id", "4242");
        System.setProperty("twitter.test.name", "cal_casts");
        // Registers a package named com.twitter.android with the shadow package manager before the
        // activity is built, so the app finds it installed when the Twitter button is clicked.
        PackageInfo twitterApp = new PackageInfo();
        twitterApp.packageName = "com.twitter.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(twitterApp);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.img_login_twitter).performClick();
        // No email property is set for Twitter, so only platform and first name are checked.
        assertThirdSession(login, "twitter", "cal_casts");
    }
}
