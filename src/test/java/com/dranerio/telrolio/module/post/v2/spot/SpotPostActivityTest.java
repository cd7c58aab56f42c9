/*
 * Checks that SpotPostActivity publishes a fishing spot with species, photos and text, and that it
 * posts nothing when no city is chosen. Each test starts a fresh StubServer and signs in one
 * account. fromLocationStep builds the intent the location step would pass on: a point, a city id,
 * a fishing ground and a map screenshot. The publishing test adds two picked photos, ticks two
 * species in ChooseFishSpeciesActivity, types text, submits, and then loads the stored spot over
 * the API by the post id handed to the reminder.
 */
package com.dranerio.telrolio.module.post.v2.spot;

import static com.dranerio.telrolio.module.post.PostScreens.idleUntil;
import static com.dranerio.telrolio.module.post.PostScreens.layout;
import static com.dranerio.telrolio.module.post.PostScreens.toast;
import static org.junit.Assert.assertEquals;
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
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.dialog.v2.SpotChooseDialog;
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
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import stubserver.StubServer;

/** A18: a spot with its species, photos and words is published and the reminder opens. */
@RunWith(RobolectricTestRunner.class)
public class SpotPostActivityTest {

    /**
     * Restarted for each test and stopped in tearDown, so stored spots do not carry over between
     * tests.
     */
    private StubServer server;
    /**
     * The signed-in account whose token reads the published spot back.
     */
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Cleared so a picker launch left by an earlier test cannot affect this one.
        PickedPhotos.clearPickerGuard();
        me = Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What ChooseSpotLocationActivity hands on once a point and its city are chosen. */
    private static Intent fromLocationStep(String cityId) throws Exception {
        SpotChooseDialog.SelectorLocationInfo info = new SpotChooseDialog.SelectorLocationInfo();
        // The city info is reset before the fields are set, so only the values below are carried.
        info.resetCityInfo();
        info.setLat(37.72);
        info.setLon(-122.49);
        info.setCityId(cityId);
        info.setLocationName("San Francisco");
        info.setFishgroundId("g1");
        // PickedPhotos.photo returns a path, and the file there is read into the bytes stored as
        // the map screenshot.
        info.setMapScreen(Files.readAllBytes(Paths.get(PickedPhotos.photo("map.png", 0x3080c0))));
        Bundle bundle = new Bundle();
        bundle.putSerializable("location_info", info);
        // A Serializable under "location_info" inside a Bundle under "bundle", which is where the
        // spot screen reads it.
        return new Intent(RuntimeEnvironment.getApplication(), SpotPostActivity.class).putExtra("bundle", bundle);
    }

    @Test
    public void publishesSpotWithSpeciesAndPhotos() throws Exception {
        // City c1, so the city check passes and the post can go ahead.
        SpotPostActivity screen = Robolectric.buildActivity(SpotPostActivity.class, fromLocationStep("c1")).setup().get();
        RecyclerView photos = screen.findViewById(R.id.rlv_imgs);
        layout(photos);
        // Tapping the first photo slot starts the picker. Two photos come back, so two environment
        // pictures are expected later.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_img).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, PickedPhotos.result(
                PictureMimeType.ofJPEG(), PickedPhotos.photo("shore.png", 0x40a040), PickedPhotos.photo("pier.png", 0x806040)));

        // the species list: two fish ticked, then Done
        screen.findViewById(R.id.ll_fish).performClick();
        ChooseFishSpeciesActivity chooser = Robolectric.buildActivity(ChooseFishSpeciesActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView fish = chooser.findViewById(R.id.rlv_fishs);
        // Waits until more than two species are loaded, so positions 0 and 1 exist, then runs the
        // looper so the list settles.
        idleUntil(() -> fish.getAdapter().getItemCount() > 2);
        shadowOf(Looper.getMainLooper()).idle();
        layout(fish);
        // The list is laid out again before each tap, so the holder for the next position is
        // current.
        fish.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(fish);
        fish.findViewHolderForAdapterPosition(1).itemView.performClick();
        chooser.findViewById(R.id.tv_title_right).performClick();
        // No result is passed back by hand: right after Done the spot screen shows the number of
        // species chosen.
        assertEquals("2", screen.<TextView>findViewById(R.id.tv_fish_name).getText().toString());

        screen.<EditText>findViewById(R.id.et_spot_text).setText("Calm water at dawn");
        View decor = screen.getWindow().getDecorView();
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // With the form filled, no control is out of reach on the phone-sized screen.
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        screen.findViewById(R.id.tv_title_right).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), next.getComponent().getClassName());
        // The spot is loaded by the post id from the reminder's bundle, so the checks below read
        // what the server stored.
        FishSpotBean spot = RxJavaHelper.createApi(ISocialApi.class).getSocialSpotDetail(me.getToken(), me.getCustomerId(),
                next.getBundleExtra("bundle").getString("postId")).blockingFirst().getData();
        assertEquals("Calm water at dawn", spot.getContent());
        // Fish ids are stored as one comma-separated string; two ids give two parts.
        assertEquals(2, spot.getFishIds().split(",").length);
        assertEquals(2, spot.getEnvPicList().size());
        // The picked local photos were uploaded, and their remote URLs are stored.
        assertTrue(spot.getEnvPicList().get(0).startsWith("http"));
        // The latitude is the one set by fromLocationStep.
        assertEquals(37.72, spot.getLatitude(), 1e-6);
    }

    @Test
    public void withoutCityNothingIsPosted() throws Exception {
        // An empty city id: submitting must only show the select-city toast.
        SpotPostActivity screen = Robolectric.buildActivity(SpotPostActivity.class, fromLocationStep("")).setup().get();
        screen.findViewById(R.id.tv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.social_post_catch_select_city), toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
