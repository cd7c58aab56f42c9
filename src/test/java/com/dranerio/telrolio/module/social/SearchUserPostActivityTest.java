/*
 * Checks that searching inside one angler's posts returns only that angler's matches. Setup posts
 * two catches by bob and one by ann, and the word "bass" is in both bob's and ann's. The screen
 * opens with bob's id as publisherId. A search for "bass" must show one row, bob's, and a second
 * search for "trout" must replace it with bob's trout. Row texts are gathered by walking the row's
 * view tree.
 */
package com.dranerio.telrolio.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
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

/** A15: searching within another angler's posts finds only theirs, and a second word searches again. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserPostActivityTest {

    private StubServer server;
    private UserInfoBean bob;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        bob = Backend.signIn("bob@example.org", "secret1");
        post(bob, "Bob's bass", "f1");
        post(bob, "Bob's trout", "f2");
        // Ann's post shares the word "bass" with bob's, so a search that ignored publisherId would
        // show two rows and fail the single-row wait.
        post(Backend.signIn("ann@example.org", "secret1"), "Ann's bass", "f1");
    }

    private static void post(UserInfoBean author, String content, String fishId) {
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", fishId);
        values.put("visibility", 2);
        values.put("content", content);
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(author.getToken(), author.getCustomerId(), values).blockingGet();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Works like the shared helper in SocialChildFragmentTest but passes its own arguments to
     * Waits.until.
     */
    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    /** The texts shown in the one result row. */
    private static String onlyResult(SearchUserPostActivity search) {
        RecyclerView rows = search.findViewById(R.id.ry_social_hot);
        // Both counts are checked, so the row is bound and laid out before getChildAt(0) reads it.
        // The null checks keep the poll from throwing before the list and its adapter exist.
        waitFor(() -> rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        StringBuilder texts = new StringBuilder();
        // The texts are joined with a trailing '|' after each one, so "Bob's bass" and a date
        // would give "Bob's bass|date|". Callers then use contains on that string.
        collect(rows.getChildAt(0), texts);
        return texts.toString();
    }

    private static void collect(View v, StringBuilder texts) {
        // A view can be both a TextView and a ViewGroup, so the two checks are separate, and
        // children are walked depth first in child order.
        if (v instanceof TextView) texts.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    @Test
    public void searchFindsOnlyThisAnglersPosts() {
        SearchUserPostActivity search = Robolectric.buildActivity(SearchUserPostActivity.class,
                new Intent().putExtra("publisherId", bob.getCustomerId())).setup().get();
        EditText field = search.findViewById(R.id.et_common_search);
        field.setText("bass");
        // onEditorAction with the search action runs the field's editor-action handling as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the queued main-looper tasks so the search request starts before onlyResult begins
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onlyResult(search).contains("Bob's bass"));

        field.setText("trout");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The old "bass" row can still be shown while the new results arrive, so the condition is
        // polled until the row reads "Bob's trout". onlyResult waits internally for the one-row
        // state on each poll.
        waitFor(() -> onlyResult(search).contains("Bob's trout"));
        assertEquals(Collections.emptyList(), Reach.outOfReach(search.getWindow().getDecorView()));
    }
}
