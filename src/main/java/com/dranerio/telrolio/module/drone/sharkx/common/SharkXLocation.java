/*
 * Gets one device location fix and passes it to the ListenerLocation set on the shared instance.
 * getLocation checks permissions and tries the last known GPS fix, then the network fix. If either
 * exists it is delivered at once; otherwise GPS updates are requested, and the first update is
 * delivered and the updates are removed. countNum allows only one delivery per request, and
 * getLocation resets it. A disabled provider leads to a toast instead.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SharkXLocation {

    /**
     * Shared instance; the Context from the first getInstance call is kept and used by
     * getLocation.
     */
    private static SharkXLocation mylocation;

    private LocationManager locationManager;
    private Context mContent;
    /**
     * Number of fixes seen since the last getLocation; only the fix seen at 0 is delivered.
     */
    private int countNum = 0;

    public SharkXLocation(Context mContent) {
        this.mContent = mContent;
    }

    private ListenerLocation listenerLocation;

    public ListenerLocation getListenerLocation() {
        return listenerLocation;
    }

    public void setListenerLocation(ListenerLocation listenerLocation) {
        this.listenerLocation = listenerLocation;
    }


    /**
     * Later calls return the existing instance and ignore the Context they pass.
     */
    public static SharkXLocation getInstance(Context mContent) {
        if (mylocation == null) {

            mylocation = new SharkXLocation(mContent);
        }
        return mylocation;
    }

    /**
     * Both branches request a location; the toast appears only when the GPS provider is off. The
     * Context given here serves only for this check and the toast.
     */
    public void openGPSSettings(Context mContent)  {
        LocationManager alm = (LocationManager)mContent.getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        } else {
            Toast.makeText(mContent, "Please allow Aerolux's access to your location.", Toast.LENGTH_SHORT).show();
            getLocation();
        }
    }

    private void getLocation() {
        countNum = 0;
        locationManager = (LocationManager) mContent.getSystemService(Context.LOCATION_SERVICE);

        // 检查权限是否被授予
        if (ActivityCompat.checkSelfPermission(mContent, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContent, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // 获取上次已知的位置
        Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // The network provider's cached fix is used only when GPS has none.
        if (lastKnownLocation == null) {
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        // With a cached fix, no updates are registered. Otherwise GPS updates are requested with a
        // minimum interval of 1000 ms and a minimum distance of 0 m.
        if (lastKnownLocation != null) {
            // 更新到最新位置
            updateToNewLocation(lastKnownLocation);
        } else {
            // 注册位置监听
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        }
    }

    /**
     * On each status event, reads the current GpsStatus and passes it to updateGpsStatus.
     */
    private final GpsStatus.Listener statusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int i) {
            // 获取GPS状态并更新卫星信号
            GpsStatus gpsStatus = locationManager.getGpsStatus(null);
            updateGpsStatus(i, gpsStatus);
        }
    };

    /**
     * Satellites from the latest satellite status event; the list is cleared and refilled on each
     * such event.
     */
    private List<GpsSatellite> numSatelliteList = new ArrayList<>();

    // 更新卫星信号
    private void updateGpsStatus(int event, GpsStatus status) {
        Log.i("statusstatus", "卫星数" + status.getMaxSatellites());
        // Other event types only produce the log line above.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            // 获取最大卫星数
            int maxSatellites = status.getMaxSatellites();

            Iterator<GpsSatellite> iters = status.getSatellites().iterator();
            numSatelliteList.clear();
            int count = 0;

            // 遍历卫星并更新信号
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite gpsSatellite = iters.next();
                numSatelliteList.add(gpsSatellite);
                count++;
            }

        }
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Null fixes are dropped here, so they never reach the toast branch of
            // updateToNewLocation.
            if (location != null) {
                updateToNewLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        // A disabled provider is reported through the null branch of updateToNewLocation, which
        // shows the no-access toast.
        @Override
        public void onProviderDisabled(String provider) {
            updateToNewLocation(null);
        }
    };


    private void updateToNewLocation(Location lastKnownLocation) {
        if (lastKnownLocation != null) {
            // Only the first non-null location is delivered, and setListenerLocation must have
            // been called beforehand. Live updates are removed once it has been delivered.
            if (countNum < 1) {
                getListenerLocation().getLocation(lastKnownLocation);
                locationManager.removeUpdates(locationListener);
            } else {
                // 已回调过一次位置后移除位置监听
                locationManager.removeUpdates(locationListener);
            }
            // Counted after delivery, so a later fix in the same request, seen with countNum 1,
            // only removes the listener.
            countNum++;
        } else {
            // 位置无法获取的提示
            Toast.makeText(mContent, "Aerolux doesn't have accesss to your location.", Toast.LENGTH_SHORT).show();
        }
    }
}
