/*
 * Reads fishing grounds and their content: a filtered ground list, one ground's details relative
 * to a position, paged catch pictures, environment pictures and score records, a spot list, one
 * spot's basic info, and posting a score. Every call is a form-encoded POST that returns a Single
 * of BaseBean. The picture lists and the score records share one paging shape: an id plus page and
 * rows ints.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.FishSpotList;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.FishingGroundDetail;
import com.dranerio.telrolio.bean.FishingGroundScoreRecords;
import com.dranerio.telrolio.bean.FishingMapSpotInfo;
import com.dranerio.telrolio.bean.ParentPicture;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Only the ground list has no customerId field of its own, so any customer value it needs must
 * travel in the map. The details call takes longitude and latitude as strings, not doubles, so the
 * caller decides their text form. The score call sends score as a boxed Double, so a null score
 * leaves that field out of the body, while appraisal is sent as plain text.
 */
public interface FishingGroundService {
    /**
     * 钓场列表
     */
    @POST("api/fishingGround/v2/groundList")
    @FormUrlEncoded
    Single<BaseBean<List<FishingGround>>> getFishingGround(@Field("token") String token,
                                                           @FieldMap Map<String, Object> map);

    /**
     * 钓场详情
     */
    @POST("api/fishingGround/v2/details")
    @FormUrlEncoded
    Single<BaseBean<FishingGroundDetail>> getFishingGroundDetails(@Field("token") String token,
                                                                  @Field("customerId") String customerId,
                                                                  @Field("id") String id,
                                                                  @Field("longitude") String longtitude,
                                                                  @Field("latitude") String latitue);

    /**
     * 晒图
     */
    @POST("api/fishingGround/v2/catchesPics")
    @FormUrlEncoded
    Single<BaseBean<List<ParentPicture>>> getFishingGroundCatchesPics(@Field("token") String token,
                                                                      @Field("customerId") String customerId,
                                                                      @Field("id") String id,
                                                                      @Field("page") int page,
                                                                      @Field("rows") int rows);

    /**
     * 环境
     */
    @POST("api/fishingGround/v2/envPics")
    @FormUrlEncoded
    Single<BaseBean<List<ParentPicture>>> getFishingGroundEnvPics(@Field("token") String token,
                                                                  @Field("customerId") String customerId,
                                                                  @Field("id") String id,
                                                                  @Field("page") int page,
                                                                  @Field("rows") int rows);

    /**
     * 钓场评分记录
     */
    @POST("api/fishingGround/v2/scoreRecords")
    @FormUrlEncoded
    Single<BaseBean<List<FishingGroundScoreRecords>>> getFishingGroundScoreRecords(@Field("token") String token,
                                                                                   @Field("customerId") String customerId,
                                                                                   @Field("id") String id,
                                                                                   @Field("page") int page,
                                                                                   @Field("rows") int rows);

    /**
     * 获取钓点列表
     */
    @POST("api/fishingGround/v2/spotList")
    @FormUrlEncoded
    Single<BaseBean<List<FishSpotList>>> getFishingSpot(@Field("token") String token,
                                                        @Field("customerId") String id,
                                                        @FieldMap Map<String, Object> map);

    /**
     * The spot id is passed in parameter spotId but sent as the field id, next to a customerId
     * taken from a parameter named id, so the two parameters are easy to swap; type is an int sent
     * as its decimal text.
     */
    @POST("api/fishingGround/v2/spotBasicInfo")
    @FormUrlEncoded
    Single<BaseBean<FishingMapSpotInfo>> getSpotBasicInfo(@Field("token") String token, @Field("customerId") String id, @Field("id") String spotId,
                                                          @Field("type") int type);

    /**
     * v2接口
     */
    @POST("api/scores/v2/add")
    @FormUrlEncoded
    Single<BaseBean<String>> getScoresAdd(@Field("token") String token,
                                          @Field("customerId") String customerId,
                                          @Field("parentId") String parentId,
                                          @Field("type") int type,
                                          @Field("appraisal") String appraisal,
                                          @Field("score") Double score);
}
