/*
 * Robolectric tests that drive the chat screen against a backend server started fresh for each
 * test, with Bob and then Ann signed in. Each test works the screen through its views and then
 * checks the result in two places: on screen through the list rows, and on the backend through
 * direct IMessageApi calls. Screens opened right after setUp are treated as Ann's, because she
 * signs in last. The first test switches the account to Bob by saving his info through SpUtil
 * before it opens his chat.
 */
package com.dranerio.telrolio.module.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.IMessageApi;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A37: a message sent in the chat reaches the other angler, and the screen's poll shows the answer; clearing
 * the chat empties it for me only; a line over 500 characters is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Set by each setUp call and stopped in tearDown, so no test shares a server with another.
     */
    private StubServer server;
    private UserInfoBean bob;
    private UserInfoBean ann;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        bob = Backend.signIn("bob@example.org", "secret1");
        ann = Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every check that needs a network answer to reach the UI polls through here, so the same
     * Waits settings apply to all of them.
     */
    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    /**
     * setup() runs the activity through to visible, which starts its first load. The other
     * angler's id goes in "userId". "userName" is always "Lee" whoever the other is, and no
     * assertion reads it.
     */
    private static ChatActivity chatWith(UserInfoBean other) {
        return Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", other.getCustomerId()).putExtra("userName", "Lee")).setup().get();
    }

    /**
     * Reads a laid-out child view rather than an adapter item, so only rows currently attached can
     * be read. The text id picks the side: right for the viewer's own lines, left for the other
     * angler's.
     */
    private static String line(RecyclerView rows, int position, int textId) {
        return ((TextView) rows.getChildAt(position).findViewById(textId)).getText().toString();
    }

    @Test
    public void sentMessageReachesOtherAnglerAndAnswerArrivesByPoll() {
        ChatActivity annChat = chatWith(bob);
        RecyclerView annRows = annChat.findViewById(R.id.ry_message_chat);
        EditText input = annChat.findViewById(R.id.et_chat_input);
        input.setText("Tight lines");
        annChat.findViewById(R.id.tv_send).performClick();
        // Both counts are waited for because the adapter can hold the item before the RecyclerView
        // has laid out a child for line() to read.
        waitFor(() -> annRows.getAdapter().getItemCount() == 1 && annRows.getChildCount() == 1);
        assertEquals("Tight lines", line(annRows, 0, R.id.tv_chat_content_right));
        // After a successful send the input box is expected to be empty.
        assertEquals("", input.getText().toString());

        // Bob answers; Ann's open screen fetches the newest lines every 30 s
        RxJavaHelper.createApi(IMessageApi.class).sendMessage(bob.getToken(), bob.getCustomerId(), ann.getCustomerId(), "Thanks")
                .blockingFirst();
        // Moves the main looper's clock forward 30 s, so the screen's scheduled poll runs at once
        // instead of after a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The answer appends as a second item rather than replacing the list.
        waitFor(() -> annRows.getAdapter().getItemCount() == 2 && annRows.getChildCount() == 2);
        assertEquals("Thanks", line(annRows, 1, R.id.tv_chat_content_left));
        annChat.finish();

        // Bob opens his chat with Ann: her line on the left, his on the right
        SpUtil.getInstance().saveUserInfo(bob);
        ChatActivity bobChat = chatWith(ann);
        RecyclerView bobRows = bobChat.findViewById(R.id.ry_message_chat);
        waitFor(() -> bobRows.getChildCount() == 2);
        // Expects Reach to report an empty list for Bob's whole window.
        assertEquals(Collections.emptyList(), Reach.outOfReach(bobChat.getWindow().getDecorView()));
        // For Bob the sides flip: Ann's line is now on the left and his answer on the right.
        assertEquals("Tight lines", line(bobRows, 0, R.id.tv_chat_content_left));
        assertEquals("Thanks", line(bobRows, 1, R.id.tv_chat_content_right));
    }

    @Test
    public void clearedChatIsEmptyForMeOnly() {
        // A single API proxy serves the setup message and both record checks.
        IMessageApi messages = RxJavaHelper.createApi(IMessageApi.class);
        messages.sendMessage(bob.getToken(), bob.getCustomerId(), ann.getCustomerId(), "Hi Ann").blockingFirst();
        ChatActivity annChat = chatWith(bob);
        RecyclerView annRows = annChat.findViewById(R.id.ry_message_chat);
        waitFor(() -> annRows.getChildCount() == 1);

        // The title's right button opens a confirmation dialog. The delete option inside it
        // performs the clear.
        annChat.findViewById(R.id.tv_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete).performClick();
        waitFor(() -> annRows.getAdapter().getItemCount() == 0);
        // The two queries use the same arguments and differ only in whose token and which order of
        // ids, so the 0 and 1 show the clear removed the record for Ann alone.
        assertEquals(0, messages.getChatRecordList(ann.getToken(), ann.getCustomerId(), bob.getCustomerId(), 4, -1, 10).blockingFirst().getData().size());
        assertEquals(1, messages.getChatRecordList(bob.getToken(), bob.getCustomerId(), ann.getCustomerId(), 4, -1, 10).blockingFirst().getData().size());
    }

    @Test
    public void lineOver500CharactersIsNotSent() {
        ChatActivity annChat = chatWith(bob);
        StringBuilder text = new StringBuilder();
        while (text.length() < 501) text.append("bass ");
        ((EditText) annChat.findViewById(R.id.et_chat_input)).setText(text.substring(0, 501));
        annChat.findViewById(R.id.tv_send).performClick();
        // Half a second of looper time lets the toast be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The expected message is the limit string with the number 500 appended.
        assertEquals(annChat.getString(R.string.social_post_exceed_word_limit) + 500,
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        // Bob's side holds no record, which shows nothing reached the backend.
        assertEquals(0, RxJavaHelper.createApi(IMessageApi.class).getChatRecordList(bob.getToken(), bob.getCustomerId(), ann.getCustomerId(), 4, -1, 10)
                .blockingFirst().getData().size());
    }
}
