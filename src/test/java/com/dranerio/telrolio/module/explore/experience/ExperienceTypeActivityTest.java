/*
 * Checks the blog category screens against a local server. blog() posts blogs through the post API
 * and returns each new blog's id. A detail request for one blog adds reads to it, giving it the
 * highest read count. The test opens a category from the category list, checks its blog order by
 * date and by reads, then taps a blog and checks the intent for its page.
 */
package com.dranerio.telrolio.module.explore.experience;

import static com.dranerio.telrolio.module.explore.ExploreUi.await;
import static com.dranerio.telrolio.module.explore.ExploreUi.rows;
import static com.dranerio.telrolio.module.explore.ExploreUi.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.mvp.api.IPostApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/**
 * A28: the blog categories lead to the blogs of one category, newest first or most read first, and a
 * blog opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceTypeActivityTest {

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
     * Posts a blog with the title as its HTML body, blocks for the reply, and keeps the part after
     * the first colon of the first returned item id; for an id "a:b" it returns "b". featureId
     * picks the category the blog goes into.
     */
    private static String blog(UserInfoBean author, String title, String featureId) {
        return RxJavaHelper.createApi(IPostApi.class).getPostBlog(author.getToken(), author.getCustomerId(), title, "", "<p>" + title + "</p>",
                null, null, null, null, null, null, null, null, 2, featureId, null, null, new HashMap<>()).blockingFirst().getData().getItemId().get(0).split(":")[1];
    }

    @Test
    public void categoryListsItsBlogsByDateOrByReads() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "secret1");
        // Two blogs go into ft2 and one into ft1. The ft2 blogs are the two that the category
        // tapped below lists.
        String basics = blog(bob, "Spinnerbait basics", "ft2");
        blog(bob, "Topwater at dawn", "ft2");
        blog(bob, "Your first rod", "ft1");
        // the older blog is read twice more
        for (int i = 0; i < 2; i++) RxJavaHelper.createApi(ISocialApi.class).getSocialBlogDetail(bob.getToken(), bob.getCustomerId(), basics).blockingFirst();

        // Three categories are expected in this order. Position 1, Lure, is tapped.
        ExperienceTypeActivity types = Robolectric.buildActivity(ExperienceTypeActivity.class).setup().get();
        RecyclerView categories = types.findViewById(R.id.recyclerView);
        await(() -> rows(categories, R.id.textView).equals(List.of("Beginner", "Lure", "Sea")));
        tapRow(categories, 1);
        Intent lure = shadowOf(types).getNextStartedActivity();
        ExperienceListActivity list = Robolectric.buildActivity(ExperienceListActivity.class, lure).setup().get();
        RecyclerView blogs = list.findViewById(R.id.ry_discover_experience);
        // The default order is newest first, so the later blog, Topwater at dawn, leads.
        await(() -> rows(blogs, R.id.tv_discover_experience_title).equals(List.of("Topwater at dawn", "Spinnerbait basics")));

        // The hot button switches the order to reads. Spinnerbait basics leads with 2, since its
        // two detail requests are the only reads of either blog.
        list.findViewById(R.id.btn_hot).performClick();
        await(() -> rows(blogs, R.id.tv_discover_experience_title).equals(List.of("Spinnerbait basics", "Topwater at dawn")));
        assertEquals("2", rows(blogs, R.id.tv_view_number).get(0));

        // The row tapped is the first in read order, so the page intent must carry the basics id.
        tapRow(blogs, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ExperienceDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(basics, open.getStringExtra("postId"));
    }
}
