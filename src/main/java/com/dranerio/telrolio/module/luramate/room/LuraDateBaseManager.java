/*
 * Gives an owner to rows stored with an empty customerId in the journey, journey-spot and
 * posted-spot tables, using the customer id held by SpUtil. Each table gets its own chain, which
 * reads the unowned rows, sets the id on each bean in memory and writes them back with an update.
 * All three chains run on the io scheduler, so updateDataToUser returns before any row changes,
 * and the tables finish in no fixed order. Errors are only printed.
 */
package com.dranerio.telrolio.module.luramate.room;

import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.schedulers.Schedulers;

/**
 * Hands the journeys and spots made before login (empty customerId) to the user who just logged
 * in, so they are synced with that account.
 */
public class LuraDateBaseManager {

    public static void updateDataToUser() {
        // Read once before the chains start, so all three tables receive the same id.
        final String customerId = SpUtil.getCustomerId();
        LuramateDataBase db = LuramateDataBase.getInstance();
        db.getJourneyDao().getIdListWithUser("")
                .flatMapCompletable(list -> {
                    for (JourneyViewBean bean : list) {
                        bean.setCustomerId(customerId);
                    }
                    // Update matches rows by primary key, so only the rows just read are
                    // rewritten.
                    return db.getJourneyDao().update(list.toArray(new JourneyViewBean[0]));
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
        db.getLuraPointDao().getByNoId()
                .flatMapCompletable(list -> {
                    for (LuramateJourneySpotViewsBean bean : list) {
                        bean.setCustomerId(customerId);
                    }
                    return db.getLuraPointDao().update(list.toArray(new LuramateJourneySpotViewsBean[0]));
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
        db.getNormalPointDao().getByUserId("")
                .flatMapCompletable(list -> {
                    for (LuramateSpotViewsBean bean : list) {
                        bean.setCustomerId(customerId);
                    }
                    return db.getNormalPointDao().Update(list.toArray(new LuramateSpotViewsBean[0]));
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }
}
