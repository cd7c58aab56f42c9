/*
 * Ties location updates to the service's lifetime: the LocationUtils listener is registered in
 * onCreate and unregistered in onDestroy. onBind returns null, so the service can only be started,
 * not bound.
 */
package com.dranerio.telrolio.module.drone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dranerio.telrolio.module.drone.utils.LocationUtils;

public class GPSService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        LocationUtils.getInstance(this).registerLocationChangeListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationUtils.getInstance(this).unRegisterLocationChangeListener();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
