package com.dranerio.telrolio.module.drone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.drone.fragments.CastFragment;
import com.dranerio.telrolio.module.drone.fragments.HomeFragment;
import com.dranerio.telrolio.module.drone.guide.GuideMobula;
import com.dranerio.telrolio.module.drone.utils.MyService;
import com.dranerio.telrolio.module.drone.utils.UtilsClick;
import com.dranerio.telrolio.other.TelrolioApp;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import devices.MavlinkPeer;

/** Test helper for the drone screens: the drone peer at the address in the app's settings, waiting, sliding. */
public final class Drones {

    private Drones() {
    }

    /** Starts the peer and stores its address where the device list stores the preset's. */
    public static MavlinkPeer peer() throws Exception {
        // a new process: no tap has been taken for a double tap yet
        Field lastClick = UtilsClick.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        MavlinkPeer peer = new MavlinkPeer().start();
        TelrolioApp.pref.setTcp_ip("127.0.0.1");
        TelrolioApp.pref.setTcp_port(peer.port());
        return peer;
    }

    /**
     * Opens the Mobula screen as the device list does (a returning user, guide done) and waits for
     * the link to the peer. The screen's fragments are process-wide singletons: a new process
     * starts without them.
     */
    public static ActivityController<DroneActivity> mobula() throws Exception {
        HomeFragment.homeFragment = null;
        Field cast = CastFragment.class.getDeclaredField("castFragment");
        cast.setAccessible(true);
        cast.set(null, null);
        GuideMobula.setGuideFlag(2);
        bindsService(MyService.class);
        ActivityController<DroneActivity> controller = Robolectric.buildActivity(DroneActivity.class,
                new Intent().putExtra("selectFlag", 0)).setup();
        until(() -> TelrolioApp.getUav().isConnected());
        return controller;
    }

    /** On the home screen: fish-line cast, the pin on (lat, lon), confirm, slide to start. */
    public static void castAt(DroneActivity activity, double lat, double lon) {
        HomeFragment.getInstance().getView().findViewById(R.id.tvFishLine).performClick();
        CastFragment cast = CastFragment.getInstance();
        until(cast::isResumed);
        activity.mapFragment.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
        cast.getView().findViewById(R.id.tv_pin).performClick();
        assertEquals(String.format("%.8f", lat), ((TextView) cast.getView().findViewById(R.id.tvLatitude)).getText().toString());
        cast.getView().findViewById(R.id.btnConfirm).performClick();
        slide(dialog(cast.getChildFragmentManager(), "SlideFragmentTAG"));
    }

    /** Runs the main looper and the worker threads until done (within the bound of Waits). */
    public static void until(BooleanSupplier done) {
        Waits.until(done, 50, 50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen take in the drone's telemetry for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    /** The text of the latest toast (ToastUtils puts it in a view of its own), or "". */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        if (toast.getView() == null) return String.valueOf(ShadowToast.getTextOfLatestToast());
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    /** Android starts a bound service and hands its binder over; Robolectric is told to do the same. */
    public static void bindsService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), binder);
    }

    /** The dialog fragment shown under tag. */
    public static DialogFragment dialog(FragmentManager manager, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = manager.findFragmentByTag(tag);
        if (!(f instanceof DialogFragment)) throw new AssertionError("no dialog " + tag);
        return (DialogFragment) f;
    }

    /** Drags the slide-to-confirm thumb of a dialog from its start to its end. */
    public static void slide(DialogFragment dialog) {
        View slide = dialog.getDialog().findViewById(R.id.slide);
        long t = SystemClock.uptimeMillis();
        float y = slide.getHeight() / 2f;
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, slide.getWidth() + 10, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, slide.getWidth() + 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
