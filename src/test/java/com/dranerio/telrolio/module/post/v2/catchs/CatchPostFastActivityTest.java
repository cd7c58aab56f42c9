/*
 * Walks the quick catch path. The species screen, opened in fast mode, starts the picker at once,
 * has the picked photo recognised and passes the tapped species and the photo to the quick post
 * screen. There a city is chosen through an EventBus event and text is added. Reach is checked on
 * the filled screen, and then the catch is published. The reminder is told it came from the quick
 * path, and the stored catch is read back from the StubServer backend.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import static com.dranerio.telrolio.module.post.PostScreens.idleUntil;
import static com.dranerio.telrolio.module.post.PostScreens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.module.explore.city.SelectCityActivity;
import com.dranerio.telrolio.module.post.PickedPhotos;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.luck.picture.lib.config.PictureMimeType;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.StubServer;

/** A16, quick path: the photo's recognised species is chosen and the catch is published with a city. */
@RunWith(RobolectricTestRunner.class)
public class CatchPostFastActivityTest {

    private StubServer server;
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        PickedPhotos.clearPickerGuard();
        // Signing in gives publishing and the catch lookup a token and customer id.
        me = Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recognisedSpeciesIsPostedAsQuickCatch() throws Exception {
        // the species screen opens the picker at once and has the photo recognised
        SelectFishSpeciesActivity species = Robolectric.buildActivity(SelectFishSpeciesActivity.class,
                new Intent().putExtra("is_fast_post", true)).setup().get();
        // The same second argument as the photo the recognition test ranks as Rainbow Trout.
        String photo = PickedPhotos.photo("trout.png", 0xaa8c96);
        shadowOf(species).receiveResult(shadowOf(species).getNextStartedActivity(), Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofJPEG(), photo));
        RecyclerView list = species.findViewById(R.id.rlv_fishs);
        // Waits for more than one row, then lays the list out so its first child exists to be
        // tapped.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        layout(list);
        list.getChildAt(0).performClick();
        // Tapping a species starts the quick post screen, with that species as fish_bean and the
        // picked path as fish_img.
        Intent fast = shadowOf(species).getNextStartedActivity();
        assertEquals(CatchPostFastActivity.class.getName(), fast.getComponent().getClassName());
        DiscoverFishBean fish = (DiscoverFishBean) fast.getSerializableExtra("fish_bean");
        assertEquals(photo, fast.getStringExtra("fish_img"));

        CatchPostFastActivity screen = Robolectric.buildActivity(CatchPostFastActivity.class, fast).setup().get();
        // the city list answers with the city tapped there
        screen.findViewById(R.id.ll_spot_city).performClick();
        assertEquals(SelectCityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The city screen is never built here. The test posts the CitySelectorEvent it would send,
        // carrying id c1 and San Francisco.
        AreaBaen city = new AreaBaen();
        city.setId("c1");
        city.setCityName("San Francisco");
        EventBus.getDefault().post(new CitySelectorEvent(city));
        screen.<EditText>findViewById(R.id.et_catch_text).setText("Quick one before work");
        // filled, every control is in reach on a phone
        View decor = screen.getWindow().getDecorView();
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        screen.findViewById(R.id.tv_title_right).performClick();
        // Publishing is asynchronous, so the test waits for the reminder to be started.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CatchReminderActivity.class.getName(), next.getComponent().getClassName());
        // The bundle's from value marks the quick path, and its post id is used to fetch the
        // stored catch.
        assertEquals("catch_fast", next.getBundleExtra("bundle").getString("from"));
        FishCatchBean posted = RxJavaHelper.createApi(ISocialApi.class).getSocialCatchDetail(me.getToken(), me.getCustomerId(),
                next.getBundleExtra("bundle").getString("postId")).blockingFirst().getData();
        // The species, city, text and an uploaded photo URL show that each input reached the
        // backend.
        assertEquals(fish.getFishId(), posted.getFishId());
        assertEquals("San Francisco", posted.getCity());
        assertEquals("Quick one before work", posted.getContent());
        assertTrue(posted.getGroupPhotos().startsWith("http"));
    }
}
