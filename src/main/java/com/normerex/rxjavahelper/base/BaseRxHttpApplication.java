package com.normerex.rxjavahelper.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the application Context for the observers' messages.
 */
public class BaseRxHttpApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
