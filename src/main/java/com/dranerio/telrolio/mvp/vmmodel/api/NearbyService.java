/*
 * Fetches nearby fishing grounds and nearby people. Both calls take a map built by the caller,
 * whose fields are appended after token and customerId, and both return a Single of a BaseBean
 * list.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.NearbyPeople;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NearbyService {

    @POST("api/nearby/v2/fishingGrounds")
    @FormUrlEncoded
    Single<BaseBean<List<FishingGround>>> getFishingGrounds(@Field("token") String token, @Field("customerId") String customerId,
                                                            @FieldMap Map<String, Object> params);

    /**
     * As with the grounds call, a null value in the map makes Retrofit reject the request before
     * it is sent.
     */
    @POST("api/nearby/v2/peoples")
    @FormUrlEncoded
    Single<BaseBean<List<NearbyPeople>>> getPeoples(@Field("token") String token, @Field("customerId") String customerId,
                                                    @FieldMap Map<String, Object> params);
}
