/*
 * Checks the catch detail screen: content, comments with mentions and replies, sharing, privacy
 * and changing the species. Each test starts a fresh StubServer and resets the static double-tap
 * time. It then signs in one or two accounts, publishes catches through SocialChildFragmentTest's
 * helpers, and opens CatchDetailActivity by post id. Actions happen through taps on the screen and
 * its dialogs. Results are read back over the API, by polling with waitFor, because posting and
 * loading run asynchronously. The frozen-account case writes to the server's user record by
 * reflection, since no call in the app sets it.
 */
package com.dranerio.telrolio.module.social;

import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.catchOf;
import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.clickInDialog;
import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.publishCatch;
import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.toast;
import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.post.FishListForPostActivity;
import com.dranerio.telrolio.module.post.PostSearchUserActivity;
import com.dranerio.telrolio.module.post.PrivacySettingActivity;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;
import com.dranerio.telrolio.util.FastClickUtil;
import com.google.gson.JsonObject;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * A9 open a catch's detail, A10 comment with an @mention and reply, A11 share it (Facebook stand-in,
 * a friend, refused for a frozen account or a followers-only post), A12 change who sees it and
 * correct its species.
 */
@RunWith(RobolectricTestRunner.class)
public class CatchDetailActivityTest {

    /**
     * Restarted for each test and stopped in tearDown; accountOf reaches into it for user records.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // the double-tap guard keeps the last tap time of the previous test in a static
        Field lastClick = FastClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void detailShowsPostAndItsComments() throws Exception {
        // A second account publishes and comments. Signing in the first account afterwards makes
        // the screen open as someone other than the author.
        UserInfoBean bob = Backend.signIn("bob@example.org", "pw");
        String id = publishCatch(bob, "Bob's pike");
        comment(bob, id, "Caught at dawn");
        Backend.signIn("ann@example.org", "secret1");

        CatchDetailActivity detail = open(id);
        TextView text = detail.findViewById(R.id.tv_catch_detail);
        waitFor(() -> text.getText().toString().contains("Bob's pike"));
        assertEquals("Largemouth Bass", ((TextView) detail.findViewById(R.id.tv_post_catch_fish_name)).getText().toString());
        RecyclerView comments = detail.findViewById(R.id.ry_comment);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // After content and comments are loaded, every control must be reachable.
        assertEquals(Collections.emptyList(), Reach.outOfReach(detail.getWindow().getDecorView()));
        // the catch's info page comes up with its bite time
        detail.findViewById(R.id.iv_catch_detail).performClick();
        // The info screen is built from the intent the detail screen recorded.
        Activity info = Robolectric.buildActivity(CatchDetailInfoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) info.findViewById(R.id.tv_time)).getText().length() > 0);
    }

    @Test
    public void commentMentioningAFriend() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "pw");
        String id = publishCatch(bob, "Bob's pike");
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        // Calls getDiscoverFocus with the author's id, signed by the viewer. The friend picker
        // then lists exactly the one entry it waits for.
        RxJavaHelper.createApi(IDiscoverApi.class).getDiscoverFocus(bob.getCustomerId(), 1, ann.getToken(), ann.getCustomerId()).blockingFirst();

        CatchDetailActivity detail = open(id);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_catch_detail)).getText().length() > 0);
        detail.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_comment_content);
        // Text and "@" are appended in two steps; the "@" is what starts the friend picker.
        input.append("Great catch ");
        input.append("@");
        // typing @ opens the friend picker
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostSearchUserActivity.class.getName(), pick.getComponent().getClassName());
        PostSearchUserActivity picker = Robolectric.buildActivity(PostSearchUserActivity.class, pick).setup().get();
        RecyclerView friends = picker.findViewById(R.id.ry_discover_search);
        waitFor(() -> friends.getAdapter().getItemCount() == 1);
        friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field shows the picked name with an underscore in place of its space, followed by a
        // space.
        assertEquals("Great catch @Ann_Lee ", input.getText().toString());

        clickInDialog(R.id.tv_comment_send);
        waitFor(() -> comments(ann, id).size() == 1);
        CommentBean sent = comments(ann, id).get(0);
        // The stored comment has the plain name with its space and no trailing space.
        assertEquals("Great catch @Ann Lee", sent.getContent());
        // The mentioned account is stored as the comment's remarkId.
        assertEquals(bob.getCustomerId(), sent.getRemarkId());
        RecyclerView shown = detail.findViewById(R.id.ry_comment);
        waitFor(() -> shown.getAdapter().getItemCount() == 1);
    }

    @Test
    public void mentionSearchAnsweredAfterTheFieldIsClearedStaysEmpty() throws Exception {
        Backend.signIn("ann@example.org", "secret1");
        // Built with no intent, as the search screen needs none for this check.
        PostSearchUserActivity picker = Robolectric.buildActivity(PostSearchUserActivity.class).setup().get();
        EditText field = picker.findViewById(R.id.et_common_search);
        field.setText("Bo");
        // The field is cleared before the answer to "Bo" arrives.
        field.setText("");
        // the search for "Bo" answers only now
        picker.showUserList(Collections.singletonList(new DiscoverPeopleBean()));
        // The late answer is dropped because the field is empty now, so the list shows nothing.
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.ry_discover_search)).getAdapter().getItemCount());
    }

    @Test
    public void replyToAComment() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "pw");
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        // The viewer publishes and the other account comments, so the reply goes from the post's
        // owner to the commenter.
        String id = publishCatch(ann, "First bass");
        comment(bob, id, "Where was it?");

        CatchDetailActivity detail = open(id);
        RecyclerView shown = detail.findViewById(R.id.ry_comment);
        waitFor(() -> shown.getAdapter().getItemCount() == 1);
        // Tapping a comment opens a dialog whose reply action leads to the comment input.
        shown.findViewHolderForAdapterPosition(0).itemView.performClick();
        clickInDialog(R.id.tv_dialog_reply);
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_comment_content);
        input.setText("At the dam");
        clickInDialog(R.id.tv_comment_send);
        // Replies are nested in the parent comment's child list, not stored as new top-level
        // comments.
        waitFor(() -> comments(ann, id).get(0).getChildCommentList().size() == 1);
        CommentBean reply = comments(ann, id).get(0).getChildCommentList().get(0);
        assertEquals("At the dam", reply.getContent());
        assertEquals(1, reply.getIsReply());
        // the reply names who wrote it and to whom (both accounts are "Ann Lee")
        assertEquals("Ann Lee", reply.getChildName());
        assertEquals("Ann Lee", reply.getReplyTo());
    }

    @Test
    public void ownerMakesPostPrivateAndCorrectsSpecies() throws Exception {
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        String id = publishCatch(ann, "First bass");

        CatchDetailActivity detail = open(id);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_catch_detail)).getText().length() > 0);
        detail.findViewById(R.id.img_catch_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.tv_post_privacy_setting);
        Intent privacy = shadowOf(detail).getNextStartedActivity();
        PrivacySettingActivity settings = Robolectric.buildActivity(PrivacySettingActivity.class, privacy).setup().get();
        settings.findViewById(R.id.rl_only_me).performClick();
        // Choosing a setting finishes the screen at once, with its result set.
        assertTrue(settings.isFinishing());
        // Robolectric does not hand results on by itself, so the settings screen's code and intent
        // are passed to the detail screen by hand.
        shadowOf(detail).receiveResult(privacy, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        waitFor(() -> detail.findViewById(R.id.ll_privacy).getVisibility() == View.VISIBLE);
        assertEquals(PrivacySettingActivity.PRIVACY_ONLYME, catchOf(ann, id).getCatchesVisibility());
        // Once the post is only for its owner, the share button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.img_share).getVisibility());

        detail.findViewById(R.id.img_catch_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.tv_post_operation_change_fish);
        Intent change = shadowOf(detail).getNextStartedActivity();
        assertEquals(FishListForPostActivity.class.getName(), change.getComponent().getClassName());
        Activity fishList = Robolectric.buildActivity(FishListForPostActivity.class, change).setup().get();
        RecyclerView fish = fishList.findViewById(R.id.ry_post_choose_fish);
        waitFor(() -> fish.getAdapter().getItemCount() > 3);
        // Position 3 in the fish list is the species expected below, with id f4.
        fish.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Confirms the change in the dialog that the tap opened.
        clickInDialog(R.id.tv_dialog_delete);
        TextView species = detail.findViewById(R.id.tv_post_catch_fish_name);
        waitFor(() -> species.getText().toString().equals("Northern Pike"));
        assertEquals("f4", catchOf(ann, id).getFishId());
    }

    @Test
    public void speciesChangeMovesOnlyThePostItWasAskedFor() throws Exception {
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        String first = publishCatch(ann, "First bass");
        String second = publishCatch(ann, "Second bass");
        String firstFish = catchOf(ann, first).getFishId();

        // The first post's detail stays open behind the second. Changing the species on the front
        // screen must leave the first post unchanged.
        CatchDetailActivity behind = open(first);
        waitFor(() -> ((TextView) behind.findViewById(R.id.tv_catch_detail)).getText().length() > 0);
        CatchDetailActivity detail = open(second);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_catch_detail)).getText().length() > 0);
        detail.findViewById(R.id.img_catch_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.tv_post_operation_change_fish);
        Activity fishList = Robolectric.buildActivity(FishListForPostActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView fish = fishList.findViewById(R.id.ry_post_choose_fish);
        waitFor(() -> fish.getAdapter().getItemCount() > 3);
        fish.findViewHolderForAdapterPosition(3).itemView.performClick();
        clickInDialog(R.id.tv_dialog_delete);
        TextView species = detail.findViewById(R.id.tv_post_catch_fish_name);
        waitFor(() -> species.getText().toString().equals("Northern Pike"));
        assertEquals("f4", catchOf(ann, second).getFishId());
        assertEquals(firstFish, catchOf(ann, first).getFishId());
    }

    @Test
    public void shareToFacebookIsCountedAndRewarded() throws Exception {
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        String id = publishCatch(ann, "First bass");

        CatchDetailActivity detail = open(id);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_catch_detail)).getText().length() > 0);
        detail.findViewById(R.id.img_share).performClick();
        // The share dialog appears asynchronously, so the wait checks both that a dialog exists
        // and that it holds the Facebook icon.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.img_share_facebook) != null);
        clickInDialog(R.id.img_share_facebook);
        // The share is counted on the post, and the newest task entry records a share event.
        waitFor(() -> catchOf(ann, id).getShareNum() == 1);
        waitFor(() -> "share".equals(RxJavaHelper.createApi(ILoginApi.class).getTaskList(ann.getToken(), ann.getCustomerId(), 0, 1, 20)
                .blockingFirst().getData().get(0).getEvent()));
        assertEquals("Successfully", toast());
    }

    @Test
    public void shareToFriendOpensFriendList() throws Exception {
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        String id = publishCatch(ann, "First bass");

        CatchDetailActivity detail = open(id);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_catch_detail)).getText().length() > 0);
        detail.findViewById(R.id.img_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.img_share_friend) != null);
        clickInDialog(R.id.img_share_friend);
        // Sharing to a friend opens FriendActivity with the post id as an extra.
        Intent friends = shadowOf(detail).getNextStartedActivity();
        assertEquals(FriendActivity.class.getName(), friends.getComponent().getClassName());
        assertEquals(id, friends.getStringExtra("postId"));
    }

    @Test
    public void frozenAccountOrPrivatePostIsNotShared() throws Exception {
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        String id = publishCatch(ann, "First bass");
        // Sets the frozen flag straight on the server's record for this account.
        accountOf(ann).addProperty("isFrozen", 1);

        CatchDetailActivity detail = open(id);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_catch_detail)).getText().length() > 0);
        detail.findViewById(R.id.img_share).performClick();
        waitFor(() -> "Your account has been frozen".equals(toast()));
        // Every dialog shown so far is checked, so no share sheet opened despite the toast.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertEquals(null, d.findViewById(R.id.img_share_facebook));

        // a post that only followers see offers no share at all
        accountOf(ann).addProperty("isFrozen", 0);
        // Changes the post's visibility through the social service, blocking until the server has
        // answered.
        RxJavaHelper.createApi(SocialService.class).updateVisibility(ann.getToken(), ann.getCustomerId(), id, 1, 1).blockingGet();
        CatchDetailActivity again = open(id);
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_catch_detail)).getText().length() > 0);
        // A detail screen opened after the change hides the share button from the start.
        assertEquals(View.GONE, again.findViewById(R.id.img_share).getVisibility());
    }

    // ---- helpers

    /** The stand-in's record of the user, for states the app can't set (a frozen account). */
    @SuppressWarnings("unchecked")
    private JsonObject accountOf(UserInfoBean user) throws Exception {
        // Reads the server's private users map, keyed by customer id. It returns the map's own
        // JsonObject, so changes to it shape what the server sends back later.
        Field users = StubServer.class.getDeclaredField("users");
        users.setAccessible(true);
        return ((Map<String, JsonObject>) users.get(server)).get(user.getCustomerId());
    }

    /**
     * The intent carries only the post id; buildActivity supplies the component.
     */
    static CatchDetailActivity open(String postId) {
        return Robolectric.buildActivity(CatchDetailActivity.class,
                new Intent().putExtra("postId", postId)).setup().get();
    }

    /**
     * Posts a top-level comment as the given account through getCommonComment, blocking until it
     * is accepted.
     */
    static void comment(UserInfoBean user, String postId, String text) {
        RxJavaHelper.createApi(IDiscoverApi.class).getCommonComment(user.getToken(), user.getCustomerId(), postId, null, text,
                1, 0, null, 0, null, null, null).blockingFirst();
    }

    /**
     * Reads the post's comments as the given viewer, at most 30, blocking for the first emission.
     */
    static List<CommentBean> comments(UserInfoBean viewer, String postId) {
        return RxJavaHelper.createApi(ISocialApi.class).getPostCommentList(viewer.getToken(), viewer.getCustomerId(), -1, postId, 30)
                .blockingFirst().getData();
    }
}
