/*
 * Tests the full catch post screen as reached after the species, size and tackle steps;
 * fromLocationStep builds the intent that hands over to it. The tests cover five cases: a topic
 * chosen for a typed hash taking its place mid-text, and publishing a catch with photo, topic and
 * spot, then reading it back from the StubServer backend. They also cover the tackle picker with a
 * backpack rod and a combo, the photo grid keeping picking order when a seventh photo is added,
 * and refusing to publish without a photo. Three tests end with Reach finding no control out of
 * reach on the filled screen.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import static com.dranerio.telrolio.module.post.PostScreens.idleUntil;
import static com.dranerio.telrolio.module.post.PostScreens.layout;
import static com.dranerio.telrolio.module.post.PostScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.dialog.v2.SpotChooseDialog;
import com.dranerio.telrolio.event.TopicChooseEvent;
import com.dranerio.telrolio.module.post.PickedPhotos;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;
import com.dranerio.telrolio.view.imgmulti.ImgMultiAddAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** A16: a catch with photo, species, size, tackle, spot and topic is published and its reminder opens. */
@RunWith(RobolectricTestRunner.class)
public class CatchPostActivityTest {

    private StubServer server;
    /**
     * The signed-in user, whose token and customer id are used for the catch and spot lookups and
     * for adding backpack gear.
     */
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        PickedPhotos.clearPickerGuard();
        me = Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What ChooseSpotLocationActivity hands on after the species, size and tackle steps. */
    static Intent fromLocationStep(boolean withSpot) {
        // Builds the extras CatchPostActivity is started with; the caller sets the target class.
        // resetCityInfo starts the location info empty, and withSpot adds coordinates, city,
        // ground id and a map snapshot.
        SpotChooseDialog.SelectorLocationInfo info = new SpotChooseDialog.SelectorLocationInfo();
        info.resetCityInfo();
        if (withSpot) {
            info.setLat(37.72);
            info.setLon(-122.49);
            info.setCityId("c1");
            info.setLocationName("San Francisco");
            info.setFishgroundId("g1");
            info.setMapScreen(new byte[]{1, 2, 3});
        }
        // The location info travels serialized inside a nested bundle. Species, length, weight and
        // backpack ids are top-level extras, next to a from value of catch.
        Bundle bundle = new Bundle();
        bundle.putSerializable("location_info", info);
        DiscoverFishBean fish = new DiscoverFishBean();
        fish.setFishId("f1");
        fish.setCommonName("Largemouth Bass");
        return new Intent().putExtra("bundle", bundle).putExtra("from", "catch").putExtra("fish_bean", fish)
                .putExtra("fish_length", "42").putExtra("fish_weight", "").putExtra("customerBackIds", "bp1");
    }


    /** Whether the picked photo shows in the grid's first tile, once the image loader has put it in. */
    static boolean photoShows(RecyclerView photos) {
        // The first tile counts only once it is bound, has view type 1 and its image view has a
        // height above zero.
        RecyclerView.ViewHolder tile = photos.findViewHolderForAdapterPosition(0);
        return tile != null && tile.getItemViewType() == 1 && tile.itemView.findViewById(R.id.ic_img).getHeight() > 0;
    }

    @Test
    public void topicForHashTypedMidTextTakesItsPlace() {
        // No spot is given, since this test only edits text.
        CatchPostActivity screen = Robolectric.buildActivity(CatchPostActivity.class,
                fromLocationStep(false).setClass(RuntimeEnvironment.getApplication(), CatchPostActivity.class)).setup().get();
        EditText text = screen.findViewById(R.id.et_catch_text);
        text.setText("Evening # bass");
        // Cursor 9 sits just after the '#' at index 8 of "Evening # bass".
        text.setSelection(9);
        // what the topic list hands back for the '#' just typed
        EventBus.getDefault().post(new TopicChooseEvent(new TopicBean("FirstCatch")));
        // The topic replaces that '#' with "#FirstCatch# ", and the space already before bass
        // stays, which gives the two spaces.
        assertEquals("Evening #FirstCatch#  bass", text.getText().toString());
    }

