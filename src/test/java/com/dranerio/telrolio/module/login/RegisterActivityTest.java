/*
 * Walks one new account through the whole sign-up chain. RegisterActivity requests a code, reads
 * it back through StubServer.lastCode, registers and confirms the register_dialog;
 * RegisterInfoActivity saves a name and gender; InterestChooseActivity selects one tag and
 * submits, ending on MainActivity. Robolectric does not launch started activities, so each step
 * builds the next activity from the intent the previous one started, taken through next.
 * Afterwards the test signs in directly through ILoginApi and reads the interest list through
 * CustomerService to show the server kept the gender and the chosen interest.
 */
package com.dranerio.telrolio.module.login;

import static com.dranerio.telrolio.module.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.InterestBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;
import com.dranerio.telrolio.util.MD5Util;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.flow.TagFlowLayout;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Collections;

import stubserver.StubServer;

/** A4: sign-up with the mailed code, then profile (RegisterInfoActivity) and interests (InterestChooseActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until from has started an activity, then takes that intent off the queue and returns
     * it; fails if the intent is null.
     */
    private static Intent next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void signUpThenProfileThenInterestsLandsOnMain() throws Exception {
        String email = "dee@example.org";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The register screen must report no controls out of reach as soon as it is set up.
        assertEquals(Collections.emptyList(), Reach.outOfReach(register.getWindow().getDecorView()));
        ((EditText) register.findViewById(R.id.et_register_email)).setText(email);
        register.findViewById(R.id.tv_send_code).performClick();
        // The code is requested asynchronously, so it can only be typed once StubServer.lastCode
        // stops returning null.
        waitFor(() -> StubServer.lastCode(email) != null);
        ((EditText) register.findViewById(R.id.et_register_code)).setText(StubServer.lastCode(email));
        ((EditText) register.findViewById(R.id.et_register_password)).setText("secret1");
        register.findViewById(R.id.tv_register_register).performClick();
        // Registration ends by showing a dialog tagged register_dialog; once it appears the login
        // state must already be saved.
        waitFor(() -> register.getSupportFragmentManager().findFragmentByTag("register_dialog") != null);
        assertTrue(SpUtil.getInstance().getLoginState());
        DialogFragment done = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("register_dialog");
        // Confirming this dialog is what starts RegisterInfoActivity.
        done.getDialog().findViewById(R.id.tv_simple_dialog_confirm).performClick();

        Intent toInfo = next(register);
        assertEquals(RegisterInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        // Building from toInfo hands over whatever extras RegisterActivity put in the intent.
        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, toInfo).setup().get();
        assertEquals(Collections.emptyList(), Reach.outOfReach(info.getWindow().getDecorView()));
        ((EditText) info.findViewById(R.id.et_register_name)).setText("Dee Angler");
        // Female is chosen here, which the server reports back as gender 1 below.
        info.findViewById(R.id.radio_register_female).performClick();
        info.findViewById(R.id.tv_register_save).performClick();

        Intent toInterests = next(info);
        assertEquals(InterestChooseActivity.class.getName(), toInterests.getComponent().getClassName());
        InterestChooseActivity interests = Robolectric.buildActivity(InterestChooseActivity.class, toInterests).setup().get();
        RecyclerView list = interests.findViewById(R.id.rlv_interest);
        // The interest groups come from the server, so the wait covers both the adapter being set
        // and at least one row being laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("Fishing styles", ((TextView) list.getChildAt(0).findViewById(R.id.tv_interestType)).getText().toString());
        TagFlowLayout tags = list.getChildAt(0).findViewById(R.id.flow_interest);
        // Selects the second tag of the first group; below, index 1 must be checked and index 0
        // must not.
        tags.getChildAt(1).performClick();
        interests.findViewById(R.id.btn_submit).performClick();
        assertEquals(MainActivity.class.getName(), next(interests).getComponent().getClassName());

        // the server holds the new account, its profile and its interest; the password signs in
        ILoginApi login = RxJavaHelper.createApi(ILoginApi.class);
        // Signs in with the MD5 form of the same password, which only succeeds if registration
        // stored that hash.
        UserInfoBean me = login.getLogin(email, MD5Util.getString("secret1"), null, "android", 0, 0, "telrolio")
                .blockingFirst().getData();
        assertEquals(1, me.getGender());
        List<InterestBean> chosen = RxJavaHelper.createApi(CustomerService.class)
                .getInterestList(me.getToken(), me.getCustomerId()).blockingGet().getData();
        assertTrue(chosen.get(0).getInterests().get(1).isCheck());
        assertEquals(false, chosen.get(0).getInterests().get(0).isCheck());
    }
}
