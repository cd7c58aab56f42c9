package com.dranerio.telrolio.module.drone.sharkx.setting;

import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.Drones;
import com.dranerio.telrolio.module.drone.fragments.setting.ShowPdfActivity;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXActivity;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.other.TelrolioApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import devices.MavlinkPeer;
import stubserver.StubServer;

/**
 * D9: SharkX settings: the return height goes to the drone as RTL_ALT and is kept; the fence radius
 * is kept for the map; D8's automatic release can be switched off; the IMU calibration walks the six
 * sides the drone asks for; the quick start guide opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SharkXControlFragmentTest {

    private StubServer server;
    private MavlinkPeer peer;
    private ActivityController<SharkXActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        peer = Drones.peer();
        controller = Robolectric.buildActivity(SharkXActivity.class).setup();
        until(() -> TelrolioApp.getUav().isConnected());
        // on connecting the screen writes the kept return height (30 m) to the drone
        until(() -> Float.valueOf(3000f).equals(peer.params.get("RTL_ALT")));
        Drones.settle(300);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        peer.stop();
        server.stop();
    }

    private static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void returnHeightAndFenceAreSet() throws Exception {
        Fragment control = controller.get().getSupportFragmentManager().findFragmentByTag("control");
        control.getView().findViewById(R.id.btnSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment setting = controller.get().getSupportFragmentManager().findFragmentByTag("setting");
        Fragment flight = setting.getChildFragmentManager().findFragmentByTag("sharkXControl");

        drag(flight.getView().findViewById(R.id.sbReturnHeight), 15);
        until(() -> SpUtil.getInstance().getFloat("SharkX_pref_Rtl_Height", 30) == 35f);
        assertEquals(3500f, peer.params.get("RTL_ALT"), 0f);

        drag(flight.getView().findViewById(R.id.sbDistance), 50);
        assertEquals(350f, SpUtil.getInstance().getFloat("SharkX_pref_Fence_Radius", 0), 0f);

        // release: automatic release switched off, the flight page names the reminder instead
        TextView throwing = flight.getView().findViewById(R.id.tv_throwing);
        throwing.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment release = setting.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SharkXThrowFragment).findFirst().get();
        release.getView().findViewById(R.id.rb_2).performClick();
        assertFalse(SpUtil.getInstance().getBoolean("SharkX_pref_auto_throw", true));
        assertEquals(controller.get().getString(R.string.sharkX_release_reminder), throwing.getText().toString());
        release.getView().findViewById(R.id.tvBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // IMU calibration: one sample per side as the drone asks for it
        setting.getView().findViewById(R.id.tvOther).performClick();
        Fragment other = setting.getChildFragmentManager().findFragmentByTag("sharkXOther");
        other.getView().findViewById(R.id.tv_imu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment imu = other.getChildFragmentManager().findFragmentByTag("imu");
        TextView tip = imu.getView().findViewById(R.id.imu_tip);
        View sampling = imu.getView().findViewById(R.id.sampling);
        for (int side = 0; side < 6; side++) {
            // the sample button shows again with the drone's next prompt
            until(() -> sampling.isEnabled() && sampling.getVisibility() == View.VISIBLE);
            sampling.performClick();
            until(() -> sampling.getVisibility() != View.VISIBLE);
        }
        String done = controller.get().getString(R.string.sharkX_imu_calibration_success);
        until(() -> done.equals(tip.getText().toString()));

        // the quick start guide is bundled for the viewer
        other.getView().findViewById(R.id.lin_quick_start).performClick();
        Intent pdf = shadowOf(controller.get()).getNextStartedActivity();
        ShowPdfActivity guide = Robolectric.buildActivity(ShowPdfActivity.class, pdf).setup().get();
        guide.getAssets().open(pdf.getStringExtra("pdfName")).close();
    }
}
