/*
 * Robolectric test of the likes notice screen. setUp gives Bob the display name "Bob Reed", then
 * has Bob and Ann each post a catch and like the other's. The test opens the screen as Ann, the
 * last to sign in, and checks the row for the like she received. It then switches, through the
 * title dialog, to the likes she gave and checks the row shows the other author.
 */
package com.dranerio.telrolio.module.message;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** A38: the likes list shows the likes on my posts, and after switching, the likes I gave. */
@RunWith(RobolectricTestRunner.class)
public class LikeActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        UserInfoBean bob = Backend.signIn("bob@example.org", "secret1");
        // Sets Bob's first and last name, which is where the "Bob Reed" expected in the rows comes
        // from.
        RxJavaHelper.createApi(ILoginApi.class).getAddInfo(bob.getCustomerId(), bob.getToken(), null, "Bob", "Reed", null, 1, null, null, null)
                .blockingFirst();
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        // Both posts exist before any like is sent.
        String bobs = post(bob), anns = post(ann);
        ISocialApi social = RxJavaHelper.createApi(ISocialApi.class);
        // Bob likes Ann's post and Ann likes Bob's, so each list that follows holds exactly one
        // row. The post id is passed in two argument positions.
        social.getSocialPostLike(bob.getToken(), bob.getCustomerId(), anns, 1, anns).blockingFirst();
        social.getSocialPostLike(ann.getToken(), ann.getCustomerId(), bobs, 1, bobs).blockingFirst();
    }

    /**
     * Posts a public catch with fixed content and returns its id, the part after the colon in the
     * first item id.
     */
    private static String post(UserInfoBean author) {
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("fishName", "Largemouth Bass");
        values.put("visibility", 2);
        values.put("content", "A bass");
        return RxJavaHelper.createApi(FishCatchesService.class).postCatch(author.getToken(), author.getCustomerId(), values)
                .blockingGet().getData().getItemId().get(0).split(":")[1];
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    /**
     * Reads the first laid-out child only, which is enough because every list here has one row.
     */
    private static String row(RecyclerView rows, int id) {
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void likesOnMeThenLikesIGave() {
        LikeActivity likes = Robolectric.buildActivity(LikeActivity.class).setup().get();
        RecyclerView rows = likes.findViewById(R.id.ry_message_like);
        waitFor(() -> rows.getChildCount() == 1);
        // Received likes: the row names the liker and the owner of the liked post.
        assertEquals("Bob Reed", row(rows, R.id.tv_info_name));
        assertEquals("@Ann Lee", row(rows, R.id.tv_post_name));
        assertEquals(Collections.emptyList(), Reach.outOfReach(likes.getWindow().getDecorView()));

        // Tapping the title opens a dialog whose "mine" option switches the list to the likes Ann
        // gave.
        likes.findViewById(R.id.rl_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_comment_mine).performClick();
        // The row count stays 1 across the switch, so the wait also checks the text, to avoid
        // reading the old row.
        waitFor(() -> rows.getChildCount() == 1 && "@Bob Reed".equals(row(rows, R.id.tv_post_name)));
        // The title changes with the switch as well.
        assertEquals(likes.getString(R.string.social_message_from_me_title), ((TextView) likes.findViewById(R.id.tv_title)).getText().toString());
    }
}
