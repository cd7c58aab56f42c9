package com.dranerio.telrolio.module.drone.catchx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.module.drone.db.DbOpenHelper;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.room.DeviceDatabase;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.other.TelrolioApp;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.telrolio.util.SpUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import devices.BoatPeer;

/** Test helper for the boat screens: the boat stand-in at the address the app reads, waiting, sliding. */
public final class Boat {

    private Boat() {
    }

    /** Starts the boat stand-in and stores its address as ChooseDroneActivity's "Enter" does. */
    public static BoatPeer peer() throws Exception {
        BoatPeer peer = new BoatPeer();
        // the device settings ("myApp") of a fresh install; SPUtils keeps them in statics between runs
        SPUtils.getInstance("myApp").clear(true);
        // and its device databases: the app keeps their helpers in statics between runs
        reset(DbOpenHelper.class, "instance");
        reset(TelrolioDBManager.class, "telrolioDBManager");
        reset(DeviceDatabase.class, "sInstance");
        TelrolioApp.pref.setCatchX_tcp_ip("127.0.0.1");
        TelrolioApp.pref.setCatchX_tcp_port(peer.port());
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the phone stands by the boat
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(peer.lat);
        here.setLongitude(peer.lon);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        return peer;
    }

    private static void reset(Class<?> owner, String field) throws Exception {
        Field instance = owner.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The user has been through the first-use guides (their animations are assets the app doesn't ship). */
    public static void guidesSeen() {
        for (String step : new String[]{"setting", "cast", "mulp", "region"}) {
            for (String key : new String[]{"catchxGuide_", "catchxProGuide_"}) {
                SpUtil.getInstance().saveInt(key + step, 2);
                SpUtil.getInstance().saveInt(key + step + "_2", 2);
            }
        }
    }

    /** Runs the main looper until the condition holds (within the bound of Waits; the app itself sleeps on its main thread in places). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + Waits.BOUND_MILLIS;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses on the map at a place (long: a long press), as a finger on the MapView does. */
    public static void touchMap(MapView mapView, MapboxMap map, LatLng at, boolean longPress) {
        PointF p = map.getProjection().toScreenLocation(at);
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + (longPress ? 800 : 50), MotionEvent.ACTION_UP, p.x, p.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the app's current plain dialog (SingleDialog). */
    public static void clickInDialog(int id) {
        SingleDialog.dialogBuilder.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a slide-to-unlock view from its thumb to its end. */
    public static void slide(View slider) {
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        float end = Math.max(slider.getWidth(), 1000);
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, end, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, end, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
