/*
 * Declares the Retrofit calls that upload, list and delete drone flight logs for the current user.
 * Unlike the form-encoded calls, these put token and customerId in the URL query, and any payload
 * goes in the request body.
 */
package com.dranerio.telrolio.mvp.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IDroneApi {
    // 上传单条飞行日志
    @POST("api/fishingspot/v2/drone/flylog/upload")
    Observable<BaseBean<Boolean>> uploadFlyLogRecord(@Query("token") String token,
                                                     @Query("customerId") String customerId,
                                                     @Body FlyLogRecord flyLogRecord);

    // 批量上传飞行日志
    @POST("api/fishingspot/v2/drone/flylog/uploadlist")
    Observable<BaseBean<Boolean>> uploadBatchFlyLogRecord(@Query("token") String token,
                                                     @Query("customerId") String customerId,
                                                     @Body List<FlyLogRecord> flyLogRecords);

    // 查询飞行日志列表
    @POST("api/fishingspot/v2/drone/flylog/list")
    Observable<BaseBean<List<FlyLogRecord>>> queryFlyLogRecord(@Query("token") String token,
                                                               @Query("customerId") String customerId);


    // 根据编号删除飞行日志
    @POST("api/fishingspot/v2/drone/flylog/delete")
    Observable<BaseBean<Boolean>> deleteFlyLogRecord(@Query("token") String token,
                                                     @Query("customerId") String customerId,
                                                     @Query("serialNum") String serialNum);

    // 批量删除飞行日志
    @POST("api/fishingspot/v2/drone/flylog/deletelist")
    Observable<BaseBean<Boolean>> deleteBatchFlyLogRecord(@Query("token") String token,
                                                          @Query("customerId") String customerId,
                                                          @Body String[] serialNums);
}
