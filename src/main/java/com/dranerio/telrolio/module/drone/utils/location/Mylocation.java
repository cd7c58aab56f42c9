package com.dranerio.telrolio.module.drone.utils.location;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Phone location helper.
 */
public class Mylocation {
    private static Mylocation instance;

    private Mylocation(Context context) {
    }

    public static synchronized Mylocation getInstance(Context context) {
        if (instance == null) {
            instance = new Mylocation(context);
        }
        return instance;
    }

    /** Opens the system location settings so the user can turn GPS on. */
    public void openGPSSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
