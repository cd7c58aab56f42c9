/*
 * Handles fishing spots: the default spot map, spot labels, publishing a spot from a field map,
 * and deleting or syncing drone spots. Each call is a form-encoded POST whose BaseBean result
 * comes through a Single.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.SpotLabel;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FishingSpotService {

    /**
     * Only token and customerId are sent, so the request carries no paging or area fields.
     */
    @POST("api/fishingspot/v2/spotMap/default")
    @FormUrlEncoded
    Single<BaseBean<List<FishSpotBean>>> getSystemSpotList(@Field("token") String token, @Field("customerId") String customerId);

    /**
     * 获取标签
     */
    @POST("api/fishingspot/v2/spotLabelList")
    @FormUrlEncoded
    Single<BaseBean<List<SpotLabel>>> getSpotLabels(@Field("token") String token,
                                                    @Field("customerId") String customerId);

    /**
     * 发布钓点
     */
    @POST("api/fishingspot/v2/publish/new")
    @FormUrlEncoded
    Single<BaseBean<PostResultBean>> postSubmitSpot(@Field("token") String token,
                                                    @Field("customerId") String customerId,
                                                    @FieldMap Map<String, Object> map);

    /**
     * 删除无人机钓点
     */
    @POST("api/fishingspot/v2/drone/spot/delete")
    @FormUrlEncoded
    Single<BaseBean<String>> deleteDroneSpot(@Field("token") String token,
                                             @Field("customerId") String customerId,
                                             @Field("deleteUUid") String deleteUUid);

    /**
     * One request sends both the spots to add, as JSON text in insertDataJson, and the ones to
     * remove, in deleteUUid; if either is null, Retrofit leaves that field out of the body.
     */
    @POST("api/fishingspot/v2/drone/spot/refresh")
    @FormUrlEncoded
    Single<BaseBean<String>> refreshDroneSpotList(@Field("token") String token,
                                                  @Field("customerId") String customerId,
                                                  @Field("insertDataJson") String insertDataJson,
                                                  @Field("deleteUUid") String deleteUUid);

}
