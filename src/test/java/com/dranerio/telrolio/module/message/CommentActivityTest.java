/*
 * Robolectric test of replying from the comments notice screen. setUp has Ann post a catch and Bob
 * comment "Nice fish" on it, both through blocking API calls, so the data is on the server before
 * any screen opens. The test then opens the screen as Ann, the last to sign in, and replies
 * through the dialog fragment. Finally it queries Bob's at-messages to confirm the reply reached
 * him and refers to Ann's catch.
 */
package com.dranerio.telrolio.module.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.MessageCommentBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.api.IMessageApi;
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
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** A38: the post's author answers a comment from the comments notice list; the commenter is told of the reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    private StubServer server;
    private UserInfoBean bob;
    /**
     * Catch id taken from the post response and used later to check what the reply points at.
     */
    private String catchId;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        bob = Backend.signIn("bob@example.org", "secret1");
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("fishName", "Largemouth Bass");
        values.put("visibility", 2);
        values.put("content", "First bass");
        // Takes the first returned item id and keeps the part after the first colon; for example,
        // "a:b" yields "b".
        catchId = RxJavaHelper.createApi(FishCatchesService.class).postCatch(ann.getToken(), ann.getCustomerId(), values)
                .blockingGet().getData().getItemId().get(0).split(":")[1];
        // Bob's comment on the catch, sent as content "Nice fish". It blocks, so the comment
        // exists before the screen loads.
        RxJavaHelper.createApi(IDiscoverApi.class).getCommonComment(bob.getToken(), bob.getCustomerId(), catchId, null, "Nice fish",
                1, 0, null, 0, null, null, null).blockingFirst();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    @Test
    public void replyToCommentReachesCommenter() {
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView rows = comments.findViewById(R.id.ry_message_comment);
        // Exactly one notice row, for Bob's comment, is expected.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(Collections.emptyList(), Reach.outOfReach(comments.getWindow().getDecorView()));
        rows.getChildAt(0).findViewById(R.id.tv_message_reply).performClick();
        // Idling runs the fragment transaction started by the click, so the dialog fragment can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment reply = (DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("comment_dialog");
        Dialog input = reply.getDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("Thanks Bob");
        input.findViewById(R.id.tv_comment_send).performClick();
        // The dialog closing is taken as the sign that the send finished.
        waitFor(() -> !input.isShowing());

        // Queried with Bob's token, so it returns the messages addressed to him.
        List<MessageCommentBean> bobsReplies = RxJavaHelper.createApi(IMessageApi.class).getAtMessage(bob.getToken(), bob.getCustomerId(), 1, 10)
                .blockingFirst().getData();
        assertEquals(1, bobsReplies.size());
        assertEquals("Thanks Bob", bobsReplies.get(0).getContent().getContent());
        // it points at Ann's catch
        assertEquals(catchId, bobsReplies.get(0).getItemInfo().getItemId());
    }
}
