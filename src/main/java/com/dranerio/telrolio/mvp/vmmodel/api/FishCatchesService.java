/*
 * Two form-encoded POSTs for catches: one lists the fishing methods related to a fish, the other
 * publishes a catch built from a field map. Each reply is read back through a Single of BaseBean.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.PostResultBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FishCatchesService {

    /**
     * page and rows are declared as String here, unlike the int paging in other services, so
     * callers pass text such as "1" and "20".
     */
    @POST("api/fishcatches/v2/related/fish/method")
    @FormUrlEncoded
    Single<BaseBean<List<FishMethod>>> getFishMethod(@Field("token") String token, @Field("customerId") String customerId,
                                                     @Field("fishId") String fishId, @Field("page") String page,
                                                     @Field("rows") String rows);

    /**
     * 上传
     */
    @POST("api/fishcatches/v2/publish/upgrade")
    @FormUrlEncoded
    Single<BaseBean<PostResultBean>> postCatch(@Field("token") String token,@Field("customerId") String
                                                    customerId,
                                               @FieldMap Map<String, Object> map);
}
