/*
 * Declares the Retrofit endpoints for the social feed, likes, home banners, hot words, item
 * visibility, annual reports, drone fishing spots, theme icons, the user's spots and video play
 * keys. Every method is a form-encoded POST whose first two fields are token and customerId. The
 * remaining fields differ per call. Each call returns an RxJava type wrapping a BaseBean, and the
 * request is made when that Single or Observable is subscribed.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.CheckItemVisibility;
import com.dranerio.telrolio.bean.DroneSpotInfoBean;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.HomeThemeIcon;
import com.dranerio.telrolio.bean.MySpotBean;
import com.dranerio.telrolio.bean.PlayKeyBean;
import com.dranerio.telrolio.bean.YearlyReportBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SocialService {

    //综合信息流
    @FormUrlEncoded
    @POST("api/socialcontact/v2/specified/continuous/new")
    Single<BaseBean<List<DynamicDataBean>>> getSocialTypePostList(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("type") int type,//查看信息流类型
            @Field("rows") int rows,// 当前页显示多少行
            @Field("page") int page,//当前第几页
            @FieldMap Map<String, Object> params
    );

    //点赞帖子
    @FormUrlEncoded
    @POST("api/socialcontact/v2/favorite/do")
    Single<BaseBean<Boolean>> getSocialPostFavorite(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("itemId") String itemId,
            @Field("type") int type,
            @Field("favoritesId") String favoritesId
    );

    //取消点赞
    @FormUrlEncoded
    @POST("api/socialcontact/v2/favorite/cancel")
    Single<BaseBean<Boolean>> getSocialPostUnFavorite(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("itemId") String itemId,
            @Field("type") int type

    );

    //首页轮播图展示接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/bannerCarousel")
    Single<BaseBean<List<DynamicDataBean.BannerViewBean>>> getHomeBanner(
            @Field("token") String token,
            @Field("customerId") String customerId
    );

    //首页热词列表接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/hotWordList")
    Single<BaseBean<List<String>>> getHotWordList(
            @Field("token") String token,
            @Field("customerId") String customerId

    );

    /**
     * Sends the item's id under the form key id, while getItemVisibility below sends it under
     * itemId. Keep the two keys apart when editing. type and visibility go as ints, and the
     * BaseBean<Object> payload leaves the reply body untyped.
     */
    @FormUrlEncoded
    @POST("api/socialcontact/v2/updateVisibility")
    Single<BaseBean<Object>> updateVisibility(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("id") String itemId,
            @Field("type") int type,
            @Field("visibility") int visibility

    );

    /**
     * Reads back, as a CheckItemVisibility, the visibility that updateVisibility writes. It is
     * keyed by itemId and type. The two extra blank lines inside the parameter list have no
     * effect.
     */
    @FormUrlEncoded
    @POST("api/socialcontact/v2/getItemVisibility")
    Single<BaseBean<CheckItemVisibility>> getItemVisibility(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("itemId") String itemId,
            @Field("type") int type


    );

    //查询用户是否已经拥有年报
    @FormUrlEncoded
    @POST("api/socialcontact/v2/report/annual/have")
    Single<BaseBean<Boolean>> hasReport(
            @Field("token") String token,
            @Field("customerId") String customerId
    );

    //年度报告
    @FormUrlEncoded
    @POST("api/socialcontact/v2/report/annual")
    Single<BaseBean<YearlyReportBean>> getYearlyReport(
            @Field("token") String token,
            @Field("customerId") String customerId
    );

    //获取无人机保存的钓点列表
    @FormUrlEncoded
    @POST("api/fishingspot/v2/drone/spot/download")
    Single<BaseBean<List<DroneSpotInfoBean>>> getDroneSpotList(@Field("token") String token,
                                                               @Field("customerId") String customerId);

    //删除已上传的无人机钓点
    @FormUrlEncoded
    @POST("api/fishingspot/v2/drone/spot/delete")
    Observable<BaseBean<String>> deleteDroneSpot(@Field("token") String token, @Field("customerId") String customerId, @Field("deleteUUid") String deleteUUid);

    /**
     * Only token and customerId are sent, so no paging or filter fields go with this request or
     * with getMySpotList below.
     */
    @FormUrlEncoded
    @POST("api/socialcontact/v2/getThemeIcon")
    Single<BaseBean<List<HomeThemeIcon>>> getThemeIcon(
            @Field("token") String token,
            @Field("customerId") String customerId
    );

    /**
     * Returns MySpotBean entries under a socialcontact path. The drone spot calls above use
     * fishingspot paths instead.
     */
    @FormUrlEncoded
    @POST("api/socialcontact/v2/mySpots")
    Single<BaseBean<List<MySpotBean>>> getMySpotList(
            @Field("token") String token,
            @Field("customerId") String customerId
    );


    // 获取云端加密的播放口令
    @FormUrlEncoded
    @POST("api/distributionother/v2/getVideoPlayKey")
    Single<BaseBean<PlayKeyBean>> getVideoPlayKey(@Field("token") String token,
                                                  @Field("customerId") String customerId,
                                                  @Field("videoId") String videoId);

}
