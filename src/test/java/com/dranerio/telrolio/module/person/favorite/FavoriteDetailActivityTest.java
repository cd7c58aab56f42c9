/*
 * Tests the favourite-list screens against a stub server that setUp seeds through the API. It
 * creates the lists "Bass" then "Pike", posts one catch, and files the catch into Bass. Several
 * assertions read lists().get(0) as Bass and get(1) as Pike, relying on the server returning lists
 * in that order. The tests open the favourites screen and then a list's detail, each built by hand
 * from a recorded intent. Moves, renames and deletes go through sheets found by the tag
 * "favoriteBean", and each change is checked both on screen and on the server.
 */
package com.dranerio.telrolio.module.person.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.nearby.FishingGroundDetailActivity;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A13: the favourite lists on the Me page; a saved post moves to another list; a list is renamed and deleted;
 * a fishing ground saved on its page shows in the grounds list.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDetailActivityTest {

    private StubServer server;
    private UserInfoBean me;
    /**
     * One API instance is shared by setUp and the lists() helper.
     */
    private IDiscoverApi discover;
    /**
     * The id of the catch that setUp files into Bass.
     */
    private String catchId;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn("ann@example.org", "secret1");
        discover = RxJavaHelper.createApi(IDiscoverApi.class);
        // Creating a list returns its new id in getData, which is needed to file the catch into
        // Bass below.
        String bass = discover.addFavoriteGroup(me.getToken(), me.getCustomerId(), "Bass").blockingFirst().getData();
        // Pike's id is not kept; blockingFirst still waits, so Pike exists before the tests run.
        discover.addFavoriteGroup(me.getToken(), me.getCustomerId(), "Pike").blockingFirst();
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("fishName", "Largemouth Bass");
        values.put("visibility", 2);
        values.put("content", "First bass");
        catchId = RxJavaHelper.createApi(FishCatchesService.class).postCatch(me.getToken(), me.getCustomerId(), values)
                .blockingGet().getData().getItemId().get(0).split(":")[1];
        // Files the seeded catch into the Bass list by its id before any screen opens.
        RxJavaHelper.createApi(ISocialApi.class).getSocialPostFavorite(me.getToken(), me.getCustomerId(), catchId, 1, bass).blockingFirst();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    /**
     * Reads the current lists straight from the server, independent of any screen.
     */
    private List<FavoriteBean> lists() {
        return discover.getFavoriteList(me.getToken(), me.getCustomerId()).blockingFirst().getData();
    }

    /**
     * Reads the items of one list by its id, with the same arguments as the app's own call.
     */
    private List<DynamicDataBean> items(FavoriteBean list) {
        return RxJavaHelper.createApi(ISocialApi.class).getFavoriteList(me.getToken(), me.getCustomerId(), 20, 1, list.getId())
                .blockingFirst().getData();
    }

    /** Opens the Me page's favourites and taps the first list, Bass. */
    private FavoriteDetailActivity openBass() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView rows = favorites.findViewById(R.id.recyclerView);
        // Both seeded lists must be loaded and row 0 bound before it can be clicked.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(favorites).getNextStartedActivity();
        assertEquals(FavoriteDetailActivity.class.getName(), next.getComponent().getClassName());
        FavoriteDetailActivity detail = Robolectric.buildActivity(FavoriteDetailActivity.class, next).setup().get();
        // Confirms that row 0 was the Bass list, which every caller assumes.
        assertEquals("Bass", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        return detail;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void savedPostMovesToOtherList() {
        FavoriteDetailActivity detail = openBass();
        RecyclerView posts = detail.findViewById(R.id.ry_common);
        waitFor(() -> posts.findViewHolderForAdapterPosition(0) != null);
        // The row's more button opens a dialog; the tv_message_like_mine option in it opens the
        // move chooser.
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_like_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The chooser is found in the activity's fragment manager under the shared "favoriteBean"
        // tag.
        ChooseFavoriteFragment choose = (ChooseFavoriteFragment) detail.getSupportFragmentManager().findFragmentByTag("favoriteBean");
        RecyclerView targets = choose.getDialog().findViewById(R.id.recyclerView);
        // Row 1 is the second list, Pike, which the final assertion reads as lists().get(1).
        waitFor(() -> targets.findViewHolderForAdapterPosition(1) != null);
        targets.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose.getDialog().findViewById(R.id.tv_save).performClick();
        waitFor(() -> !choose.isAdded());

        // The moved post leaves the open Bass screen at once, not only on the server.
        assertEquals(0, posts.getAdapter().getItemCount());
        assertEquals(0, items(lists().get(0)).size());
        assertEquals(catchId, items(lists().get(1)).get(0).getFishCatches().getItemId());
    }

    @Test
    public void listIsRenamedButNotToAnotherListsNameThenDeleted() {
        FavoriteDetailActivity detail = openBass();
        RecyclerView posts = detail.findViewById(R.id.ry_common);
        waitFor(() -> posts.findViewHolderForAdapterPosition(0) != null);
        assertEquals(Collections.emptyList(), Reach.outOfReach(detail.getWindow().getDecorView()));
        detail.findViewById(R.id.img_title_right).performClick();
        // The title menu's tv_message_like_on_me option opens the rename sheet, found under the
        // same "favoriteBean" tag.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_like_on_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FavouriteRenameFragment rename = (FavouriteRenameFragment) detail.getSupportFragmentManager().findFragmentByTag("favoriteBean");
        Dialog sheet = rename.getDialog();
        EditText name = sheet.findViewById(R.id.et_rename);

        // the other list's name is refused on the spot
        name.setText("Pike");
        sheet.findViewById(R.id.tv_save).performClick();
        // The duplicate name is refused without removing the sheet, so the same sheet is used for
        // the next try.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detail.getString(R.string.my_favourite_11), toastText());

        name.setText("Big bass");
        sheet.findViewById(R.id.tv_save).performClick();
        // The sheet closes only after a successful rename; the title then updates in place.
        waitFor(() -> !rename.isAdded());
        assertEquals("Big bass", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Big bass", lists().get(0).getName());

        // The same title menu's other option asks for confirmation, and confirming deletes Bass
        // and finishes the screen.
        detail.findViewById(R.id.img_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_like_mine).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(detail::isFinishing);
        // Only Pike remains after the delete.
        assertEquals(1, lists().size());
        assertEquals("Pike", lists().get(0).getName());
    }

    @Test
    public void groundSavedOnItsPageShowsInGroundsList() {
        // The ground page takes its id and coordinates as extras.
        FishingGroundDetailActivity ground = Robolectric.buildActivity(FishingGroundDetailActivity.class,
                new Intent().putExtra("ground_id", "g1").putExtra("latitude", 37.7).putExtra("longitude", -122.4)).setup().get();
        // The collect icon gets its click listener only after the page has loaded, so it is
        // awaited before the click.
        waitFor(() -> ground.findViewById(R.id.iv_collect).hasOnClickListeners());
        ground.findViewById(R.id.iv_collect).performClick();
        // Saving the ground adds a third list on the server beside Bass and Pike.
        waitFor(() -> lists().size() == 3);

        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView rows = favorites.findViewById(R.id.recyclerView);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Row 0 of the favourites screen is now the grounds list, as the ground name checked below
        // shows.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        FavoriteDetailActivity grounds = Robolectric.buildActivity(FavoriteDetailActivity.class, shadowOf(favorites).getNextStartedActivity())
                .setup().get();
        // the grounds list can be neither renamed nor deleted
        assertFalse(grounds.findViewById(R.id.img_title_right).hasOnClickListeners());
        RecyclerView places = grounds.findViewById(R.id.ry_common);
        // Only the one saved ground should appear in the list.
        waitFor(() -> places.getChildCount() == 1);
        assertEquals("Lake Merced", ((TextView) places.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
