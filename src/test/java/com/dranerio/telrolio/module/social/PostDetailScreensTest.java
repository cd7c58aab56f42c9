/*
 * Creates a spot, a blog and a life post as bob through the post API, then opens each one's detail
 * screen from its id alone. Each check looks for the post's text and a single comment, and Reach
 * must report no out-of-reach controls. Two further tests open the blog screen and work on its
 * cover image view and its status view. A fresh server is started and bob signed in before every
 * test.
 */
package com.dranerio.telrolio.module.social;

import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.post.PickedPhotos;
import com.dranerio.telrolio.mvp.api.IPostApi;
import com.dranerio.telrolio.view.StatusView;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;

import stubserver.StubServer;

/** A9 for the other kinds: a spot, a blog and a life post (with a topic) open from their id with their text and comments. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailScreensTest {

    private StubServer server;
    /**
     * Signed in during setUp, so every post below is bob's and every request uses his token and
     * id.
     */
    private UserInfoBean bob;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        bob = Backend.signIn("bob@example.org", "pw");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void spotDetail() throws Exception {
        // The new id comes back as the first itemId entry, and the detail screens take the second
        // colon-separated part of it as postId. The long positional argument list has to match the
        // API method's parameter order exactly.
        String id = RxJavaHelper.createApi(IPostApi.class).getPostSpot(bob.getToken(), bob.getCustomerId(), 2, 1, 174.76, -36.85, null, 0,
                "Rocks off the point", null, null, null, null, null, "http://127.0.0.1/s.jpg", null, null, null, null, null, null)
                .blockingFirst().getData().getItemId().get(0).split(":")[1];
        shows(SpotDetailActivity.class, id, R.id.tv_spot_detail, "Rocks off the point");
    }

    @Test
    public void blogDetail() throws Exception {
        String id = RxJavaHelper.createApi(IPostApi.class).getPostBlog(bob.getToken(), bob.getCustomerId(), "Winter jigging", "http://127.0.0.1/c.jpg",
                "<p>Slow and deep.</p>", null, null, null, null, null, null, null, null, 2, null, null, null, new HashMap<>())
                .blockingFirst().getData().getItemId().get(0).split(":")[1];
        // Blog content is sent as HTML, but only the title view is checked, since it shows plain
        // text.
        shows(ExperienceDetailActivity.class, id, R.id.tv_blog_title, "Winter jigging");
    }

    @Test
    public void blogCoverTakesANewShape() throws Exception {
        // The view has no size until layout runs, so the test waits for a width before changing
        // its percent. Otherwise a height equal to a zero width would pass without proving
        // anything.
        ScaleImageView cover = openBlog().findViewById(R.id.img_blog_cover);
        waitFor(() -> cover.getWidth() > 0);
        // With a percent of 1 the test expects a square, polling until the height has caught up
        // with the width after the next layout.
        cover.setPercent(1f);
        waitFor(() -> cover.getHeight() == cover.getWidth());
    }

    @Test
    public void statusViewShowsLoading() throws Exception {
        StatusView status = openBlog().findViewById(R.id.status_view);
        // isShown is true only when the loading view and every ancestor are visible, so this also
        // checks that showLoading makes its container visible.
        status.showLoading();
        assertTrue(status.findViewById(R.id.lottie_loading).isShown());
    }

    /**
     * Creates a fresh blog for each caller and returns its screen only after the title has loaded,
     * so callers work on a fully filled screen.
     */
    private Activity openBlog() throws Exception {
        String id = RxJavaHelper.createApi(IPostApi.class).getPostBlog(bob.getToken(), bob.getCustomerId(), "Winter jigging", "http://127.0.0.1/c.jpg",
                "<p>Slow and deep.</p>", null, null, null, null, null, null, null, null, 2, null, null, null, new HashMap<>())
                .blockingFirst().getData().getItemId().get(0).split(":")[1];
        Activity detail = Robolectric.buildActivity(ExperienceDetailActivity.class, new Intent().putExtra("postId", id)).setup().get();
        TextView title = detail.findViewById(R.id.tv_blog_title);
        waitFor(() -> title.getText().toString().contains("Winter jigging"));
        return detail;
    }

    @Test
    public void lifeDetail() throws Exception {
        // its one picture's cell is sized by NineImageLayout from the loaded picture, which the stand-in serves
        byte[] picture = Files.readAllBytes(Paths.get(PickedPhotos.photo("sunset.png", 0xCC6633)));
        // The picture goes to the API as a Base64 string of the file's bytes rather than as a URL,
        // unlike the other kinds.
        String id = RxJavaHelper.createApi(IPostApi.class).getPostLift(bob.getToken(), bob.getCustomerId(), "Sunset at the lake",
                Base64.getEncoder().encodeToString(picture),
                null, null, null, null, null, "1", "FirstCatch", 2, new HashMap<>()).blockingFirst().getData().getItemId().get(0).split(":")[1];
        shows(LifeDetailActivity.class, id, R.id.tv_life_detail, "Sunset at the lake");
    }

    /**
     * Adds one comment as bob before the screen opens, so the loaded comment list should hold
     * exactly that one row.
     */
    private void shows(Class<? extends Activity> screen, String postId, int textId, String text) throws Exception {
        CatchDetailActivityTest.comment(bob, postId, "Nice");
        Activity detail = Robolectric.buildActivity(screen, new Intent().putExtra("postId", postId)).setup().get();
        TextView shown = detail.findViewById(textId);
        // The check uses contains rather than equality, because the view may add text around the
        // post's own text.
        waitFor(() -> shown.getText().toString().contains(text));
        RecyclerView comments = detail.findViewById(R.id.ry_comment);
        // The null check keeps the polled condition from throwing a NullPointerException when the
        // screen has no view with this id.
        waitFor(() -> comments != null && comments.getAdapter().getItemCount() == 1);
        // Runs only after text and comments have loaded, so the reach check covers the filled-in
        // screen.
        assertEquals(Collections.emptyList(), Reach.outOfReach(detail.getWindow().getDecorView()));
    }
}
