/*
 * Runs a local HttpServer that answers every path with the JSON the test last stored, points
 * RxJavaHelper's base URL at it, and calls a one-method Retrofit API whose Single goes through
 * Transformer.singleOnMainThread into a BaseSingleObserver. The observer's two callbacks write
 * into fields that the test then checks. A listener on the default EventBus records any Integer
 * posted during the call.
 */
package com.normerex.rxjavahelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dranerio.telrolio.Waits;
import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.base.BaseRxHttpApplication;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's envelope decides the observer's branch: code 0 reaches onResponse(data), any other
 * code onFail(code, msg), and 994/995/999 also post the code on the EventBus for the forced
 * re-login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseRxHttpApplication.class)
public class ResponseEnvelopeTest {

    /**
     * The path does not matter, because the server's single context "/" answers every request the
     * same way.
     */
    interface EchoApi {
        @FormUrlEncoded
        @POST("api/test/echo")
        Single<BaseBean<String>> echo(@Field("token") String token);
    }

    public static class ReLoginListener {
        Integer code;

        @Subscribe
        public void onEvent(Integer code) {
            this.code = code;
        }
    }

    private HttpServer server;
    /**
     * Volatile because the test thread writes it and the server's handler thread reads it.
     */
    private volatile String answer;
    private final ReLoginListener listener = new ReLoginListener();

    /**
     * These start as null in each test instance; the loop test clears failCode itself between
     * codes.
     */
    private String response;
    private Integer failCode;
    private String failMsg;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // answer has to be set before a request arrives; call() always sets it first.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Retrofit requires a base URL that ends in "/", which is why the slash is added before
        // the relative path "api/test/echo" is resolved.
        RxJavaHelper.getInstance().config().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Registered before any call so that posts made during a call are caught, and unregistered
        // in tearDown so that the next test starts with a fresh listener.
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
        server.stop(0);
    }

    private void call(String json) throws InterruptedException {
        answer = json;
        RxJavaHelper.createApi(EchoApi.class).echo("t")
                .compose(Transformer.singleOnMainThread())
                .subscribe(new BaseSingleObserver<String>() {
                    @Override
                    public void onResponse(String data) {
                        response = data;
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        failCode = errorCode;
                        failMsg = msg;
                    }
                });
        // Returns once either callback has run; a value left over from earlier would end the wait
        // at once, so the fields must be null on entry.
        Waits.until(() -> response != null || failCode != null, 0, 20);
    }

    @Test
    public void successReachesOnResponse() throws Exception {
        call("{\"code\":0,\"msg\":\"ok\",\"data\":\"catch saved\"}");
        assertEquals("catch saved", response);
        assertNull(failCode);
        // A null code here shows that code 0 posts nothing to the bus.
        assertNull(listener.code);
    }

    @Test
    public void errorCodeReachesOnFail() throws Exception {
        call("{\"code\":865,\"msg\":\"Post hidden\",\"data\":null}");
        assertEquals(Integer.valueOf(865), failCode);
        assertEquals("Post hidden", failMsg);
        assertNull(response);
        assertNull(listener.code);
    }

    @Test
    public void sessionCodesRaiseForcedReLogin() throws Exception {
        // Each code runs a full call of its own, with both the fail code and the listener's code
        // cleared first.
        for (int code : new int[]{994, 995, 999}) {
            failCode = null;
            listener.code = null;
            // This envelope uses "message" rather than "msg", and the next assertion shows that
            // failMsg is still filled from it.
            call("{\"code\":" + code + ",\"message\":\"Signed in elsewhere\"}");
            assertEquals(Integer.valueOf(code), failCode);
            assertEquals("Signed in elsewhere", failMsg);
            assertEquals(Integer.valueOf(code), listener.code);
        }
    }
}
