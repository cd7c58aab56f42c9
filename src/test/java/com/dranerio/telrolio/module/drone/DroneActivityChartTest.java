package com.dranerio.telrolio.module.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brinotor.android.nms.BrinotorMobileServices;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.utils.MyService;
import com.dranerio.telrolio.module.spot.DeviceList;
import com.dranerio.telrolio.other.TelrolioApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** D38: the Mobula screen opens the chart-service login; a signed-in user sees the (unpaid) subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class DroneActivityChartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("charts@example.com", "secret12");
        // The test later logs in with exactly this user and password and expects a different
        // password to be refused; tearDown clears both so they don't carry into later tests in the
        // same JVM.
        System.setProperty("nms.test.user", "sailor@example.com");
        System.setProperty("nms.test.password", "harbour9");
        // Android binds the drone link service; here the test hands over its binder
        Application app = RuntimeEnvironment.getApplication();
        // Registers the binder from a freshly created MyService, so the activity's bindService
        // call is handed this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MyService.class),
                new ComponentName(app, MyService.class),
                Robolectric.buildService(MyService.class).create().get().onBind(new Intent(app, MyService.class)));
    }

    @After
    public void tearDown() {
        System.clearProperty("nms.test.user");
        System.clearProperty("nms.test.password");
        server.stop();
    }

    /**
     * Binds an ephemeral port and closes the socket on leaving the try, so the returned port has
     * nothing listening and a connection to it is refused.
     */
    private static int closedPort() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The login dialog must be showing: with no fragment tagged login, the dialog is null and the
     * call fails. Idling after the click runs the work it posts before the caller asserts, and the
     * button is returned so its state can be checked.
     */
    private static View login(DroneActivity drone, String email, String password) {
        DialogFragment dialog = (DialogFragment) drone.getFragmentManager().findFragmentByTag("login");
        Dialog window = dialog.getDialog();
        ((EditText) window.findViewById(R.id.LoginEmailEditText)).setText(email);
        ((EditText) window.findViewById(R.id.LoginPasswordEditText)).setText(password);
        window.findViewById(R.id.LoginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return window.findViewById(R.id.LoginButton);
    }

    @Test
    public void loginOpensSubscriptionsWithNoProducts() throws Exception {
        Intent intent = DeviceList.enter("MOBULA");
        // the drone's address setting points at a closed local port, not the preset's fixed address
        TelrolioApp.pref.setTcp_ip("127.0.0.1");
        TelrolioApp.pref.setTcp_port(closedPort());
        DroneActivity drone = Robolectric.buildActivity(DroneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // a wrong password keeps the dialog up and says so
        View button = login(drone, "sailor@example.com", "wrong");
        // A still-enabled button and the incorrect-credentials toast show the refused attempt left
        // the dialog usable.
        assertTrue(button.isEnabled());
        assertEquals(drone.getString(R.string.alert_uid_pwd_incorrect), ShadowToast.getTextOfLatestToast());

        login(drone, "sailor@example.com", "harbour9");
        // A successful login removes the login fragment and shows the subscriptions dialog under
        // the tag from resources, with the empty view visible, a text naming the user's email and
        // a list adapter holding 0 items.
        assertNull(drone.getFragmentManager().findFragmentByTag("login"));
        DialogFragment subscriptions = (DialogFragment) drone.getFragmentManager()
                .findFragmentByTag(drone.getString(R.string.subscription_tag));
        Dialog window = subscriptions.getDialog();
        assertEquals(View.VISIBLE, window.findViewById(R.id.empty_subscription).getVisibility());
        assertEquals(drone.getString(R.string.subscription_0, "sailor@example.com"),
                ((TextView) window.findViewById(R.id.subscriptionText)).getText().toString());
        assertEquals(0, ((android.widget.ListView) window.findViewById(R.id.subListView)).getAdapter().getCount());
        assertTrue(BrinotorMobileServices.isBrinotorUserLoggedIn());
    }
}
