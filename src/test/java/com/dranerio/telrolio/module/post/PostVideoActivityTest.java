/*
 * Drives the video posting screen end to end under Robolectric, against a StubServer backend that
 * is started and signed into before each test and stopped after it. The local-video test goes
 * through several screens. The add button starts the crop screen, and the crop screen's result is
 * routed back to the already open post screen as a new intent. A first frame is then registered
 * for the cropped file. Publishing opens the reminder screen, whose post id is looked up on the
 * backend. The link test drives the YouTube dialog, first with a link it must reject and then with
 * one it must accept.
 */
package com.dranerio.telrolio.module.post;

import static com.dranerio.telrolio.module.post.PostScreens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.svideo.crop.AliyunVideoCropActivity;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** A21: a cropped local video is uploaded with its first frame as thumbnail and published; a bad YouTube link is refused, a good one shows its thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class PostVideoActivityTest {

    private StubServer server;
    /**
     * The signed-in user; its token and customer id authenticate the post detail lookup made after
     * publishing.
     */
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn("ann@example.org", "secret1");
        // Storage read and write are granted on the application before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void croppedVideoIsUploadedAndPublished() throws Exception {
        // The file lives in the app's files directory and gets a few bytes, so the Uri handed back
        // by the crop step names a file that exists on disk.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cast.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});

        ActivityController<PostVideoActivity> c = Robolectric.buildActivity(PostVideoActivity.class).setup();
        PostVideoActivity screen = c.get();
        // Clicking add video and idling the main looper lets the screen start its next activity,
        // which must be the crop screen.
        screen.findViewById(R.id.ll_add_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(AliyunVideoCropActivity.class.getName(), crop.getComponent().getClassName());
        // the crop screen takes the video picked from the device and hands the cropped one back to the open post screen
        AliyunVideoCropActivity cropper = Robolectric.buildActivity(AliyunVideoCropActivity.class, crop).setup().get();
        // The cropper is told the post screen called it. It then gets an OK result for the picker
        // it started itself, with the video's file Uri as data.
        shadowOf(cropper).setCallingActivity(screen.getComponentName());
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Handling that result makes the cropper start the post screen again, with the cropped
        // file under the videoPath extra.
        Intent back = shadowOf(cropper).getNextStartedActivity();
        assertEquals(PostVideoActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("the post screen takes it as a new intent", ActivityInfo.LAUNCH_SINGLE_TASK,
                screen.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // the cropped video's first frame (Robolectric's retriever answers getFrameAtTime() from the frame at 1 us)
        ShadowMediaMetadataRetriever.addFrame(back.getStringExtra("videoPath"), 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        // The post screen is single task, so the intent reaches the existing instance as a new
        // intent. c.newIntent reproduces that instead of building a second activity, and the
        // thumbnail area must then show.
        c.newIntent(back);
        assertTrue(screen.findViewById(R.id.rl_video_thumb).isShown());

        screen.<EditText>findViewById(R.id.et_post_video_content).setText("Long cast from the rocks");
        // The title bar's right button publishes. The upload finishes off the main thread, so the
        // test waits until the next activity has been started rather than idling once.
        screen.findViewById(R.id.tv_title_right).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), next.getComponent().getClassName());
        // The post id travels in the reminder's bundle. Fetching the post by that id from the
        // backend shows what was actually stored.
        FishLifeBean vlog = RxJavaHelper.createApi(ISocialApi.class).getSocialLifeDetail(me.getToken(), me.getCustomerId(),
                next.getBundleExtra("bundle").getString("postId")).blockingFirst().getData();
        assertEquals("Long cast from the rocks", vlog.getContent());
        // The uploaded video got an id starting with vid and a play URL ending in that id, and the
        // registered frame became the single picture.
        assertTrue(vlog.getVideoId().startsWith("vid"));
        assertTrue(vlog.getPlayUrl().endsWith(vlog.getVideoId()));
        assertEquals(1, vlog.getPictures().size());
    }

    @Test
    public void linkThatIsNotYouTubeIsRefusedAndYouTubeLinkShowsItsThumbnail() throws Exception {
        PostVideoActivity screen = Robolectric.buildActivity(PostVideoActivity.class).setup().get();
        // The YouTube button opens a dialog, which is read back as the latest one shown after
        // idling.
        screen.findViewById(R.id.ll_add_youtube).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A link not on YouTube leaves the parsing-failed hint in the dialog, and the add area
        // stays visible because nothing was attached.
        dialog.<EditText>findViewById(R.id.et_youtube_link).setText("https://example.org/v/1");
        dialog.findViewById(R.id.tv_add).performClick();
        assertEquals(screen.getString(R.string.social_post_vlog_parsing_failed_link),
                dialog.<TextView>findViewById(R.id.tv_error_hint).getText().toString());
        assertTrue(screen.findViewById(R.id.ll_add).isShown());

        // A youtu.be link is then tried in the same dialog. The tips view showing is what the test
        // takes as the thumbnail having loaded, so it waits for it.
        dialog.<EditText>findViewById(R.id.et_youtube_link).setText("https://youtu.be/k7Qm2xRt9Lw");
        dialog.findViewById(R.id.tv_add).performClick();
        idleUntil(() -> screen.findViewById(R.id.tv_youtube_tips).isShown());
        assertTrue("the YouTube thumbnail loads", screen.findViewById(R.id.tv_youtube_tips).isShown());
    }
}
