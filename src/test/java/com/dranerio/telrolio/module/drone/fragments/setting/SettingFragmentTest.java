/*
 * One test walks the Mobula settings panel. setUp clears SettingFragment's static instance, opens
 * settings from HomeFragment and keeps the fragment tagged SettingFragment; page clicks a tab and
 * returns the fragment then shown in settingContainer, and drag feeds start, progress and stop to
 * a SeekBar's listener the way a touch does. The test checks reach, the RTL_ALT parameter on the
 * peer, the stored low-battery alarm, the calibration command and dialog, and the two PDF intents.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.module.drone.DroneActivity;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.fragments.HomeFragment;
import com.dranerio.telrolio.other.TelrolioApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D4: Mobula settings: the return height goes to the drone as RTL_ALT, the low-battery alarm is
 * kept, the IMU calibration runs on the drone, and the manuals open in the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<DroneActivity> controller;
    private SettingFragment settings;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        controller = Drones.mobula();
        Field single = SettingFragment.class.getDeclaredField("mSettingFragment");
        single.setAccessible(true);
        single.set(null, null);
        HomeFragment.getInstance().getView().findViewById(R.id.btnSetting).performClick();
        // Idling the main looper runs the fragment transaction, so findFragmentByTag finds the
        // settings fragment.
        shadowOf(Looper.getMainLooper()).idle();
        settings = (SettingFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SettingFragment");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    private Fragment page(int tab) {
        settings.getView().findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getChildFragmentManager().findFragmentById(R.id.settingContainer);
    }

    /** The user drags the bar to progress and lets go. */
    private static void drag(SeekBar bar, int progress) {
        // The listener is taken from the Robolectric shadow and called by hand, because
        // setProgress alone does not call the start and stop tracking callbacks.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void paramsAlarmCalibrationAndManuals() throws Exception {
        // the settings panel as the user opens it: every control in reach on a phone
        View decor = controller.get().getWindow().getDecorView();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        Fragment flight = page(R.id.tvFlightControl);
        assertTrue(Reach.shownArea(flight.getView().findViewById(R.id.sbReturnHeight)) > 0);
        // opening the page pushes the kept return height (30 m) first
        until(() -> Float.valueOf(3000f).equals(peer.params.get("RTL_ALT")));
        Drones.settle(300);
        drag(flight.getView().findViewById(R.id.sbReturnHeight), 20);
        // Progress 20 is kept as 40 m and sent as RTL_ALT 4000, metres times 100, as 30 m was sent
        // as 3000.
        until(() -> TelrolioApp.pref.getReturnAltitude() == 40);
        assertEquals(4000f, peer.params.get("RTL_ALT"), 0f);

        Fragment battery = page(R.id.tvBattery);
        drag(battery.getView().findViewById(R.id.sbLowBatAlarm), 15);
        // Progress 15 is kept as 45 for the alarm; nothing about it is checked on the peer.
        assertEquals(45, TelrolioApp.pref.getLow_electricity());

        Fragment other = page(R.id.tvOther);
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        other.getView().findViewById(R.id.tv_imu).performClick();
        // The latest dialog is the confirmation the IMU item opened; its positive button starts
        // the calibration, and the same dialog later shows the result in txt_msg.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_pos).performClick();
        TextView msg = confirm.findViewById(R.id.txt_msg);
        until(() -> "Calibration has been finished.".equals(msg.getText().toString()));
        // Command 241 is MAV_CMD_PREFLIGHT_CALIBRATION; the test expects its param5 set to 2.
        assertEquals(2f, peer.commands(241).get(0).param5, 0f);

        other.getView().findViewById(R.id.lin_qa).performClick();
        // getNextStartedActivity returns the intent the click started without launching it.
        Intent pdf = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("QA.pdf", pdf.getStringExtra("pdfName"));
        // the viewer hands the asset to pdfium (native), which is where this stops
        Robolectric.buildActivity(ShowPdfActivity.class, pdf).setup();

        other.getView().findViewById(R.id.lin_quick_start).performClick();
        pdf = shadowOf(controller.get()).getNextStartedActivity();
        // The quick-start intent is launched, and the asset it names is opened and closed, which
        // throws if that file is not among the app's assets.
        ShowPdfActivity guide = Robolectric.buildActivity(ShowPdfActivity.class, pdf).setup().get();
        guide.getAssets().open(pdf.getStringExtra("pdfName")).close();
    }
}
