/*
 * One Robolectric test: a signed-in user casts at 22.5440, 113.9365 through Drones.castAt, the
 * peer reports the waypoint reached, and the home slide dialog that follows is confirmed, after
 * which TelrolioDBManager holds one point. The test then opens settings, the mission page and the
 * cast-spot list, deletes the single row there and checks that both the store and the list adapter
 * are empty. setUp clears SettingFragment's static instance so the settings screen is built for
 * this activity.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import static com.dranerio.telrolio.module.drone.Drones.dialog;
import static com.dranerio.telrolio.module.drone.Drones.slide;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.common.msg_mission_item_reached;
import com.IxbeNex.enums.MAV_CMD;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.DroneActivity;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.fragments.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D6: the spot where the drone cast the line is saved, listed under settings, and deleted there.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyPointLogFragmentTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<DroneActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("caster@example.com", "secret123");
        peer = Drones.peer();
        controller = Drones.mobula();
        Field single = SettingFragment.class.getDeclaredField("mSettingFragment");
        single.setAccessible(true);
        single.set(null, null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    @Test
    public void castSpotIsSavedListedAndDeleted() {
        Drones.castAt(controller.get(), 22.5440, 113.9365);
        until(() -> !peer.commands(MAV_CMD.MAV_CMD_MISSION_START).isEmpty());
        // Waits 500 ms after the start command before reporting the reach.
        Drones.settle(500);
        msg_mission_item_reached reached = new msg_mission_item_reached();
        // The reached report carries the seq of the last waypoint item, the cast point.
        for (msg_mission_item_int item : peer.mission) if (item.command == MAV_CMD.MAV_CMD_NAV_WAYPOINT) reached.seq = item.seq;
        peer.send(reached);
        // The dialog appears some time after the report is handled, so its presence is polled.
        until(() -> HomeFragment.getInstance().getChildFragmentManager().findFragmentByTag("HomeSlideFragmentTAG") != null);
        slide(dialog(HomeFragment.getInstance().getChildFragmentManager(), "HomeSlideFragmentTAG"));
        // The same two type codes are used after deletion, so both counts cover the same set of
        // points.
        assertEquals(1, TelrolioDBManager.getInstance().getAllMyPoints(new String[]{"4", "5"}).size());

        HomeFragment.getInstance().getView().findViewById(R.id.btnSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SettingFragment");
        settings.getView().findViewById(R.id.tvMission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mission page sits in settingContainer, and its lin_cast_spot row opens
        // FlyPointLogFragment.
        settings.getChildFragmentManager().findFragmentById(R.id.settingContainer).getView().findViewById(R.id.lin_cast_spot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FlyPointLogFragment spots = (FlyPointLogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("FlyPointLogFragment");
        RecyclerView list = spots.getView().findViewById(R.id.recycler_view_list);
        // Layout creates the row views so getChildAt(0) returns the single row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        row.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Checked without waiting, so removal from the store and from the adapter is done by the
        // time the dialog click returns.
        assertEquals(0, TelrolioDBManager.getInstance().getAllMyPoints(new String[]{"4", "5"}).size());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
