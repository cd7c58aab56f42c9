/*
 * Declares the social, feed, search and fishing-spot endpoints as a Retrofit service interface.
 * Retrofit builds the implementation, and each method posts a form-encoded body to a relative
 * path. Each method returns an RxJava Observable that yields the server reply parsed into BaseBean
 * around the named payload type. Every method sends the token and customerId fields, and no
 * request goes out until the Observable is subscribed. Most paged lists take rows and page, while
 * the comment list takes rows with a timeStamp instead of a page number.
 */
package com.dranerio.telrolio.mvp.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.DroneSpotInfoBean;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.FishBlogBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.MapSpotBean;
import com.dranerio.telrolio.bean.MySpotBean;
import com.dranerio.telrolio.bean.PlayKeyBean;
import com.dranerio.telrolio.bean.ReportBean;
import com.dranerio.telrolio.bean.SearchAllBean;
import com.dranerio.telrolio.bean.UserInfoDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ISocialApi {

    /**
     * 用户相关
     */
    //获取用户资料
    @FormUrlEncoded
    @POST("api/customer/v2/redundance")
    Observable<BaseBean<UserInfoDetailBean>> getSocialUserInfo(@Field("token") String token, @Field("customerId") String customerId,
                                                               @Field("userId") String userId, @Field("isPersonal") boolean isPersonal);

    //获取评论列表
    @FormUrlEncoded
    @POST("api/comment/v2/comment/list/new")
    Observable<BaseBean<List<CommentBean>>> getPostCommentList(@Field("token") String token, @Field("customerId") String customerId, @Field("timeStamp") long timeStamp,
                                                               @Field("itemId") String itemId, @Field("rows") int rows);


    //获取点赞列表接口
    @FormUrlEncoded
    @POST("api/customer/v2/thumbnailers")
    Observable<BaseBean<List<DiscoverPeopleBean>>> getPostLikeList(@Field("token") String token, @Field("customerId") String customerId, @Field("type") int type,
                                                                   @Field("itemId") String itemId, @Field("rows") int rows, @Field("page") int page);

    //查询是否被冻结
    @FormUrlEncoded
    @POST("api/customer/v2/query/frozen")
    Observable<BaseBean<Boolean>> queryFrozen(@Field("token") String token, @Field("customerId") String customerId);

    //删除评论
    @FormUrlEncoded
    @POST("api/comment/v2/logical/delete")
    Observable<BaseBean<Boolean>> getSocialCommentDelete(@Field("token") String token, @Field("customerId") String customerId, @Field("commentId") String commentId);

    //帖子收藏动态接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/favorite/do")
    Observable<BaseBean<Boolean>> getSocialPostFavorite(@Field("token") String token, @Field("customerId") String customerId, @Field("itemId") String itemId,
                                                        @Field("type") int type, @Field("favoritesId") String favoritesId);

    //帖子取消收藏动态接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/favorite/cancel")
    Observable<BaseBean<Boolean>> getSocialPostUnFavorite(@Field("token") String token, @Field("customerId") String customerId, @Field("itemId") String itemId,
                                                          @Field("type") int type);

    //帖子点赞动态接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/thumbnail/do")
    Observable<BaseBean<Boolean>> getSocialPostLike(@Field("token") String token, @Field("customerId") String customerId, @Field("itemId") String itemId,
                                                    @Field("type") int type, @Field("postId") String postId);

    //帖子取消点赞动态接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/thumbnail/cancel")
    Observable<BaseBean<Boolean>> getSocialPostUnLike(@Field("token") String token, @Field("customerId") String customerId, @Field("itemId") String itemId,
                                                      @Field("type") int type, @Field("postId") String postId);

    //搜索页搜索全部
    @FormUrlEncoded
    @POST("api/socialcontact/v2/search/keyword/all")
    Observable<BaseBean<SearchAllBean>> getSearchAll(@Field("token") String token, @Field("customerId") String customerId, @Field("keyword") String keyword);

    //搜索页热门搜索数据
    @FormUrlEncoded
    @POST("api/socialcontact/v2/hot/glossary/new")
    Observable<BaseBean<List<String>>> getSearchHotList(@Field("token") String token, @Field("customerId") String customerId);

    //搜索页搜索全部的帖子
    @FormUrlEncoded
    @POST("api/socialcontact/v2/search/keyword/post")
    Observable<BaseBean<List<DynamicDataBean>>> getSearchAllPost(@Field("token") String token, @Field("customerId") String customerId, @Field("keyword") String keyword,
                                                                 @Field("rows") int rows, @Field("page") int page);

    //搜索页主页帖子（根据搜索词+用户ID检索其他用户发帖）
    @FormUrlEncoded
    @POST("api/socialcontact/v2/search/homePage")
    Observable<BaseBean<List<DynamicDataBean>>> getSearchUserPost(@Field("token") String token, @Field("customerId") String customerId, @Field("searchKey") String searchKey,
                                                                  @Field("publisherId") String publisherId, @Field("rows") int rows, @Field("page") int page);

    //搜索页根据话题获取帖子
    @FormUrlEncoded
    @POST("api/topic/v2/search/post")
    Observable<BaseBean<List<DynamicDataBean>>> getSearchTopicPost(@Field("token") String token, @Field("customerId") String customerId, @Field("topicId") long topicId,
                                                                   @Field("rows") int rows, @Field("page") int page);

    //搜索页根据关键词和帖子类型搜索列表
    @FormUrlEncoded
    @POST("api/socialcontact/v2/search/post/new")
    Observable<BaseBean<List<DynamicDataBean>>> getSearchList(@Field("token") String token, @Field("customerId") String customerId, @Field("text") String text,
                                                              @Field("itemType") String itemType, @Field("rows") int rows, @Field("page") int page);

    //获取全部帖子接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/all/event")
    Observable<BaseBean<List<DynamicDataBean>>> getSocialAllEventList(@Field("token") String token, @Field("customerId") String customerId, @Field("rows") int rows, @Field("page") int page);

    //获取最新动态list接口(游客模式)
    @FormUrlEncoded
    @POST("api/tourists/v2/all/tourists")
    Observable<BaseBean<List<DynamicDataBean>>> getSocialAllTouristList(@Field("isRecent") boolean isRecent, @Field("token") String token, @Field("customerId") String customerId,
                                                                        @Field("rows") int rows, @Field("page") int page, @Field("isHot") boolean isHot, @Field("publisherId") String publisherId,
                                                                        @Field("fishId") String fishIds, @Field("activityId") String activityIds,
                                                                        @Field("cityId") String cityIds, @Field("methodId") String methodIds, @Field("rigId") String rigIds,
                                                                        @Field("baitId") String baitIds, @Field("rodId") String rodIds, @Field("droneId") String droneIds, @Field("lureId") String lureIds,
                                                                        @Field("index") int index, @Field("backpackEquipId") String backpackEquipId, @FieldMap Map<String, Object> map);

    //获取最新动态连续，list接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/all/continuous/new")
    Observable<BaseBean<List<DynamicDataBean>>> getSocialAllUserList(@Field("isRecent") boolean isRecent, @Field("token") String token, @Field("customerId") String customerId
            , @Field("rows") int rows, @Field("page") int page, @Field("isHot") boolean isHot, @Field("publisherId") String publisherId,
                                                                     @Field("fishId") String fishIds, @Field("activityId") String activityIds,
                                                                     @Field("cityId") String cityIds, @Field("methodId") String methodIds, @Field("rigId") String rigIds,
                                                                     @Field("baitId") String baitIds, @Field("rodId") String rodIds, @Field("droneId") String droneIds, @Field("lureId") String lureIds,
                                                                     @Field("index") int index, @Field("backpackEquipId") String backpackEquipId, @FieldMap Map<String, Object> map);

    //按类型获取动态，list接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/specified/continuous/new")
    Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeUserList(@Field("token") String token, @Field("customerId") String customerId, @Field("type") int type, @Field("rows") int rows,
                                                                      @Field("page") int page, @Field("needPrior") boolean needPrior, @Field("publisherId") String publisherId,
                                                                      @Field("fishId") String fishIds, @Field("activityId") String activityIds,
                                                                      @Field("cityId") String cityIds, @Field("methodId") String methodIds, @Field("rigId") String rigIds,
                                                                      @Field("baitId") String baitIds, @Field("rodId") String rodIds, @Field("droneId") String droneIds, @Field("lureId") String lureIds,
                                                                      @Field("longitude") Double longitude, @Field("latitude") Double latitude, @FieldMap Map<String, Object> map);

    //按类型获取动态，list接口(游客模式)
    @FormUrlEncoded
    @POST("api/tourists/v2/specified/init")
    Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeTouristList(@Field("token") String token, @Field("customerId") String customerId, @Field("type") int type,
                                                                         @Field("rows") int rows, @Field("page") int page, @Field("publisherId") String publisherId,
                                                                         @Field("fishId") String fishIds, @Field("activityId") String activityIds,
                                                                         @Field("cityId") String cityIds, @Field("methodId") String methodIds, @Field("rigId") String rigIds,
                                                                         @Field("baitId") String baitIds, @Field("rodId") String rodIds, @Field("droneId") String droneIds, @Field("lureId") String lureIds, @FieldMap Map<String, Object> map);

    //获取钓点内的渔获列表
    @FormUrlEncoded
    @POST("api/fishcatches/v2/spot/catches")
    Observable<BaseBean<List<DynamicDataBean.FishCatchesBean>>> getCatchInSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("spotId") String spotId,
                                                                                   @Field("rows") int rows, @Field("page") int page);

    /**
     * 钓获晒钓相关
     */
    //删除钓获晒钓动态
    @FormUrlEncoded
    @POST("api/fishcatches/v2/deletion")
    Observable<BaseBean<Boolean>> getSocialCatchDelete(@Field("token") String token, @Field("customerId") String customerId, @Field("catchesId") String catchesId);

    //获取渔获晒钓详情
    @FormUrlEncoded
    @POST("api/socialcontact/v2/catches/detail/new")
    Observable<BaseBean<FishCatchBean>> getSocialCatchDetail(@Field("token") String token, @Field("customerId") String customerId, @Field("catchesId") String catchesId);

    //获取关注列表接口
    @FormUrlEncoded
    @POST("api/focusitem/v2/following/user")
    Observable<BaseBean<List<DiscoverPeopleBean>>> getFollowList(@Field("token") String token, @Field("customerId") String customerId, @Field("otherUserId") String otherUserId,
                                                                 @Field("rows") int rows, @Field("page") int page);

    //获取粉丝列表接口
    @FormUrlEncoded
    @POST("api/customer/v2/follower/fans")
    Observable<BaseBean<List<DiscoverPeopleBean>>> getFansList(@Field("token") String token, @Field("customerId") String customerId, @Field("otherUserId") String otherUserId,
                                                               @Field("rows") int rows, @Field("page") int page);

    //获取我的关注动态（其实是关注的人的动态）接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/item/focus")
    Observable<BaseBean<List<DynamicDataBean>>> getFollowPostList(@Field("token") String token
            , @Field("customerId") String customerId, @Field("rows") int rows, @Field("page") int page);


    //获取我的收藏动态接口
    @FormUrlEncoded
    @POST("api/customer/v2/favorite/items/new")
    Observable<BaseBean<List<DynamicDataBean>>> getFavoriteList(@Field("token") String token, @Field("customerId") String customerId,
                                                                @Field("rows") int rows, @Field("page") int page, @Field("favoritesId") String favoritesId);

    /**
     * 活动相关
     */
    //获取进行中的活动数量
    @FormUrlEncoded
    @POST("api/socialcontact/v2/OngoingActivity/count")
    Observable<BaseBean<Integer>> getActivityCount(@Field("token") String token, @Field("customerId") String customerId);

    /**
     * 垂钓圈相关
     */
    //获取举报原因列表
    @FormUrlEncoded
    @POST("api/socialcontact/v2/accusation/reasons")
    Observable<BaseBean<List<ReportBean>>> getSocialReportList(@Field("token") String token, @Field("customerId") String customerId);

 /**
     * 钓点相关
     */

    //获得钓点service
    @FormUrlEncoded
    @POST("api/fishingspot/v2/spotMap")
    Observable<BaseBean<List<MapSpotBean>>> getSpotMapList(@Field("token") String token, @Field("customerId") String customerId, @Field("zoom") int zoom,
                                                           @Field("topLongitue") double topLongitue, @Field("topLatitue") double topLatitue,
                                                           @Field("bottomLongitue") double bottomLongitue, @Field("bottomLatitue") double bottomLatitue);

    //获取默认系统钓点和游客登入的系统钓点列表接口
    @FormUrlEncoded
    @POST("api/fishingspot/v2/spotMap/default")
    Observable<BaseBean<List<FishSpotBean>>> getSystemSpotList(@Field("token") String token, @Field("customerId") String customerId);


    //根据经纬度搜索附近全部钓点信息
    @FormUrlEncoded
    @POST("api/fishingspot/v2/mapspot/all/upgrade")
    Observable<BaseBean<List<MapSpotBean>>> getMapAllSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("zoom") int zoom,
                                                              @Field("topLongitue") double topLongitue, @Field("topLatitue") double topLatitue,
                                                              @Field("bottomLongitue") double bottomLongitue, @Field("bottomLatitue") double bottomLatitue);

    //根据经纬度搜索附近全部钓点信息(新)
    @FormUrlEncoded
    @POST("api/fishingspot/v2/mapspot/all/new")
    Observable<BaseBean<List<MapSpotBean>>> getNewMapSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("zoom") int zoom,
                                                              @Field("type") int type, @Field("centerLatitue") double centerLatitue, @Field("centerLongitue") double centerLongitue,
                                                              @Field("topLongitue") double topLongitue, @Field("topLatitue") double topLatitue,
                                                              @Field("bottomLongitue") double bottomLongitue, @Field("bottomLatitue") double bottomLatitue);

    //根据经纬度搜索附近当前用户的私有钓点信息
    @FormUrlEncoded
    @POST("api/fishingspot/v2/mapspot/myPrivateSpots")
    Observable<BaseBean<List<MapSpotBean>>> getMapMyPrivateSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("zoom") int zoom,
                                                                    @Field("topLongitue") double topLongitue, @Field("topLatitue") double topLatitue,
                                                                    @Field("bottomLongitue") double bottomLongitue, @Field("bottomLatitue") double bottomLatitue);

    //根据经纬度搜索附近当前用户可见的开源钓点信息
    @FormUrlEncoded
    @POST("api/fishingspot/v2/mapspot/myPublicSpots")
    Observable<BaseBean<List<MapSpotBean>>> getMapMyOpenSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("zoom") int zoom,
                                                                 @Field("topLongitue") double topLongitue, @Field("topLatitue") double topLatitue,
                                                                 @Field("bottomLongitue") double bottomLongitue, @Field("bottomLatitue") double bottomLatitue);

    //根据经纬度搜索附近当前用户的好友私有钓点信息
    @FormUrlEncoded
    @POST("api/fishingspot/v2/mapspot/myFriendsPrivateSpots")
    Observable<BaseBean<List<MapSpotBean>>> getMapMyFriendPrivateSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("zoom") int zoom,
                                                                          @Field("topLongitue") double topLongitue, @Field("topLatitue") double topLatitue,
                                                                          @Field("bottomLongitue") double bottomLongitue, @Field("bottomLatitue") double bottomLatitue);

    //根据经纬度搜索当前用户保存的钓点
    @FormUrlEncoded
    @POST("api/fishingspot/v2/mapspot/mysavedspots")
    Observable<BaseBean<List<MapSpotBean>>> getMapMySaveSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("zoom") int zoom,
                                                                 @Field("topLongitue") double topLongitue, @Field("topLatitue") double topLatitue,
                                                                 @Field("bottomLongitue") double bottomLongitue, @Field("bottomLatitue") double bottomLatitue);

    //地图获取其他人的开源的地图标记
    //传参同上 根据经纬度，缩放比例，和地图自己的4个边界经纬度
    @FormUrlEncoded
    @POST("api/fishingspot/v2/mapspot/otherspots")
    Observable<BaseBean<List<MapSpotBean>>> getMapOtherSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("zoom") int zoom,
                                                                @Field("topLongitue") double topLongitue, @Field("topLatitue") double topLatitue,
                                                                @Field("bottomLongitue") double bottomLongitue, @Field("bottomLatitue") double bottomLatitue);

    //******************地图获取用户搜索钓点列表******************
    @FormUrlEncoded
    @POST("api/fishingspot/v2/search/spot/new")
    Observable<BaseBean<List<MapSpotBean>>> getUserSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("zoom") int zoom, @Field("text") String text);

    //******************收藏公有或者好友的标记******************
    @FormUrlEncoded
    @POST("api/fishingspot/v2/mapspot/persistence")
    Observable<BaseBean<Boolean>> getSaveSpot(@Field("token") String token, @Field("customerId") String customerId, @Field("spotId") String spotId);

    //******************取消收藏公有或者好友的标记******************
    @FormUrlEncoded
    @POST("api/fishingspot/v2/mapspot/deletion")
    Observable<BaseBean<Boolean>> getCancelSpot(@Field("token") String token, @Field("customerId") String customerId, @Field("spotId") String spotId);

    //******************根据关键字搜索用户钓点******************
    @FormUrlEncoded
    @POST("api/fishingspot/v2/search/spot/user")
    Observable<BaseBean<List<String>>> getSearchSpotList(@Field("token") String token, @Field("customerId") String customerId, @Field("text") String text);

    //******************搜索联想词******************
    @FormUrlEncoded
    @POST("api/socialcontact/v2/searchTerm")
    Observable<BaseBean<List<String>>> getSearchTextList(@Field("token") String token, @Field("customerId") String customerId, @Field("rows") int rows, @Field("itemType") int itemType, @Field("text") String text);

    //第三方分享次数统计
    @FormUrlEncoded
    @POST("api/socialcontact/v2/share/third/count")
    Observable<BaseBean<Boolean>> shareResult(@Field("token") String token, @Field("customerId") String customerId, @Field("itemId") String id, @Field("thirdType") int thirdType, @Field("type") int type);

    //修正渔获鱼种
    @FormUrlEncoded
    @POST("api/fishcatches/v2/species/correct")
    Observable<BaseBean<Boolean>> getChangeFishSpecies(@Field("token") String token, @Field("customerId") String customerId, @Field("catchesId") String id, @Field("fishId") String fishId);

    //下载无人机钓点
    @FormUrlEncoded
    @POST("api/fishingspot/v2/drone/spot/download")
    Observable<BaseBean<List<DroneSpotInfoBean>>> getDroneSpotList(@Field("token") String token, @Field("customerId") String customerId);

    //同步无人机钓点（新增与删除）
    @FormUrlEncoded
    @POST("api/fishingspot/v2/drone/spot/refresh")
    Observable<BaseBean<String>> refreshDroneSpotList(@Field("token") String token, @Field("customerId") String customerId,
                                                      @Field("insertDataJson") String insertDataJson, @Field("deleteUUid") String deleteUUid);

    //删除无人机钓点
    @FormUrlEncoded
    @POST("api/fishingspot/v2/drone/spot/delete")
    Observable<BaseBean<String>> deleteDroneSpot(@Field("token") String token, @Field("customerId") String customerId, @Field("deleteUUid") String deleteUUid);

    //获取视频播放凭证
    @FormUrlEncoded
    @POST("api/distributionother/v2/getVideoPlayKey")
    Observable<BaseBean<PlayKeyBean>> getVideoPlayKey(@Field("token") String token, @Field("customerId") String customerId, @Field("videoId") String videoId);

    //获取官方经验布局信息详情
    @FormUrlEncoded
    @POST("api/discovery/v2/fishingexperience/detail/markup/new")
    Observable<BaseBean<FishBlogBean>> getOfficialBlog(@Field("token") String token, @Field("customerId") String customerId, @Field("callback") String callback, @Field("experienceId") String experienceId);


    //获取我的钓点列表
    @FormUrlEncoded
    @POST("api/socialcontact/v2/mySpots")
    Observable<BaseBean<List<MySpotBean>>> getMySpotList(@Field("token") String token, @Field("customerId") String customerId);

    //获取经验详情
    @FormUrlEncoded
    @POST("api/socialcontact/v2/experience/detail/new")
    Observable<BaseBean<FishBlogBean>> getSocialBlogDetail(@Field("token") String token, @Field("customerId") String customerId, @Field("experienceId") String experienceId);

    //获取生活详情
    @FormUrlEncoded
    @POST("api/socialcontact/v2/otheritem/detail")
    Observable<BaseBean<FishLifeBean>> getSocialLifeDetail(@Field("token") String token, @Field("customerId") String customerId, @Field("otherItemId") String otherItemId);

    //投稿钓点详情
    @FormUrlEncoded
    @POST("api/socialcontact/v2/spot/detail")
    Observable<BaseBean<FishSpotBean>> getSocialSpotDetail(@Field("token") String token, @Field("customerId") String customerId, @Field("spotId") String spotId);


    //删除经验接口
    @FormUrlEncoded
    @POST("api/experience/v2/deletion")
    Observable<BaseBean<Boolean>> getSocialBlogDelete(@Field("token") String token, @Field("customerId") String customerId, @Field("experienceId") String experienceId);

    //删除Other接口
    @FormUrlEncoded
    @POST("api/distributionother/v2/deletion")
    Observable<BaseBean<Boolean>> getSocialLifeDelete(@Field("token") String token, @Field("customerId") String customerId, @Field("otherItemId") String otherItemId);

    //删除spot接口
    @FormUrlEncoded
    @POST("api/fishingspot/v2/deletion")
    Observable<BaseBean<Boolean>> getSocialSpotDelete(@Field("token") String token, @Field("customerId") String customerId, @Field("fishingSpotId") String fishingSpotId);

    //举报发送的接口
    @FormUrlEncoded
    @POST("api/socialcontact/v2/accusation/do")
    Observable<BaseBean<Boolean>> getSocialDoReport(@Field("token") String token, @Field("customerId") String customerId, @Field("itemId") String itemId,
                                                    @Field("type") String type, @Field("postId") String postId, @Field("reasonId") String reasonId, @Field("content") String content);

}
