/*
 * Drives the social search screen. Setup signs in bob and ann, and ann publishes a catch with a
 * fish name, content mentioning bass and a topic id. The test waits for hot words and topics to
 * load and checks reach. Tapping the first hot word fills the All page with one post and one
 * topic, and tapping the topic starts the topic screen. Typing "bob" fills the Accounts page with
 * one person. Clearing the field shows both searches in the history.
 */
package com.dranerio.telrolio.module.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.explore.topic.TopicDetailActivity;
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

/** A14: search by a hot word (posts and topics), by a typed name (people), and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SocialSearchActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("bob@example.org", "secret1");
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("fishName", "Largemouth Bass");
        values.put("visibility", 2);
        values.put("content", "Big bass at dawn");
        values.put("topicIds", "2");
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(ann.getToken(), ann.getCustomerId(), values).blockingGet();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        // Works like the shared helper in SocialChildFragmentTest but passes its own arguments to
        // Waits.until.
        Waits.until(done, 50, 20);
    }

    private static <T extends Fragment> T page(SocialSearchActivity search, Class<T> kind) {
        // Detached instances are skipped, so only a page currently attached counts. If none is
        // attached, the AssertionError names the missing page class.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) if (kind.isInstance(f) && !f.isDetached()) return kind.cast(f);
        throw new AssertionError(kind.getSimpleName() + " not shown");
    }

    @Test
    public void hotWordAndTypedNameFindPostsTopicsPeopleAndKeepHistory() {
        SocialSearchActivity search = Robolectric.buildActivity(SocialSearchActivity.class).setup().get();
        ViewGroup hotWords = search.findViewById(R.id.flow_hot_word);
        RecyclerView topics = search.findViewById(R.id.ry_search_tag);
        // Both lists load from the server, so the test waits until each holds its expected number
        // of children before the first reach check.
        waitFor(() -> hotWords.getChildCount() == 3 && topics.getChildCount() == 4);
        // on a phone every control is in reach, on the hot words and topics and on the results
        assertEquals(Collections.emptyList(), Reach.outOfReach(search.getWindow().getDecorView()));

        // the hot word "bass": the post and the topic BassFishing
        hotWords.getChildAt(0).performClick();
        // Checked with no wait, so the result panel must become visible within the click itself.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_result).getVisibility());
        // The page's view only exists after its fragment has been added and created, so the test
        // waits for it before searching inside it.
        waitFor(() -> page(search, SocialSearchAllFragment.class).getView() != null);
        View all = page(search, SocialSearchAllFragment.class).getView();
        RecyclerView posts = all.findViewById(R.id.rv_post);
        RecyclerView foundTopics = all.findViewById(R.id.rv_topic);
        waitFor(() -> posts.getChildCount() == 1 && foundTopics.getChildCount() == 1);
        assertEquals(Collections.emptyList(), Reach.outOfReach(search.getWindow().getDecorView()));
        foundTopics.getChildAt(0).performClick();
        // The topic screen is only recorded as a started intent, and its class is all that is
        // checked.
        Intent topic = shadowOf(search).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());

        // a typed name finds the angler on the Accounts page
        EditText field = search.findViewById(R.id.et_common_search);
        field.setText("bob");
        // The same search action as a keyboard's search key, this time on typed text rather than a
        // hot word.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> page(search, SocialSearchAccountFragment.class).getView() != null);
        // The Accounts page is looked up again after the wait, because its view was null until
        // then.
        RecyclerView people = page(search, SocialSearchAccountFragment.class).getView().findViewById(R.id.ry_search_user);
        waitFor(() -> people.getChildCount() == 1);

        // clearing the field shows both searches in the history, newest first
        field.setText("");
        RecyclerView history = search.findViewById(R.id.ry_social_search_history);
        // Two rows are expected: the typed name and the hot word searched before it.
        waitFor(() -> history.getChildCount() == 2);
        // Row 0 is "bob" because the typed search came after the hot word, and the list puts the
        // newest first.
        assertEquals("bob", ((TextView) history.getChildAt(0).findViewById(R.id.tv_search_title)).getText().toString());
    }
}
