/*
 * Covers the two-step blog flow. The rich-text editor collects a title and a body with an inline
 * photo, and its next button opens the details screen. There a cover, a category from the
 * experience type list and a hot topic are chosen before publishing. The published blog is then
 * read back from the StubServer backend by the post id handed to the reminder screen. A second
 * test checks that the editor refuses to go on without a title and says so through the app's
 * toast.
 */
package com.dranerio.telrolio.module.post.v2.blog;

import static com.dranerio.telrolio.module.post.PostScreens.idleUntil;
import static com.dranerio.telrolio.module.post.PostScreens.layout;
import static com.dranerio.telrolio.module.post.PostScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.richtext.RichTextEditor;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.FishBlogBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.explore.experience.ExperienceTypeActivity;
import com.dranerio.telrolio.module.post.PickedPhotos;
import com.dranerio.telrolio.module.post.ReminderActivity;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.luck.picture.lib.config.PictureMimeType;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.StubServer;

/** A22: a blog written in the rich-text editor, with an inline photo, cover, category and topic, is published. */
@RunWith(RobolectricTestRunner.class)
public class PostBlogContentActivityTest {

    private StubServer server;
    /**
     * The signed-in user, whose token and customer id authenticate the blog detail lookup.
     */
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The picker guard is cleared before the first picker opens; the details step clears it
        // again before picking the cover.
        PickedPhotos.clearPickerGuard();
        me = Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void blogWithInlinePhotoCoverAndCategoryIsPublished() throws Exception {
        PostBlogContentActivity editor = Robolectric.buildActivity(PostBlogContentActivity.class).setup().get();
        editor.<EditText>findViewById(R.id.et_blog_title).setText("Reading the river");
        RichTextEditor body = editor.findViewById(R.id.et_blog_content);
        body.getEditText().setText("Seams hold the fish.");
        editor.findViewById(R.id.img_choose_photo).performClick();
        // The photo comes back as an OK JPEG result. The editor inserts the image asynchronously,
        // so the test waits until buildEditData holds an entry with an image path.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofJPEG(), PickedPhotos.photo("seam.png", 0x406080)));
        idleUntil(() -> body.buildEditData().stream().anyMatch(d -> d.imagePath != null));
        // Next starts the details screen at once, without a wait, and the test builds that screen
        // from the started intent.
        editor.findViewById(R.id.tv_title_right).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PostBlogActivity.class.getName(), next.getComponent().getClassName());

        // the details screen: cover, category and a hot topic
        PostBlogActivity details = Robolectric.buildActivity(PostBlogActivity.class, next).setup().get();
        PickedPhotos.clearPickerGuard();
        // The cover comes back as a PNG result. It is only checked after publishing, as an http
        // URL.
        details.findViewById(R.id.fl_choose_header).performClick();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofPNG(), PickedPhotos.photo("cover.png", 0x80a0c0)));
        // The category list loads asynchronously. Once it has items, idling and laying it out
        // binds the first row so it can be tapped, and the tap finishes the type screen. The
        // featureName check after publishing is what shows the choice arrived.
        details.findViewById(R.id.ll_choose_type).performClick();
        ExperienceTypeActivity types = Robolectric.buildActivity(ExperienceTypeActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        idleUntil(() -> typeList.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        layout(typeList);
        typeList.getChildAt(0).performClick();
        assertTrue(types.isFinishing());
        // The topic list on the details screen gets its adapter only after loading, so the test
        // waits for it before ticking the first topic's checkbox.
        RecyclerView topics = details.findViewById(R.id.recyclerView);
        idleUntil(() -> topics.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        layout(topics);
        topics.getChildAt(0).findViewById(R.id.checkBox).performClick();
        // A fresh layout pass after all the choices lets Reach check the filled screen; no view
        // may be reported out of reach.
        View decor = details.getWindow().getDecorView();
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));

        // Publishing completes off the main thread, so the test waits for the next started
        // activity, which must be the reminder.
        details.findViewById(R.id.tv_title_right).performClick();
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);

        Intent done = shadowOf(details).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), done.getComponent().getClassName());
        FishBlogBean blog = RxJavaHelper.createApi(ISocialApi.class).getSocialBlogDetail(me.getToken(), me.getCustomerId(),
                done.getBundleExtra("bundle").getString("postId")).blockingFirst().getData();
        // The stored title, an uploaded cover URL, the first category's name and the first topic
        // together show that every choice above reached the backend.
        assertEquals("Reading the river", blog.getTitle());
        assertTrue(blog.getCoverPic().startsWith("http"));
        assertEquals("Beginner", blog.getFeatureName());
        assertEquals("FirstCatch", blog.getTopicList().get(0).getName());
    }

    @Test
    public void titleIsNeededBeforeNext() {
        // With body text but no title, next shows the enter-title toast and starts nothing.
        PostBlogContentActivity editor = Robolectric.buildActivity(PostBlogContentActivity.class).setup().get();
        editor.<RichTextEditor>findViewById(R.id.et_blog_content).getEditText().setText("Words without a title");
        editor.findViewById(R.id.tv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.social_post_blog_enter_title), toast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
