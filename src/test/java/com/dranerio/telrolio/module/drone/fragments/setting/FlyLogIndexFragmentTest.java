/*
 * One long test covers recording and the log list of a signed-in pilot. Toggling the peer's armed
 * flag records a flight into TelrolioDBManager; the btnlog button then opens FlyLogIndexFragment,
 * a row click opens FlyLogMapFragment for replay, its quit returns to the list, where the row is
 * selected and uploaded and finally deleted. onServer reads the server's list through IDroneApi,
 * and row lays out the RecyclerView to get its first row. Each screen change idles the main looper
 * before the current fragment is read, so pending fragment transactions have run.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import static com.dranerio.telrolio.module.drone.Drones.settle;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.module.drone.DroneActivity;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.fragments.HomeFragment;
import com.dranerio.telrolio.mvp.api.IDroneApi;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D5: a flight is recorded while the drone is armed; the log list shows it, uploads it to the
 * server, opens its replay, and deletes it from the server and the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyLogIndexFragmentTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<DroneActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("pilot@example.com", "secret123");
        peer = Drones.peer();
        controller = Drones.mobula();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    private List<FlyLogRecord> onServer() {
        // Blocks on the first response of the record query, made with the saved token and customer
        // id, and returns its data list.
        return RxJavaHelper.createApi(IDroneApi.class)
                .queryFlyLogRecord(SpUtil.getToken(), SpUtil.getCustomerId()).blockingFirst().getData();
    }

    private View row(FlyLogIndexFragment logs) {
        RecyclerView list = logs.getView().findViewById(R.id.recycler_view_list);
        // Measuring and laying out at 1000 by 2000 creates the row views; a RecyclerView that was
        // never laid out has no children to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    @Test
    public void recordListUploadReplayDelete() {
        // Holding the safety-armed bit at 12 m relative altitude for 2.5 s and then clearing it
        // should give exactly one recorded flight lasting at least one second.
        peer.baseMode |= 128;
        peer.relativeAlt = 12;
        settle(2500);
        peer.baseMode &= ~128;
        settle(500);
        List<FlyLogRecord> saved = TelrolioDBManager.getInstance().getFlyLogByUserName(SpUtil.getCustomerId(), 1);
        assertEquals(1, saved.size());
        assertTrue(Integer.parseInt(saved.get(0).getFly_sum_t()) >= 1);

        HomeFragment.getInstance().getView().findViewById(R.id.btnlog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FlyLogIndexFragment logs = (FlyLogIndexFragment) controller.get().getCurrentFragment();
        View decor = controller.get().getWindow().getDecorView();
        assertEquals(1, ((RecyclerView) logs.getView().findViewById(R.id.recycler_view_list)).getChildCount());
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));

        // replay
        row(logs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FlyLogMapFragment replay = (FlyLogMapFragment) controller.get().getCurrentFragment();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        // 320 * 470 / 2 is 75200, so the map must show more than half of a 320 by 470 area.
        assertTrue(Reach.shownArea(controller.get().findViewById(R.id.fragmentLayoutMapbox)) > 320 * 470 / 2);
        replay.getView().findViewById(R.id.tv_video_switch).performClick();
        SeekBar seek = replay.getView().findViewById(R.id.sb_video);
        // Progress above zero shows the replay has started moving after the video switch.
        until(() -> seek.getProgress() > 0);
        replay.getView().findViewById(R.id.tv_quit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Quitting replaces the fragment, so the list fragment is fetched again before it is used.
        logs = (FlyLogIndexFragment) controller.get().getCurrentFragment();

        // select, upload
        logs.getView().findViewById(R.id.tv_checkall).performClick();
        row(logs).findViewById(R.id.cb).performClick();
        logs.getView().findViewById(R.id.tv_checkall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        until(() -> onServer().size() == 1);
        // The server copy keeps the local record's serial number.
        assertEquals(saved.get(0).getSerialNum(), onServer().get(0).getSerialNum());

        // delete
        row(logs).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        until(() -> onServer().isEmpty());
        until(() -> TelrolioDBManager.getInstance().getFlyLogByUserName(SpUtil.getCustomerId(), 1).isEmpty());
    }
}
