/*
 * Declares the HTTP calls for equipment lists, presets, friends and users, sharing, drone
 * connection, fishing spots, media upload keys and publishing posts, as a Retrofit interface whose
 * implementation Retrofit generates at runtime. Each method sends a form-encoded POST to a path
 * relative to the client's base URL and returns an RxJava Observable of BaseBean wrapping the
 * typed payload. Every method carries token and customerId fields. The list calls page with page
 * and rows. The publish calls take long positional parameter lists, so callers must match the
 * order exactly.
 */
package com.dranerio.telrolio.mvp.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.adapter.SpotRelatedHistoryBean;
import com.dranerio.telrolio.bean.ConnectDroneBean;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.ImageKeyBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.PresetBean;
import com.dranerio.telrolio.bean.PresetDroneBean;
import com.dranerio.telrolio.bean.PresetLureBean;
import com.dranerio.telrolio.bean.PresetRodBean;
import com.dranerio.telrolio.bean.SpotBean;
import com.dranerio.telrolio.bean.VideoKeyBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPostApi {

     /*
     * 功    能：获得drone列表
     * 方法名：getDroneList
     *
     * @param page         页
     * @param rows         行
     **/
    @FormUrlEncoded
    @POST("api/discovery/v2/drones")
    Observable<BaseBean<List<PresetDroneBean>>> getDroneList(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("page") int page,
            @Field("rows") int rows);

    /*
      * 功    能：获得rod列表
      * 方法名：getRodList
      *
      * @param page         页
      * @param rows         行
      **/
    @FormUrlEncoded
    @POST("api/discovery/v2/rods")
    Observable<BaseBean<List<PresetRodBean>>> getRodList(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("page") int page,
            @Field("rows") int rows);

    /*
     * 功    能：获得lure列表
     * 方法名：getLureList
     *
     * @param page         页
     * @param rows         行
     **/
    @FormUrlEncoded
    @POST("api/discovery/v2/lures")
    Observable<BaseBean<List<PresetLureBean>>> getLureList(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("page") int page,
            @Field("rows") int rows);

    /*
     * 功    能：获得预设列表
     * 方法名：getPresetList
     *
     * @param page         页
     * @param rows         行
     **/
    @FormUrlEncoded
    @POST("api/combination/v2/combinations")
    Observable<BaseBean<List<PresetBean>>> getPresetList(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("page") int page,
            @Field("rows") int rows);

    /*
       * 功    能：新增/修改预设
       * 方法名：getOperationPreset
       *
       * @param type          接口路径中的操作类型
       *
       * combinationId (string, optional): 组合Id ,
       * name (string, optional): 组合名称 ,
       * rigId (string, optional): 钓组Id ,
       * methodId (string, optional): 钓法Id ,
       * baitId (string, optional): 饵料Id ,
       * rodId (string, optional): 鱼竿Id ,
       * lureId (string, optional): 拟饵Id ,
       **/
    @FormUrlEncoded
    @POST("api/combination/v2/{type}")
    Observable<BaseBean<Boolean>> getOperationPreset(
            @Path("type") String type,
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("combinationId") String combinationId,
            @Field("name") String name,
            @Field("rigId") String rigId,
            @Field("methodId") String methodId,
            @Field("baitId") String baitId,
            @Field("rodId") String rodId,
            @Field("lureId") String lureId,
            @Field("droneId") String droneId);

    /*
        * 功    能：获得朋友列表
        * 方法名：getFriendList
        *
        * @param page         页
        * @param rows         行
        **/
    @FormUrlEncoded
    @POST("api/customer/v2/myfriends")
    Observable<BaseBean<List<DiscoverPeopleBean>>> getFriendList(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("page") int page,
            @Field("rows") int rows);

    /*
     * 功    能：获得用户列表
     * 方法名：getUserList
     *
     * @param page         页
     * @param rows         行
     **/
    @FormUrlEncoded
    @POST("api/customer/v2/customers")
    Observable<BaseBean<List<DiscoverPeopleBean>>> getUserList(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("text") String text,
            @Field("page") int page,
            @Field("rows") int rows);

    /*
        * 功    能：分享
        * 方法名：getShareResult
        **/
    @FormUrlEncoded
    @POST("api/socialcontact/v2/share/do")
    Observable<BaseBean<Boolean>> getShareResult(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("itemId") String itemId,
            @Field("receiverId") String receiverId,
            @Field("type") int type);

    /**
     * Unlike the other calls, customerId comes before token here. Both are Strings, so swapping
     * them still compiles but sends each value under the other key. The mac and remark values go
     * to the server as given.
     */
    @FormUrlEncoded
    @POST("api/customer/v2/drone/connection")
    Observable<BaseBean<ConnectDroneBean>> getConnectDrone(
            @Field("customerId") String customerId,
            @Field("token") String token,
            @Field("mac") String mac,
            @Field("remark") String remark);

    /*
      * 功    能：获得渔圈地图列表
      * 方法名：getSpotList
      **/
    @FormUrlEncoded
    @POST("api/fishingspot/v2/spotMap/upgrade")
    Observable<BaseBean<List<SpotBean>>> getSpotList(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("zoom") int zoom,
            @Field("topLongitue") double topLongitude,
            @Field("topLatitue") double topLatitude,
            @Field("bottomLongitue") double bottomLongitude,
            @Field("bottomLatitue") double bottomLatitude);

    /*
     * 功    能：获得ID city
     * 方法名：getCityInfo
     **/
    @FormUrlEncoded
    @POST("api/fishingspot/v2/city/locate")
    Observable<BaseBean<DiscoverCityBean>> getCityInfo(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude);

    /*
    * 功    能：公开  渔圈
    * 方法名：getOpenSpot
    **/
    @FormUrlEncoded
    @POST("api/fishingspot/v2/self/privateToPublic")
    Observable<BaseBean<String>> getOpenSpot(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("spotId") String spotId);

    /*
    * 功    能：不公开  渔圈
    * 方法名：getPrivateSpot
    **/
    @FormUrlEncoded
    @POST("api/fishingspot/v2/self/publicToPrivate")
    Observable<BaseBean<String>> getPrivateSpot(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("spotId") String spotId);

    /*
   * 功    能：渔圈相关鱼种历史记录
   * 方法名：getSpotFishHistory
   **/
    @FormUrlEncoded
    @POST("api/fishingspot/v2/relation/historyFishInfo")
    Observable<BaseBean<List<SpotRelatedHistoryBean>>> getSpotFishHistory(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("fishId") String fishId);
    /*
       * 功    能：發布时获得图片Key
       * 方法名：getImageKey
       **/
    @FormUrlEncoded
    @POST("api/distributionother/v2/getImageKey")
    Observable<BaseBean<ImageKeyBean>> getImageKey(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("imageType") String imageType,
            @Field("imageExt") String imageExt);

    /*
    * 功    能：發布时获得视频Key
    * 方法名：getVideoKey
    **/
    @FormUrlEncoded
    @POST("api/distributionother/v2/getVideoKey")
    Observable<BaseBean<VideoKeyBean>> getVideoKey(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("imageType") String imageType,
            @Field("imageExt") String imageExt,
            @Field("title") String title,
            @Field("fileName") String fileName,
            @Field("coverURL") String coverURL);

    /*
        * 功    能：发布上提竿
        * 方法名：getPostLift
        **/
    @FormUrlEncoded
    @POST("api/distributionother/v2/publish/new")
    Observable<BaseBean<PostResultBean>> getPostLift(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("content") String content,
            @Field("otherPic") String otherPic,
            @Field("remarkIds") String remarkIds,
            @Field("remarkNames") String remarkNames,
            @Field("videoId") String videoId,
            @Field("fishId") String fishId,
            @Field("activityId") String activityId,
            @Field("topicIds") String topicIds,
            @Field("topicNames") String topicNames,
            @Field("visibility") int visibility,
            @FieldMap Map<String, Object> args);

    /*
    * 功    能：发布博客
    * 方法名：getPostBlog
    **/
    @FormUrlEncoded
    @POST("api/experience/v2/publish/new")
    Observable<BaseBean<PostResultBean>> getPostBlog(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("title") String title,
            @Field("coverPic") String coverPic,
            @Field("content") String content,
            @Field("fishId") String fishId,
            @Field("fishName") String fishName,
            @Field("rigId") String rigId,
            @Field("rigName") String rigName,
            @Field("baitId") String baitId,
            @Field("baitName") String baitName,
            @Field("methodId") String methodId,
            @Field("methodName") String methodName,
            @Field("version") int version,
            @Field("featureId") String featureId,
            @Field("topicIds") String topicIds,
            @Field("topicNames") String topicNames,
            @FieldMap Map<String, Object> args);

    /*
       * 功    能：发布活动鱼获
       * 方法名：getPostActivity
       **/
    @FormUrlEncoded
    @POST("api/fishcatches/v2/publish/activityCatch")
    Observable<BaseBean<PostResultBean>> getPostActivity(
            @Field("isRelease") int isRelease,
            @Field("customerId") String customerId,
            @Field("isLeaderboard") int isLeaderboard,
            @Field("fishId") String fishId,
            @Field("fishName") String fishName,
            @Field("groupPhotos") String groupPhotos,
            @Field("fishLength") double fishLength,
            @Field("lenPic") String lenPic,
            @Field("catchTimeNum") long catchTimeNum,
            @Field("cityId") String cityId,
            @Field("detailLocation") String detailLocation,
            @Field("spotId") String spotId,
            @Field("activityId") String activityId,
            @Field("activityName") String activityName,
            @Field("rigId") String rigId,
            @Field("rigName") String rigName,
            @Field("baitId") String baitId,
            @Field("baitName") String baitName,
            @Field("methodId") String methodId,
            @Field("methodName") String methodName,
            @Field("rodId") String rodId,
            @Field("rodName") String rodName,
            @Field("lureId") String lureId,
            @Field("lureName") String lureName,
            @Field("droneId") String droneId,
            @Field("droneName") String droneName,
            @Field("content") String content,
            @Field("otherPic") String otherPic,
            @Field("spotPoints") double spotPoints,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("catchId") String catchId,
            @Field("locationPic") String locationPic,
            @Field("fishWeight") double fishWeight,
            @Field("weightPic") String weightPic,
            @Field("remarkNames") String remarkNames,
            @Field("remarkIds") String remarkIds,
            @Field("hookSize") String hookSize,
            @Field("fishingLineStrength") double fishingLineStrength,
            @Field("sinkerWeight") double sinkerWeight,
            @Field("token") String token,
            @Field("topicIds") String topicIds,
            @Field("topicNames") String topicNames);

    /*
       * 功    能：发布讨论鱼获编辑
       * 方法名：getPostCatch
       **/
    @FormUrlEncoded
    @POST("api/fishcatches/v2/publish/upgrade")
    Observable<BaseBean<PostResultBean>> getPostCatch(
            @Field("isRelease") int isRelease,
            @Field("customerId") String customerId,
            @Field("isLeaderboard") int isLeaderboard,
            @Field("fishId") String fishId,
            @Field("fishName") String fishName,
            @Field("groupPhotos") String groupPhotos,
            @Field("fishLength") double fishLength,
            @Field("lenPic") String lenPic,
            @Field("catchTimeNum") long catchTimeNum,
            @Field("cityId") String cityId,
            @Field("detailLocation") String detailLocation,
            @Field("spotId") String spotId,
            @Field("activityId") String activityId,
            @Field("activityName") String activityName,
            @Field("rigId") String rigId,
            @Field("rigName") String rigName,
            @Field("baitId") String baitId,
            @Field("baitName") String baitName,
            @Field("methodId") String methodId,
            @Field("methodName") String methodName,
            @Field("rodId") String rodId,
            @Field("rodName") String rodName,
            @Field("lureId") String lureId,
            @Field("lureName") String lureName,
            @Field("droneId") String droneId,
            @Field("droneName") String droneName,
            @Field("content") String content,
            @Field("otherPic") String otherPic,
            @Field("spotPoints") double spotPoints,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("catchId") String catchId,
            @Field("locationPic") String locationPic,
            @Field("fishWeight") double fishWeight,
            @Field("weightPic") String weightPic,
            @Field("remarkNames") String remarkNames,
            @Field("remarkIds") String remarkIds,
            @Field("hookSize") String hookSize,
            @Field("fishingLineStrength") double fishingLineStrength,
            @Field("sinkerWeight") double sinkerWeight,
            @Field("token") String token,
            @Field("topicIds") String topicIds,
            @Field("topicNames") String topicNames);
    /*
        * 功    能：發布渔圈编辑
        * 方法名：getPostSpot
        **/
    @FormUrlEncoded
    @POST("api/fishingspot/v2/publish/new")
    Observable<BaseBean<PostResultBean>> getPostSpot(
            @Field("token") String token,
            @Field("customerId") String customerId,
            @Field("visibility") int visibility,
            @Field("isFishingPoint") int isFishingPoint,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("cityId") String cityId,
            @Field("discoveryTimeNum") long discoveryTimeNum,
            @Field("content") String content,
            @Field("droneId") String droneId,
            @Field("droneVersion") String droneVersion,
            @Field("soundingModel") String soundingModel,
            @Field("crossSectionPic") String crossSectionPic,
            @Field("contourPic") String contourPic,
            @Field("pic") String pic,
            @Field("remarkNames") String remarkNames,
            @Field("remarkIds") String remarkIds,
            @Field("fishingRelationJson") String fishingRelation,
            @Field("fishingSpotTagJson") String fishingSpotTag,
            @Field("topicIds") String topicIds,
            @Field("topicNames") String topicNames);

}
