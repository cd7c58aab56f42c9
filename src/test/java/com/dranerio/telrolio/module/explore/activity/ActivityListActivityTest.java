/*
 * Drives the event screens end to end against a local server. enter() posts catches for an event
 * straight through the catch API. The event list then opens the event page, and the test checks
 * its leaderboard fragment, join button, ranking tabs, ranking search, comment entry and score.
 * Screens are opened by taking the intent each one started from Robolectric's shadow and building
 * the next activity from it, so the steps must run in order. The signed-in user is whoever was
 * stored last, whether by Backend.signIn or SpUtil. entries() reads how many rows each ranking tab
 * lists, and two shorter tests cover the empty comment list and leaving the search.
 */
package com.dranerio.telrolio.module.explore.activity;

import static com.dranerio.telrolio.module.explore.ExploreUi.await;
import static com.dranerio.telrolio.module.explore.ExploreUi.layOut;
import static com.dranerio.telrolio.module.explore.ExploreUi.rows;
import static com.dranerio.telrolio.module.explore.ExploreUi.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.explore.DiscoverSearchActivity;
import com.dranerio.telrolio.module.post.v2.catchs.CatchPostActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ratingbar.ScaleRatingBar;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * A29: the event list leads to an ongoing event's page, whose leaderboard ranks the entered catches by
 * length, whose ranking tabs and their search hold the entries, whose join button opens the catch entry
 * for that event, and which shows the score of a comment; its comment list offers an entrant to write one.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityListActivityTest {

    /**
     * Fresh server for each test, started in setUp and stopped in tearDown.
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

    /**
     * Posts a catch entered into event a1 for the given angler and blocks until the server
     * replies. No weight is sent, which is why the leaderboard shows a weight of 0 below. The
     * photo URL points at this server's port, so it resolves locally.
     */
    private void enter(UserInfoBean angler, double length, String words) {
        Map<String, Object> values = new HashMap<>();
        values.put("content", words);
        values.put("groupPhotos", "http://127.0.0.1:" + server.port() + "/media/" + length + ".jpg");
        values.put("fishId", "f1");
        values.put("fishLength", length);
        values.put("activityId", "a1");
        values.put("visibility", 2);
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(angler.getToken(), angler.getCustomerId(), values).blockingGet();
    }

    @Test
    public void eventPageRanksEntriesAndOffersToJoin() throws Exception {
        // bob and cy each enter a catch. ann signs in last, so the screens built next are seen as
        // ann.
        UserInfoBean bob = Backend.signIn("bob@example.org", "secret1");
        enter(bob, 1.25, "Morning bass");
        enter(Backend.signIn("cy@example.org", "secret1"), 1.5, "Evening bass");
        Backend.signIn("ann@example.org", "secret1");

        ActivityListActivity events = Robolectric.buildActivity(ActivityListActivity.class).setup().get();
        RecyclerView list = events.findViewById(R.id.ry_discover_activity);
        // Both events are expected, in this order; row 0 is Spring Bass Cup.
        await(() -> rows(list, R.id.tv_item_activity_name).equals(List.of("Spring Bass Cup", "Winter Trout Week")));
        // tapRow lays out the list, clicks the row and drains the main looper, so the started
        // intent is ready to read.
        tapRow(list, 0);
        // This intent is kept and reused later to open the same event page as bob.
        Intent open = shadowOf(events).getNextStartedActivity();
        ActivityDetailActivity cup = Robolectric.buildActivity(ActivityDetailActivity.class, open).setup().get();
        await(() -> "Spring Bass Cup".contentEquals(((TextView) cup.findViewById(R.id.tv_activity_detail_name)).getText()));
        // Draining the looper after the title appears lets the page's fragments attach their views
        // before they are searched.
        shadowOf(Looper.getMainLooper()).idle();

        // Stays null if no ActivityRankFragment is attached, and rows() would then fail on it.
        RecyclerView board = null;
        for (Fragment f : cup.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityRankFragment) board = f.getView().findViewById(R.id.recyclerView);
        }
        // cy's 1.5 ranks above bob's 1.25, as the order of the next check shows.
        assertEquals(List.of("1", "2"), rows(board, R.id.tv_ranking_number));
        // lengths are kept in feet and shown in the chosen unit
        assertEquals(List.of(LengthUtil.showLength(1.5) + " | " + LengthUtil.showWeight(0), LengthUtil.showLength(1.25) + " | " + LengthUtil.showWeight(0)),
                rows(board, R.id.tv_length_weight));

        // the event is on: a signed-in angler may enter a catch
        View join = cup.findViewById(R.id.tv_activity_do_post);
        // The join button shows because the event is ongoing and ann is signed in.
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        Intent entry = shadowOf(cup).getNextStartedActivity();
        assertEquals(CatchPostActivity.class.getName(), entry.getComponent().getClassName());
        // The entry screen receives the whole event as a serialised extra, and its id must be a1.
        assertEquals("a1", ((ActivityDetailBean) entry.getSerializableExtra("activityInfo")).getActivityId());

        // the Like, Length, Latest and Earliest tabs hold both entries (not entered into the leaderboard); a search narrows them
        await(() -> entries(cup).equals(List.of(2, 2, 2, 2)));
        cup.findViewById(R.id.tv_search).performClick();
        ActivityRankingSearchActivity search = Robolectric.buildActivity(ActivityRankingSearchActivity.class, shadowOf(cup).getNextStartedActivity()).setup().get();
        EditText key = search.findViewById(R.id.et_common_search);
        key.setText("evening");
        // The editor's search action starts the search. Any other action would leave the lists
        // unchanged.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "evening" matches only cy's "Evening bass", despite the different capitals, so each tab
        // drops to 1.
        await(() -> entries(search).equals(List.of(1, 1, 1, 1)));

        // a comment rated 4.5 stars scores the event 9.0
        cup.findViewById(R.id.tv_activity_do_comment).performClick();
        // The comment screen was started for a result, so its intent comes from the for-result
        // queue, not from getNextStartedActivity.
        ActivityCommentActivity rate = Robolectric.buildActivity(ActivityCommentActivity.class, shadowOf(cup).getNextStartedActivityForResult().intent).setup().get();
        ((ScaleRatingBar) rate.findViewById(R.id.ratingBar)).setRating(4.5f);
        ((EditText) rate.findViewById(R.id.et_comment_text)).setText("Well run");
        // The title's right-hand button submits the comment.
        rate.findViewById(R.id.tv_title_right).performClick();
        await(rate::isFinishing);
        // A 4.5-star rating shows as a score of 9.0 on the event page, twice the star value.
        await(() -> "9.0".contentEquals(((TextView) cup.findViewById(R.id.tv_activity_detail_score)).getText()));

        // an entrant who has not rated the event yet reads its comments and is offered to write one
        SpUtil.getInstance().saveUserInfo(bob);
        // Reusing the event list's intent opens the same event again, now seen as bob, who has
        // entered but not rated.
        ActivityDetailActivity bobsCup = Robolectric.buildActivity(ActivityDetailActivity.class, open).setup().get();
        await(() -> "9.0".contentEquals(((TextView) bobsCup.findViewById(R.id.tv_activity_detail_score)).getText()));
        bobsCup.findViewById(R.id.ll_ratingBar).performClick();
        ActivityCommentListActivity comments = Robolectric.buildActivity(ActivityCommentListActivity.class, shadowOf(bobsCup).getNextStartedActivity()).setup().get();
        RecyclerView said = comments.findViewById(R.id.ry_activity_comment);
        // The list holds the one comment ann wrote above.
        await(() -> said.getAdapter().getItemCount() == 1);
        // bob has not rated the event yet, so he is offered the write-comment button.
        assertEquals(View.VISIBLE, comments.findViewById(R.id.tv_activity_list_comment).getVisibility());
        // on a phone every control is in reach
        assertEquals(Collections.emptyList(), Reach.outOfReach(comments.getWindow().getDecorView()));
    }

    /** An event nobody has rated yet: its empty comment list takes a brief drag. */
    @Test
    public void emptyCommentListTakesABriefDrag() throws Exception {
        // No comment has been posted in this test, so event a1's comment list loads empty.
        Backend.signIn("ann@example.org", "secret1");
        Bundle bundle = new Bundle();
        bundle.putString("id", "a1");
        // The event id travels inside a Bundle under the extra key "bundle", the key this screen
        // reads it from.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityCommentListActivity.class).putExtra("bundle", bundle);
        ActivityCommentListActivity comments = Robolectric.buildActivity(ActivityCommentListActivity.class, open).setup().get();
        TextView hint = comments.findViewById(R.id.tv_loading_hint);
        // This hint text marks that the empty load has finished.
        await(() -> "Write a comment".contentEquals(hint.getText()));
        RecyclerView said = comments.findViewById(R.id.ry_activity_comment);
        layOut(said);
        long t = SystemClock.uptimeMillis();
        // A 100-pixel upward drag over 50 ms. The lift comes 950 ms later at the same spot, so the
        // finger has stopped moving when it leaves.
        said.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        said.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        said.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper drains, the list must be back at rest with no rows.
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, said.getScrollState());
        assertEquals(0, said.getAdapter().getItemCount());
    }

    @Test
    public void backLeavesTheEventSearch() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DiscoverSearchActivity.class).putExtra("type", "activity");
        DiscoverSearchActivity search = Robolectric.buildActivity(DiscoverSearchActivity.class, open).setup().get();
        // Pressing back on the event search, opened with type "activity", must finish it.
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    /** How many entries each ranking tab of the screen lists. */
    private static List<Integer> entries(FragmentActivity screen) {
        // Counts follow the fragment manager's order.
        List<Integer> counts = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Fragments that are not ranking tabs, or whose views are not created yet, are
            // skipped.
            if (!(f instanceof ActivityRankingNewFragment) || f.getView() == null) continue;
            RecyclerView.Adapter<?> list = ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter();
            // A tab whose list has no adapter yet counts as 0, so the awaited lists can still fill
            // in later.
            counts.add(list == null ? 0 : list.getItemCount());
        }
        return counts;
    }
}
