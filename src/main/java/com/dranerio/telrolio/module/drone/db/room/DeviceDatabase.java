/*
 * Room database for the sonar_map_record table at schema version 1, built lazily once and shared.
 */
package com.dranerio.telrolio.module.drone.db.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The device module's Room database (sonar relief map records), one per process.
 */
@Database(entities = {SonarMapRecord.class}, version = 1, exportSchema = false)
public abstract class DeviceDatabase extends RoomDatabase {

    private static volatile DeviceDatabase sInstance;

    public abstract SonarMapRecordDao sonarMapRecordDao();

    public static DeviceDatabase getInstance(Context context) {
        // The volatile read lets later callers skip the lock; the check inside the lock stops two
        // threads that both saw null from building two databases.
        if (sInstance == null) {
            synchronized (DeviceDatabase.class) {
                if (sInstance == null) {
                    // The application context keeps no Activity alive; allowMainThreadQueries lets
                    // DAO calls block the UI thread.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), DeviceDatabase.class, "device.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return sInstance;
    }
}
