/*
 * Robolectric tests of the fishing ground page and the review screen, working against ground "g1"
 * on a fresh server with Ann signed in. The await and rows helpers are borrowed from
 * NearbyActivityTest. The first test visits the pager's tabs, turns on the favourite, and writes a
 * review through ScoresActivity, which it builds itself from the intent the page started. The
 * second test checks that ScoresActivity refuses a review that lacks a rating or text and posts
 * nothing.
 */
package com.dranerio.telrolio.module.nearby;

import static com.dranerio.telrolio.module.nearby.NearbyActivityTest.await;
import static com.dranerio.telrolio.module.nearby.NearbyActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingGroundService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ratingbar.ScaleRatingBar;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * A26: a fishing ground's page shows the ground with its species, techniques and baits, is favourited (and stays
 * so when opened again), and takes a rated review that then shows on its overview; a review without a rating or
 * text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FishingGroundDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static FishingGroundDetailActivity open(String id) throws InterruptedException {
        // The coordinates match the location NearbyActivityTest simulates.
        Intent intent = new Intent().putExtra("ground_id", id).putExtra("latitude", 37.72).putExtra("longitude", -122.49);
        // The explicit class name sets the intent's component, so the activity receives the intent
        // as if the page had launched it.
        FishingGroundDetailActivity detail = Robolectric.buildActivity(FishingGroundDetailActivity.class,
                intent.setClassName("com.dranerio.telrolio", FishingGroundDetailActivity.class.getName())).setup().get();
        // The title showing the ground's name marks the end of the page's first load.
        await(() -> "Lake Merced".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        return detail;
    }

    private static int collectIcon(FishingGroundDetailActivity detail) {
        // Compares by the resource id the drawable was created from, since two drawables cannot be
        // compared directly.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    /** The list of the tab page of the given kind, once the pager has shown it. */
    private static RecyclerView tab(FishingGroundDetailActivity detail, int page, Class<? extends Fragment> kind) {
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(page);
        // Idling lets the pager create the fragment for the chosen page before the fragment list
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the list of the first attached fragment of that class, which works because each
        // tab has a distinct fragment class.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) return f.getView().findViewById(R.id.rlv_list);
        throw new AssertionError("no " + kind.getSimpleName() + " page");
    }

    /**
     * Gives null when no toast has been shown. Otherwise it reads the text from the toast's own
     * tv_toast view.
     */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void favouriteThenReviewShowsOnOverview() throws Exception {
        FishingGroundDetailActivity detail = open("g1");
        // Pages 1, 3 and 4 hold the species, techniques and baits. Each list is read through the
        // adapter, so rows off screen count too.
        assertEquals(List.of("Largemouth Bass", "Common Carp", "Bluegill"), rows(tab(detail, 1, SpeciesFragment.class), R.id.tv_name));
        assertEquals(List.of("Lure Fishing", "Bottom Fishing"), rows(tab(detail, 3, MethodFragment.class), R.id.tv_name));
        assertEquals(List.of("Largemouth Bass", "Common Carp"), rows(tab(detail, 4, BaitsFragment.class), R.id.tv_speciesName));
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(0);
        // The favourite starts off, turns on after the click, and is still on in a newly opened
        // page, which shows the state comes from the backend.
        assertEquals(R.drawable.ic_icon_collect_off_24, collectIcon(detail));
        detail.findViewById(R.id.iv_collect).performClick();
        await(() -> collectIcon(detail) == R.drawable.ic_icon_collect_on_24);
        assertEquals(R.drawable.ic_icon_collect_on_24, collectIcon(open("g1")));

        // no review yet: the empty block offers the first one
        await(() -> detail.findViewById(R.id.ll_comment_empty).getVisibility() == View.VISIBLE);
        // The page starts the review screen for a result. Robolectric only records that start, so
        // the test builds ScoresActivity from the recorded intent.
        detail.findViewById(R.id.tv_comment).performClick();
        Intent write = shadowOf(detail).getNextStartedActivityForResult().intent;
        ScoresActivity scores = Robolectric.buildActivity(ScoresActivity.class, write).setup().get();
        ((ScaleRatingBar) scores.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) scores.findViewById(R.id.et_comment_text)).setText("Calm water, bass by the reeds");
        scores.findViewById(R.id.tv_title_right).performClick();
        // Finishing is the sign that the submit was accepted.
        await(scores::isFinishing);

        // The empty block hiding shows the detail page has picked up the new review.
        await(() -> detail.findViewById(R.id.ll_comment_empty).getVisibility() == View.GONE);
        assertEquals("Calm water, bass by the reeds", rows(detail.findViewById(R.id.rlv_comments), R.id.tv_comment_content).get(0));
        FishingGroundDetailActivity again = open("g1");
        // A single 4-star review appears on the overview as "8.0".
        assertEquals("8.0", ((TextView) again.findViewById(R.id.tv_points)).getText().toString());
    }

    @Test
    public void reviewNeedsRatingAndText() throws Exception {
        // The review screen is opened directly with only the ground id.
        Intent write = new Intent().setClassName("com.dranerio.telrolio", ScoresActivity.class.getName()).putExtra("ground_id", "g1");
        ScoresActivity scores = Robolectric.buildActivity(ScoresActivity.class, write).setup().get();
        ((EditText) scores.findViewById(R.id.et_comment_text)).setText("Nice");
        scores.findViewById(R.id.tv_title_right).performClick();
        // With text but no rating, the rating message is shown first.
        assertEquals(scores.getString(R.string.social_feed_nearby_give_rating), toast());

        ((ScaleRatingBar) scores.findViewById(R.id.ratingBar)).setRating(3);
        ((EditText) scores.findViewById(R.id.et_comment_text)).setText("   ");
        scores.findViewById(R.id.tv_title_right).performClick();
        assertEquals(scores.getString(R.string.social_message_inputContent), toast());
        shadowOf(Looper.getMainLooper()).idle();
        // The screen stays open after the refusals, and the backend holds no score record for g1.
        assertFalse(scores.isFinishing());
        assertEquals(0, RxJavaHelper.createApi(FishingGroundService.class)
                .getFishingGroundScoreRecords(SpUtil.getToken(), SpUtil.getCustomerId(), "g1", 1, 5).blockingGet().getData().size());
    }
}
