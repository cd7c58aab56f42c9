/*
 * Calls the app's own Retrofit interfaces against a StubServer that is started for each test on a
 * free port and loaded from data.json; setUp points RxJavaHelper's base URL at it. Every call
 * blocks, so each request finishes before its result is checked. register sends a code, registers
 * with the code the stub recorded and then signs in. The tests build on that user to publish and
 * like a catch, walk the area picker, and check refused codes, passwords and tokens, including the
 * 995 and 994 token codes.
 */
package com.dranerio.telrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.vmmodel.api.AreaService;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * Sign-up, sign-in, publishing a catch and liking it, the places the city picker and the posts name, through the app's own Retrofit interfaces
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendFlowTest {

    private StubServer server;
    private ILoginApi login;

    /**
     * A new server is started for every test, because each test registers the same addresses again
     * and feedHead expects the feed to hold only this test's post.
     */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, which server.port() reads back for the base
        // URL.
        server = new StubServer(Paths.get("stubs/server/stubserver/data.json")).start(0);
        RxJavaHelper.getInstance().config().setBaseUrl("http://127.0.0.1:" + server.port() + "/telrolio2nd/");
        login = RxJavaHelper.createApi(ILoginApi.class);
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port and drops the accounts and posts made in this test.
        server.stop();
    }

    /**
     * getVCode makes the stub record a mailed code, StubServer.lastCode reads it back for
     * getRegister, and getLogin returns the token and customer id that every later call sends; a
     * code of 0 means success each time.
     */
    private UserInfoBean register(String email, String password) {
        assertEquals(0, login.getVCode(email, "1").blockingFirst().getCode());
        assertEquals(0, login.getRegister(email, StubServer.lastCode(email), password, "Ann", "Lee", null, 1,
                "device", "android", 0, 0).blockingFirst().getCode());
        BaseBean<UserInfoBean> in = login.getLogin(email, password, "device", "android", 0, 0, "email").blockingFirst();
        assertEquals(0, in.getCode());
        return in.getData();
    }

    @Test
    public void publishedCatchAppearsInFeedAndCountsLikes() {
        UserInfoBean user = register("ann@example.org", "secret1");
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("fishName", "Largemouth Bass");
        values.put("fishLength", 42.5);
        values.put("visibility", 2);
        values.put("content", "First bass");
        PostResultBean posted = RxJavaHelper.createApi(FishCatchesService.class)
                .postCatch(user.getToken(), user.getCustomerId(), values).blockingGet().getData();
        // Each item id has the form prefix:id, and split(":")[1] keeps the part after the first
        // colon, so "c:42" gives "42".
        String id = posted.getItemId().get(0).split(":")[1];

        ISocialApi social = RxJavaHelper.createApi(ISocialApi.class);
        // feedHead asserts that the feed holds exactly one item, so the catch just posted must be
        // the one at its head.
        DynamicDataBean.FishCatchesBean catchBean = feedHead(social, user);
        assertEquals(id, catchBean.getCatchesId());
        assertEquals("First bass", catchBean.getContent());
        assertEquals(0, catchBean.getThumbsNum());

        // A like answers with code 0, after which the feed reports one thumb and isIsThumb is true
        // for this user.
        assertEquals(0, social.getSocialPostLike(user.getToken(), user.getCustomerId(), id, 1, id).blockingFirst().getCode());
        catchBean = feedHead(social, user);
        assertEquals(1, catchBean.getThumbsNum());
        assertTrue(catchBean.isIsThumb());
        // A second like of the same post is refused and leaves the count unchanged.
        assertFalse(social.getSocialPostLike(user.getToken(), user.getCustomerId(), id, 1, id).blockingFirst().getCode() == 0);
        assertEquals(1, feedHead(social, user).getThumbsNum());
    }

    @Test
    public void placesNameTheirStateAndThePickerGoesByLevel() {
        UserInfoBean user = register("ann@example.org", "secret1");
        // the city picker: each country once, the states of a country, the cities of a state
        assertEquals(List.of("United States", "Canada", "Australia", "United Kingdom"), areas(user, 0, null).stream().map(AreaBaen::getCountryName).collect(Collectors.toList()));
        assertEquals(List.of("California", "Washington"), areas(user, 1, "US").stream().map(AreaBaen::getStateName).collect(Collectors.toList()));
        List<AreaBaen> cities = areas(user, 2, "US-CA");
        assertEquals("San Francisco,California,United States", cities.get(0).getCityName() + "," + cities.get(0).getStateName() + "," + cities.get(0).getCountryName());
        assertEquals(1, cities.size());
        // a catch placed by its coordinates alone names the place as the feed joins it
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("latitude", 37.72);
        values.put("longitude", -122.49);
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(user.getToken(), user.getCustomerId(), values).blockingGet();
        DynamicDataBean.FishCatchesBean posted = feedHead(RxJavaHelper.createApi(ISocialApi.class), user);
        assertEquals("San Francisco,California,United States", posted.getCity() + "," + posted.getState() + "," + posted.getCountry());
    }

    private static List<AreaBaen> areas(UserInfoBean user, int layer, String parentId) {
        Map<String, Object> query = new HashMap<>();
        query.put("layer", layer);
        // With no parent the key is left out altogether, so the layer-0 query sends only the
        // layer.
        if (parentId != null) query.put("parentId", parentId);
        return RxJavaHelper.createApi(AreaService.class).getAreaList(user.getToken(), user.getCustomerId(), query).blockingGet().getData();
    }

    @Test
    public void wrongCodePasswordOrTokenAreRefused() {
        assertEquals(0, login.getVCode("bob@example.org", "1").blockingFirst().getCode());
        // A code other than the one the stub mailed is refused, and so is the wrong password
        // further down.
        assertFalse(login.getRegister("bob@example.org", "wrong", "pw", "Bob", "Ray", null, 1,
                "device", "android", 0, 0).blockingFirst().getCode() == 0);
        UserInfoBean bob = register("bob@example.org", "pw");
        assertFalse(login.getLogin("bob@example.org", "nope", "device", "android", 0, 0, "email").blockingFirst().getCode() == 0);
        // An unknown token gets 995 and a token replaced by a sign-in elsewhere 994: the codes the
        // app's observers turn into a forced sign-in.
        assertEquals(995, login.getLogOut("not-a-token", bob.getCustomerId()).blockingFirst().getCode());
        // Signing in again from another device issues a new token, which makes the old one answer
        // 994.
        UserInfoBean again = login.getLogin("bob@example.org", "pw", "device2", "android", 0, 0, "email").blockingFirst().getData();
        assertEquals(994, login.getLogOut(bob.getToken(), bob.getCustomerId()).blockingFirst().getCode());
        assertEquals(0, login.getLogOut(again.getToken(), again.getCustomerId()).blockingFirst().getCode());
        // Once signed out, the token counts as unknown and gets 995 again.
        assertEquals(995, login.getLogOut(again.getToken(), again.getCustomerId()).blockingFirst().getCode());
    }

    /**
     * Asks for page 1 with 20 items per page and all filters left empty, asserts a single item of
     * type 1, and returns the catch it holds.
     */
    private static DynamicDataBean.FishCatchesBean feedHead(ISocialApi social, UserInfoBean user) {
        List<DynamicDataBean> feed = social.getSocialAllUserList(true, user.getToken(), user.getCustomerId(), 20, 1, false,
                null, null, null, null, null, null, null, null, null, null, 0, null, new HashMap<>()).blockingFirst().getData();
        assertEquals(1, feed.size());
        assertEquals(1, feed.get(0).getType());
        return feed.get(0).getFishCatches();
    }
}
