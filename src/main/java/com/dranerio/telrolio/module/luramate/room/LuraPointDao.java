/*
 * Room DAO for spots recorded within a journey, tied to a journey by journeyId and to an owner by
 * customerId. As in the journey table, rows below status 4 come back from getListNeedUpload until
 * updateAfterNetwork raises them to 4. Reads are Singles and writes are Completables, so nothing
 * runs until subscription.
 */
package com.dranerio.telrolio.module.luramate.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Spots of a journey; status 4 marks a spot already sent to the server.
 */
@Dao
public interface LuraPointDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(LuramateJourneySpotViewsBean... luramateTripViewsBeans);

    /**
     * If the update breaks a unique constraint, the clashing row is replaced rather than the
     * update failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable update(LuramateJourneySpotViewsBean... luramateTripViewsBeans);

    @Query("UPDATE LuramateJourneySpotViewsBean SET status= 4 WHERE id = :id")
    Completable updateAfterNetwork(String id);

    @Query("SELECT * FROM LuramateJourneySpotViewsBean WHERE customerId=:customerId AND status<4")
    Single<List<LuramateJourneySpotViewsBean>> getListNeedUpload(String customerId);

    /**
     * A journey's spots, newest first by createDate.
     */
    @Query("SELECT * FROM LuramateJourneySpotViewsBean WHERE journeyId=:journeyId ORDER BY LuramateJourneySpotViewsBean.createDate DESC")
    Single<List<LuramateJourneySpotViewsBean>> getListById(String journeyId);

    /**
     * Returns only the id column, not whole rows.
     */
    @Query("SELECT id FROM LuramateJourneySpotViewsBean WHERE customerId=:customerId")
    Single<List<String>> getIdListWithUser(String customerId);

    /**
     * Spots made while nobody was logged in.
     */
    @Query("SELECT * FROM LuramateJourneySpotViewsBean WHERE customerId='' ")
    Single<List<LuramateJourneySpotViewsBean>> getByNoId();
}
