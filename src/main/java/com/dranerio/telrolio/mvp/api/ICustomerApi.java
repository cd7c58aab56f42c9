/*
 * Declares two form-encoded Retrofit POST calls for customer interests, each returning a Single
 * that emits one BaseBean response.
 */
package com.dranerio.telrolio.mvp.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.InterestBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Its paths are literals rather than Api constants and resolve against whichever base URL the
 * Retrofit instance uses; token travels in the form body.
 */
public interface ICustomerApi {

    /**
     *趣味爱好接口
     */
    @FormUrlEncoded
    @POST("api/customer/v2/interestList")
    Single<BaseBean<List<InterestBean>>> getInterestList(@Field("token") String token);



    /**
     * 用户钓鱼偏好设置
     */
    @FormUrlEncoded
    @POST("api/customer/v2/doChooseInterest")
    Single<BaseBean<Object>> submitfav(@Field("token") String token,@Field("customerId") String customerId,@Field("interestIds") String interestIds);






}
