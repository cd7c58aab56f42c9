/*
 * Room database over the three Lure Mate tables, built lazily as one shared instance from the
 * application context; callers reach the tables only through the three DAO getters.
 */
package com.dranerio.telrolio.module.luramate.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.other.TelrolioApp;

/**
 * The Lure Mate store: journeys, their spots and posted spots.
 */
@Database(entities = {JourneyViewBean.class, LuramateSpotViewsBean.class, LuramateJourneySpotViewsBean.class}, version = 7, exportSchema = false)
public abstract class LuramateDataBase extends RoomDatabase {

    // Volatile, so a thread that sees a non-null reference also sees the fully built database.
    private static volatile LuramateDataBase instance;

    public static LuramateDataBase getInstance() {
        if (instance == null) {
            synchronized (LuramateDataBase.class) {
                // Checked again under the lock, so two threads that both passed the first check
                // cannot build two databases.
                if (instance == null) {
                    // The builder adds no migrations, so changing an entity means raising version
                    // and adding a migration here.
                    instance = Room.databaseBuilder(TelrolioApp.getContext(), LuramateDataBase.class, "luramate.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract JourneyDao getJourneyDao();

    public abstract LuraPointDao getLuraPointDao();

    public abstract NormalPointDao getNormalPointDao();
}
