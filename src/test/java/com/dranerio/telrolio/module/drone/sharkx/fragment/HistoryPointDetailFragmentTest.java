/*
 * Checks on SharkX Plus that a marked spot is stored, that its detail panel saves a remark, that
 * the map style can switch to satellite, and that removing a photo and then cancelling leaves the
 * file on disk. setUp signs in, registers the video service, starts the Plus activity with the
 * selectFlag extra, and waits for both a link and a position. Both tests mark a spot with
 * sign_position and read it back from TelrolioDBManager. They then post a PointInfoEvent on the
 * default EventBus, which opens the "pointDetail" fragment inside the map fragment. Buttons
 * without ids are reached as children of the root view by index, so these tests depend on the
 * layout order.
 */
package com.dranerio.telrolio.module.drone.sharkx.fragment;

import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoro.enumState.WORKFLAG;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.sharkx.event.PointInfoEvent;
import com.dranerio.telrolio.module.drone.sharkx.plus.SharkXPlusActivity;
import com.dranerio.telrolio.other.TelrolioApp;
import com.telrolio.insight.VideoService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D14: on SharkX Plus a marked spot is saved, its details take a remark, and the map style is
 * switched to satellite.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryPointDetailFragmentTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<SharkXPlusActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The account is signed in before the activity starts.
        Backend.signIn("plus@example.com", "secret123");
        peer = Drones.peer();
        // VideoService is registered for binding before the activity is built below.
        Drones.bindsService(VideoService.class);
        controller = Robolectric.buildActivity(SharkXPlusActivity.class,
                new Intent().putExtra("selectFlag", WORKFLAG.WORK_ShakX_Plus)).setup();
        // Waits for a position as well as the link, before any spot is marked.
        until(() -> TelrolioApp.getUav().isConnected() && TelrolioApp.getUav().getPosition() != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    @Test
    public void markedSpotTakesARemarkAndMapTurnsSatellite() {
        Fragment control = controller.get().getSupportFragmentManager().findFragmentByTag("control");
        Fragment map = controller.get().getSupportFragmentManager().findFragmentByTag("map");
        control.getView().findViewById(R.id.sign_position).performClick();
        // Runs the work queued on the main looper, so the spot is written before the database is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one spot is expected under the "22" filter, and its serial number keys every
        // later lookup.
        List<MyPoints> marked = TelrolioDBManager.getInstance().getAllSharkxPoints(new String[]{"22"});
        assertEquals(1, marked.size());
        String serial = marked.get(0).getSerialNum();

        // the pin's detail button
        EventBus.getDefault().post(new PointInfoEvent(2, serial));
        // Idling the looper lets the event subscriber open the detail fragment before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The detail fragment is a child of the map fragment, not of the activity.
        HistoryPointDetailFragment detail = (HistoryPointDetailFragment) map.getChildFragmentManager().findFragmentByTag("pointDetail");
        ((EditText) detail.getView().findViewById(R.id.content)).setText("reed bed, 2 m deep");
        // the second bound view is "submit"
        ((ViewGroup) detail.getView()).getChildAt(1).performClick();
        // No looper idle comes between the submit click and this read, so the remark must already
        // be in the database.
        assertEquals("reed bed, 2 m deep", TelrolioDBManager.getInstance().getSharkxPoint(serial).getRemark());

        map.getView().findViewById(R.id.tv_choose_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The style picker is looked up in the map fragment's parent manager under "mapStyle".
        ChooseMapStyleFragment style = (ChooseMapStyleFragment) map.getParentFragmentManager().findFragmentByTag("mapStyle");
        // the sixth bound view is "satellite"
        ((ViewGroup) style.getView()).getChildAt(5).performClick();
        // Satellite is stored as map style type 2 in the shared preferences object.
        assertEquals(2, TelrolioApp.pref.getMapStyleType());
    }

    @Test
    public void aPhotoRemovedAndCancelledStaysOnDisk() throws Exception {
        Fragment control = controller.get().getSupportFragmentManager().findFragmentByTag("control");
        Fragment map = controller.get().getSupportFragmentManager().findFragmentByTag("map");
        control.getView().findViewById(R.id.sign_position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String serial = TelrolioDBManager.getInstance().getAllSharkxPoints(new String[]{"22"}).get(0).getSerialNum();
        // A three-byte file in the app's files directory, so the final check depends only on
        // whether the app deletes it.
        File photo = new File(controller.get().getFilesDir(), "spot.jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Stores the photo list as a JSON array string holding the one path, along with an empty
        // remark.
        TelrolioDBManager.getInstance().updateRemark("", "[\"" + photo.getPath() + "\"]", serial);

        EventBus.getDefault().post(new PointInfoEvent(2, serial));
        shadowOf(Looper.getMainLooper()).idle();
        HistoryPointDetailFragment detail = (HistoryPointDetailFragment) map.getChildFragmentManager().findFragmentByTag("pointDetail");
        View root = detail.getView();
        // Measure and layout make the RecyclerView bind its rows; without them getChildAt(0) would
        // be null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 1000);
        RecyclerView recycler = root.findViewById(R.id.recycler);
        // Removes the photo in the panel, an edit that the cancel click below should throw away.
        recycler.getChildAt(0).findViewById(R.id.remove).performClick();
        // the first bound view is "cancel"
        ((ViewGroup) root).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The file must still exist, because the removal was cancelled.
        assertTrue(photo.exists());
    }
}
