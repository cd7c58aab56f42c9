/*
 * Tests saving a catch into a favourite list from the catch's detail screen, against a stub server
 * with one signed-in user. Each test posts a fresh catch through the API, opens its detail, and
 * taps the favourite mark to show the list chooser. Inside the chooser, an add sheet creates a
 * list. Both sheets are found by the tag "favoriteBean": the chooser in the activity's fragment
 * manager, the add sheet in the chooser's child manager. Results are checked on the server through
 * the list APIs, and refusals are checked through the latest toast.
 */
package com.dranerio.telrolio.module.person.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.util.FastClickUtil;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A13: from a catch's detail screen the user makes a new favourite list and saves the catch into it; an empty
 * or over-long list name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseFavoriteFragmentTest {

    private StubServer server;
    private UserInfoBean me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn("ann@example.org", "secret1");
        // the double-tap guard keeps the last tap time of the previous test in a static
        Field lastClick = FastClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        Waits.until(done, 50, 20);
    }

    /**
     * Posts a catch and returns the part after the first colon of the first returned item id; an
     * id like "catch:42" gives "42". An id without a colon would make the [1] index throw.
     */
    private String postCatch() {
        Map<String, Object> values = new HashMap<>();
        values.put("fishId", "f1");
        values.put("fishName", "Largemouth Bass");
        values.put("fishLength", 42.5);
        values.put("visibility", 2);
        values.put("content", "First bass");
        return RxJavaHelper.createApi(FishCatchesService.class).postCatch(me.getToken(), me.getCustomerId(), values)
                .blockingGet().getData().getItemId().get(0).split(":")[1];
    }

    /** Taps the favourite mark on the catch's detail screen, which offers the lists. */
    private static ChooseFavoriteFragment chooseList(String id) {
        // The detail screen takes the catch id in the "postId" extra.
        CatchDetailActivity detail = Robolectric.buildActivity(CatchDetailActivity.class,
                new Intent().putExtra("postId", id)).setup().get();
        // The favourite mark only becomes shown once the detail has loaded, so clicking earlier
        // could do nothing.
        waitFor(() -> detail.findViewById(R.id.img_collect).isShown());
        detail.findViewById(R.id.img_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is looked up in the activity's fragment manager under the tag
        // "favoriteBean"; the cast fails if another fragment holds that tag.
        return (ChooseFavoriteFragment) detail.getSupportFragmentManager().findFragmentByTag("favoriteBean");
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void catchIsSavedIntoNewList() {
        String id = postCatch();
        ChooseFavoriteFragment choose = chooseList(id);
        Dialog sheet = choose.getDialog();
        sheet.findViewById(R.id.tv_add).performClick();
        // The add sheet lives in the chooser's child fragment manager, under the same tag as the
        // chooser itself.
        Fragment add = choose.getChildFragmentManager().findFragmentByTag("favoriteBean");
        Dialog addSheet = ((FavouriteAddFragment) add).getDialog();
        ((EditText) addSheet.findViewById(R.id.et_rename)).setText("Bass");
        addSheet.findViewById(R.id.tv_save).performClick();
        // The add sheet is removed only after the list is created, so its removal marks the end of
        // that step.
        waitFor(() -> !add.isAdded());

        // the new list comes first and is checked; saving files the catch there
        sheet.findViewById(R.id.tv_save).performClick();
        waitFor(() -> !choose.isAdded());

        List<FavoriteBean> lists = RxJavaHelper.createApi(IDiscoverApi.class).getFavoriteList(me.getToken(), me.getCustomerId())
                .blockingFirst().getData();
        // Exactly one list exists, because setUp starts a new server and this test creates only
        // the "Bass" list.
        assertEquals(1, lists.size());
        assertEquals("Bass", lists.get(0).getName());
        List<DynamicDataBean> inList = RxJavaHelper.createApi(ISocialApi.class)
                .getFavoriteList(me.getToken(), me.getCustomerId(), 20, 1, lists.get(0).getId()).blockingFirst().getData();
        assertEquals(1, inList.size());
        assertEquals(id, inList.get(0).getFishCatches().getItemId());
    }

    @Test
    public void emptyOrLongListNameIsRefused() {
        ChooseFavoriteFragment choose = chooseList(postCatch());
        choose.getDialog().findViewById(R.id.tv_add).performClick();
        FavouriteAddFragment add = (FavouriteAddFragment) choose.getChildFragmentManager().findFragmentByTag("favoriteBean");
        EditText name = add.getDialog().findViewById(R.id.et_rename);

        // A name of only spaces counts as empty and gets the enter-a-name toast.
        name.setText("   ");
        add.getDialog().findViewById(R.id.tv_save).performClick();
        // The toast is read at once without idling, so the refusal must be shown synchronously by
        // the click.
        assertEquals(choose.getString(R.string.social_me_favoritesEnterListName), toastText());
        // This name has 39 characters, above the 30 limit named by the second message.
        name.setText("A list name well over thirty characters");
        add.getDialog().findViewById(R.id.tv_save).performClick();
        assertEquals(choose.getString(R.string.social_me_favoritesCharacterLimit30), toastText());

        // Lets 500 ms of posted work run; the add sheet must still be attached afterwards, and the
        // server must hold no list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(add.isAdded());
        assertEquals(0, RxJavaHelper.createApi(IDiscoverApi.class).getFavoriteList(me.getToken(), me.getCustomerId())
                .blockingFirst().getData().size());
    }
}
