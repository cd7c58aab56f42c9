/*
 * Checks the password reset flow against a stub server. setUp registers one account, and reset
 * fills the reset screen with that account's email, asks for a code, enters either the code the
 * server last issued for it or a fixed wrong one, sets a new password and saves. One test reaches
 * the reset screen from sign-in, hands its result back and signs in with the new password; the
 * other expects the wrong code to be refused and the old password to keep working.
 */
package com.dranerio.telrolio.module.login;

import static com.dranerio.telrolio.module.login.LoginActivityTest.register;
import static com.dranerio.telrolio.module.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.util.MD5Util;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import java.util.Collections;

/** A5: resetting a forgotten password from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static final String EMAIL = "eve@example.org";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        register(EMAIL, "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Signs in through the API directly with the MD5 of the password and returns the response
     * code; the tests treat 0 as success and any other code as a refusal.
     */
    private static int signInCode(String password) {
        return RxJavaHelper.createApi(ILoginApi.class)
                .getLogin(EMAIL, MD5Util.getString(password), null, "android", 0, 0, "telrolio").blockingFirst().getCode();
    }

    private static ForgetPasswordActivity reset(Intent intent, boolean rightCode) throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        // The screen is checked for reach before any field is filled.
        assertEquals(Collections.emptyList(), Reach.outOfReach(forget.getWindow().getDecorView()));
        ((EditText) forget.findViewById(R.id.et_forgot_email)).setText(EMAIL);
        forget.findViewById(R.id.tv_send_code).performClick();
        // Both conditions are needed: the server must have issued a code and the send step must
        // have shown its toast, so the code read below is the one just sent.
        waitFor(() -> StubServer.lastCode(EMAIL) != null && ShadowToast.shownToastCount() > 0);
        ((EditText) forget.findViewById(R.id.et_forgot_code)).setText(rightCode ? StubServer.lastCode(EMAIL) : "000000");
        ((EditText) forget.findViewById(R.id.et_forgot_password)).setText("newpass2");
        forget.findViewById(R.id.tv_forgot_save).performClick();
        // Saving ends in one of two ways: the screen finishes on success, or a second toast
        // appears, the send step's toast counting as the first.
        waitFor(() -> forget.isFinishing() || ShadowToast.shownToastCount() > 1);
        return forget;
    }

    @Test
    public void newPasswordSignsInAndOldFails() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_to_forget).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ForgetPasswordActivity.class.getName(), asked.intent.getComponent().getClassName());
        // the same start stands among the plain ones too: taken off, so the wait below is for the sign-in's start
        assertEquals(asked.intent, shadowOf(login).getNextStartedActivity());

        ForgetPasswordActivity forget = reset(asked.intent, true);
        assertTrue(forget.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // The result passes between the two built activities only by hand; the sign-in screen then
        // fills the email from the result intent.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals(EMAIL, ((EditText) login.findViewById(R.id.et_login_email)).getText().toString());

        ((EditText) login.findViewById(R.id.et_login_password)).setText("newpass2");
        login.findViewById(R.id.tv_login_login).performClick();
        // Peeking leaves the start in the queue, so the line below can still take and check it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The old password must now be refused.
        assertNotEquals(0, signInCode("secret1"));
    }

    @Test
    public void wrongCodeKeepsOldPassword() throws Exception {
        // A plain intent stands in for the sign-in screen's request, since this test starts from
        // no caller.
        ForgetPasswordActivity forget = reset(new Intent(), false);
        assertFalse(forget.isFinishing());
        assertEquals("Wrong verification code",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        assertEquals(0, signInCode("secret1"));
        assertNotEquals(0, signInCode("newpass2"));
    }
}
