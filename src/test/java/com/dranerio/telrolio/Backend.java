package com.dranerio.telrolio;

import static org.junit.Assert.assertEquals;

import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseBean;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * Test helper: the stand-in server on a free port, the run's hosts mapping pointing the app's
 * outside hosts at it, and a fresh install's preferences.
 */
public final class Backend {

    /** The hosts that the app's code names for its server and the outside web services. */
    static final String[] HOSTS = {"api.vendor.example", "test.vendor.example", "aip.baidubce.com",
            "api.worldweatheronline.com", "api.tiles.mapbox.com", "oss.vendor.example", "firmware-host.example",
            "oss.firmware-host.example", "i.ytimg.com"};

    private Backend() {
    }

    public static StubServer start() throws Exception {
        // SpUtil keeps the preferences of the previous run in statics; a new install starts without them
        Field instance = SpUtil.class.getDeclaredField("spUtil");
        instance.setAccessible(true);
        instance.set(null, null);
        StubServer server = new StubServer(Paths.get("stubs/server/stubserver/data.json")).start(0);
        StringBuilder hosts = new StringBuilder();
        for (String host : HOSTS) hosts.append(host).append("=http://127.0.0.1:").append(server.port()).append(',');
        System.setProperty("telrolio.hosts", hosts.toString());
        return server;
    }

    /** Registers the user with the mailed code and signs in, then keeps the session as LoginActivity does. */
    public static UserInfoBean signIn(String email, String password) {
        ILoginApi login = RxJavaHelper.createApi(ILoginApi.class);
        assertEquals(0, login.getVCode(email, "1").blockingFirst().getCode());
        assertEquals(0, login.getRegister(email, StubServer.lastCode(email), password, "Ann", "Lee", null, 1,
                "device", "android", 0, 0).blockingFirst().getCode());
        BaseBean<UserInfoBean> in = login.getLogin(email, password, "device", "android", 0, 0, "email").blockingFirst();
        assertEquals(0, in.getCode());
        SpUtil.getInstance().saveUserInfo(in.getData());
        SpUtil.getInstance().saveLoginStatus(true);
        return in.getData();
    }
}
