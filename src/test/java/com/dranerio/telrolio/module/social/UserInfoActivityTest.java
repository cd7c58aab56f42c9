/*
 * Drives another angler's profile screen against the stub backend. setUp starts the server, has
 * bob sign in and post one catch, then signs ann in, and the asserts expect the screen to act as
 * ann, the later sign-in. Each test opens UserInfoActivity on bob's customer id and waits on a
 * view until the server's data has landed. It then taps a control and checks the views, the next
 * started intent, or bob's fans read back through ISocialApi.
 */
package com.dranerio.telrolio.module.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.message.ChatActivity;
import com.dranerio.telrolio.module.person.FollowActivity;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** A15: another angler's profile: counts, follow and unfollow, the followers list and the chat button. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * Started in setUp and stopped in tearDown, one server per test.
     */
    private StubServer server;
    private UserInfoBean bob;
    private UserInfoBean ann;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        bob = Backend.signIn("bob@example.org", "secret1");
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("fishName", "Largemouth Bass");
        values.put("visibility", 2);
        values.put("content", "Bob's bass");
        // blockingGet holds setUp until the catch is stored, so the profile's catch tab already
        // reads 1 when a test opens it; the visibility value is sent as given.
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(bob.getToken(), bob.getCustomerId(), values).blockingGet();
        // Signed in after bob's post; the follow made from the profile is later found among bob's
        // fans as ann.
        ann = Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the condition through Waits with this class's own arguments; the other test classes
     * pass different ones.
     */
    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void followAnglerSeeFollowersAndOpenChat() {
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userId", bob.getCustomerId())).setup().get();
        // An empty name means the profile has not loaded yet, so counts read before this would
        // still be the layout's defaults.
        waitFor(() -> !text(profile, R.id.tv_center_name).isEmpty());
        assertEquals("0", text(profile, R.id.tv_center_follower));
        // The catch count sits in the custom view of the first tab, not in a view of the
        // activity's own layout.
        TextView catches = (TextView) ((com.google.android.material.tabs.TabLayout) profile.findViewById(R.id.tl_center_post))
                .getTabAt(0).getCustomView().findViewById(R.id.tv_post_number);
        assertEquals("1", catches.getText().toString());
        waitFor(() -> profile.findViewById(R.id.img_info_header) != null);
        assertEquals(Collections.emptyList(), Reach.outOfReach(profile.getWindow().getDecorView()));

        // The same button follows here and unfollows in the other test, where ann already follows
        // bob.
        profile.findViewById(R.id.tv_center_do_follow).performClick();
        waitFor(() -> "1".equals(text(profile, R.id.tv_center_follower)));
        List<DiscoverPeopleBean> fans = RxJavaHelper.createApi(ISocialApi.class)
                .getFansList(ann.getToken(), ann.getCustomerId(), bob.getCustomerId(), 20, 1).blockingFirst().getData();
        assertEquals(ann.getCustomerId(), fans.get(0).getCustomerId());

        // getNextStartedActivity removes the intent it returns, so the later call for the chat
        // button sees only the chat intent.
        profile.findViewById(R.id.tv_center_follower).performClick();
        Intent followers = shadowOf(profile).getNextStartedActivity();
        assertEquals(FollowActivity.class.getName(), followers.getComponent().getClassName());
        FollowActivity list = Robolectric.buildActivity(FollowActivity.class, followers).setup().get();
        RecyclerView rows = list.findViewById(R.id.ry_person_follow);
        // One row: ann, the only follower.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Collections.emptyList(), Reach.outOfReach(list.getWindow().getDecorView()));

        profile.findViewById(R.id.tv_center_do_chat).performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob.getCustomerId(), chat.getStringExtra("userId"));
    }

    @Test
    public void unfollowLowersFollowers() {
        // Makes ann follow bob through the API before the screen opens, so the follower count
        // starts at 1.
        RxJavaHelper.createApi(IDiscoverApi.class).getDiscoverFocus(bob.getCustomerId(), 1, ann.getToken(), ann.getCustomerId()).blockingFirst();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userId", bob.getCustomerId())).setup().get();
        waitFor(() -> "1".equals(text(profile, R.id.tv_center_follower)));

        profile.findViewById(R.id.tv_center_do_follow).performClick();
        waitFor(() -> "0".equals(text(profile, R.id.tv_center_follower)));
        // The server must agree with the screen: bob has no fans left.
        assertEquals(0, RxJavaHelper.createApi(ISocialApi.class)
                .getFansList(ann.getToken(), ann.getCustomerId(), bob.getCustomerId(), 20, 1).blockingFirst().getData().size());
    }
}
