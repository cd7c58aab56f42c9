/*
 * Room DAO for the journey table; every method returns a Completable or Single, so no query runs
 * until something subscribes to it. The status column drives uploading: a row at status 3 is
 * returned by getListNeedUpload, and once updateAfterNetwork sets it to 4 it is no longer
 * returned.
 */
package com.dranerio.telrolio.module.luramate.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Journeys; status 4 marks a journey already sent to the server.
 */
@Dao
public interface JourneyDao {

    /**
     * A bean that clashes with an existing row's key replaces that row instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(JourneyViewBean... list);

    @Delete
    Completable Delete(JourneyViewBean... list);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable update(JourneyViewBean... list);

    @Query("UPDATE JourneyViewBean SET status= 4 WHERE id = :id")
    Completable updateAfterNetwork(String id);

    @Query("DELETE From JourneyViewBean  WHERE id = :id")
    Completable Delete(String id);

    @Query("SELECT * FROM JourneyViewBean WHERE customerId=:customerId AND status<4")
    Single<List<JourneyViewBean>> getListNeedUpload(String customerId);

    /**
     * Returns whole rows for the customer, not only ids; LuraDateBaseManager passes an empty id
     * here to find journeys that have no owner.
     */
    @Query("SELECT * FROM JourneyViewBean WHERE customerId=:customerId ")
    Single<List<JourneyViewBean>> getIdListWithUser(String customerId);

    @Query("SELECT * FROM JourneyViewBean WHERE customerId=:customerId ORDER BY JourneyViewBean.createDate DESC")
    Single<List<JourneyViewBean>> getByUserId(String customerId);

    @Query("SELECT * FROM JourneyViewBean")
    Single<List<JourneyViewBean>> getAll();

    /**
     * Room signals an error on this Single when no row has the id, rather than emitting null.
     */
    @Query("SELECT * FROM JourneyViewBean WHERE id=:id ")
    Single<JourneyViewBean> getById(String id);
}
