/*
 * Checks that sharing a post from the friend picker adds exactly one message to the recipient's
 * unread count. A stub server is started fresh for each test and stopped after it. The count is
 * read through the message API before the share and again after the share screen finishes.
 */
package com.dranerio.telrolio.module.social;

import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.clickInDialog;
import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.publishCatch;
import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.api.IMessageApi;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A11: a post shared with a friend reaches the friend as a chat message. */
@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {

    /**
     * Assigned in setUp and stopped in tearDown, so every test gets its own server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sharedPostReachesFriendInChat() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "pw");
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        String id = publishCatch(ann, "First bass");
        // This call is made with ann's token and bob's customer id, and its result is discarded,
        // so only its effect on the server matters for the friend list below.
        RxJavaHelper.createApi(IDiscoverApi.class).getDiscoverFocus(bob.getCustomerId(), 1, ann.getToken(), ann.getCustomerId()).blockingFirst();

        // Reading the count first makes the check a difference, so messages bob may already hold
        // do not affect the result.
        int unread = unread(bob);

        // The post id and a type of 1 travel as intent extras, and setup() takes the screen
        // through create, start and resume.
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class,
                new Intent().putExtra("postId", id).putExtra("type", 1)).setup().get();
        RecyclerView list = friends.findViewById(R.id.ry_share_friend);
        // The screen fills its list from the server, so the test polls until the single expected
        // row is there before touching it.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The share only happens once the confirmation is tapped. The screen finishing is the
        // signal that the request came back, so the count is read only after that.
        clickInDialog(R.id.tv_dialog_confirm);
        waitFor(friends::isFinishing);
        assertEquals(unread + 1, unread(bob));
    }

    /**
     * Asks for the user's total message count with the user's own token and id and blocks on the
     * first emission, so it returns a plain int.
     */
    private static int unread(UserInfoBean user) {
        return RxJavaHelper.createApi(IMessageApi.class).getAllMessageCount(user.getToken(), user.getCustomerId()).blockingFirst().getData();
    }
}
