/*
 * Drives the report screen for a catch that bob posted, opened as ann with the post type, the id
 * and the catch as ann fetches it. Submitting with no reason chosen only shows a toast and leaves
 * the screen open. Picking the first reason and submitting shows the success toast, finishes the
 * screen and leaves one report on the server, which is read through reflection. A second test
 * checks that a catch's weight is shown in metric units.
 */
package com.dranerio.telrolio.module.social;

import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.catchOf;
import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.publishCatch;
import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.toast;
import static com.dranerio.telrolio.module.social.SocialChildFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Collections;
import java.util.Map;

import stubserver.StubServer;

/** A8: report a post with one of the server's reasons; no reason, no report. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportNeedsAReasonThenIsSent() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "pw");
        String id = publishCatch(bob, "Bob's pike");
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent()
                .putExtra("postType", 1).putExtra("postId", id).putExtra("postInfo", catchOf(ann, id))).setup().get();
        ListView reasons = report.findViewById(R.id.lv_report);
        // Reasons come from the server, so the test waits until the adapter holds more than one
        // before checking reach or tapping a reason.
        waitFor(() -> reasons.getAdapter().getCount() > 1);
        assertEquals(Collections.emptyList(), Reach.outOfReach(report.getWindow().getDecorView()));
        report.findViewById(R.id.tv_report_submit).performClick();
        assertEquals(report.getString(R.string.social_feed_report_please_enter_reason), toast());
        // Besides the toast, the screen staying open shows the empty submit did not complete the
        // report.
        assertFalse(report.isFinishing());

        // getView builds a fresh row for position 0, so the item click fires the list's listener
        // without needing that row on screen.
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        report.findViewById(R.id.tv_report_submit).performClick();
        waitFor(() -> report.getString(R.string.social_feed_report_submit_success).equals(toast()));
        waitFor(report::isFinishing);
        // Exactly one report means the earlier empty submit sent nothing.
        assertEquals(1, reports().size());
    }

    @Test
    public void reportedCatchShowsItsWeightInKilograms() throws Exception {
        UserInfoBean bob = Backend.signIn("bob@example.org", "pw");
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("visibility", 2);
        // Weight is given as the number 10. The assertion below expects it converted to kilograms.
        values.put("fishWeight", 10);
        String id = RxJavaHelper.createApi(FishCatchesService.class).postCatch(bob.getToken(), bob.getCustomerId(), values)
                .blockingGet().getData().getItemId().get(0).split(":")[1];
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        // Stored before the screen is built, because the assertion follows setup directly and the
        // shown text must already use this unit.
        SpUtil.getInstance().saveString("unit", "metric");

        // The assertion expects the converted weight rounded to two decimals, so 4.536 is shown as
        // "4.54".
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent()
                .putExtra("postType", 1).putExtra("postId", id).putExtra("postInfo", catchOf(ann, id))).setup().get();
        // 10 lb is 4.536 kg
        assertEquals("4.54 kg", ((TextView) report.findViewById(R.id.tv_post_info)).getText().toString());
    }

    /** What the stand-in holds: no app screen lists reports. */
    @SuppressWarnings("unchecked")
    private List<Object> reports() throws Exception {
        // getDeclaredField finds the field whatever its access, and setAccessible lets get read
        // it. Renaming the field on the server class makes this throw NoSuchFieldException.
        java.lang.reflect.Field f = StubServer.class.getDeclaredField("reports");
        f.setAccessible(true);
        return (List<Object>) f.get(server);
    }
}
