/*
 * Seeds the local database behind LuramateDataBase with one journey and one spot of 8 casts and 3
 * fish. The test then opens LuraMateActivity, switches to the logbook tab and checks that the list
 * shows just that journey. Clicking its row must start LogBookDetailActivity with the journey id,
 * and that screen, built from the intent, must show the spot's counts. Inserts run on the io
 * scheduler and are awaited, so the data is stored before any screen reads it.
 */
package com.dranerio.telrolio.module.luramate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.luramate.logbook.LogBookDetailActivity;
import com.dranerio.telrolio.module.luramate.room.LuramateDataBase;
import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.spot.DeviceList;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.StubServer;

/** D33: the logbook tab lists the stored journeys and a row opens the journey's detail with its spots' counts. */
@RunWith(RobolectricTestRunner.class)
public class LogBookFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("logbook@example.com", "secret12");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logbookTabListsJourneyAndOpensDetail() throws Exception {
        // The first argument is null; the id used by the spot and by the detail check is read back
        // from the bean with getId after the insert.
        JourneyViewBean journey = new JourneyViewBean(null, "", null, null, "Evening");
        // subscribeOn(Schedulers.io()) moves the database work off the test thread, and
        // blockingAwait holds the test until the insert completes.
        LuramateDataBase.getInstance().getJourneyDao().insert(journey).subscribeOn(Schedulers.io()).blockingAwait();
        LuramateJourneySpotViewsBean spot = new LuramateJourneySpotViewsBean(null, journey.getId(), "");
        spot.setCastRodCount(8);
        spot.setGainFishCount(3);
        LuramateDataBase.getInstance().getLuraPointDao().insert(spot).subscribeOn(Schedulers.io()).blockingAwait();

        Intent intent = DeviceList.enter("Lure Mate");
        LuraMateActivity lure = Robolectric.buildActivity(LuraMateActivity.class, intent).setup().get();
        lure.findViewById(R.id.rb_log_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = lure.findViewById(R.id.rv_journey);
        // The list's parent must be visible, which shows the tab switch took effect.
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        // The adapter fills asynchronously; waiting for a non-zero count comes before asserting
        // exactly one row.
        Waits.until(() -> list.getAdapter().getItemCount() != 0, 100, 50);
        assertEquals(1, list.getAdapter().getItemCount());
        // the logbook tab with its journey: every control can be reached
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(lure.getWindow().getDecorView()));
        // Measuring and laying out the list at 1080 by 1920 creates its row views, so
        // findViewHolderForAdapterPosition(0) has a row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(lure).getNextStartedActivity();
        // Earlier activity starts may still be queued on lure, so intents are skipped until the
        // one for LogBookDetailActivity.
        while (detail != null && !LogBookDetailActivity.class.getName().equals(detail.getComponent().getClassName())) {
            detail = shadowOf(lure).getNextStartedActivity();
        }
        // The row must pass the journey's id under the extra key id.
        assertEquals(journey.getId(), detail.getStringExtra("id"));

        // the detail adds up the journey's spots
        LogBookDetailActivity book = Robolectric.buildActivity(LogBookDetailActivity.class, detail).setup().get();
        TextView caught = book.findViewById(R.id.tv_number_catch);
        // The totals load asynchronously, so wait until the catch count reads 3 before checking it
        // and the cast count of 8.
        Waits.until("the journey detail's catches", () -> "3".contentEquals(caught.getText()), 100, 50);
        assertEquals("journey detail shows the spot's catches", "3", caught.getText().toString());
        assertEquals("8", ((TextView) book.findViewById(R.id.tv_number_casting)).getText().toString());
    }
}
