package com.dranerio.telrolio.mvp.vmmodel.api

import com.normerex.rxjavahelper.base.BaseBean
import com.dranerio.telrolio.bean.FishingStoreDetail
import com.dranerio.telrolio.bean.FishingStoreList
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *@类描述                渔具店接口
 */

interface FishingStoreService {

    /**
     * 渔具店列表
     * @param token
     * @param customerId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/fishingStore/v2/storeList")
    fun getStoreList(
        @Field("token") token: String,
        @Field("customerId") customerId: String?,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Single<BaseBean<List<FishingStoreList>>>

    /**
     * 获取店铺详情
     * @param token
     * @param customerId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/fishingStore/v2/storeSynopsis")
    fun getStoreInfo(
        @Field("token") token: String,
        @Field("customerId") customerId: String?,
        @Field("storeId") storeId: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Single<BaseBean<FishingStoreList>>

    /**
     * 获取店铺简介详情
     * @param token
     * @param customerId
     * @return
     */
    @FormUrlEncoded
    @POST("api/fishingStore/v2/storeDetail")
    fun getStoreDetail(
        @Field("token") token: String,
        @Field("customerId") customerId: String?,
        @Field("storeId") storeId: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Single<BaseBean<FishingStoreDetail>>

    /**
     * 开启渔具店铺优惠券接口
     * @param token
     * @param customerId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/fishingStore/v2/couponClick")
    fun getStoreCoupon(
        @Field("token") token: String,
        @Field("customerId") customerId: String?,
        @Field("id") id: String
    ): Single<BaseBean<Any>>
}
