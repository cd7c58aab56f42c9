/*
 * Declares RxJava-returning Room operations on LuramateSpotViewsBean rows, including an upload
 * cycle: getListNeedUpload lists a customer's rows whose isSync is 0, and updateAfterNetwork marks
 * one id as 1.
 */
package com.dranerio.telrolio.module.luramate.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface NormalPointDao {

    /**
     * REPLACE deletes any row with the same id before inserting, so saving an edited bean
     * overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(LuramateSpotViewsBean... users);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable Update(LuramateSpotViewsBean... users);

    @Delete
    Completable Delete(LuramateSpotViewsBean... addressBeans);

    /**
     * Matches on customerId, so it removes every row belonging to that customer.
     */
    @Query("DELETE FROM LuramateSpotViewsBean where customerId = :userId")
    Completable DeleteById(String userId);

    @Query("DELETE FROM LuramateSpotViewsBean where id = :id")
    Completable Delete(String id);

    @Query("DELETE FROM LuramateSpotViewsBean")
    Completable DeleteAll();

    /**
     * Emits an error instead of a value when no row has this id.
     */
    @Query("select * from LuramateSpotViewsBean where id = :id ")
    Single<LuramateSpotViewsBean> getSinglePoint(String id);

    @Query("select * from LuramateSpotViewsBean where journeyId = :journeyId ")
    Single<List<LuramateSpotViewsBean>> getByJourneyId(String journeyId);

    @Query("select * from LuramateSpotViewsBean where id = :noId ")
    Single<List<LuramateSpotViewsBean>> getByNoId(String noId);

    @Query("select * from LuramateSpotViewsBean where customerId = :customerId")
    Single<List<LuramateSpotViewsBean>> getByUserId(String customerId);

    /**
     * Also returns rows with no owner. Passing null returns only those rows, since customerId =
     * null is never true in SQL.
     */
    @Query("select * from LuramateSpotViewsBean where customerId = :customerId or customerId is null")
    Single<List<LuramateSpotViewsBean>> getIdListWithUser(String customerId);

    @Query("select * from LuramateSpotViewsBean where customerId = :customerId and isSync = 0")
    Single<List<LuramateSpotViewsBean>> getListNeedUpload(String customerId);

    @Query("update LuramateSpotViewsBean set isSync = 1 where id = :id")
    Completable updateAfterNetwork(String id);

}
