/*
 * Builds the scene on a fresh StubServer. Ann posts a catch, and then Bob likes it, comments on it
 * with an @mention of her, and follows her, all through the app's API interfaces called
 * blockingly. Bob signs in first and Ann second, and the counts show the tab displaying the
 * notices aimed at Ann. The Messages tab is hosted alone in a bare AppCompatActivity. The tests
 * wait for its per-kind badges to read 1, open each kind's screen from the intent the tap
 * recorded, and check the chat row's last line, unread count and chat intent.
 */
package com.dranerio.telrolio.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.message.ChatActivity;
import com.dranerio.telrolio.module.message.CommentActivity;
import com.dranerio.telrolio.module.message.LikeActivity;
import com.dranerio.telrolio.module.message.NotificationActivity;
import com.dranerio.telrolio.module.message.ReplyActivity;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.api.IMessageApi;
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
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A38: another angler likes, comments on with an @mention, and follows; the Messages tab counts each kind
 * and each list shows it. A37: the tab's chat list shows the last line and opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * setUp replaces this server for each test and tearDown stops it.
     */
    private StubServer server;
    private UserInfoBean bob;
    private UserInfoBean ann;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        bob = Backend.signIn("bob@example.org", "secret1");
        ann = Backend.signIn("ann@example.org", "secret1");
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("fishName", "Largemouth Bass");
        values.put("visibility", 2);
        values.put("content", "First bass");
        // The first returned item id holds a colon. Index 1 of the split keeps the text after it,
        // and the like and comment calls take that text as the post id.
        String catchId = RxJavaHelper.createApi(FishCatchesService.class).postCatch(ann.getToken(), ann.getCustomerId(), values)
                .blockingGet().getData().getItemId().get(0).split(":")[1];
        // Bob's doings
        RxJavaHelper.createApi(ISocialApi.class).getSocialPostLike(bob.getToken(), bob.getCustomerId(), catchId, 1, catchId).blockingFirst();
        IDiscoverApi discover = RxJavaHelper.createApi(IDiscoverApi.class);
        // The comment text and the mentioned name "Ann Lee" with Ann's customer id go in one call.
        // That single comment feeds both the comment badge and the mention badge.
        discover.getCommonComment(bob.getToken(), bob.getCustomerId(), catchId, null, "Nice fish @Ann Lee", 1, 0, null, 0,
                "Ann Lee", ann.getCustomerId(), null).blockingFirst();
        // Bob's token with Ann's id makes Bob follow Ann.
        discover.getDiscoverFocus(ann.getCustomerId(), 1, bob.getToken(), bob.getCustomerId()).blockingFirst();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every wait in this class goes through this one helper, so all waits share the same arguments
     * to Waits.until.
     */
    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    /**
     * Reads the number badge inside the view for one kind as text, so tests compare against "1"
     * rather than a number.
     */
    private static String count(Fragment tab, int kind) {
        return ((TextView) tab.getView().findViewById(kind).findViewById(R.id.tv_message_number)).getText().toString();
    }

    /** Taps the kind on the tab and returns its list once it has loaded one row. */
    private static <T extends Activity> RecyclerView open(Fragment tab, int kind, Class<T> screen, int list) {
        // Under Robolectric a tap only records the intent. The screen is then built from that same
        // intent so it gets the tab's extras, and the helper waits until exactly one row is laid
        // out.
        tab.getView().findViewById(kind).performClick();
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        RecyclerView rows = opened.findViewById(list);
        waitFor(() -> rows.getChildCount() == 1);
        return rows;
    }

    /** The tab on its own: MainActivity's sign-in medal pop-up needs a font asset that the tree lacks. */
    private static Fragment messagesTab() {
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = MessageFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView() is ready when the helper
        // returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void noticesOfAnotherAnglerAreCountedAndListed() {
        Fragment tab = messagesTab();
        // Only the notification badge is awaited. The other three badges are then read without
        // waiting.
        waitFor(() -> "1".equals(count(tab, R.id.mv_notification)));
        assertEquals("1", count(tab, R.id.mv_like));
        assertEquals("1", count(tab, R.id.mv_comment));
        assertEquals("1", count(tab, R.id.mv_replay));

        open(tab, R.id.mv_like, LikeActivity.class, R.id.ry_message_like);
        RecyclerView comments = open(tab, R.id.mv_comment, CommentActivity.class, R.id.ry_message_comment);
        assertEquals("Nice fish @Ann Lee", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_comment_detail)).getText().toString());
        // Mentions open ReplyActivity, which uses the same list id as the comment screen. The
        // @mention comment shows there as well.
        RecyclerView mentions = open(tab, R.id.mv_replay, ReplyActivity.class, R.id.ry_message_comment);
        assertEquals("Nice fish @Ann Lee", ((TextView) mentions.getChildAt(0).findViewById(R.id.tv_comment_detail)).getText().toString());
        open(tab, R.id.mv_notification, NotificationActivity.class, R.id.ry_message_notification);
    }

    @Test
    public void chatListShowsLastLineAndOpensChat() {
        IMessageApi messages = RxJavaHelper.createApi(IMessageApi.class);
        // Bob sends two messages. The chat row shows the later one as its last line and 2 as its
        // unread count.
        messages.sendMessage(bob.getToken(), bob.getCustomerId(), ann.getCustomerId(), "Hi Ann").blockingFirst();
        messages.sendMessage(bob.getToken(), bob.getCustomerId(), ann.getCustomerId(), "Going out Sunday?").blockingFirst();
        Fragment tab = messagesTab();
        RecyclerView chats = tab.getView().findViewById(R.id.ry_message_list);
        waitFor(() -> chats.getChildCount() == 1);
        assertEquals("Going out Sunday?", ((TextView) chats.getChildAt(0).findViewById(R.id.tv_message_text)).getText().toString());
        assertEquals("2", ((TextView) chats.getChildAt(0).findViewById(R.id.tv_message_number)).getText().toString());
        // The mention badge from setUp also reaches 1 before the reach check runs.
        waitFor(() -> "1".equals(count(tab, R.id.mv_replay)));
        assertEquals(Collections.emptyList(), Reach.outOfReach(tab.getActivity().getWindow().getDecorView()));

        chats.getChildAt(0).performClick();
        Intent chat = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the other party, Bob, under "userId".
        assertEquals(bob.getCustomerId(), chat.getStringExtra("userId"));
    }
}
