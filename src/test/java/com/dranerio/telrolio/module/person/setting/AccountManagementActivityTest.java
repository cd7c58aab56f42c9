/*
 * Drives the account screens under Robolectric against a stub server that is started before each
 * test and stopped after it. Each test first makes a session, either through signedIn, which
 * registers and then signs in with the login API, or through a social sign-in handed to keep; keep
 * stores the returned user and the login flag in SpUtil so the screens open as signed in. The
 * screens are then tapped, and the next started activity is checked with nextIntent or opened with
 * next. The outcome is confirmed by the local login state and by signing in again through the API
 * with signInCode.
 */
package com.dranerio.telrolio.module.person.setting;

import static com.dranerio.telrolio.module.login.LoginActivityTest.register;
import static com.dranerio.telrolio.module.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.util.MD5Util;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import java.util.Collections;

/** A41: change password or email, bind an email to a social account, delete the account, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementActivityTest {

    /**
     * The account every signedIn test registers; the password and email tests later sign in with
     * it to see which credentials still work.
     */
    private static final String EMAIL = "ivy@example.org";
    private StubServer server;
    /**
     * Built through RxJavaHelper, so its calls go to whatever base address the helper is
     * configured with; the tests block on the first emission instead of subscribing.
     */
    private final ILoginApi login = RxJavaHelper.createApi(ILoginApi.class);

    @Before
    public void setUp() throws Exception {
        // Kept in a field so tearDown can stop the same instance this call returned.
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Hashes the password with MD5Util, as signedIn does, and returns only the response code: 0
     * means the credentials were accepted, and any other code means they were refused.
     */
    private int signInCode(String email, String password) {
        return login.getLogin(email, MD5Util.getString(password), null, "android", 0, 0, "telrolio").blockingFirst().getCode();
    }

    /** Registers and signs in as the app does, and keeps the session. */
    private void signedIn() {
        register(EMAIL, "secret1");
        keep(login.getLogin(EMAIL, MD5Util.getString("secret1"), null, "android", 0, 0, "telrolio").blockingFirst());
    }

    /**
     * Fails the test at once unless the code is 0, so a session is never stored from a refused
     * response; it then saves the user data and sets the login flag.
     */
    private static void keep(BaseBean<UserInfoBean> in) {
        assertEquals(0, in.getCode());
        SpUtil.getInstance().saveUserInfo(in.getData());
        SpUtil.getInstance().saveLoginStatus(true);
    }

    private static Intent nextIntent(Activity from, Class<?> type) throws Exception {
        // Screens are started after server replies arrive, so this polls until one appears; peek
        // leaves the intent queued and the get on the next line consumes it, so a second call
        // waits for a further start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // Compares class names, so a jump to any other screen fails here rather than in a later
        // step.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Builds the target from the very intent the source started, so any extras the source
        // added reach it; setup takes it through to resumed.
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    private static String toast() {
        // Reads the text view inside the app's toast layout, so it works only for toasts whose
        // view contains tv_toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    private static void codeAndClick(Activity screen, String email, int codeField, int save) throws Exception {
        // The count is taken before the tap so the wait below detects the toast for this send, not
        // one shown earlier.
        int before = ShadowToast.shownToastCount();
        screen.findViewById(R.id.tv_send_code).performClick();
        // Only after that toast is the code filled in, so the value lastCode returns for this
        // email belongs to this send.
        waitFor(() -> ShadowToast.shownToastCount() > before);
        ((EditText) screen.findViewById(codeField)).setText(StubServer.lastCode(email));
        screen.findViewById(save).performClick();
    }

    @Test
    public void changedPasswordSignsInAndEndsSession() throws Exception {
        signedIn();
        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        assertEquals(Collections.emptyList(), Reach.outOfReach(account.getWindow().getDecorView()));
        account.findViewById(R.id.tv_setting_change_password).performClick();
        ChangePasswordActivity change = next(account, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.et_change_password)).setText("newpass2");
        codeAndClick(change, EMAIL, R.id.et_change_code, R.id.tv_change_save);

        // A password change must send the user back to sign in; the checks after it show that the
        // local flag is cleared, the new password works and the old one is refused.
        nextIntent(change, LoginActivity.class);
        assertFalse(SpUtil.getInstance().getLoginState());
        assertEquals(0, signInCode(EMAIL, "newpass2"));
        assertNotEquals(0, signInCode(EMAIL, "secret1"));
    }

    @Test
    public void changedEmailAfterPasswordCheckSignsIn() throws Exception {
        signedIn();
        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        account.findViewById(R.id.tv_setting_change_email).performClick();
        ChangeEmailActivity change = next(account, ChangeEmailActivity.class);

        // a wrong password keeps the first step
        ((EditText) change.findViewById(R.id.et_change_password)).setText("wrong12");
        change.findViewById(R.id.tv_change_next).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(change.getString(R.string.social_setting_email_incorrect_pass), toast());
        // The next button is still there, so the screen did not move on to the email step after
        // the refusal.
        assertNotNull(change.findViewById(R.id.tv_change_next));

        ((EditText) change.findViewById(R.id.et_change_password)).setText("secret1");
        change.findViewById(R.id.tv_change_next).performClick();
        // The email field exists only once the password step has passed, so the test waits for it
        // instead of looking it up at once.
        waitFor(() -> change.findViewById(R.id.et_change_email) != null);
        ((EditText) change.findViewById(R.id.et_change_email)).setText("ivy.new@example.org");
        // The code is read for the new address, the one being set.
        codeAndClick(change, "ivy.new@example.org", R.id.et_change_code, R.id.tv_change_save);

        nextIntent(change, LoginActivity.class);
        assertFalse(SpUtil.getInstance().getLoginState());
        assertEquals(0, signInCode("ivy.new@example.org", "secret1"));
        // The old address is refused afterwards, which shows the email was replaced, not added.
        assertNotEquals(0, signInCode(EMAIL, "secret1"));
    }

    @Test
    public void socialAccountBindsEmailThenChangesPasswordNormally() throws Exception {
        // Stores a social sign-in session; for it, the change-password entry must open
        // ThirdLoginActivity instead of ChangePasswordActivity, as next checks.
        keep(login.getThirdLogin("", "fb9", "Jo", null, "", 99, null, "android", 0, 0, "facebook").blockingFirst());
        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        account.findViewById(R.id.tv_setting_change_password).performClick();
        ThirdLoginActivity bind = next(account, ThirdLoginActivity.class);
        ((EditText) bind.findViewById(R.id.et_email)).setText("jo@example.org");
        ((EditText) bind.findViewById(R.id.et_password)).setText("secret3");
        codeAndClick(bind, "jo@example.org", R.id.et_code, R.id.tv_save);
        // By now two toasts are expected, one for the sent code and one for the save, so the
        // latest one is the save result.
        waitFor(() -> ShadowToast.shownToastCount() > 1);
        assertEquals(bind.getString(R.string.social_universal_successfully), toast());

        // After binding, the same entry opens the normal password screen, and the bound email with
        // the chosen password signs in.
        account.findViewById(R.id.tv_setting_change_password).performClick();
        nextIntent(account, ChangePasswordActivity.class);
        assertEquals(0, signInCode("jo@example.org", "secret3"));
    }

    @Test
    public void deletedAccountNoLongerSignsIn() throws Exception {
        signedIn();
        AccountCancelActivity cancel = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();
        cancel.findViewById(R.id.btn_Confirm).performClick();
        // Confirming on the screen only opens a dialog; its confirm button is what carries out the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();

        nextIntent(cancel, MainActivity.class);
        assertFalse(SpUtil.getInstance().getLoginState());
        // An emptied customer id and a refused sign-in show that both the local record and the
        // server account are gone.
        assertEquals("", SpUtil.getCustomerId());
        assertNotEquals(0, signInCode(EMAIL, "secret1"));
    }

    @Test
    public void logOutEndsSessionOnServerAndHere() throws Exception {
        signedIn();
        // Captured before logging out so the old session can be tried against the server
        // afterwards.
        String token = SpUtil.getToken(), id = SpUtil.getCustomerId();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_setting_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_simple_dialog_confirm).performClick();

        nextIntent(settings, MainActivity.class);
        assertFalse(SpUtil.getInstance().getLoginState());
        // A non-zero code for the old token and id shows the server no longer accepts that
        // session.
        assertNotEquals(0, login.getIfThirdChange(token, id).blockingFirst().getCode());
        assertTrue(settings.isFinishing());
    }
}
