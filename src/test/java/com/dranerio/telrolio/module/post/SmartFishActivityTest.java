/*
 * Exercises the species recognition screen, which starts the photo picker as soon as it is set up.
 * A shared helper hands a picked photo back as the picker's result, waits for the species list to
 * fill and reads each row's name. One test identifies two photos and checks that each is ranked
 * from its own content. It then taps the top species and confirms it in a dialog, so the catch
 * post screen opens with that species and the photo path. The other test cancels the picker and
 * expects the screen to finish.
 */
package com.dranerio.telrolio.module.post;

import static com.dranerio.telrolio.module.post.PostScreens.idleUntil;
import static com.dranerio.telrolio.module.post.PostScreens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.module.post.v2.catchs.CatchPostActivity;
import com.luck.picture.lib.config.PictureMimeType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** A19: a picked photo goes to the recognition service, the likely species are listed and one is taken on to a catch post. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image encoding, so the service sees the picture's own bytes
public class SmartFishActivityTest {

    /**
     * StubServer backend, started before each test and stopped after it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The picker guard is cleared before any screen opens the picker; the first test clears it
        // again before reopening.
        PickedPhotos.clearPickerGuard();
        Backend.signIn("ann@example.org", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Hands photo to the picker that screen started most recently, as an OK JPEG result, and
     * returns the names of all rows in ry_smart_fish in adapter order. Results arrive
     * asynchronously, so it waits for at least one item before laying the list out.
     */
    private static List<String> identify(SmartFishActivity screen, String photo) throws Exception {
        RecyclerView list = screen.findViewById(R.id.ry_smart_fish);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                PickedPhotos.result(PictureMimeType.ofJPEG(), photo));
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The list is laid out again on each pass so the holder for position i is bound.
            // findViewHolderForAdapterPosition returns null for an unbound row, and the chained
            // call would then throw.
            layout(list);
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_smart_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void recognisedFishIsTakenOnToCatchPost() throws Exception {
        // the screen opens the picker at once
        SmartFishActivity screen = Robolectric.buildActivity(SmartFishActivity.class).setup().get();
        List<String> first = identify(screen, PickedPhotos.photo("fish.png", 0xaa8c96));
        // The first photo gets five species listed, and the find-more link shows under them.
        assertEquals(5, first.size());
        // ranked by the picture's colour: this one is the trout's
        assertEquals("Rainbow Trout", first.get(0));
        assertTrue(screen.findViewById(R.id.tv_find_more).isShown());
        // another photo, picked from the image, is classified anew from its own bytes
        PickedPhotos.clearPickerGuard();
        // Tapping the image reopens the picker, and the new result replaces the list, so its
        // ranking must differ from the first photo's.
        screen.findViewById(R.id.img_smart_fish).performClick();
        String photo = PickedPhotos.photo("other.png", 0x202020);
        List<String> names = identify(screen, photo);
        assertNotEquals(first, names);
        assertEquals("Yellowfin Tuna", names.get(0));

        RecyclerView list = screen.findViewById(R.id.ry_smart_fish);
        // Tapping the top row opens a dialog fragment tagged smart_dialog, titled with that
        // species; its second confirm button leads on.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment offer = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("smart_dialog");
        Dialog dialog = offer.getDialog();
        assertEquals(names.get(0), ((TextView) dialog.findViewById(R.id.tv_simple_dialog_title)).getText().toString());
        dialog.findViewById(R.id.tv_simple_dialog_confirm_2).performClick();

        // The catch post screen gets the species as a serializable fish_bean with a fish id, and
        // the same photo path as fish_img. The recognition screen finishes behind it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CatchPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(names.get(0), ((DiscoverFishBean) next.getSerializableExtra("fish_bean")).getCommonName());
        assertNotNull(((DiscoverFishBean) next.getSerializableExtra("fish_bean")).getFishId());
        assertEquals(photo, next.getStringExtra("fish_img"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledPickerClosesScreen() {
        SmartFishActivity screen = Robolectric.buildActivity(SmartFishActivity.class).setup().get();
        // A cancelled picker result with no data is enough to finish the screen.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
    }
}
