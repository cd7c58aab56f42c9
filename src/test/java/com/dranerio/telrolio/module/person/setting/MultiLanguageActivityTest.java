/*
 * Signs in, taps the third row of the language list, and then checks three effects: a relaunch
 * intent for SplashReleaseActivity, the language value the stub server stores for the user, and
 * the language header on a later request. The header is captured by a short-lived HttpServer, and
 * the German title of a settings screen opened afterwards shows that the texts changed. The switch
 * alters the default Locale and RxJavaHelper's headers, which outlive a test, so tearDown restores
 * both before stopping the server.
 */
package com.dranerio.telrolio.module.person.setting;

import static com.dranerio.telrolio.module.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.login.SplashReleaseActivity;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.google.gson.JsonObject;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** A39: choosing another app language tells the server, changes the language header of later requests and the screens' texts. */
@RunWith(RobolectricTestRunner.class)
public class MultiLanguageActivityTest {

    private StubServer server;
    /**
     * Captured when the test object is built, before any switch, so tearDown can put it back.
     */
    private final Locale before = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Locale.setDefault(before);
        // Removes headers set by the switch so later tests do not send the chosen language.
        RxJavaHelper.getInstance().config().setHeaders(null);
        server.stop();
    }

    @Test
    public void choosingGermanTellsServerAndSwitchesHeader() throws Exception {
        UserInfoBean me = Backend.signIn("gus@example.org", "secret1");
        MultiLanguageActivity screen = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rlv_language);
        // Measures and lays out the list by hand so that view holders exist for
        // findViewHolderForAdapterPosition to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Moves the main looper's clock forward by 600 ms so work posted with a delay after the
        // tap runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // the app restarts from its launcher
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(relaunch);
        assertEquals(SplashReleaseActivity.class.getName(), relaunch.getComponent().getClassName());
        // the server keeps the chosen language id (2 = German)
        Field users = StubServer.class.getDeclaredField("users");
        users.setAccessible(true);
        JsonObject account = ((Map<String, JsonObject>) users.get(server)).get(me.getCustomerId());
        // The stored field appears only once the server has handled the request, so the test waits
        // for it.
        waitFor(() -> account.has("_language"));
        assertEquals("2", account.get("_language").getAsString());

        // later requests carry the new language header
        AtomicReference<String> sent = new AtomicReference<>();
        // Port 0 lets the system pick a free port; the handler records the language header and
        // answers with status 200 and an empty JSON object.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", ex -> {
            sent.set(ex.getRequestHeaders().getFirst("language"));
            byte[] b = "{}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        recorder.start();
        try {
            // getLocationInfo is given a full URL, so this one request goes to the recorder
            // instead of the stub server while still carrying the configured headers.
            RxJavaHelper.createApi(ILoginApi.class).getLocationInfo("http://127.0.0.1:" + recorder.getAddress().getPort() + "/geo",
                    "0,0", "de", "k", "t").blockingFirst();
        } finally {
            // Stopped in finally so a failing request does not leave the port bound.
            recorder.stop(0);
        }
        assertEquals("de", sent.get());

        // screens opened after the switch read in German
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Einstellungen", ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
    }
}
