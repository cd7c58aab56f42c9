/*
 * Keeps one process-wide holder of the system LocationManager that follows GPS fixes. After
 * getInstance, registerLocationChangeListener requests GPS updates through one lazily created
 * listener. That listener stores each fix as a LatLng for getLocation and posts it as a
 * LocationEvent on the default EventBus. unRegisterLocationChangeListener removes that same
 * listener, and re-enabling the GPS provider registers it again.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.module.drone.catchx.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

public class LocationUtils {
    private static final String TAG = "LocationUtils";
    private Context mContext;
    private MyLocationListener listener;
    private LocationManager locationManager;
    /**
     * Latest fix, null until the first onLocationChanged; the altitude of the fix is not kept.
     */
    private LatLng mLocation;

    private LocationUtils(Context context) {
        mContext = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }


    public void registerLocationChangeListener() {

        // Returns only when both permissions are missing; holding either one is enough to
        // continue. On return nothing is registered and no error is raised.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Log.d(TAG, "requestLocationUpdates");
        // Delivers updates at most every 2000 ms and only after at least 1 m of movement.
        // Callbacks run on the calling thread's Looper, so call this from a thread that has one,
        // such as the main thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2 * 1000, 1, getListener());// 注册位置监听器，用于检察位置信息
    }

    public void unRegisterLocationChangeListener() {
        // Removal works because getListener returns the same object that was registered.
        locationManager.removeUpdates(getListener());
    }

    /**
     * Created once and kept, so registering, re-registering and removing all use one listener
     * instance.
     */
    private MyLocationListener getListener() {
        if (listener == null) {
            listener = new MyLocationListener();
        }
        return listener;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    private final class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Overwrites the outer instance's mLocation, which getLocation reads.
            mLocation = new LatLng(latitude, longitude);

            //发送位置更新事件
            EventBus.getDefault().post(new LocationEvent(latitude, longitude));

            Log.d(TAG, "onLocationChanged");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d(TAG, "onStatusChanged");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d(TAG, "onProviderEnabled" + provider);
            // Registers again when GPS is switched back on. The listener stays registered while
            // GPS is off, since a removed listener would never hear of it coming back.
            if (LocationManager.GPS_PROVIDER.equals(provider)) {
                // Requesting updates again with an already registered listener replaces its
                // earlier request instead of adding a second one.
                registerLocationChangeListener();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d(TAG, "onProviderDisabled");
        }

    }


    private static LocationUtils mInstance;

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static LocationUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LocationUtils(context);
        }
        return mInstance;
    }

}
