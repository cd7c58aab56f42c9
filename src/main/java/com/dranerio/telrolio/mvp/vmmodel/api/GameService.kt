package com.dranerio.telrolio.mvp.vmmodel.api

import com.normerex.rxjavahelper.base.BaseBean
import com.dranerio.telrolio.bean.LuckBaitPrizeDetailBean
import com.dranerio.telrolio.bean.LuckyDrawBean
import com.dranerio.telrolio.bean.LuckyDrawPrizeBean
import com.dranerio.telrolio.bean.LuckyDrawPrizeListBean
import com.dranerio.telrolio.bean.LuckyDrawRecordBean
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *@类描述                游戏相关数据接口
 */
interface GameService {
    /**
     * 注单赠送接口
     * @param token
     * @param customerId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/games/v2/mysteryBox/doPlay")
    fun getDoPlay(
        @Field("token") token: String,
        @Field("customerId") customerId: String?,
        @Field("type") type: Int
    ): Single<BaseBean<List<LuckyDrawBean>>>

    /**
     * 注单赠送接口
     * @param token
     * @param customerId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/games/v2/mysteryBox/doPlaySecond")
    fun getDoPlaySecond(
        @Field("token") token: String,
        @Field("customerId") customerId: String?,
        @Field("type") type: Int
    ): Single<BaseBean<List<LuckyDrawBean>>>

    /**
     * 游戏记录列表
     * @param token
     * @param customerId
     * @return
     */
    @Deprecated("此接口已弃用", ReplaceWith("GameService.getLuckDrawRecordList2()"))
    @FormUrlEncoded
    @POST("api/games/v2/mysteryBox/lotteryRecord")
    fun getLuckDrawRecordList(
        @Field("token") token: String,
        @Field("customerId") customerId: String?
    ): Single<BaseBean<List<LuckyDrawRecordBean>>>

    /**
     * 游戏记录列表
     * @param token
     * @param customerId
     * @return
     */
    @FormUrlEncoded
    @POST("api/games/v2/mysteryBox/myUserRecord")
    fun getLuckDrawRecordList2(
        @Field("token") token: String,
        @Field("customerId") customerId: String?
    ): Single<BaseBean<List<LuckyDrawRecordBean>>>

    /**
     * 我的奖励列表
     * @param token
     * @param customerId
     * @return
     */
    @Deprecated("此接口已弃用", ReplaceWith("GameService.getMyPrizeBaitList()"))
    @FormUrlEncoded
    @POST("api/games/v2/mysteryBox/myPrizes")
    fun getMyPrizeList(
        @Field("token") token: String,
        @Field("customerId") customerId: String?
    ): Single<BaseBean<List<LuckyDrawPrizeBean>>>

    /**
     * 获取中奖饵料详情
     * @param token
     * @param customerId
     * @param prizeId
     * @return
     */
    @FormUrlEncoded
    @POST("api/games/v2/mysteryBox/showPrize")
    fun getMyBaitPrizeDetail(
        @Field("token") token: String,
        @Field("customerId") customerId: String?,
        @Field("prizeId") prizeId: String?
    ): Single<BaseBean<LuckBaitPrizeDetailBean>>

    /**
     * 我的中奖饵料列表
     * @param token
     * @param customerId
     * @return
     */
    @FormUrlEncoded
    @POST("api/games/v2/mysteryBox/myFishingBait")
    fun getMyPrizeBaitList(
        @Field("token") token: String,
        @Field("customerId") customerId: String?
        ): Single<BaseBean<List<LuckyDrawPrizeListBean>>>


    /**
     * 兑换优惠券
     * @param token
     * @param customerId
     * @return
     */
    @FormUrlEncoded
    @POST("api/games/v2/mysteryBox/doCoupon")
    fun getDoCoupon(
        @Field("token") token: String,
        @Field("customerId") customerId: String,
        @Field("prizeId") prizeId: String
        ): Single<BaseBean<String>>



}
