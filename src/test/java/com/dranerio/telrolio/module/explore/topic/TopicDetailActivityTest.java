/*
 * Checks a topic's page against a stub backend. setUp starts the server, signs in one account and
 * posts one catch filed under topic id 2 and another under topic id 3. The test then takes the
 * second entry of the server's topic list, opens its page, and expects the topic name, exactly one
 * listed post and every control in reach. Tapping the post button must then add a fragment tagged
 * "post_dialog".
 */
package com.dranerio.telrolio.module.explore.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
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
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** A14: a topic's page lists the posts filed under it and offers posting to it. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    private StubServer server;
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn("ann@example.org", "secret1");
        // Each topic id gets its own catch, so a page that lists only its own topic's posts shows
        // one row, not two.
        for (String topic : new String[]{"2", "3"}) {
            Map<String, Object> values = new HashMap<>();
            values.put("fishId", "f1");
            values.put("fishName", "Largemouth Bass");
            // Visibility 2 is the value the other tests here use for catches that public boards
            // show.
            values.put("visibility", 2);
            values.put("content", "Catch for topic " + topic);
            values.put("topicIds", topic);
            RxJavaHelper.createApi(FishCatchesService.class).postCatch(me.getToken(), me.getCustomerId(), values).blockingGet();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls through the shared Waits helper with this class's own arguments; the list below fills
     * only after its request returns, so the test must poll rather than assert at once.
     */
    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    @Test
    public void topicPageListsItsPostsAndOffersPosting() {
        // Index 1 picks the second topic the server returns; the name assertion below pins which
        // topic that is.
        TopicBean bass = RxJavaHelper.createApi(IDiscoverApi.class).getTopicList(me.getToken(), me.getCustomerId()).blockingFirst()
                .getData().get(1);
        TopicDetailActivity page = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("topicBean", bass)).setup().get();
        assertEquals("#BassFishing#", ((TextView) page.findViewById(R.id.tv_topic_name)).getText().toString());
        RecyclerView posts = page.findViewById(R.id.ry_social_hot);
        // The adapter may still be null before the first load sets it, so it is checked before
        // counting; a count of 1 shows the other topic's catch is not listed here.
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        // An empty list from Reach.outOfReach means no control on the page lies out of reach.
        assertEquals(Collections.emptyList(), Reach.outOfReach(page.getWindow().getDecorView()));

        page.findViewById(R.id.tv_topic_post).performClick();
        // Idling the main looper lets a pending fragment transaction run, so the tag lookup below
        // can find the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("post_dialog"));
    }
}
