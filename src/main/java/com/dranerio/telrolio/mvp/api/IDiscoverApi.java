/*
 * Declares the Retrofit calls behind the discovery features: activities, comments, rigs, baits,
 * techniques, fish, cities, rankings, anglers, topics, follows, favorites, prize draws, no-fly
 * zones, app info and update checks. Each method is a form-encoded POST to a path relative to the
 * Retrofit base URL. Each returns an RxJava Observable of BaseBean wrapping the payload bean or
 * list, and no request is sent until the Observable is subscribed. The calls share no state and
 * need no set order. Every one carries the session token, and most also carry customerId.
 */
package com.dranerio.telrolio.mvp.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.AboutAppBean;
import com.dranerio.telrolio.bean.ActivityCommentBean;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.bean.BaitDetailBean;
import com.dranerio.telrolio.bean.BlogTypeBean;
import com.dranerio.telrolio.bean.CityDetailBean;
import com.dranerio.telrolio.bean.DiscoverActivityBean;
import com.dranerio.telrolio.bean.DiscoverBaitBean;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.bean.DiscoverExperienceBean;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.DiscoverKnotBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.DiscoverRankingCatchBean;
import com.dranerio.telrolio.bean.DiscoverRankingSpotBean;
import com.dranerio.telrolio.bean.DiscoverRigBean;
import com.dranerio.telrolio.bean.DiscoverTechniqueBean;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishDescriptionBean;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.LuckyDrawBean;
import com.dranerio.telrolio.bean.LuckyDrawPrizeBean;
import com.dranerio.telrolio.bean.LuckyDrawRecordBean;
import com.dranerio.telrolio.bean.LuckyPrizeBean;
import com.dranerio.telrolio.bean.MapSpotBean;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.PresetDroneBean;
import com.dranerio.telrolio.bean.RigDetailBean;
import com.dranerio.telrolio.bean.TechniqueDetailBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.bean.UpdateApkBean;
import com.dranerio.telrolio.bean.UpdateHardWareBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IDiscoverApi {
    // 获取活动列表
	@POST("api/discovery/v2/activities")
	@FormUrlEncoded
	Observable<BaseBean<List<DiscoverActivityBean>>> getDiscoverActivityList(@Field("token") String token,
                                                                             @Field("customerId") String customerId,
                                                                             @Field("state") int state,
                                                                             @Field("page") int page,
                                                                             @Field("rows") int rows);

	// 发表活动评论
    @POST("api/comment/v2/comment/do/new")
    @FormUrlEncoded
    Observable<BaseBean<String>> getCommonComment(@Field("token") String token,
                                                  @Field("customerId") String customerId,
                                                  @Field("itemId") String itemId,
                                                  @Field("pid") String pid,
                                                  @Field("content") String content,
                                                  @Field("type") int type,
                                                  @Field("score") double score,
                                                  @Field("replyToId") String replyToId,
                                                  @Field("isReply") int isReply,
                                                  @Field("remarkNames") String remarkNames,
                                                  @Field("remarkIds") String remarkIds,
                                                  @Field("subItemId") String subItemId);

    // 获取活动评论列表
    @POST("api/comment/v2/comment/list/new")
    @FormUrlEncoded
    Observable<BaseBean<List<ActivityCommentBean>>> getCommentList(@Field("token") String token,
                                                                   @Field("itemId") String itemId,
                                                                   @Field("rows") int rows);

    // 获取活动详情
    @POST("api/discovery/v2/activity/detail/new")
    @FormUrlEncoded
    Observable<BaseBean<ActivityDetailBean>> getActivityDetail(@Field("token") String token,
                                                               @Field("customerId") String customerId,
                                                               @Field("activityId") String activityId);

    // 获取无人机详情
    @POST("api/discovery/v2/drone/detail")
    @FormUrlEncoded
    Observable<BaseBean<PresetDroneBean>> getDroneDetail(@Field("droneId") String droneId,
                                                         @Field("token") String token,
                                                         @Field("customerId") String customerId);

    // 获取山竿详情
    @POST("api/discovery/v2/rig/detail")
    @FormUrlEncoded
    Observable<BaseBean<RigDetailBean>> getRigDetail(@Field("token") String token,
                                                     @Field("customerId") String customerId,
                                                     @Field("rigId") String rigId);

    // 获取搜索的山竿
    @POST("api/discovery/v2/search/rig")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverRigBean>>> getSearchRigList(@Field("text") String text,
                                                                 @Field("token") String token,
                                                                 @Field("customerId") String customerId);

    // 获取搜索的诱饵
    @POST("api/discovery/v2/search/bait")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverBaitBean>>> getSearchBaitList(@Field("text") String text,
                                                                   @Field("token") String token,
                                                                   @Field("customerId") String customerId);

    // 获取搜索的钓法技巧
    @POST("api/discovery/v2/search/method")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverTechniqueBean>>> getSearchTechniqueList(@Field("text") String text,
                                                                             @Field("token") String token,
                                                                             @Field("customerId") String customerId);

    // 获取搜索的活动
    @POST("api/discovery/v2/search/activity")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverActivityBean>>> getSearchActivityList(@Field("text") String text,
                                                                           @Field("token") String token,
                                                                           @Field("customerId") String customerId);

    // 获取搜索的钓鱼经验
    @POST("api/discovery/v2/search/experience")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverExperienceBean>>> getSearchExperienceList(@Field("text") String text,
                                                                               @Field("token") String token,
                                                                               @Field("customerId") String customerId);

    // 获取搜索的鱼
    @POST("api/discovery/v2/search/fish")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverFishBean>>> getSearchFishList(@Field("text") String text,
                                                                   @Field("token") String token,
                                                                   @Field("customerId") String customerId);

    // 获取搜索的城市
    @POST("api/discovery/v2/search/city")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverCityBean>>> getSearchCityList(@Field("text") String text,
                                                                   @Field("token") String token,
                                                                   @Field("containsCountry") boolean containsCountry,
                                                                   @Field("customerId") String customerId);

    // 获取博客类型列表
    @POST("api/feature/v2/list")
    @FormUrlEncoded
    Observable<BaseBean<List<BlogTypeBean>>> getBlogType(@Field("token") String token,
                                                                    @Field("customerId") String customerId,
                                                                    @Field("type") int type);

    // 获取山竿全集
    @POST("api/discovery/v2/rigs")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverRigBean>>> getRigList(@Field("token") String token,
                                                           @Field("rows") int rows,
                                                           @Field("page") int page,
                                                           @Field("customerId") String customerId,
                                                           @Field("isRigHistory") boolean isRigHistory,
                                                           @Field("keyword") String keyword);

    // 获取诱饵全集
    @POST("api/discovery/v2/baits")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverBaitBean>>> getBaitList(@Field("token") String token,
                                                             @Field("rows") int rows,
                                                             @Field("page") int page,
                                                             @Field("customerId") String customerId,
                                                             @Field("isBaitHistory") boolean isBaitHistory,
                                                             @Field("keyword") String keyword);

    // 获取钓法技巧全集
    @POST("api/discovery/v2/fishingmethods")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverTechniqueBean>>> getTechniqueList(@Field("token") String token,
                                                                       @Field("rows") int rows,
                                                                       @Field("page") int page,
                                                                       @Field("customerId") String customerId,
                                                                       @Field("keyword") String keyword);


    // 获取搜索的话题
    @POST("api/topic/v2/search")
    @FormUrlEncoded
    Observable<BaseBean<List<TopicBean>>> getSearchTopicList(@Field("token") String token,
                                                             @Field("customerId") String customerId,
                                                             @Field("text") String text);


    // 获取钓鱼经验
    @POST("api/discovery/v2/fishingexperiences")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverExperienceBean>>> getExperienceList(@Field("token") String token,
                                                                         @Field("rows") int rows,
                                                                         @Field("page") int page,
                                                                         @Field("customerId") String customerId,
                                                                         @Field("publisherId") String publisherId,
                                                                         @Field("fishId") String fishId,
                                                                         @Field("baitId") String baitId,
                                                                         @Field("rigId") String rigId,
                                                                         @Field("methodId") String methodId,
                                                                         @Field("featureId") String featureId,
                                                                         @Field("sort") String sort);

	// 获取鱼类列表
	@POST("api/discovery/v2/fishspecies")
	@FormUrlEncoded
	Observable<BaseBean<List<DiscoverFishBean>>> getFishList(@Field("token") String token,
                                                             @Field("rows") int rows,
                                                             @Field("page") int page,
                                                             @Field("customerId") String customerId,
                                                             @Field("isPublished") boolean isPublished,
                                                             @Field("isSpotHistory") boolean isSpotHistory,
                                                             @Field("keyword") String keyword);

	// 获取城市列表
	@POST("api/discovery/v2/country/cities")
	@FormUrlEncoded
    Observable<BaseBean<List<DiscoverCityBean>>> getCityList(@Field("token") String token,
                                                             @Field("customerId") String customerId,
                                                             @Field("countryId") String countryId);

    // 获取城市详情
    @POST("api/discovery/v2/city/detail")
    @FormUrlEncoded
    Observable<BaseBean<CityDetailBean>> getCityDetail(@Field("token") String token,
                                                       @Field("customerId") String customerId,
                                                       @Field("cityId") String cityId);

    // 获取城市鱼类列表
    @POST("api/socialcontact/v2/city/fish")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverFishBean>>> getCityFishList(@Field("token") String token,
                                                                 @Field("rows") int rows,
                                                                 @Field("page") int page,
                                                                 @Field("customerId") String customerId,
                                                                 @Field("cityId") String cityId);

    // 钓点分布图
    @POST("api/fishingspot/v2/fish/distribution/new")
    @FormUrlEncoded
    Observable<BaseBean<List<MapSpotBean>>> getFishDistribution(@Field("token") String token,
                                                                @Field("customerId") String customerId,
                                                                @Field("fishId") String fishId,
                                                                @Field("zoom") int zoom,
                                                                @Field("topLongitue") double topLongitue,
                                                                @Field("topLatitue") double topLatitue,
                                                                @Field("bottomLongitue") double bottomLongitue,
                                                                @Field("bottomLatitue") double bottomLatitue);

	// 获取渔获类型排行
	@POST("api/fishcatches/v2/capture/all/rankType")
	@FormUrlEncoded
    Observable<BaseBean<List<FishCatchBean>>> getCatchRankingTypeList(@Field("token") String token,
                                                                      @Field("customerId") String customerId,
                                                                      @Field("page") int page,
                                                                      @Field("rows") int rows,
                                                                      @Field("fishId") String fishId,
                                                                      @Field("cityId") String cityId,
                                                                      @Field("publisherId") String publisherId,
                                                                      @Field("activityId") String activityId,
                                                                      @Field("rankType") int rankType,
                                                                      @Field("rankFlag") int rankFlag,
                                                                      @Field("searchKey") String searchKey);

    // 获取渔获好友内排行
    @POST("api/fishcatches/v2/self/friend/rank")
    @FormUrlEncoded
    Observable<BaseBean<List<FishCatchBean>>> getFriendRankingTypeList(@Field("token") String token,
                                                                       @Field("customerId") String customerId,
                                                                       @Field("fishId") String fishId,
                                                                       @Field("page") int page,
                                                                       @Field("rows") int rows);

	// 获取渔获排行全集
	@POST("api/discovery/v2/all/capture/fish")
	@FormUrlEncoded
    Observable<BaseBean<List<DiscoverFishBean>>> getRankingFishList(@Field("token") String token,
                                                                    @Field("rows") int rows,
                                                                    @Field("page") int page,
                                                                    @Field("customerId") String customerId);

	// 获取钓友列表
	@POST("api/discovery/v2/fishmen")
	@FormUrlEncoded
    Observable<BaseBean<List<DiscoverPeopleBean>>> getPeopleList(@Field("token") String token,
                                                                 @Field("customerId") String customerId,
                                                                 @Field("longitude") double longitude,
                                                                 @Field("latitude") double latitude,
                                                                 @Field("page") int page,
                                                                 @Field("rows") int rows);

	// 设置可见
	@POST("api/discovery/v2/fishmen/setVisibility")
	@FormUrlEncoded
	Observable<BaseBean<String>> getPeopleVisibility(@Field("token") String token,
                                                     @Field("customerId") String customerId,
                                                     @Field("isVisibility") int isVisibility);

    // 获取渔获排行钓点全集
    @POST("api/fishingspot/v2/leaderboard/cover/spotsList")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverRankingSpotBean>>> getSpotRankingList(@Field("token") String token,
                                                                           @Field("customerId") String customerId,
                                                                           @Field("page") int page,
                                                                           @Field("rows") int rows);
    // 获取钓点排行类型
    @POST("api/fishingspot/v2/leaderboard/scope/rankType")
    @FormUrlEncoded
    Observable<BaseBean<List<FishSpotBean>>> getSpotRankingTypeList(@Field("token") String token,
                                                            @Field("customerId") String customerId,
                                                            @Field("page") int page,
                                                            @Field("rows") int rows,
                                                            @Field("cityId") String cityId,
                                                            @Field("rankType") int rankType,
                                                            @Field("rankFlag") int rankFlag);

    // 鱼类生涯排行
    @POST("api/distributionother/v2/activityList")
    @FormUrlEncoded
    Observable<BaseBean<List<FishLifeBean>>> getLifeRankinList(@Field("token") String token,
                                                               @Field("customerId") String customerId,
                                                               @Field("activityId") String activityId,
                                                               @Field("page") int page,
                                                               @Field("rows") int rows,
                                                               @Field("type") int type,
                                                               @Field("searchKey") String searchKey);

    // 获取渔获排行列表
    @POST("api/discovery/v2/fishspecies/new")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverRankingCatchBean>>> getCatchRankingList(@Field("token") String token,
                                                                             @Field("customerId") String customerId,
                                                                             @Field("page") int page,
                                                                             @Field("rows") int rows);

    // 获取鱼类详情
	@POST("api/discovery/v2/fish/detail")
	@FormUrlEncoded
	Observable<BaseBean<FishDetailBean>> getFishDetail(@Field("token") String token,
                                                       @Field("catchesId") String catchesId,
                                                       @Field("fishId") String fishId,
                                                       @Field("customerId") String customerId);

    // 获取鱼类描述
    @POST("api/discovery/v2/fish/desc/markup")
    @FormUrlEncoded
    Observable<BaseBean<FishDescriptionBean>> getFishDescription(@Field("callback") String callback,
                                                                 @Field("token") String token,
                                                                 @Field("fishId") String fishId,
                                                                 @Field("customerId") String customerId);

    // 获取钓法技巧详情
    @POST("api/discovery/v2/fishingmethod/detail")
    @FormUrlEncoded
    Observable<BaseBean<TechniqueDetailBean>> getTechniqueDetail(@Field("token") String token,
                                                                 @Field("customerId") String customerId,
                                                                 @Field("fishingMethodId") String fishingMethodId);

    // 获取矾线详情
    @POST("api/discovery/v2//knot/detail")
    @FormUrlEncoded
    Observable<BaseBean<DiscoverKnotBean>> getKnotDetail(@Field("token") String token,
                                                        @Field("customerId") String customerId,
                                                        @Field("knotId") String knotId);

    // 获取矾线列表
	@POST("api/discovery/v2/related/rig/knot")
	@FormUrlEncoded
	Observable<BaseBean<List<DiscoverKnotBean>>> getKnotList(@Field("token") String token,
                                                             @Field("rows") int rows,
                                                             @Field("page") int page,
                                                             @Field("customerId") String customerId,
                                                             @Field("rigId") String rigId);

    // 获取话题列表
    @POST("api/topic/v2/list")
    @FormUrlEncoded
    Observable<BaseBean<List<TopicBean>>> getTopicList(@Field("token") String token,
                                                       @Field("customerId") String customerId);

    // 获取热门标签
    @POST("api/topic/v2/listHot")
    @FormUrlEncoded
    Observable<BaseBean<List<TopicBean>>> getHotTopicList(@Field("token") String token,
                                                          @Field("customerId") String customerId);

    // 关注话题或用户
    @POST("api/focusitem/v2/focus/do")
    @FormUrlEncoded
    Observable<BaseBean<PostResultBean>> getDiscoverFocus(@Field("subjectId") String subjectId,
                                                          @Field("subjectType") int subjectType,
                                                          @Field("token") String token,
                                                          @Field("customerId") String customerId);

    // 取消关注话题或用户
    @POST("api/focusitem/v2/focus/cancel")
    @FormUrlEncoded
    Observable<BaseBean<Boolean>> getDiscoverCancelFocus(@Field("subjectId") String subjectId,
                                                         @Field("token") String token,
                                                         @Field("customerId") String customerId);

	// 获取诱饵详情
	@POST("api/discovery/v2/bait/detail")
	@FormUrlEncoded
    Observable<BaseBean<BaitDetailBean>> getBaitDetail(@Field("token") String token,
                                                       @Field("customerId") String customerId,
                                                       @Field("baitId") String baitId);

    // 更新硬件
    @POST("api/discovery/v2/hardwareupdate/list")
    @FormUrlEncoded
    Observable<BaseBean<List<UpdateHardWareBean>>> updateHardWare(@Field("token") String token,
                                                                  @Field("customerId") String customerId);

    // 更新软件
    @POST("api/discovery/v2/lastestVersion")
    @FormUrlEncoded
    Observable<BaseBean<List<UpdateApkBean>>> updateApk(@Field("token") String token,
                                                        @Field("customerId") String customerId,
                                                        @Field("type") int type,
                                                        @Field("versionNumber") String versionNumber);

    // 获取Ripton详情
    @POST("api/comment/v2/regarding/app")
    @FormUrlEncoded
    Observable<BaseBean<AboutAppBean>> getAppInfo(@Field("token") String token,
                                                  @Field("customerId") String customerId);


    // 创建收藏夹
    @POST("api/favorites/v2/add")
    @FormUrlEncoded
    Observable<BaseBean<String>> addFavoriteGroup(@Field("token") String token,
                                                  @Field("customerId") String customerId,
                                                  @Field("name") String name);

    // 获取收藏夹列表
    @POST("api/favorites/v2/list")
    @FormUrlEncoded
    Observable<BaseBean<List<FavoriteBean>>> getFavoriteList(@Field("token") String token,
                                                             @Field("customerId") String customerId);

    // 删除收藏夹
    @POST("api/favorites/v2/delete")
    @FormUrlEncoded
    Observable<BaseBean<String>> deleteFavoriteGroup(@Field("token") String token,
                                                     @Field("customerId") String customerId,
                                                     @Field("id") String id);

    // 编辑收藏夹名称
    @POST("api/favorites/v2/edit")
    @FormUrlEncoded
    Observable<BaseBean<String>> editFavoriteGroupName(@Field("token") String token,
                                                       @Field("customerId") String customerId,
                                                       @Field("id") String id,
                                                       @Field("name") String name);

    // 移动收藏夹
    @POST("api/favorites/v2/changeFavorites")
    @FormUrlEncoded
    Observable<BaseBean<String>> moveFavoriteToOtherGroup(@Field("token") String token,
                                                          @Field("customerId") String customerId,
                                                          @Field("relationId") String relationId,
                                                          @Field("favoritesId") String favoritesId);

    // 获取幸运盒子可领取的奖品清单
    @POST("api/games/v2/mysteryBox/prizeList")
    @FormUrlEncoded
    Observable<BaseBean<List<LuckyPrizeBean>>> getPrizeList(@Field("token") String token,
                                                            @Field("customerId") String customerId);


    // 获取幸运抽奖
    @POST("api/games/v2/mysteryBox/doPlay")
    @FormUrlEncoded
    Observable<BaseBean<List<LuckyDrawBean>>> getLuckDrawList(@Field("token") String token,
                                                              @Field("customerId") String customerId,
                                                              @Field("type") int type);


    // 获取我的中奖奖品
    @POST("api/games/v2/mysteryBox/myPrizes")
    @FormUrlEncoded
    Observable<BaseBean<List<LuckyDrawPrizeBean>>> getLuckDrawPrizeList(@Field("token") String token,
                                                                        @Field("customerId") String customerId);

    // 获取抽奖记录
    @POST("api/games/v2/mysteryBox/lotteryRecord")
    @FormUrlEncoded
    Observable<BaseBean<List<LuckyDrawRecordBean>>> getLuckDrawRecordList(@Field("token") String token,
                                                                          @Field("customerId") String customerId);

    // 获取禁飞区
    @POST("api/discovery/v2/center/noflyzone")
    @FormUrlEncoded
    Observable<BaseBean<List<NoflyZoneBean>>> getNoFlyZone(@Field("token") String token,
                                                           @Field("customerId") String customerId,
                                                           @Field("zoom") int zoom,
                                                           @Field("topLongitue") double topLongitue,
                                                           @Field("topLatitue") double topLatitue,
                                                           @Field("bottomLongitue") double bottomLongitue,
                                                           @Field("bottomLatitue") double bottomLatitue);

    // 获取官方钓鱼经验
    @POST("api/discovery/v2/officialexperiences")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscoverExperienceBean>>> getOfficialExperienceList(@Field("token") String token,
                                                                      @Field("rows") int rows,
                                                                      @Field("page") int page,
                                                                      @Field("customerId") String customerId);
}
