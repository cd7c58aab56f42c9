/*
 * Declares two form-encoded POST calls for area data: one fetches an AreaBaen list narrowed by
 * extra fields the caller supplies, the other turns a latitude and longitude pair into
 * LocationInfo. Both wrap the reply in BaseBean and emit it once through a Single.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.LocationInfo;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AreaService {

    @POST("api/area/v2/list")
    @FormUrlEncoded
    Single<BaseBean<List<AreaBaen>>> getAreaList(@Field("token") String token, @Field("customerId") String customerId, @FieldMap Map<String, Object> map);

    /**
     * The two doubles go out as their decimal text, so a latitude of 31.2 becomes the field value
     * "31.2".
     */
    @POST("api/area/v2/location")
    @FormUrlEncoded
    Single<BaseBean<LocationInfo>> getLocationInfo(@Field("token") String token, @Field("customerId") String customerId,
                                                   @Field("latitude") double latitude, @Field("longitude") double longitude);

}
