/*
 * Publishes, cancels and abandons posts on PostLifeActivity, using photos made by PickedPhotos and
 * handed back as a picker result. withPhotos relies on the screen starting the picker as soon as
 * it opens and answers that start with RESULT_OK. setUp clears the picker guard so that this start
 * is not refused. A published post is checked by reading it back from the social API with the
 * signed-in user's token, and the draft test opens the screen a second time to see what it
 * restores.
 */
package com.dranerio.telrolio.module.post;

import static com.dranerio.telrolio.module.post.PostScreens.idleUntil;
import static com.dranerio.telrolio.module.post.PostScreens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.luck.picture.lib.config.PictureMimeType;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.StubServer;

/** A20: a photo post with words, a hot topic and followers-only privacy is published; leaving keeps a draft. */
@RunWith(RobolectricTestRunner.class)
public class PostLifeActivityTest {

    private StubServer server;
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Must run before any screen here opens, since opening the screen can start the picker.
        PickedPhotos.clearPickerGuard();
        me = Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen opens the picker at once; it hands back these photos. */
    private static PostLifeActivity withPhotos(String... photos) {
        PostLifeActivity screen = Robolectric.buildActivity(PostLifeActivity.class).setup().get();
        // Consumes the started picker intent; if the screen had started nothing,
        // getNextStartedActivity would be null here.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofJPEG(), photos));
        return screen;
    }

    @Test
    public void publishesPhotosWithTopicForFollowers() throws Exception {
        PostLifeActivity screen = withPhotos(PickedPhotos.photo("lake.png", 0x2060a0), PickedPhotos.photo("boat.png", 0xa06020));
        EditText text = screen.findViewById(R.id.et_post_life_content);
        text.setText("Sunrise on the lake ");
        // Puts the cursor at the end so the chosen topic is added after the words; the published
        // text shows it as #FirstCatch# after the trailing space.
        text.setSelection(text.length());
        RecyclerView topics = screen.findViewById(R.id.recyclerView);
        idleUntil(() -> topics.getAdapter() != null);
        layout(topics);
        // Ticks the first topic row's checkbox, the topic the published content must carry.
        topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox).performClick();
        // privacy: followers only
        screen.findViewById(R.id.tv_privacy).performClick();
        // Stands in for the privacy screen's answer with visibility 1, which the published post
        // must carry.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("visibility", 1));
        View decor = screen.getWindow().getDecorView();
        // A fresh layout pass after the result lets the reach check see the final positions.
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));

        screen.findViewById(R.id.tv_title_right).performClick();
        // Publishing goes through server requests before the next screen starts, so the test idles
        // until a start is recorded.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), next.getComponent().getClassName());
        FishLifeBean life = RxJavaHelper.createApi(ISocialApi.class).getSocialLifeDetail(me.getToken(), me.getCustomerId(),
                next.getBundleExtra("bundle").getString("postId")).blockingFirst().getData();
        assertEquals("Sunrise on the lake #FirstCatch#", life.getContent());
        assertEquals(2, life.getPictures().size());
        // Stored pictures are web addresses, not the local file paths that were picked.
        assertTrue(life.getPictures().get(0).startsWith("http"));
        assertEquals(1, life.getVisibility());
    }

    @Test
    public void eventPostStaysWhenPickerIsCancelled() throws Exception {
        ActivityDetailBean event = RxJavaHelper.createApi(IDiscoverApi.class).getActivityDetail(me.getToken(), me.getCustomerId(), "a1")
                .blockingFirst().getData();
        // Opens with an event passed in the intent; the picker is then started by tapping the
        // first grid cell.
        PostLifeActivity screen = Robolectric.buildActivity(PostLifeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PostLifeActivity.class).putExtra("activityDetailBean", event)).setup().get();
        screen.<EditText>findViewById(R.id.et_post_life_content).setText("Caught at the cup");
        GridView photos = screen.findViewById(R.id.gv_post_life_photo);
        layout(photos);
        photos.getChildAt(0).findViewById(R.id.img_feedback).performClick();
        // A cancelled picker with no data must leave the post screen open.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void leavingWithWordsKeepsDraftForNextTime() throws Exception {
        PostLifeActivity screen = withPhotos(PickedPhotos.photo("lake.png", 0x2060a0));
        screen.<EditText>findViewById(R.id.et_post_life_content).setText("Half written");
        screen.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // On the leave dialog, tv_dialog_delete is the choice that keeps the draft here, and the
        // screen then finishes.
        ask.findViewById(R.id.tv_dialog_delete).performClick();
        assertTrue(screen.isFinishing());

        // the next opening restores words and photo instead of opening the picker
        PostLifeActivity again = Robolectric.buildActivity(PostLifeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Half written", again.<EditText>findViewById(R.id.et_post_life_content).getText().toString());
        // After restoring the one photo, the grid holds two items.
        assertEquals(2, again.<GridView>findViewById(R.id.gv_post_life_photo).getAdapter().getCount());
        // No started activity shows that the picker was not opened this time.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
