/*
 * Sends posting, preset, spot, user-search and upload-key requests to IPostApi for
 * IPostContract.Model. The constructor sets the inherited api field. Each method forwards its
 * arguments in declared order to the api method of the same name, then composes
 * Transformer.switchSchedulers onto the returned Observable. The post methods carry long
 * positional lists, two of them ending in a Map of extra values, so this class, IPostApi and
 * IPostContract.Model must keep identical parameter orders. No state is kept beyond api, and
 * nothing is subscribed here.
 */
package com.dranerio.telrolio.mvp.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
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
import com.dranerio.telrolio.mvp.api.IPostApi;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.contract.IPostContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PostModel extends BaseModel<IPostApi> implements IPostContract.Model {
    public PostModel() {
        // Fills the inherited api field before any method runs; every forwarding call below reads
        // it without a null check.
        api = getApiInstance(IPostApi.class);
    }

    /**
     * Forty-three arguments are forwarded strictly by position, and most are Strings. Swapping two
     * of them, for example detailLocation and activityId, still compiles but sends each value under
     * the other's field. Keep this list, IPostApi and IPostContract.Model in the same order.
     */
    @Override
    public Observable<BaseBean<PostResultBean>> getPostCatch(int isRelease, String uid, int isLeaderboard, String fishId, String fishName, String groupPhotos, double fishLength, String lenPic, long catchTime,
                                                             String cityId, String detailLocation, String spotId, String activityId, String activityName,
                                                             String rigId, String rigName, String baitId, String baitName, String methodId,
                                                             String methodName, String rodId, String rodName, String lureId, String lureName,
                                                             String droneId, String droneName, String content, String otherPic,
                                                             double spotPoints, double longitude, double latitude, String catchId, String locationPic, double fishWeight,
                                                             String weightPic, String remarkNames, String remarkIds, String hookSize,
                                                             double fishingLineStrength, double sinkerWeight, String token, String topicIds,
                                                             String topicNames) {
        // token sits near the end, after sinkerWeight, unlike most methods in this class where it
        // leads. The doubles fishLength, spotPoints, longitude, latitude, fishWeight,
        // fishingLineStrength and sinkerWeight can also be swapped among themselves without a
        // compile error.
        return api.getPostCatch(isRelease, uid, isLeaderboard, fishId, fishName,
                groupPhotos, fishLength, lenPic, catchTime, cityId, detailLocation, spotId, activityId, activityName,
                rigId, rigName, baitId, baitName, methodId, methodName, rodId, rodName,
                lureId, lureName, droneId, droneName, content, otherPic,
                spotPoints, longitude, latitude, catchId, locationPic, fishWeight,
                weightPic, remarkNames, remarkIds, hookSize,
                fishingLineStrength, sinkerWeight, token, topicIds,
                topicNames).compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());
    }

    /**
     * Takes exactly the same forty-three parameters as getPostCatch and forwards them in the same
     * order, but to api.getPostActivity. A change to one list needs the matching change to the
     * other, to IPostApi and to IPostContract.Model.
     */
    @Override
    public Observable<BaseBean<PostResultBean>> getPostActivity(int isRelease, String uid, int isLeaderboard, String fishId, String fishName, String groupPhotos, double fishLength, String lenPic, long catchTime,
                                                                String cityId, String detailLocation, String spotId, String activityId, String activityName,
                                                                String rigId, String rigName, String baitId, String baitName, String methodId,
                                                                String methodName, String rodId, String rodName, String lureId, String lureName,
                                                                String droneId, String droneName, String content, String otherPic,
                                                                double spotPoints, double longitude, double latitude, String catchId, String locationPic, double fishWeight,
                                                                String weightPic, String remarkNames, String remarkIds, String hookSize,
                                                                double fishingLineStrength, double sinkerWeight, String token, String topicIds,
                                                                String topicNames) {
        // isRelease and isLeaderboard are ints passed as given. This method applies no defaults or
        // range checks to them or to the other values.
        return api.getPostActivity(isRelease, uid, isLeaderboard, fishId, fishName,
                groupPhotos, fishLength, lenPic, catchTime, cityId, detailLocation, spotId, activityId, activityName,
                rigId, rigName, baitId, baitName, methodId, methodName, rodId, rodName,
                lureId, lureName, droneId, droneName, content, otherPic,
                spotPoints, longitude, latitude, catchId, locationPic, fishWeight,
                weightPic, remarkNames, remarkIds, hookSize,
                fishingLineStrength, sinkerWeight, token, topicIds,
                topicNames).compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<PresetBean>>> getPresetList(String token, String customerId, int page, int pageSize) {
        // Paged with page and pageSize, like the lure, rod, drone and friend lists below. Each
        // returns its own bean type inside BaseBean.
        return api.getPresetList(token, customerId, page, pageSize).compose(Transformer.<BaseBean<List<PresetBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<DiscoverCityBean>> getCityInfo(String token, String customerId, double lat, double lng) {
        // lat comes before lng here, the opposite of getPostSpot's lon, lat and of getSpotList's
        // longitude-first corners. A caller copying values between these calls must reorder them.
        return api.getCityInfo(token, customerId, lat, lng).compose(Transformer.<BaseBean<DiscoverCityBean>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<Boolean>> getOperationPreset(String type, String token, String customerId, String combinationId, String name,
                                                            String rigId, String methodId, String baitId, String rodId, String lureId, String droneId) {
        // type is the first parameter, before token, unlike the token-first order elsewhere in
        // this class, and all eleven are Strings, so any swap compiles. The ids also run rigId,
        // methodId, baitId, whereas getPostCatch has rigId, baitId, methodId.
        return api.getOperationPreset(type, token, customerId, combinationId, name,
                rigId, methodId, baitId, rodId, lureId, droneId).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<PresetLureBean>>> getLureList(String token, String customerId, int page, int pageSize) {
        return api.getLureList(token, customerId, page, pageSize).compose(Transformer.<BaseBean<List<PresetLureBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<PresetRodBean>>> getRodList(String token, String customerId, int page, int pageSize) {
        return api.getRodList(token, customerId, page, pageSize).compose(Transformer.<BaseBean<List<PresetRodBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<PresetDroneBean>>> getDroneList(String token, String customerId, int page, int pageSize) {
        return api.getDroneList(token, customerId, page, pageSize).compose(Transformer.<BaseBean<List<PresetDroneBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getFriendList(String token, String customerId, int page, int pageSize) {
        return api.getFriendList(token, customerId, page, pageSize).compose(Transformer.<BaseBean<List<DiscoverPeopleBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getUserList(String token, String customerId, String text,int page, int pageSize) {
        // text sits between customerId and page; that is the only difference from getFriendList's
        // parameter list, and both return DiscoverPeopleBean lists.
        return api.getUserList(token, customerId,text, page, pageSize).compose(Transformer.<BaseBean<List<DiscoverPeopleBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<PostResultBean>> getPostLift(String token, String customerId, String content, String otherPic,
                                                            String remarkIds, String remarkNames, String videoId, String fishId,
                                                            String activityId, String topicIds, String topicNames, int visibility, Map<String, Object> map) {
        // map is forwarded as the same reference after the twelve fixed arguments, and visibility
        // is the only int. Nothing here merges map with the named values or checks it for null.
        return api.getPostLift(token, customerId, content, otherPic, remarkIds, remarkNames, videoId, fishId, activityId, topicIds, topicNames,visibility,map)
                .compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<PostResultBean>> getPostSpot(String token, String customerId, int visibility, int isFishingPoint, double lon, double lat,
                                                            String cityId, long time, String content, String droneId, String droneVersion,
                                                            String soundingModel, String crossSectionPic, String contourPic, String pic,
                                                            String remarkNames, String remarkIds, String fishingRelationJson, String fishingSpotTagJson,
                                                            String topicIds, String topicNames) {
        // Twenty-one arguments are sent, with lon before lat and time as a long.
        // fishingRelationJson and fishingSpotTagJson are plain Strings, so any serialization into
        // them happens before this call.
        return api.getPostSpot(token, customerId, visibility, isFishingPoint, lon, lat, cityId, time, content, droneId, droneVersion, soundingModel, crossSectionPic, contourPic, pic, remarkNames, remarkIds, fishingRelationJson,fishingSpotTagJson,
                        topicIds,topicNames)
                .compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());
    }

    /**
     * Coordinates go topLongitue then topLatitue, followed by bottomLongitue and bottomLatitue. All
     * four are doubles, so an ordering mistake is not caught at compile time.
     */
    @Override
    public Observable<BaseBean<List<SpotBean>>> getSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        return api.getSpotList(token,customerId,zoom,topLongitue,topLatitue,bottomLongitue,bottomLatitue).compose(Transformer.<BaseBean<List<SpotBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> getOpenSpot(String token, String customerId, String spotId) {
        // getOpenSpot and getPrivateSpot take the same three Strings and both return
        // BaseBean<String>; they differ only in which api method is called.
        return api.getOpenSpot(token,customerId,spotId).compose(Transformer.<BaseBean<String>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<ConnectDroneBean>> getConnectDrone(String userId, String token, String mac, String remark) {
        // userId comes before token here, unlike the token-first methods. mac and remark are
        // Strings forwarded unchanged.
        return api.getConnectDrone(userId,token,mac,remark).compose(Transformer.<BaseBean<ConnectDroneBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> getPrivateSpot(String token, String customerId, String spotId) {
        return api.getPrivateSpot(token,customerId,spotId).compose(Transformer.<BaseBean<String>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getShareResult(String token, String customerId, String itemId, String receiverId,int type) {
        // type is the final int. itemId and receiverId are both Strings and can be swapped without
        // a compile error.
        return api.getShareResult(token,customerId,itemId,receiverId,type).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());

    }

    /**
     * The arguments line up with IPostApi.getPostBlog by position, with params last. Inserting a
     * parameter here requires the same insertion there.
     */
    @Override
    public Observable<BaseBean<PostResultBean>> getPostBlog(String token, String customerId, String title, String coverPic,
                                                            String content,String fishId, String fishName, String rigId, String rigName, String baitId, String baitName, String methodId,
                                                            String methodName, int version, String featureId, String topicIds, String topicNames,Map<String,Object> params) {
        // version is the only int, and params is forwarded as the same Map reference without being
        // merged with the named fields.
        return api.getPostBlog(token, customerId, title, coverPic, content, fishId,fishName, rigId, rigName,baitId,baitName,methodId,methodName,version,featureId,topicIds,topicNames,params)
                .compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<SpotRelatedHistoryBean>>> getSpotFishHistory(String token, String customerId, String fishId) {
        // SpotRelatedHistoryBean is imported from the adapter package, whereas every other
        // response bean in this class comes from the bean package.
        return api.getSpotFishHistory(token,customerId,fishId)
                .compose(Transformer.<BaseBean<List<SpotRelatedHistoryBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<ImageKeyBean>> getImageKey(String token, String customerId, String imageType,String imageExt) {
        // Neither imageType nor imageExt is checked here; the ImageKeyBean comes back inside
        // BaseBean just as the api emits it.
        return api.getImageKey(token,customerId,imageType,imageExt)
                .compose(Transformer.<BaseBean<ImageKeyBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<VideoKeyBean>> getVideoKey(String token, String customerId, String imageType, String imageExt, String title, String fileName,String coverURL) {

        // Reuses getImageKey's first four parameters and adds title, fileName and coverURL after
        // them. All seven are Strings, so their order has to match IPostApi.getVideoKey exactly.
        return api.getVideoKey(token,customerId,imageType,imageExt,title,fileName,coverURL)
                .compose(Transformer.<BaseBean<VideoKeyBean>>switchSchedulers());
    }



}
