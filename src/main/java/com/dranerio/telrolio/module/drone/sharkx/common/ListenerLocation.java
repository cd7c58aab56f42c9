/*
 * Callback through which a single location fix is handed to whoever asked for it.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.location.Location;

public interface ListenerLocation {

    public void getLocation(Location location);
}
