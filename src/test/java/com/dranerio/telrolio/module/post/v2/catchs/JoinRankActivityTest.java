/*
 * Checks that a published catch can be entered into the leaderboard through JoinRankActivity, and
 * that the screen refuses an entry it must not send. Each test starts a fresh StubServer and signs
 * in one account, and every backend call, from the app or from the test, uses that account's
 * token. Most tests post a catch through the API, open the reminder screen with the new post id,
 * and tap its next button to reach the join screen. The event tests start instead from
 * CatchPostActivity carrying an event's detail and a chosen spot. The test then feeds a picked
 * scale photo back as an activity result, fills fields and submits, waits until a next screen is
 * started, and queries the ranking over the API to see what was stored.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import static com.dranerio.telrolio.module.post.PostScreens.idleUntil;
import static com.dranerio.telrolio.module.post.PostScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.dialog.v2.SpotChooseDialog;
import com.dranerio.telrolio.module.post.PickedPhotos;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.util.LengthUtil;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/** A17: a published catch is entered into the leaderboard from the reminder screen, with its scale photo. */
@RunWith(RobolectricTestRunner.class)
public class JoinRankActivityTest {

    /**
     * Restarted for each test and stopped in tearDown, so no ranking entry outlives the test that
     * made it.
     */
    private StubServer server;
    /**
     * The signed-in account; its token and customer id sign the test's own API calls.
     */
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        // The server must be up before signIn, which goes to it.
        server = Backend.start();
        // Cleared before every test. The event test clears it again before the second picker
        // launch in the same test.
        PickedPhotos.clearPickerGuard();
        me = Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the leaderboard filtered by fish id f1, the same id postedCatch uses, and blocks for
     * the first emission. The other arguments stay fixed, so each call in this class reads the
     * same list.
     */
    private List<FishCatchBean> ranking() {
        return RxJavaHelper.createApi(IDiscoverApi.class).getCatchRankingTypeList(me.getToken(), me.getCustomerId(), 1, 20,
                "f1", null, null, null, 1, 0, null).blockingFirst().getData();
    }

    /** A catch as CatchPostActivity sends it (3.5 ft long, everyone may see it), and the reminder it opens. */
    private Intent postedCatch() {
        // The same map is sent to postCatch and passed to the reminder as catchMap, so the screens
        // get the fields the server stored. isLeaderboard 0 keeps the new catch out of the ranking
        // until it is joined.
        HashMap<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("fishName", "Largemouth Bass");
        values.put("fishLength", 3.5);
        values.put("visibility", 2);
        values.put("isLeaderboard", 0);
        // The first item id has the form prefix:id, and the part after the colon is the post id.
        // An id without a colon throws ArrayIndexOutOfBoundsException, and the test fails.
        String id = RxJavaHelper.createApi(FishCatchesService.class).postCatch(me.getToken(), me.getCustomerId(), values)
                .blockingGet().getData().getItemId().get(0).split(":")[1];
        Bundle bundle = new Bundle();
        bundle.putString("from", "catch");
        bundle.putString("postId", id);
        // An empty list of task views, so the reminder is given no task entries to show.
        bundle.putSerializable("showDialog", new ArrayList<IntegralTaskViewsBean>());
        bundle.putSerializable("catchMap", values);
        // The reminder reads everything from the Bundle stored under the key "bundle". The join
        // screen hands on its own bundle under the same key, as the asserts on "from" show.
        return new Intent(RuntimeEnvironment.getApplication(), CatchReminderActivity.class).putExtra("bundle", bundle);
    }

    /**
     * Builds the reminder through setup (create, start, resume), taps next and checks the started
     * intent targets JoinRankActivity. It then builds that activity from the same intent, so every
     * extra the reminder put in is kept.
     */
    private JoinRankActivity openJoinRank() {
        CatchReminderActivity reminder = Robolectric.buildActivity(CatchReminderActivity.class, postedCatch()).setup().get();
        reminder.findViewById(R.id.tv_reminder_next).performClick();
        // Robolectric only records the start and pops it here, so the join screen has to be built
        // by hand below.
        Intent join = shadowOf(reminder).getNextStartedActivity();
        assertEquals(JoinRankActivity.class.getName(), join.getComponent().getClassName());
        return Robolectric.buildActivity(JoinRankActivity.class, join).setup().get();
    }

