/*
 * Declares the fish-recognition and weather calls as a Retrofit interface, returning RxJava
 * Observables. The calls fall into two groups. getToken, getSmartResult, getSeaWeather and
 * getWeather take a full @Url at call time in place of the client's base URL, and return bare
 * beans. The recognition list, detail, record, comment and species calls post form fields to
 * relative paths and return results wrapped in BaseBean. getSmartResult sends its RequestBody
 * unchanged as the request body and passes access_token as a query parameter.
 */
package com.dranerio.telrolio.mvp.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.SmartRecognizeBean;
import com.dranerio.telrolio.bean.SmartResultBean;
import com.dranerio.telrolio.bean.SmartTokenBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ISmartApi {

    /*
      * 功能：获得token信息
      **/
    @FormUrlEncoded
    @POST
    Observable<SmartTokenBean> getToken(
            @Url String url,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret);
    /*
     * 功能：获得智能识别结果
     **/
    @POST
    Observable<SmartResultBean> getSmartResult(
            @Url String url,
            @Query("access_token") String accessToken,
            @Body RequestBody img);

    /*
     * 功    能：获取智能识别列表
     * 方法名：getSmartList()
     */
    @FormUrlEncoded
    @POST("api/recognize/v2/query")
    Observable<BaseBean<List<SmartRecognizeBean>>> getSmartList(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("type") int type,
            @Field("page") int page,
            @Field("rows") int rows);

    /*
    * 功    能：获取智能识别单个详情
    * 方法名：getSmartQuery()
    */
    @FormUrlEncoded
    @POST("api/recognize/v2/queryone")
    Observable<BaseBean<SmartRecognizeBean>> getSmartQuery(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("recognitionId") String recognitionId);


    /*
        * 功    能：纪录
        * 方法名：getSmartRecode()
        */
    @FormUrlEncoded
    @POST("api/recognize/v2/insert")
    Observable<BaseBean<String>> getSmartRecode(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("recognitionPic") String recognitionPic,
            @Field("fishId") String fishId,
            @Field("fishName") String fishName,
            @Field("recognitionStatus") int recognitionStatus);

    /*
           * 功    能：移除评论
           * 方法名：getSmartRemove()
           */
    @FormUrlEncoded
    @POST("api/recognize/v2/removeComment")
    Observable<BaseBean<String>> getSmartRemove(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("recognitionId") String recognitionId);

    /*
           * 功    能：插入评论
           * 方法名：getSmartInsertComment()
           */
    @FormUrlEncoded
    @POST("api/recognize/v2/insertComment")
    Observable<BaseBean<String>> getSmartInsertComment(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("contentFishId") String contentFishId,
            @Field("recognitionId") String recognitionId,
            @Field("commentCustomerId") String commentCustomerId,
            @Field("commentCustomerName") String commentCustomerName,
            @Field("content") String content);

    /*
           * 功    能：修改识别鱼种
           * 方法名：getSmartFishEdit()
           */
    @FormUrlEncoded
    @POST("api/recognize/v2/fishspecies/edit")
    Observable<BaseBean<Boolean>> getSmartFishEdit(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("recognitionId") String recognitionId,
            @Field("fishId") String fishId,
            @Field("fishName") String fishName);

    /*
        * 功    能：获取指定鱼种
        * 方法名：getSmartFish()
        */
    @Deprecated
    @FormUrlEncoded
    @POST("api/discovery/v2/fishspecies/specific")
    Observable<BaseBean<List<FishKindBean>>> getSmartFish(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("fishIds") String fishId);

    /*
        * 功    能：海洋天气
        * 方法名：getSeaWeather()
        */
    @GET
    Observable<AllWeatherBean> getSeaWeather(
            @Url String url,
            @Query("key") String key,
            @Query("tp") int tp,
            @Query("format") String format,
            @Query("q") String q,
            @Query("fx") boolean fx,
            @Query("tide") String tide,
            @QueryMap Map<String, Object> args);


    /*
        * 功    能：天气
        * 方法名：getWeather()
        */
    @POST
    Observable<AllWeatherBean> getWeather(
            @Url String url,
            @Query("key") String key,
            @Query("tp") int tp,
            @Query("format") String format,
            @Query("q") String q,
            @Query("num_of_days") String day,
            @QueryMap Map<String, Object> args);
}
