/*
 * Runs the feedback flow end to end under Robolectric against a stub server that setUp starts and
 * signs one user into, and that tearDown stops. The list's title button opens the form, a photo is
 * fed back as a gallery result, and the text is sent. The test then reads the entry back through
 * the API and has the server answer it. Robolectric records started intents but does not launch
 * them, so each next screen is built by hand from the recorded intent. The list's controller is
 * kept so the same list can be paused and brought back.
 */
package com.dranerio.telrolio.module.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.FeedbackListBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.person.setting.FeedbackActivity;
import com.dranerio.telrolio.mvp.api.IMessageApi;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** A42: feedback with a photo is sent from the feedback list; the staff's answer shows on its detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackListActivityTest {

    /**
     * A new server is started for each test by setUp and stopped by tearDown.
     */
    private StubServer server;
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every wait in this class passes the same two arguments, 50 and 20, to Waits.until.
     */
    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    /**
     * Casts the found view, so the id must belong to a TextView or the cast throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The gallery answers with one picked photo. */
    private static void pickPhoto(FeedbackActivity form) throws Exception {
        // The first cell's view is built straight from the adapter with a null convertView, so no
        // layout pass of the grid is needed before it is clicked.
        GridView photos = form.findViewById(R.id.gv_feedback_photo);
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.img_feedback).performClick();
        // Takes the intent the click started for a result, together with its request code, so
        // receiveResult can route the answer back to the form.
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        // A real 64x48 JPEG is written to a temp file so the path in the result points at
        // decodable image bytes.
        File file = File.createTempFile("bite", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia photo = new LocalMedia();
        photo.setPath(file.getPath());
        // PictureSelector.putIntentResult packs the one-item list into the result intent, as a
        // real gallery answer would.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
    }

    @Test
    public void feedbackWithPhotoIsSentAndAnswerShows() throws Exception {
        // setup() runs create, start and resume; the controller is kept so the same list instance
        // can be stopped and restarted later.
        ActivityController<FeedbackListActivity> controller = Robolectric.buildActivity(FeedbackListActivity.class).setup();
        FeedbackListActivity list = controller.get();
        list.findViewById(R.id.img_title_right).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        // Stops the list as if the form covered it, so the later restart runs the restart, start
        // and resume callbacks on the same instance.
        controller.pause().stop();
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        pickPhoto(form);
        ((EditText) form.findViewById(R.id.et_feedback_content)).setText("The map froze");
        form.findViewById(R.id.tv_title_right).performClick();
        // Sending is asynchronous, so the test waits until the form finishes before it reads the
        // server.
        waitFor(form::isFinishing);

        // Reads back through the same API interface the app uses, blocking until the first
        // emission.
        List<FeedbackListBean> sent = RxJavaHelper.createApi(IMessageApi.class).getFeedBackList(me.getToken(), me.getCustomerId())
                .blockingFirst().getData();
        assertEquals(1, sent.size());
        // The photos are held as one comma-separated string, so one part after splitting means one
        // uploaded photo.
        assertEquals(1, sent.get(0).getPic().split(",").length);
        // The staff answer is attached on the server to the sent entry's id.
        server.respond(sent.get(0).getId(), "Fixed in the next version");

        // back on the list, which reloads; the entry opens its detail with the photo and the answer
        controller.restart().start().resume();
        RecyclerView rows = list.findViewById(R.id.ry_feedback);
        // The reload is asynchronous; the single row only appears once the list has fetched again.
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // Builds the detail screen from the intent that the row click recorded.
        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        // The detail loads its data asynchronously, so the reply text is awaited before the other
        // fields are checked.
        waitFor(() -> "Fixed in the next version".equals(text(detail, R.id.tv_feedback_reply_content)));
        assertEquals("The map froze", text(detail, R.id.tv_feedback_content));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_feedback_photo)).getAdapter().getItemCount());
        // Reach.outOfReach must return an empty list for the whole detail window.
        assertEquals(Collections.emptyList(), Reach.outOfReach(detail.getWindow().getDecorView()));
    }
}
