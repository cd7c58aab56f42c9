/*
 * Keeps one registration at a time in static fields. register chooses GPS when it is enabled,
 * otherwise the network provider. It hands the last known fix to the caller at once, then wraps
 * the caller's listener in a platform LocationListener for ongoing updates. unregister uses the
 * stored manager and listener to stop those updates, and each register calls it first.
 */
package com.dranerio.telrolio.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.dranerio.telrolio.other.TelrolioApp;

/**
 * Location updates from the best enabled provider: the last known fix first, then each change.
 */
public class LocationUtil_Other {

    /**
     * getLastKnownLocation is called synchronously inside register. The other two callbacks arrive
     * through the main looper.
     */
    public interface OnLocationChangeListener {
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    private static LocationManager locationManager;
    private static LocationListener locationListener;

    /**
     * minTime in ms, minDistance in m. Returns false when no provider is enabled.
     */
    @SuppressLint("MissingPermission")
    public static boolean register(long minTime, long minDistance, OnLocationChangeListener listener) {
        if (listener == null) return false;
        // Drops any earlier listener, so a second register replaces the first rather than adding
        // to it.
        unregister();
        locationManager = (LocationManager) TelrolioApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        // Neither GPS nor network is enabled, so false is returned before any listener is created.
        if (provider == null) return false;
        try {
            // May be null, for example when the provider has no cached fix; the callback is then
            // skipped.
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) listener.getLastKnownLocation(last);
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    listener.onStatusChanged(provider, status, extras);
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Passing the main looper delivers updates on the UI thread whatever thread called
            // register.
            locationManager.requestLocationUpdates(provider, minTime, minDistance, locationListener, Looper.getMainLooper());
            return true;
        } catch (SecurityException e) {
            // A missing location permission shows up here as a SecurityException and is reported
            // as false.
            return false;
        }
    }

    public static void unregister() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Only the listener is cleared; the manager stays. Repeated unregister calls therefore
        // skip removeUpdates.
        locationListener = null;
    }
}
