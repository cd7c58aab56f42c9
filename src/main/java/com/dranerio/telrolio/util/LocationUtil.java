/*
 * Requests a single location fix after PermissionUtil checks permission, keeping the
 * LocationManager and the caller's listener in static fields. The permission callback leads to
 * getLocationAfterPermission, which registers one shared listener with every enabled provider
 * except the passive one. The first fix from any provider removes that listener everywhere and
 * goes to the most recently set GetLocationListener. unRegister detaches the shared listener when
 * no result is wanted.
 */
package com.dranerio.telrolio.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dranerio.component.MyToast;

import java.util.ArrayList;
import java.util.List;

public class LocationUtil {
    /**
     * These fields are static, so all requests share one manager and one callback, and a second
     * getLocation call replaces the listener that the first would have reached.
     */
    private static LocationManager locationManager;
    private static GetLocationListener getLocationListener;


    public static void getLocation(Context context, GetLocationListener getLocationListener) {
        // The context must be a FragmentActivity or the cast throws ClassCastException. A denied
        // permission ends the request without any callback.
        PermissionUtil.hasLocationPermissionInActivity((FragmentActivity) context,
                hasPermission -> {
                    if (!hasPermission) return;
                    getLocationAfterPermission(context, getLocationListener);
                });
    }

    public static void getLocation(Fragment fragment, GetLocationListener getLocationListener) {
        PermissionUtil.hasLocationPermissionInFragment(fragment,
                hasPermission -> getLocationAfterPermission(fragment.getContext(), getLocationListener));
    }

    private static void getLocationAfterPermission(Context context, GetLocationListener getLocationListener) {
        LocationUtil.getLocationListener = getLocationListener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);    // 实例化位置管理器
        if (locationManager == null) {
            MyToast.showToast(context, "Location service unavailable");
            return;
        }
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        // The passive provider is dropped because it only relays fixes that others request. When
        // nothing else is enabled, a toast is shown and no callback fires.
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.size() == 0) {
            MyToast.showToast(context, "GPS or Internet location service is not enabled");
            return;
        }
        Log.e("Location", providers.toString());
        // Each provider is asked for updates every 5000 ms with no distance threshold, so the
        // first fix arrives as soon as any provider has one.
        for (String provide : providers) {
            locationManager.requestLocationUpdates(provide, 5000, 0, myLocationListener);
        }
    }

    /**
     * Unlike getLocationAfterPermission, each provider gets its own listener at a 1000 ms
     * interval, and each listener removes only itself, so every enabled provider can report one
     * fix.
     */
    private static void getHardwareLocationAfterPermission(Context context, GetLocationListener getLocationListener) {
        LocationUtil.getLocationListener = getLocationListener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);    // 实例化位置管理器
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        for (String provide : providers) {
            locationManager.requestLocationUpdates(provide, 1000, 0, new MyHardwareLocationListener());
        }
    }

    /**
     * Removes only the shared listener; listeners added by getHardwareLocationAfterPermission stay
     * registered.
     */
    public static void unRegister() {
        if (locationManager != null) {
            locationManager.removeUpdates(myLocationListener);
            locationManager = null;
            Log.e("Location", "unRegister");
        }
    }

    /**
     * One instance, so a single removeUpdates call with it detaches its registrations on every
     * provider at once.
     */
    private static MyLocationListener myLocationListener = new MyLocationListener();

    private static class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // Removing the listener before reporting makes this the only fix delivered for the
            // request.
            locationManager.removeUpdates(myLocationListener);
            getLocationListener.getLocationSuccess(location);
            Log.e("Location", location.getLongitude() + " " + location.getLatitude() + " " + location.getProvider() + " update");
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e("Location", "onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e("Location", "onProviderEnabled");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e("Location", "onStatusChanged");
        }
    }

    private static class MyHardwareLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            getLocationListener.getLocationSuccess(location);
            // Removes only this provider's listener, after the fix has been reported.
            locationManager.removeUpdates(this);
            Log.e("Location112", location.getLongitude() + " " + location.getLatitude() + " " + location.getProvider() + " update");
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e("Location", "onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e("Location", "onProviderEnabled" + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e("Location", "onStatusChanged");
        }
    }

    /**
     * 供外界调用，得到最新的定位
     */
    public interface GetLocationListener {
        void getLocationSuccess(Location location);
    }
}