    @Test
    public void catchEntersLeaderboardWithScalePhoto() throws Exception {
        // Baseline: with the list empty now, the single entry found later can only come from the
        // join.
        assertTrue(ranking().isEmpty());
        JoinRankActivity screen = openJoinRank();
        screen.findViewById(R.id.img_post_catch_length).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // Delivers the picker result straight to the join screen as RESULT_OK, holding one JPEG
        // scale photo.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofJPEG(), PickedPhotos.photo("scale.png", 0x305070)));
        // Line strength 12.5, checked later against the stored entry with a tolerance of 0.001.
        screen.<EditText>findViewById(R.id.et_post_catch_fishline).setText("12.5");

        screen.findViewById(R.id.tv_title_right).performClick();
        // The upload and the post run asynchronously, so the looper is run until a start is
        // recorded. peek leaves the intent in place for the read below.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CatchReminderActivity.class.getName(), next.getComponent().getClassName());
        // "from" tells the reminder it was reached from the join step rather than from posting.
        assertEquals("joinRank", next.getBundleExtra("bundle").getString("from"));
        List<FishCatchBean> ranked = ranking();
        assertEquals(1, ranked.size());
        // The entry carries the post id handed to the reminder, so the existing catch was ranked
        // and no new catch was made.
        assertEquals(next.getBundleExtra("bundle").getString("postId"), ranked.get(0).getCatchesId());
        assertEquals(12.5, ranked.get(0).getFishingLineStrength(), 0.001);
        // The local scale photo was uploaded, and the entry stores its remote URL.
        assertTrue(ranked.get(0).getLenPic().startsWith("http"));
    }

