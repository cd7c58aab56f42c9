/*
 * Obtains one device location for a lifecycle owner and reports it, or a failure message, through
 * GetLocationListener. On the create event it checks permission and providers, registers one
 * listener with the network and GPS providers, and posts a three-second fallback. The fallback
 * reports the first last-known location among the enabled providers. The first live fix
 * unregisters the listener and cancels the fallback through onStop. mLocation is shared between
 * the fallback and the listener, so a live fix that arrives after a fallback report is not
 * reported again.
 */
package com.dranerio.telrolio.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class LocationComponent implements LifecycleObserver {
    private Context context;
    private LocationManager locationManager;
    private MyLocationListener mLocationListener;
    private GetLocationListener getLocationListener;
    /**
     * Delay in milliseconds before the last-known-location fallback runs.
     */
    private final long cancelTime = 3000;
    private Handler handler;
    /**
     * Non-null after the fallback has reported a last-known location; onLocationChanged then
     * clears it instead of reporting again.
     */
    private Location mLocation;

    public LocationComponent(Context context, GetLocationListener getLocationListener) {
        this.context = context;
        this.getLocationListener = getLocationListener;
        // Because the handler uses the main looper, the fallback runs on the same thread as the
        // lifecycle callbacks.
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Runs on ON_CREATE despite its name. Either fine or coarse permission is enough to continue;
     * without both, a null location is reported with a message.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onStart() {
        Log.e("LocationComponent", "onStart");
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            getLocationListener.getLocationSuccess(null, "没有定位权限", null);
            return;
        }

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Copied into a list that the delayed fallback also reads, so the fallback tries the same
        // providers in the same order.
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));

        Log.e("2222", providers.toString() + "--" + providers.contains(LocationManager.GPS_PROVIDER) + "--" + isNetWorkAble(context));

        // Continues if the GPS provider is enabled or a network connection is up; otherwise it
        // reports a null location and registers nothing.
        if (!providers.contains(LocationManager.GPS_PROVIDER) && !isNetWorkAble(context)) {
            getLocationListener.getLocationSuccess(null, "没有网络和GPS 可能无法定位", null);
            return;
        }
        mLocationListener = new MyLocationListener();
        // Updates come at most every 60000 ms and 1000 m. One listener instance serves both
        // providers, so a single removeUpdates call in onStop detaches it from both.
        if (providers.contains(LocationManager.NETWORK_PROVIDER))
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 1000, mLocationListener);
        if (providers.contains(LocationManager.GPS_PROVIDER))
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 1000, mLocationListener);

        //假设三秒后定位是空 使用上一次的定位
        handler.postDelayed(() -> {
            // onDestroy sets locationManager to null, so a fallback that still runs after
            // destruction does nothing.
            if (locationManager == null) return;
            for (String provider : providers) {
                mLocation = locationManager.getLastKnownLocation(provider);
                if (mLocation != null) {
                    getLocationListener.getLocationSuccess(mLocation, "old " + mLocation.getProvider(),getCityInfo(mLocation));
                    getCityInfo(mLocation);
                    return;
                }
            }
            // Reached when no enabled provider has a last-known location. A later live fix is
            // still reported, because mLocation is null at this point.
            getLocationListener.getLocationSuccess(null, "暂时无法获取定位",null);
            Log.e("2222", "onStart: 暂时无法获取定位");
        }, cancelTime);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onStop() {
        // Also cancels the pending fallback, so a fix that arrives within the first three seconds
        // means the fallback never runs.
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null && mLocationListener != null) {
            locationManager.removeUpdates(mLocationListener);
            // Cleared so that a second call, from the listener and then from ON_PAUSE, skips
            // removeUpdates.
            mLocationListener = null;
            Log.e("LocationComponent", "onStop");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (locationManager != null && mLocationListener != null) {
            locationManager.removeUpdates(mLocationListener);
        }
        Log.e("LocationComponent", "onDestroy");
        handler.removeCallbacksAndMessages(null);

        locationManager = null;
    }

    class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // Unregisters and cancels the fallback first, so only the first live fix is handled.
            onStop();
            if (mLocation == null) {
                getLocationListener.getLocationSuccess(location, "new " + location.getProvider(),getCityInfo(location));
            } else {
                mLocation = null;
            }
            // The fix is stored as text under "user_lat" and "user_lng" whether or not it was
            // reported.
            SpUtil.getInstance().saveString("user_lat", location.getLatitude() + "");
            SpUtil.getInstance().saveString("user_lng", location.getLongitude() + "");
            getCityInfo(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    /**
     * Returns true only when an active network exists and is both connected and in the CONNECTED
     * state.
     */
    private boolean isNetWorkAble(Context context) {
        boolean isNetWorkAble = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isConnected() && mNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                isNetWorkAble = true;
            }
        }
        return isNetWorkAble;
    }

    public String getCityInfo(Location location) {
        // Always returns an empty string, so the city argument is empty whenever a location is
        // reported.
        return "";
    }

    /**
     * 供外界调用，得到最新的定位
     */
    public interface GetLocationListener {
        void getLocationSuccess(Location location, String msg, String city);
    }
}
