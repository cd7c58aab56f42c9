/*
 * Fills in the feedback form, chooses a platform, and then tries to submit before and after
 * choosing a device and a question type, checking the toast that blocks each early submit. A stub
 * server is started and a user signed in before each test. After the final submit, that user's
 * token and id are used to read the stored feedback back through the message API.
 */
package com.dranerio.telrolio.module.person.setting;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.FeedbackListBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.IMessageApi;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** A42: feedback on a device is held back until a device and a question type are chosen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private StubServer server;
    /**
     * Kept for reading the feedback list back with this user's token and id once the form has been
     * sent.
     */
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

    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Picks the first row of the device or question dialog. */
    private static void pickFirst() {
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rc_feedback_dialog);
        // The dialog's rows are filled asynchronously; without this wait getChildAt(0) would
        // return null and the click would throw.
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
    }

    @Test
    public void deviceFeedbackNeedsDeviceAndQuestion() {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Waits until the platform row has a click listener, so the tap below is not lost.
        waitFor(() -> form.findViewById(R.id.rl_platform).hasOnClickListeners());
        ((EditText) form.findViewById(R.id.et_feedback_content)).setText("Drone drifts left");
        form.findViewById(R.id.rl_platform).performClick();
        Dialog platforms = ShadowDialog.getLatestDialog();
        // The platform is chosen with the dialog's tv_dialog_undefined button; the read-back at
        // the end expects platform 2 for this choice.
        platforms.findViewById(R.id.tv_dialog_undefined).performClick();

        // Submitting with no device must be refused with the select-device toast, and then, once a
        // device is chosen, with the select-question-type toast.
        form.findViewById(R.id.tv_title_right).performClick();
        assertEquals(form.getString(R.string.social_setting_feedback_select_device), toastText());
        form.findViewById(R.id.rl_device).performClick();
        pickFirst();
        form.findViewById(R.id.tv_title_right).performClick();
        assertEquals(form.getString(R.string.social_setting_feedback_select_feedback_type), toastText());
        form.findViewById(R.id.rl_question).performClick();
        pickFirst();

        form.findViewById(R.id.tv_title_right).performClick();
        // The screen finishing is the sign that the submit went through; only then is the list
        // read back.
        waitFor(form::isFinishing);
        List<FeedbackListBean> sent = RxJavaHelper.createApi(IMessageApi.class).getFeedBackList(me.getToken(), me.getCustomerId())
                .blockingFirst().getData();
        // Exactly one entry, carrying the first rows of the device and question dialogs, which the
        // stub lists as Phone and Connection.
        assertEquals(1, sent.size());
        assertEquals(2, sent.get(0).getPlatform());
        assertEquals("Phone", sent.get(0).getDeviceName());
        assertEquals("Connection", sent.get(0).getQuestionName());
    }
}
