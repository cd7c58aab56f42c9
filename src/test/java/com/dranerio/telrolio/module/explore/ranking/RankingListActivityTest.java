package com.dranerio.telrolio.module.explore.ranking;

import static com.dranerio.telrolio.module.explore.ExploreUi.await;
import static com.dranerio.telrolio.module.explore.ExploreUi.rows;
import static com.dranerio.telrolio.module.explore.ExploreUi.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.util.LengthUtil;
import com.google.android.material.tabs.TabLayout;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * A30: the leaderboard lists the fish by their stored public catches; a fish ranks its public catches by length,
 * the Mine tab holds the signed-in angler's own catches, private ones too, the Friends board those of the anglers
 * I follow and mine, and a catch's page shows its places in the world and among friends.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String caught(UserInfoBean angler, String fishId, double feet, int visibility) {
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", fishId);
        values.put("fishLength", feet);
        values.put("visibility", visibility);
        values.put("isLeaderboard", 1);
        return RxJavaHelper.createApi(FishCatchesService.class).postCatch(angler.getToken(), angler.getCustomerId(), values).blockingGet()
                .getData().getItemId().get(0).split(":")[1];
    }

    private static RecyclerView page(CatchRankingActivity board, int index) {
        List<Fragment> pages = board.getSupportFragmentManager().getFragments();
        return pages.get(index).getView().findViewById(R.id.ry_ranking_catch);
    }

    private static String title(double feet) {
        return "Largemouth Bass( " + LengthUtil.showLength(feet) + " )";
    }

    @Test
    public void fishByCatchesThenLongestFirstAndMine() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "secret1");
        caught(bob, "f1", 1.6, 2);
        caught(bob, "f2", 1.1, 2);
        UserInfoBean cy = Backend.signIn("cy@example.org", "secret1");
        caught(cy, "f1", 1.4, 2);
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        String mine = caught(ann, "f1", 1.2, 2);
        RxJavaHelper.createApi(IDiscoverApi.class).getDiscoverFocus(cy.getCustomerId(), 1, ann.getToken(), ann.getCustomerId()).blockingFirst();
        caught(ann, "f1", 2.0, 3);

        RankingListActivity ranking = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        RecyclerView fish = ranking.findViewById(R.id.ry_ranking_catch);
        await(() -> rows(fish, R.id.tv_ranking_name).equals(List.of("Largemouth Bass", "Rainbow Trout")));
        assertEquals("Catches : 3", rows(fish, R.id.tv_ranking_number).get(0));

        tapRow(fish, 0);
        Intent bass = shadowOf(ranking).getNextStartedActivity();
        CatchRankingActivity board = Robolectric.buildActivity(CatchRankingActivity.class, bass).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the private 2 ft catch stays off the public board
        await(() -> rows(page(board, 0), R.id.tv_social_title).equals(List.of(title(1.6), title(1.4), title(1.2))));
        assertEquals(List.of("1", "2", "3"), rows(page(board, 0), R.id.tv_ranking_number));
        // rows() lays the list out on a tall page: the window lays it out again before reach is judged
        page(board, 0).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(board.getWindow().getDecorView()));

        TabLayout tabs = board.findViewById(R.id.tl_catch_ranking);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView own = page(board, tabs.getTabCount() - 1);
        await(() -> rows(own, R.id.tv_social_title).size() == 2);

        // the Friends board: Cy, whom I follow, and me
        CatchRankingActivity friends = Robolectric.buildActivity(CatchRankingActivity.class, new Intent().putExtra("fishId", "f1")
                .putExtra("cityName", "Friend").putExtra("cityId", "").putExtra("type", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> rows(page(friends, 0), R.id.tv_social_title).equals(List.of(title(1.4), title(1.2))));

        // my 1.2 ft catch is third in the world and second among friends; it has no city
        CatchDetailActivity detail = Robolectric.buildActivity(CatchDetailActivity.class, new Intent().putExtra("postId", mine)).setup().get();
        RecyclerView places = detail.findViewById(R.id.rv_rank);
        await(() -> rows(places, R.id.tv_ranking_length).equals(List.of(LengthUtil.showLength(1.2), "No. 3", " — ", "No. 2")));
    }
}
