/*
 * Declares the Retrofit calls to the api/luremate/v2 backend for fishing spots, catches and
 * journeys: saving and editing them, listing and reading details, deleting, and a sync request.
 * Each method turns its arguments into a form-encoded POST and returns an RxJava Observable or
 * Single of the BaseBean-wrapped reply; the request runs only when that stream is subscribed.
 * Every method with named fields sends token and customerId. Three methods share saveLuremateSpot
 * (postNormalPoint, postOtherPoint, postNormalSpotPoint), and updateLuremateSpot backs the three
 * matching edit calls, each with its own field set. Single is used for deletes, sync, the id-based
 * detail reads and the map-based saves.
 */
package com.dranerio.telrolio.mvp.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.JourneyBean;
import com.dranerio.telrolio.bean.JourneyDetailBean;
import com.dranerio.telrolio.bean.LuraPointDetailBean;
import com.dranerio.telrolio.bean.LuramateJuheBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.SyncBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ILuramateApi {

    /*
     *上传普通钓点数据
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/saveLuremateSpot")
    Observable<BaseBean<String>> postNormalPoint(
            @Field("id") String createId, @Field("createDate") long date,
            @Field("type") int type, @Field("spotName") String spotName,
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("journeyId") String journeyId, @Field("content") String content,
            @Field("JourneySpotId") String JourneySpotId, @Field("pic") String pic,
            @Field("fishId") String fishId,
            @Field("combinationId") String combinationId, @Field("fishLength") String fishLength,
            @Field("fishWeight") String fishWeight, @Field("temperature") String temperature,
            @Field("feelLike") String feelLike, @Field("waterTemperature") String waterTemperature,
            @Field("windDirection") String windDirection, @Field("wind") String wind,
            @Field("waveHeight") String waveHeight, @Field("weatherCode") String weatherCode,
            @Field("longitude") String longitude, @Field("latitude") String latitude,
            @Field("windAngle") String windAngle, @Field("cityName") String cityName,
            @Field("cityPic") String cityPic);

    /*
     *再编辑普通钓点数据
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/updateLuremateSpot")
    Observable<BaseBean<String>> reEditNormalPoint(
            @Field("id") String createId, @Field("createDate") long date,
            @Field("type") int type, @Field("spotName") String spotName,
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("journeyId") String journeyId, @Field("content") String content,
            @Field("JourneySpotId") String JourneySpotId, @Field("pic") String pic,
            @Field("fishId") String fishId,
            @Field("combinationId") String combinationId, @Field("fishLength") String fishLength,
            @Field("fishWeight") String fishWeight, @Field("temperature") String temperature,
            @Field("feelLike") String feelLike, @Field("waterTemperature") String waterTemperature,
            @Field("windDirection") String windDirection, @Field("wind") String wind,
            @Field("waveHeight") String waveHeight, @Field("weatherCode") String weatherCode,
            @Field("longitude") String longitude, @Field("latitude") String latitude,
            @Field("windAngle") String windAngle, @Field("cityName") String cityName,
            @Field("cityPic") String cityPic);

    /*
     *上传其他数据
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/saveLuremateSpot")
    Observable<BaseBean<Boolean>> postOtherPoint(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("journeyId") String journeyId, @Field("content") String content,
            @Field("pic") String pic, @Field("type") int type,
            @Field("longitude") String longitude, @Field("latitude") String latitude,
            @Field("cityName") String cityName, @Field("spotName") String spotName,
            @Field("cityPic") String cityPic);

    /*
     *再编辑其他数据
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/updateLuremateSpot")
    Observable<BaseBean<Boolean>> reEditOtherPoint(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("luremareSpotId") String luremareSpotId, @Field("journeyId") String journeyId,
            @Field("content") String content,
            @Field("pic") String pic, @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("cityName") String cityName, @Field("spotName") String spotName,
            @Field("cityPic") String cityPic,
            @Field("type") int type);


    /*
     *上传综合数据
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/saveJourney")
    Observable<BaseBean<String>> createJourney(
            @Field("createDate") long createDate, @Field("id") String id,
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("combinationId") String combinationId, @Field("journeyName") String journeyName,
            @Field("weatherCode") String weatherCode,
            @Field("longitude") double longitude, @Field("latitude") double latitude,
            @Field("cityName") String cityName, @Field("cityPic") String cityPic,
            @Field("temperature") String temperature,
            @Field("feelLike") String feelLike, @Field("waterTemperature") String waterTemperature,
            @Field("windDirection") String windDirection,
            @Field("wind") String wind, @Field("airPressure") String airPressure,
            @Field("waveHeight") String waveHeight, @Field("windAngle") String windAngle);

    /*
     *上传综合钓点数据
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/saveJourneyRelation")
    Observable<BaseBean<String>> createJourneyPoint(
            @Field("id") String id, @Field("createDate") long createDate,
            @Field("castRodCount") int castRodCount, @Field("gainFishCount") int gainFishCount,
            @Field("token") String token,
            @Field("customerId") String customerId, @Field("journeyId") String journeyId,
            @Field("temperature") String temperature, @Field("feelLike") String feelLike,
            @Field("waterTemperature") String waterTemperature,
            @Field("windDirection") String windDirection, @Field("wind") String wind,
            @Field("airPressure") String airPressure, @Field("waveHeight") String waveHeight,
            @Field("weatherCode") String weatherCode,
            @Field("longitude") String longitude, @Field("latitude") String latitude,
            @Field("windAngle") String windAngle, @Field("cityName") String cityName);

    /*
     *获取综合钓点列表
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/journeyList")
    Observable<BaseBean<JourneyBean>> getJourneyList(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("page") int page, @Field("rows") int rows);

    /*
     *获取综合钓点详情
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/journeyDetail")
    Observable<BaseBean<JourneyDetailBean>> getJourneyDetail(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("journeyId") String journeyId);

    /*
     *删除综合钓点列表
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/deleteJourney")
    Single<BaseBean<String>> deleteJourney(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("journeyId") String journeyId);

    /*
     *获取钓点聚合
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/luremateSpotMap")
    Observable<BaseBean<List<LuramateJuheBean>>> getLuramateJuhe(
            @Field("token") String token, @Field("customerId") String customerId);

    /*
     *获取钓点详情
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/luremateSpotDetail")
    Observable<BaseBean<LuraPointDetailBean>> getLuramatePointDetail(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("luremateSpotId") String luremateSpotId);

    /*
     *移除钓点
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/removeLuremateSpot")
    Single<BaseBean<String>> deleteLuramatePoint(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("id") String luremateSpotId);

    /*
     *本地数据发送
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/sync")
    Single<BaseBean<SyncBean>> sync(
            @Field("token") String token, @Field("customerId") String customerId);

    /*
     *线上钓点获取
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/luremateSpotDetail")
    Single<BaseBean<LuramateSpotViewsBean>> luremateSpotDetail(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("id") String id);

    /*
     *线上钓获获取
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/luremateCatchSpotDetail")
    Single<BaseBean<LuramateSpotViewsBean>> luremateCatchSpotDetail(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("id") String id);

    /*
     *保存普通钓获
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/saveLuremateCatchSpot")
    Single<BaseBean<PostResultBean>> postNormalCatchPoint(@FieldMap Map<String, Object> map);

    /*
     *编辑普通钓获
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/updateLuremateCatchSpot")
    Single<BaseBean<PostResultBean>> updateNormalCatchPoint(@FieldMap Map<String, Object> map);

    /*
     *上传普通钓点
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/saveLuremateSpot")
    Single<BaseBean<PostResultBean>> postNormalSpotPoint(@FieldMap Map<String, Object> map);

    /*
     *编辑普通钓点
     */
    @FormUrlEncoded
    @POST("api/luremate/v2/updateLuremateSpot")
    Single<BaseBean<PostResultBean>> updateNormalSpotPoint(@FieldMap Map<String, Object> map);
}
