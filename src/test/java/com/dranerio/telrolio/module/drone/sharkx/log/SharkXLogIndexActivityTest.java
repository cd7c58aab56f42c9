/*
 * Follows a SharkX flight from the drone's reported state into the local log, the log list, a
 * server upload and the replay map. The tests make a flight by changing the peer's base mode,
 * system status and relative altitude, waiting, and then reverting them; the app is expected to
 * save one FlyLogRecord for the signed-in customer. The log screen is reached by capturing the
 * intent that SharkXActivity starts and building the activity from it, since started activities
 * are only recorded, not launched. The last test builds SharkXLogMapActivity directly from a
 * bundle whose record has no points.
 */
package com.dranerio.telrolio.module.drone.sharkx.log;

import static com.dranerio.telrolio.module.drone.Drones.settle;
import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXActivity;
import com.dranerio.telrolio.mvp.api.IDroneApi;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D11: a SharkX flight is logged; the log browser lists it, uploads it to the server and opens its
 * replay on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class SharkXLogIndexActivityTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<SharkXActivity> sharkx;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Signing in supplies the customer id and the token used to read logs locally and to query
        // the server.
        Backend.signIn("sharkx@example.com", "secret123");
        peer = Drones.peer();
        sharkx = Robolectric.buildActivity(SharkXActivity.class).setup();
        until(() -> TelrolioApp.getUav().isConnected());
    }

    @After
    public void tearDown() {
        sharkx.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    @Test
    public void flightIsListedUploadedAndReplayed() {
        // Setting bit 128 of the base mode, status 4 and altitude 15 for 2.5 seconds forms the
        // flight; clearing the bit and setting status 3 ends it.
        peer.baseMode |= 128;
        peer.systemStatus = 4;
        peer.relativeAlt = 15;
        settle(2500);
        peer.baseMode &= ~128;
        peer.systemStatus = 3;
        settle(500);
        // Exactly one flight record must have been saved for this customer.
        List<FlyLogRecord> saved = TelrolioDBManager.getInstance().getFlyLogByUserName(SpUtil.getCustomerId(), 2);
        assertEquals(1, saved.size());

        sharkx.get().findViewById(R.id.btnlog).performClick();
        // The intent is only recorded here, and the log activity is built from it on the next
        // line.
        Intent open = shadowOf(sharkx.get()).getNextStartedActivity();
        ActivityController<SharkXLogIndexActivity> logs = Robolectric.buildActivity(SharkXLogIndexActivity.class, open).setup();
        RecyclerView list = logs.get().findViewById(R.id.recycler_view_list);
        assertEquals(1, list.getChildCount());
        assertEquals(Collections.emptyList(), Reach.outOfReach(logs.get().getWindow().getDecorView()));
        // measure(0, 0) passes unspecified specs; together with a 1000 × 2000 layout, the adapter
        // count and the first row are read from a laid-out list.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.image_upload_data).performClick();
        // Confirms the upload in the dialog that the upload icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Polls the server's own API with the stored token until it lists exactly one record;
        // blockingFirst waits for each response.
        until(() -> RxJavaHelper.createApi(IDroneApi.class).queryFlyLogRecord(SpUtil.getToken(), SpUtil.getCustomerId())
                .blockingFirst().getData().size() == 1);

        list.getChildAt(0).performClick();
        Intent replay = shadowOf(logs.get()).getNextStartedActivity();
        // The row click must target the replay map and carry the saved record, serialized under
        // "flyLogRecords" inside the "bundle" extra.
        assertEquals(SharkXLogMapActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(saved.get(0).getSerialNum(), ((FlyLogRecord) replay.getBundleExtra("bundle").getSerializable("flyLogRecords")).getSerialNum());
        SharkXLogMapActivity map = Robolectric.buildActivity(SharkXLogMapActivity.class, replay).setup().get();
        assertEquals(Collections.emptyList(), Reach.outOfReach(map.getWindow().getDecorView()));
        // The same rule as for the main map: the visible area must be more than half of 320 × 470,
        // that is more than 75200.
        assertTrue(Reach.shownArea(map.findViewById(R.id.sharkx_log_map_view)) > 320 * 470 / 2);
        // The log activity was built in this test, so it is torn down here; tearDown handles only
        // the SharkX activity.
        logs.pause().stop().destroy();
    }

    @Test
    public void selectAllSelectsEveryRecord() {
        peer.baseMode |= 128;
        peer.systemStatus = 4;
        peer.relativeAlt = 15;
        settle(2500);
        peer.baseMode &= ~128;
        peer.systemStatus = 3;
        settle(500);

        sharkx.get().findViewById(R.id.btnlog).performClick();
        Intent open = shadowOf(sharkx.get()).getNextStartedActivity();
        ActivityController<SharkXLogIndexActivity> logs = Robolectric.buildActivity(SharkXLogIndexActivity.class, open).setup();
        logs.get().findViewById(R.id.cb_all).performClick();
        // a selection exists, so the button opens the upload/delete dialog
        assertEquals("Editor", ((TextView) logs.get().findViewById(R.id.tv_checkall)).getText().toString());
        logs.pause().stop().destroy();
    }

    @Test
    public void replayOfALogWithoutPointsQuits() {
        // A record that has only a serial number, which the replay screen must still open and then
        // leave.
        FlyLogRecord record = new FlyLogRecord();
        record.setSerialNum("no-points");
        Bundle bundle = new Bundle();
        bundle.putSerializable("flyLogRecords", record);
        SharkXLogMapActivity map = Robolectric.buildActivity(SharkXLogMapActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        map.findViewById(R.id.tv_quit).performClick();
        // isFinishing is true once finish() has been called.
        assertTrue(map.isFinishing());
    }
}
