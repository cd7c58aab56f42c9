/*
 * Declares Retrofit calls whose full address is passed at call time through @Url, and whose
 * replies parse straight into beans without a BaseBean wrapper.
 */
package com.dranerio.telrolio.mvp.api;

import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.bean.MapBoxCityBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OtherApi {
    //查询获取城市信息
    @GET
    Observable<MapBoxCityBean> getCity(@Url String url, @Query("access_token") String accessToken);

    /**
     * Posts key, tp, format, q, fx and tide as form fields to the given url.
     */
    @FormUrlEncoded
    @POST
    Observable<AllWeatherBean> getSeaWeather(@Url String url, @Field("key") String key, @Field("tp") int tp, @Field("format") String format, @Field("q") String q, @Field("fx") boolean fx, @Field("tide") String tide);
}
