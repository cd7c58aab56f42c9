/*
 * Drives the main screen's feed cards: liking (also from a catch's detail screen, seen back on the
 * card), following the author, opening the video player and report screens, and deleting the
 * viewer's own post. Effects are confirmed on the server through the social and post APIs, read as
 * the viewing user. Static helpers at the end are shared with the package's other test classes:
 * publish a catch, read a catch or a friend list, read the last toast, tap a view in the top
 * dialog, find the feed list, and poll with waitFor. Each test starts its own server and stops it
 * afterwards.
 */
package com.dranerio.telrolio.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.main.SocialFragment;
import com.dranerio.telrolio.mvp.api.IPostApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.util.SpUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A8 and A12 from the home feed's cards: like a post (also from its detail, back on the card),
 * follow its author, open the report screen, play a video; delete my own post.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialChildFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // the firmware file download (outside host) stays pending: its download service is not bound
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class));
        // Stored before any test builds MainActivity, so the flag is already in place when the
        // main screen starts.
        SpUtil.getInstance().saveBoolean("alreadyShowGuide", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void likeAndFollowFromCardReachServer() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "pw");
        String id = publishCatch(bob, "Bob's pike");
        // Ann signs in after bob, and every read below passes ann's token, so the like and follow
        // are checked as ann sees them.
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = feed(main);
        // The feed loads from the server after setup, so nothing on the card is touched until the
        // single post is in the adapter.
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals(Collections.emptyList(), Reach.outOfReach(main.getWindow().getDecorView()));
        View card = feed.findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.img_social_like).performClick();
        // The view holder is looked up again on every poll rather than kept from before the click,
        // because the list may rebind or replace it when the count changes.
        waitFor(() -> "1".equals(((TextView) feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_social_like_number)).getText().toString()));
        assertEquals(1, catchOf(ann, id).getThumbsNum());
        // The server-side checks show the like reached the server for ann, and not only the card's
        // display.
        assertTrue(catchOf(ann, id).isIsThumb());

        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_follow).performClick();
        // The friend list is polled because the follow request returns asynchronously, and its
        // single entry must then be bob.
        waitFor(() -> friends(ann).size() == 1);
        assertEquals(bob.getCustomerId(), friends(ann).get(0).getCustomerId());
    }

    @Test
    public void likeInDetailShowsOnTheCard() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "pw");
        publishCatch(bob, "Bob's pike");
        Backend.signIn("ann@example.org", "secret1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = feed(main);
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        // In a Robolectric run a started activity is only recorded, so the test reads the intent
        // and builds CatchDetailActivity from it itself.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CatchDetailActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<CatchDetailActivity> detail = Robolectric.buildActivity(CatchDetailActivity.class, open).setup();
        TextView likes = detail.get().findViewById(R.id.rb_like);
        // Waiting for "0" first makes sure the detail has loaded before the like is tapped, so the
        // later "1" comes from the tap.
        waitFor(() -> likes.getText().toString().startsWith("0"));
        detail.get().findViewById(R.id.img_like).performClick();
        waitFor(() -> likes.getText().toString().startsWith("1"));
        // back to the feed
        detail.pause().stop().destroy();
        // The card is looked up anew, and its count must reach 1 without the feed being rebuilt.
        waitFor(() -> "1".equals(((TextView) feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_social_like_number)).getText().toString()));
    }

    @Test
    public void reportAndVideoOpenTheirScreens() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "pw");
        String catchId = publishCatch(bob, "Bob's pike");
        Map<String, Object> video = new HashMap<>();
        video.put("playUrl", "http://127.0.0.1/v.mp4");
        // The extra map carries the play URL, which is what makes this life post a video card.
        RxJavaHelper.createApi(IPostApi.class).getPostLift(bob.getToken(), bob.getCustomerId(), "Bob's video", "http://127.0.0.1/v.jpg",
                null, null, "vid1", null, null, null, null, 2, video).blockingFirst();
        Backend.signIn("ann@example.org", "secret1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = feed(main);
        // Two posts must be in the adapter: the catch and the video post. Position 0 is the card
        // with the play button.
        waitFor(() -> feed.getAdapter().getItemCount() == 2);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_video_play).performClick();
        Intent played = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity1.class.getName(), played.getComponent().getClassName());
        // the player screen plays the video (the media player of the run knows every source as a 1 s clip)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoPlayActivity1 player = Robolectric.buildActivity(VideoPlayActivity1.class, played).setup().get();
        VideoView view = player.findViewById(R.id.player);
        // Polled because the player prepares and starts asynchronously, even with every source
        // known as a 1 s clip.
        waitFor(() -> view.getCurrentPlayState() == VideoView.STATE_PLAYING);
        player.finish();

        // the second post is below the first: scroll down to it
        feed.scrollToPosition(1);
        // scrollToPosition only asks for a layout. Measuring and laying out the list at its
        // current size here makes the holder for position 1 exist, so
        // findViewHolderForAdapterPosition does not return null.
        feed.measure(View.MeasureSpec.makeMeasureSpec(feed.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(feed.getHeight(), View.MeasureSpec.EXACTLY));
        feed.layout(feed.getLeft(), feed.getTop(), feed.getRight(), feed.getBottom());
        feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_post_more).performClick();
        // The idle lets the options dialog be created and shown, so the next step finds it as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.tv_post_operation_report);
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the catch's id, which is the card at position 1 whose menu was
        // opened.
        assertEquals(catchId, report.getStringExtra("postId"));
    }

    @Test
    public void deleteOwnPostFromCard() throws Exception {
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        String id = publishCatch(ann, "First bass");

        RecyclerView feed = feed(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_post_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two dialogs are needed: the options menu chooses delete, then a confirmation dialog
        // performs it.
        clickInDialog(R.id.tv_post_operation_delete);
        clickInDialog(R.id.tv_dialog_delete);
        waitFor(() -> feed.getAdapter().getItemCount() == 0);
        BaseBean<FishCatchBean> gone = RxJavaHelper.createApi(ISocialApi.class).getSocialCatchDetail(ann.getToken(), ann.getCustomerId(), id).blockingFirst();
        // After deletion the server answers the detail request with code 404 instead of failing
        // the call, so the code is read from the body.
        assertEquals(404, gone.getCode());
    }

    // ---- helpers

    static String publishCatch(UserInfoBean user, String content) {
        // Every catch published here uses the same fish id and visibility 2, and only the content
        // differs. The returned id is the second colon-separated part of the first itemId.
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("visibility", 2);
        values.put("content", content);
        return RxJavaHelper.createApi(FishCatchesService.class).postCatch(user.getToken(), user.getCustomerId(), values).blockingGet().getData().getItemId().get(0).split(":")[1];
    }

    static FishCatchBean catchOf(UserInfoBean viewer, String id) {
        // Fetched with the viewer's own token and id, so fields such as the like flag are read for
        // that viewer.
        return RxJavaHelper.createApi(ISocialApi.class).getSocialCatchDetail(viewer.getToken(), viewer.getCustomerId(), id).blockingFirst().getData();
    }

    static List<DiscoverPeopleBean> friends(UserInfoBean user) {
        return RxJavaHelper.createApi(IPostApi.class).getFriendList(user.getToken(), user.getCustomerId(), 1, 100).blockingFirst().getData();
    }

    /** The text of the last toast the app showed (its own toast view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. It looks up tv_toast inside the toast's view,
        // so a toast without that view would throw.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Taps a view of the dialog on top. */
    static void clickInDialog(int id) {
        // Always uses the most recent dialog, so it must be called after the dialog to tap has
        // opened. The idle then lets the click's work run.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The All page's list on the Feeds tab. */
    static RecyclerView feed(MainActivity main) {
        SocialFragment social = null;
        // Scans every fragment of the main screen and keeps the last SocialFragment found. If
        // there is none, the next line throws a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SocialFragment) social = (SocialFragment) f;
        // The tag follows the "android:switcher:<pager id>:<position>" form that
        // FragmentPagerAdapter gives its pages, so this finds the pager's page at position 0.
        Fragment child = social.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_social + ":0");
        return child.getView().findViewById(R.id.ry_social_hot);
    }

    /** Runs the main looper while the app's requests to the stand-in come back, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 100, 50);
    }
}
