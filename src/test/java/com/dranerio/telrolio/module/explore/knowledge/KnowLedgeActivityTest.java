/*
 * Walks the fishpedia against a local server. A public catch is posted first so the fish list has
 * a count to show. The test then drives the fish, rigs and baits tabs by reading each fragment's
 * list through pedia.fragmentList and its mBinding. The title's search box is shared by the tabs:
 * it narrows the fish tab and then the baits tab, and is cancelled before the rigs tab is opened.
 * follow() moves from one screen to the next by checking and building the intent the current
 * screen started, so each step depends on the click just before it.
 */
package com.dranerio.telrolio.module.explore.knowledge;

import static com.dranerio.telrolio.module.explore.ExploreUi.await;
import static com.dranerio.telrolio.module.explore.ExploreUi.rows;
import static com.dranerio.telrolio.module.explore.ExploreUi.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.module.explore.rig.KnotDetailActivity;
import com.dranerio.telrolio.module.explore.rig.KnotListActivity;
import com.dranerio.telrolio.module.explore.rig.RigDetailActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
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
 * A27: the fishpedia lists the fish with their public catches, a search narrows every tab, a fish opens its page
 * with the catches logged for it, a rig leads to its knots and a knot's page, and the baits tab lists the lures.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowLedgeActivityTest {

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
     * Takes the activity the screen started last, fails if it is not the expected class, and
     * returns it built and set up. The intent is consumed, so a second call on the same screen
     * needs a new start.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void searchFishOpenItsPageAndRigLeadsToKnot() throws Exception {
        // ann posts one public catch of fish f2 with a length of 41, blocking until the server
        // replies. This is the catch counted for the trout below.
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f2");
        values.put("fishLength", 41.0);
        values.put("visibility", 2);
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(ann.getToken(), ann.getCustomerId(), values).blockingGet();

        KnowLedgeActivity pedia = Robolectric.buildActivity(KnowLedgeActivity.class).setup().get();
        // fragmentList index 0 is the fish tab, and its list is read through the fragment's
        // binding.
        RecyclerView fish = ((FishFragment) pedia.fragmentList.get(0)).mBinding.ryCommon;
        // All 8 fish are listed before the search.
        await(() -> rows(fish, R.id.tv_item_discover_fish_name).size() == 8);

        // The title's right-hand icon shows the search box.
        pedia.findViewById(R.id.img_title_right).performClick();
        EditText search = pedia.findViewById(R.id.et_common_search);
        search.setText("trout");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(fish, R.id.tv_item_discover_fish_name).equals(List.of("Rainbow Trout")));
        // The trout's catch count is 1, from ann's catch above.
        assertEquals(List.of("1"), rows(fish, R.id.tv_item_discover_catch_number));

        tapRow(fish, 0);
        FishDetailActivity trout = follow(pedia, FishDetailActivity.class);
        // The fish page loads its catch count itself, so the test waits for it before reading the
        // name.
        await(() -> "1".contentEquals(((TextView) trout.findViewById(R.id.tv_catch_num)).getText()));
        assertEquals("Rainbow Trout", ((TextView) trout.findViewById(R.id.tv_fish_detail_name)).getText().toString());
        // on a phone every control of the fish's page is in reach
        assertEquals(Collections.emptyList(), Reach.outOfReach(trout.getWindow().getDecorView()));

        // The search is cancelled before switching tabs, so the rigs list is not narrowed by
        // "trout".
        pedia.findViewById(R.id.tv_common_cancel).performClick();
        ((TabLayout) pedia.findViewById(R.id.tl_know_ledge)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab and list index 3 hold the rigs, and 4 rigs are expected.
        RecyclerView rigs = ((RigFragment) pedia.fragmentList.get(3)).mBinding.ryCommon;
        await(() -> rows(rigs, R.id.tv_discover_rig_name).size() == 4);
        // the Texas rig is tied with a Palomar or an improved clinch knot
        tapRow(rigs, rows(rigs, R.id.tv_discover_rig_name).indexOf("Texas Rig"));
        RigDetailActivity rig = follow(pedia, RigDetailActivity.class);
        rig.findViewById(R.id.tv_rig_detail_knot).performClick();
        KnotListActivity knots = follow(rig, KnotListActivity.class);
        RecyclerView knotList = knots.findViewById(R.id.ry_discover_knot);
        // Two knots are listed for the Texas rig.
        await(() -> rows(knotList, R.id.tv_discover_knot_name).size() == 2);
        // the knot's picture opens its page
        knotList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_discover_knot_photo).performClick();
        // The knot's page fills its WebView through loadDataWithBaseURL, so the test waits for
        // that load and then checks the start of the text.
        KnotDetailActivity knot = follow(knots, KnotDetailActivity.class);
        await(() -> shadowOf((WebView) knot.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) knot.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.startsWith("Double the line"));

        // the Baits tab lists the lures, and a search narrows them by name
        ((TabLayout) pedia.findViewById(R.id.tl_know_ledge)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab and list index 1 is the baits list, read from a SmartDeviceFragment that uses the
        // same row name view as the rigs.
        RecyclerView lures = ((SmartDeviceFragment) pedia.fragmentList.get(1)).mBinding.ryCommon;
        await(() -> rows(lures, R.id.tv_discover_rig_name).equals(List.of("Crankbait", "Soft Worm")));
        // The search box is opened again, and the same EditText found earlier is reused for the
        // new text.
        pedia.findViewById(R.id.img_title_right).performClick();
        search.setText("worm");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "worm" leaves only Soft Worm.
        await(() -> rows(lures, R.id.tv_discover_rig_name).equals(List.of("Soft Worm")));
    }
}