    @Test
    public void publishesCatchWithSpotAndOpensReminder() throws Exception {
        CatchPostActivity screen = Robolectric.buildActivity(CatchPostActivity.class,
                fromLocationStep(true).setClass(RuntimeEnvironment.getApplication(), CatchPostActivity.class)).setup().get();
        // the add tile opens the picker, which hands back one photo
        RecyclerView photos = screen.findViewById(R.id.rlv_imgs);
        // The grid must be laid out so the holder for its add tile at position 0 exists.
        layout(photos);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_img).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofJPEG(), PickedPhotos.photo("bass.png", 0x60703f)));
        EditText text = screen.findViewById(R.id.et_catch_text);
        text.setText("Evening bass ");
        // The cursor goes to the end, and the published content shows the ticked topic after the
        // trailing space.
        text.setSelection(text.length());
        RecyclerView topics = screen.findViewById(R.id.rlv_topic);
        // The topic list gets its adapter only after loading, so the test waits before laying it
        // out and ticking the first topic.
        idleUntil(() -> topics.getAdapter() != null);
        layout(topics);
        topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox).performClick();
        // filled, every control is in reach on a phone
        idleUntil(() -> photoShows(photos));
        View decor = screen.getWindow().getDecorView();
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));

        screen.findViewById(R.id.tv_title_right).performClick();
        // Publishing completes off the main thread; the wait ends when the reminder screen has
        // been started.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CatchReminderActivity.class.getName(), next.getComponent().getClassName());
        String postId = next.getBundleExtra("bundle").getString("postId");
        ISocialApi social = RxJavaHelper.createApi(ISocialApi.class);
        FishCatchBean posted = social.getSocialCatchDetail(me.getToken(), me.getCustomerId(), postId).blockingFirst().getData();
        // The species id comes from the fish_bean that fromLocationStep set.
        assertEquals("f1", posted.getFishId());
        // 42 in (the default unit) is kept as 3.5 ft
        assertEquals(3.5, posted.getFishLength(), 0.01);
        assertEquals("Evening bass #FirstCatch#", posted.getContent());
        assertTrue(posted.getGroupPhotos().startsWith("http"));
        // the spot was published first and the catch points at it
        FishSpotBean spot = social.getSocialSpotDetail(me.getToken(), me.getCustomerId(), posted.getFishingSpotId()).blockingFirst().getData();
        assertNotNull(spot);
        // The post screen finishes once the reminder is open.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tackleStepKeepsEveryControlInReach() throws Exception {
        // a rod in my backpack and a combo made of it
        EquipmentsService equips = RxJavaHelper.createApi(EquipmentsService.class);
        // A rod is added through the equipment API before the screen opens. The backpack is then
        // read back to get the entry id the combo is built from.
        Map<String, Object> rod = new HashMap<>();
        rod.put("equipIds", "eq1");
        equips.addBackpackEquip(me.getToken(), me.getCustomerId(), rod).blockingGet();
        // Takes the id of the first equip in the first group returned.
        String rodId = equips.getMyBackpackEquips(me.getToken(), me.getCustomerId()).blockingGet().getData().get(0).getEquips().get(0).getId();
        equips.addTackleBox(me.getToken(), me.getCustomerId(), "Bass combo", rodId).blockingGet();
        CatchPostActivity post = Robolectric.buildActivity(CatchPostActivity.class,
                fromLocationStep(true).setClass(RuntimeEnvironment.getApplication(), CatchPostActivity.class)).setup().get();
        // The tackle row starts SelectTackleActivity, which the test then builds from that intent.
        post.findViewById(R.id.ll_tackle).performClick();
        Intent edit = shadowOf(post).getNextStartedActivity();
        assertEquals(SelectTackleActivity.class.getName(), edit.getComponent().getClassName());

        SelectTackleActivity screen = Robolectric.buildActivity(SelectTackleActivity.class, edit).setup().get();
        RecyclerView backpack = screen.findViewById(R.id.rlv_list);
        RecyclerView combos = screen.findViewById(R.id.rlv_combo);
        // The backpack and combo lists both load asynchronously, so each must hold an item before
        // the reach check.
        idleUntil(() -> backpack.getAdapter().getItemCount() > 0 && combos.getAdapter().getItemCount() > 0);
        View decor = screen.getWindow().getDecorView();
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
    }

    @Test
    public void lastPhotoPickedIntoTheFullGridGoesLast() throws Exception {
        CatchPostActivity screen = Robolectric.buildActivity(CatchPostActivity.class,
                fromLocationStep(true).setClass(RuntimeEnvironment.getApplication(), CatchPostActivity.class)).setup().get();
        RecyclerView photos = screen.findViewById(R.id.rlv_imgs);
        List<String> picked = new ArrayList<>();
        // Seven paths, p0 to p6, each with a different second argument: 0x101010 for p0 up to
        // 0x707070 for p6.
        for (int i = 0; i < 7; i++) picked.add(PickedPhotos.photo("p" + i + ".png", 0x101010 * (i + 1)));
        // six photos, then the seventh and last one from the add tile behind them
        for (List<String> batch : List.of(picked.subList(0, 6), picked.subList(6, 7))) {
            // The guard is cleared before each opening of the picker.
            PickedPhotos.clearPickerGuard();
            layout(photos);
            // Each round lays the grid out and taps its last position. Before any photo is picked,
            // that is the only tile, at position 0.
            photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.ic_img).performClick();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                    PickedPhotos.result(PictureMimeType.ofJPEG(), batch.toArray(new String[0])));
        }
        // The adapter's image list must equal the picked paths in order, with p6 last.
        assertEquals(picked, ((ImgMultiAddAdapter) photos.getAdapter()).getImgList());
    }

    @Test
    public void withoutPhotoNothingIsPosted() throws Exception {
        CatchPostActivity screen = Robolectric.buildActivity(CatchPostActivity.class,
                fromLocationStep(true).setClass(RuntimeEnvironment.getApplication(), CatchPostActivity.class)).setup().get();
        // No photo has been picked, so publishing shows the select-photo toast and starts nothing.
        screen.findViewById(R.id.tv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.social_post_catch_select_photo_catch), toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