    @Test
    public void typedHookSizeGoesWithTheEntry() throws Exception {
        JoinRankActivity screen = openJoinRank();
        screen.findViewById(R.id.img_post_catch_length).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofJPEG(), PickedPhotos.photo("scale.png", 0x305070)));
        screen.<EditText>findViewById(R.id.et_post_catch_fishhook).setText("6");

        screen.findViewById(R.id.tv_title_right).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals("6/0", ranking().get(0).getHookSize());
    }

    @Test
    public void lengthWithoutScalePhotoIsRefused() {
        JoinRankActivity screen = openJoinRank();
        screen.findViewById(R.id.tv_title_right).performClick();
        // Runs the main looper so the toast posted by the click is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.social_post_catch_upload_img_sacle), toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ranking().isEmpty());
    }

    @Test
    public void eventCatchGoesThroughSpotAndRanksInTheEvent() throws Exception {
        // the event as its detail screen has it
        ActivityDetailBean event = RxJavaHelper.createApi(IDiscoverApi.class).getActivityDetail(me.getToken(), me.getCustomerId(), "a1")
                .blockingFirst().getData();
        // Opened as an event catch: "from" is act_catch and the fetched event detail is the
        // activityInfo extra.
        CatchPostActivity post = Robolectric.buildActivity(CatchPostActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CatchPostActivity.class).putExtra("from", "act_catch").putExtra("activityInfo", event)).setup().get();
        RecyclerView photos = post.findViewById(R.id.rlv_imgs);
        // The RecyclerView has to be laid out before findViewHolderForAdapterPosition can return a
        // holder.
        com.dranerio.telrolio.module.post.PostScreens.layout(photos);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_img).performClick();
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofJPEG(), PickedPhotos.photo("bass.png", 0x60703f)));
        // the map opens the location step, which returns the chosen spot
        post.findViewById(R.id.img_map).performClick();
        Intent location = shadowOf(post).getNextStartedActivity();
        // Reuses the location result that CatchPostActivityTest builds, wrapped under the same
        // "bundle" key.
        Bundle spot = CatchPostActivityTest.fromLocationStep(true).getBundleExtra("bundle");
        shadowOf(post).receiveResult(location, Activity.RESULT_OK, new Intent().putExtra("bundle", spot));
        // filled, every control is in reach on a phone
        idleUntil(() -> CatchPostActivityTest.photoShows(photos));
        // Forces a fresh layout and runs the looper, so the reach check measures the filled
        // screen.
        View decor = post.getWindow().getDecorView();
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        post.findViewById(R.id.tv_title_right).performClick();
        // In event mode the title button leads to JoinRankActivity instead of posting at once.
        Intent join = shadowOf(post).getNextStartedActivity();
        assertEquals(JoinRankActivity.class.getName(), join.getComponent().getClassName());

        JoinRankActivity screen = Robolectric.buildActivity(JoinRankActivity.class, join).setup().get();
        screen.<EditText>findViewById(R.id.et_post_catch_length).setText("20");
        // The catch screen already launched the picker in this test, so the guard is cleared
        // before the join screen launches it again.
        PickedPhotos.clearPickerGuard();
        screen.findViewById(R.id.img_post_catch_length).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofJPEG(), PickedPhotos.photo("scale.png", 0x305070)));
        // the length field is read 200 ms after the last key
        String length = LengthUtil.getLength("20") + "";
        // mFishLength is read by reflection, and the wait ends only once it equals the converted
        // text.
        idleUntil(() -> length.equals(read(screen, "mFishLength")));
        screen.findViewById(R.id.tv_title_right).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(CatchReminderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The event's ranking, filtered by event id a1 instead of fish id.
        List<FishCatchBean> ranked = RxJavaHelper.createApi(IDiscoverApi.class).getCatchRankingTypeList(me.getToken(), me.getCustomerId(),
                1, 20, null, null, null, "a1", 1, 0, null).blockingFirst().getData();
        assertEquals(1, ranked.size());
        // The entry takes its event name from the event the catch was posted for.
        assertEquals("Spring Bass Cup", ranked.get(0).getActivityName());
        assertTrue(ranked.get(0).getGroupPhotos().startsWith("http"));
        // The spot id comes from the location step that was passed back.
        assertTrue(ranked.get(0).getFishingSpotId() != null);
    }

    @Test
    public void spotInACityWhoseIdIsPartOfTheEventsCityIdIsRefused() throws Exception {
        // the event is held in city c12 alone, the spot lies in city c1
        ActivityDetailBean event = RxJavaHelper.createApi(IDiscoverApi.class).getActivityDetail(me.getToken(), me.getCustomerId(), "a1")
                .blockingFirst().getData();
        // Narrows the fetched event to city c12 at city layer. c1, the city set below, is a
        // leading part of that id.
        event.setRegionId("c12");
        event.setAreaLayer(ActivityDetailBean.AREALAYER_CITY);
        CatchPostActivity post = Robolectric.buildActivity(CatchPostActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CatchPostActivity.class).putExtra("from", "act_catch").putExtra("activityInfo", event)).setup().get();
        // Only the city id is set on this AreaBaen; it is the value compared with the event's
        // region.
        AreaBaen city = new AreaBaen();
        city.setId("c1");
        // A one-element array so the lambda can record the call. The lambda can only capture
        // effectively final locals.
        boolean[] chosen = {false};
        SpotChooseDialog.Builder map = new SpotChooseDialog.Builder(post).setEventRegion(event.getRegionId(), event.getAreaLayer())
                .setCity(city).setOnLocationInfoListener(info -> chosen[0] = true);
        map.show();
        // Pressing select must not reach the listener: the dialog refuses c1 for an event held in
        // c12.
        map.findViewById(R.id.btn_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chosen[0]);

        // the catch screen checks the spot the map step hands back again
        ShadowDialog.reset();
        post.findViewById(R.id.img_map).performClick();
        // The same location result as in the event test, this time checked against the narrowed
        // region.
        Bundle spot = CatchPostActivityTest.fromLocationStep(true).getBundleExtra("bundle");
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("bundle", spot));
        post.findViewById(R.id.tv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The check rejects the spot with this message, shown in the dialog's message view.
        assertEquals("This fishing spot is not in the scope of the event. Please select a new one.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString());
        // No next screen is started, so the catch goes no further.
        assertNull(shadowOf(post).getNextStartedActivity());
    }

    /**
     * Reads a private field of the screen's own class. getDeclaredField does not search
     * superclasses. A failed lookup becomes an AssertionError, so callers need no checked
     * exception.
     */
    private static Object read(Object screen, String name) {
        try {
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
