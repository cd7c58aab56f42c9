/*
 * Declares the MVP contract for publishing content and loading the data a post form needs:
 * catches, life posts, blogs, activity catches, fishing spots, sharing, drone pairing, gear
 * presets and media upload keys. Presenter methods take the raw form values and return nothing.
 * Model methods take much the same values and return an RxJava Observable of a BaseBean that wraps
 * the payload. Most view interfaces extend IBaseView with a success callback, whose argument type
 * matches a Model payload, and a no-argument error callback. Those shared payload types are what
 * let a presenter pass a Model result straight to the matching view.
 */
package com.dranerio.telrolio.mvp.contract;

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
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Only nested interfaces live here, so an implementing class picks the view pieces it needs, for
 * example implementing both getImageKeyView and getPostBlogView on one screen.
 */
public interface IPostContract {

    /**
     * The success argument is a DiscoverCityBean, the same type Model.getCityInfo wraps in its
     * BaseBean.
     */
    interface GetCityInfoView extends IBaseView {
        //成功返回接口
        void getCityInfo(DiscoverCityBean result);

        //失败返回接口
        void ongetCityInfoError();
    }

    /**
     * PostResultBean is the payload of five Model calls (getPostCatch, getPostLift, getPostBlog,
     * getPostActivity and getPostSpot), so this view shares its result type with the other post
     * views.
     */
    interface PostCatchView extends IBaseView {
        //成功返回接口
        void getPostCatch(PostResultBean result);

        //失败返回接口
        void onPostCatchError();
    }

    /**
     * Receives the PostResultBean that Model.getPostLift emits.
     */
    interface getPostLifeView extends IBaseView {
        //成功返回接口
        void showPostLife(PostResultBean result);

        //失败返回接口
        void onGetPostLifeError();
    }

    interface getPostBlogView extends IBaseView {
        //成功返回接口
        void showPostBlogResult(PostResultBean result);

        //失败返回接口
        void getPostBlogError();
    }

    /**
     * Receives the PostResultBean that Model.getPostSpot emits.
     */
    interface getPostSpotView extends IBaseView {
        //成功返回接口
        void showPostSpot(PostResultBean result);

        //失败返回接口
        void onPostSpotError();
    }

    /**
     * The success argument is a List of SpotBean, the payload type of getSpotList rather than of
     * getPostCatch.
     */
    interface getPostCatchWithSpotView extends IBaseView {
        //成功返回接口
        void showCatchWithSpot(List<SpotBean> result);

        //失败返回接口
        void onCatchWithSpotError();
    }

    /**
     * Opening and making a spot private both report a plain String result.
     */
    interface getOpenSpotView extends IBaseView {
        //成功返回接口
        void showOpenSpot(String result);

        //失败返回接口
        void onOpenSpotError();
    }

    interface getPrivateSpotView extends IBaseView {
        //成功返回接口
        void showPrivateSpot(String result);

        //失败返回接口
        void onPrivateSpotError();
    }

    /**
     * The flag is a boxed Boolean, matching Model.getShareResult's BaseBean<Boolean>, so a null
     * value can reach this callback.
     */
    interface getShareView extends IBaseView {
        //成功返回接口
        void showShareResult(Boolean success);

        //失败返回接口
        void getShareResultError();
    }

    /**
     * Takes the ConnectDroneBean payload of Model.getConnectDrone.
     */
    interface getConnectDroneView extends IBaseView {
        //成功返回接口
        void showConnectDroneResult(ConnectDroneBean result);

        //失败返回接口
        void getConnectDroneError();
    }

    /**
     * SpotRelatedHistoryBean comes from the adapter package, not the bean package used by the
     * other payloads.
     */
    interface getSpotFishHistoryView extends IBaseView {
        //成功返回接口
        void showSpotFishHistory(List<SpotRelatedHistoryBean> result);

        //失败返回接口
        void getSpotFishHistoryError();
    }

    /**
     * Unlike most views, success takes a primitive flag and a message, while
     * Model.getOperationPreset emits BaseBean<Boolean>. Whatever feeds this callback must unbox
     * that value, and a null Boolean would fail on unboxing.
     */
    interface getOperationPresetView extends IBaseView {
        //成功返回接口
        void showOperationPreset(boolean isSuccess, String message);

        //失败返回接口
        void onOperationPresetError();
    }

    /**
     * Each of the four gear list views takes a List of its own preset bean type and has its own
     * error callback.
     */
    interface getPresetListView extends IBaseView {
        //成功返回接口
        void showPresetList(List<PresetBean> presetBeans);

        //失败返回接口
        void onGetPresetError();
    }

    interface getLureListView extends IBaseView {
        //成功返回接口
        void showLureList(List<PresetLureBean> lure);

        //失败返回接口
        void onGetLureListError();
    }

    interface getDroneListView extends IBaseView {
        //成功返回接口
        void showDroneList(List<PresetDroneBean> drone);

        //失败返回接口
        void onGetDroneListError();
    }

    interface getRodListView extends IBaseView {
        //成功返回接口
        void showRodList(List<PresetRodBean> rod);

        //失败返回接口
        void onGetRodListError();
    }

    /**
     * This view and getUserListView declare no error callback, so a failed load has no dedicated
     * method here.
     */
    interface getFriendListView extends IBaseView {
        //成功返回接口
        void showFriendList(List<DiscoverPeopleBean> strings);
    }

    interface getUserListView extends IBaseView {
        //成功返回接口
        void showUserList(List<DiscoverPeopleBean> strings);
    }

    interface getImageKeyView extends IBaseView {
        //成功返回接口
        void showImageKey(ImageKeyBean imageKeyBean);

        //失败返回接口
        void getImageKeyError();
    }

    /**
     * The parameter is named imageKeyBean but its type is VideoKeyBean, the payload of
     * Model.getVideoKey.
     */
    interface getVideoKeyView extends IBaseView {
        //成功返回接口
        void showVideoKey(VideoKeyBean imageKeyBean);

        //失败返回接口
        void getVideoKeyError();
    }

    /**
     * Every method returns void, so a caller cannot read a result from these calls. Results can
     * only come back through the view callbacks above.
     */
    interface Presenter {

        /**
         * Latitude comes before longitude here, the opposite of getPostSpot and getPostCatch,
         * where longitude comes first.
         */
        void getCityInfo(String token, String customerId, double lat, double lon);

        /**
         * Arguments are positional. Many neighbouring String and double parameters mean a swapped
         * argument still compiles and ends up in the wrong field. The parameter list is identical
         * to getPostActivity's.
         */
        void getPostCatch(int isRelease, String userId, int isLeaderboard, String fishId, String fishName
                , String groupPhotos, double fishLength, String lenPic, long catchTime, String cityId
                , String detailLocation, String spotId, String activityId, String activityName, String rigId, String rigName, String baitId
                , String baitName, String methodId, String methodName, String rodId, String rodName, String lureId, String lureName
                , String droneId, String droneName, String content, String otherPic, double spotPoints, double longitude, double latitude, String
                catchId, String locationPic, double fishWeight, String weightPic, String remarkNames, String remarkIds, String hookSize,
                double fishingLineStrength, double sinkerWeight, String
                        token, String topicIds, String topicNames);

        /**
         * The map argument carries extra values alongside the fixed fields.
         */
        void getPostLift(String token, String userId, String content, String otherPic, String remarkIds,
                         String remarkNames, String videoId, String fishId, String activityId, String topicIds, String
                                 topicNames, int visibility, Map<String, Object> map);

        /**
         * version is an int and featureId a String. Extra values travel in extraParams, which the
         * Model counterpart names params.
         */
        void getPostBlog(String token, String customerId, String title, String coverPic, String content
                , String fishId, String fishName, String rigId, String rigName, String baitId, String baitName, String methodId
                , String methodName, int version, String featureId, String topicIds, String topicNames, Map<String, Object> extraParams);

        /**
         * Takes exactly getPostCatch's values and maps to a Model call that also yields
         * PostResultBean. Which endpoint is used therefore depends only on which method is chosen.
         */
        void getPostActivity(int isRelease, String userId, int isLeaderboard, String fishId, String fishName
                , String groupPhotos, double fishLength, String lenPic, long catchTime, String cityId
                , String detailLocation, String spotId, String activityId, String activityName, String rigId, String rigName, String baitId
                , String baitName, String methodId, String methodName, String rodId, String rodName, String lureId, String lureName
                , String droneId, String droneName, String content, String otherPic, double spotPoints, double longitude, double latitude, String
                catchId, String locationPic, double fishWeight, String weightPic, String remarkNames, String remarkIds, String hookSize,
                double fishingLineStrength, double sinkerWeight, String
                        token, String topicIds, String topicNames);

        /**
         * fishingRelationJson and fishingSpotTagJson are passed as Strings, so callers serialise
         * those structures before the call. time is a long, like catchTime in getPostCatch.
         */
        void getPostSpot(String token, String customerId, int visibility, int isFishingPoint, double longitude, double latitude
                , String cityId, long time, String content, String droneId, String droneVersion, String soundingModel, String crossSectionPic
                , String contourPic, String pic, String remarkNames, String remarkIds, String fishingRelationJson, String fishingSpotTagJson
                , String topicIds, String topicNames);

        /**
         * The box is given as topLongitue, topLatitue and then bottomLongitue, bottomLatitue, next
         * to a zoom value.
         */
        void getSpotList(String token, String customerId, int zoom, double topLongitue, double
                topLatitue, double bottomLongitue, double bottomLatitue);

        /**
         * Has the same token, customerId, spotId signature as getPrivateSpot, so swapping the two
         * calls still compiles.
         */
        void getOpenSpot(String token, String customerId, String spotId);

        void getPrivateSpot(String token, String customerId, String spotId);

        /**
         * The int type selects the kind of item being shared. The contract gives no list of valid
         * values.
         */
        void getShareResult(String token, String customerId, String itemId, String receiverId, int type);

        /**
         * Here userId precedes token, while the other methods put token first.
         */
        void getConnectDrone(String userId, String token, String mac, String remark);

        /**
         * fishId narrows the history to one fish, given as a String.
         */
        void getSpotFishHistory(String token, String customerId, String fishId);

        /**
         * Every id and measurement is a String here.
         */
        void getOperationPreset(String type, String token, String customerId, String combinationId, String
                name, String rigId, String methodId, String baitId, String rodId, String
                                        lureId, String droneId);

        /**
         * The list calls share the page and rows pair.
         */
        void getPresetList(String token, String userId, int page, int rows);

        void getLureList(String token, String userId, int page, int rows);

        /**
         * The page size is named pageSize here, rows in the neighbouring list calls and count in
         * getFriendList. All are positional ints after page.
         */
        void getDroneList(String token, String customerId, int page, int pageSize);

        void getRodList(String token, String userId, int page, int rows);

        void getFriendList(String token, String userId, int page, int count);

        /**
         * The search text comes before the paging pair.
         */
        void getUserList(String token, String customerId, String text, int page, int rows);

        /**
         * imageType and imageExt describe the upload that the returned ImageKeyBean is for.
         * getVideoKey adds title, fileName and coverURL to the same four leading values.
         */
        void getImageKey(String token, String customerId, String imageType, String imageExt);

        /**
         * title, fileName and coverURL are passed as Strings.
         */
        void getVideoKey(String token, String customerId, String imageType, String imageExt, String title, String
                fileName, String coverURL);
    }

    /**
     * Each method returns Observable<BaseBean<T>>, where T is the type a view's success callback
     * receives. Parameter names differ in places from the Presenter, for example uid for userId
     * and lng for lon.
     */
    interface Model {

        /**
         * Same order as the Presenter: latitude, then lng.
         */
        Observable<BaseBean<DiscoverCityBean>> getCityInfo(String token, String customerId, double lat, double lng);

        /**
         * The 43 positional values mirror Presenter.getPostCatch one for one. Adding a field means
         * changing this method, the Presenter method and both getPostActivity declarations in the
         * same order.
         */
        Observable<BaseBean<PostResultBean>> getPostCatch(int isRelease, String uid, int isLeaderboard, String fishId, String fishName
                , String groupPhotos, double fishLength, String lenPic, long catchTime, String cityId
                , String detailLocation, String spotId, String activityId, String activityName, String rigId, String rigName, String baitId
                , String baitName, String methodId, String methodName, String rodId, String rodName, String lureId, String lureName
                , String droneId, String droneName, String content, String otherPic, double spotPoints, double longitude, double latitude, String
                catchId, String locationPic, double fishWeight, String weightPic, String remarkNames, String remarkIds, String hookSize,
                double fishingLineStrength, double sinkerWeight, String
                token, String topicIds, String topicNames);

        /**
         * The Presenter's userId is customerId here. Only position links them.
         */
        Observable<BaseBean<PostResultBean>> getPostLift(String token, String customerId, String content, String otherPic, String remarkIds,
                String remarkNames, String videoId, String fishId, String activityId, String topicIds, String
                topicNames, int visibility, Map<String, Object> map);

        /**
         * extraParams in the Presenter arrives here as params.
         */
        Observable<BaseBean<PostResultBean>> getPostBlog(String token, String customerId, String title, String coverPic, String content
                , String fishId, String fishName, String rigId, String rigName, String baitId, String baitName, String methodId
                , String methodName, int version, String featureId, String topicIds, String topicNames, Map<String, Object> params);

        Observable<BaseBean<PostResultBean>> getPostActivity(int isRelease, String uid, int isLeaderboard, String fishId, String fishName
                , String groupPhotos, double fishLength, String lenPic, long catchTime, String cityId
                , String detailLocation, String spotId, String activityId, String activityName, String rigId, String rigName, String baitId
                , String baitName, String methodId, String methodName, String rodId, String rodName, String lureId, String lureName
                , String droneId, String droneName, String content, String otherPic, double spotPoints, double longitude, double latitude, String
                catchId, String locationPic, double fishWeight, String weightPic, String remarkNames, String remarkIds, String hookSize,
                double fishingLineStrength, double sinkerWeight, String
                token, String topicIds, String topicNames);

        /**
         * Longitude and latitude are shortened to lon and lat, still with longitude first.
         */
        Observable<BaseBean<PostResultBean>> getPostSpot(String token, String customerId, int visibility, int isFishingPoint, double lon, double lat
                , String cityId, long time, String content, String droneId, String droneVersion, String soundingModel, String crossSectionPic
                , String contourPic, String pic, String remarkNames, String remarkIds, String fishingRelationJson, String fishingSpotTagJson
                , String topicIds, String topicNames);

        /**
         * The four box corners keep the Presenter's order, preceded by zoom.
         */
        Observable<BaseBean<List<SpotBean>>> getSpotList(String token, String customerId, int zoom, double topLongitue, double
                topLatitue, double bottomLongitue, double bottomLatitue);

        Observable<BaseBean<String>> getOpenSpot(String token, String customerId, String spotId);

        Observable<BaseBean<String>> getPrivateSpot(String token, String customerId, String spotId);

        /**
         * Emits a boxed Boolean that is handed on to getShareView.showShareResult.
         */
        Observable<BaseBean<Boolean>> getShareResult(String token, String customerId, String itemId, String receiverId, int type);

        Observable<BaseBean<ConnectDroneBean>> getConnectDrone(String userId, String token, String mac, String remark);

        Observable<BaseBean<List<SpotRelatedHistoryBean>>> getSpotFishHistory(String token, String customerId, String fishId);

        /**
         * Emits BaseBean<Boolean>. The view side instead takes a boolean and a message.
         */
        Observable<BaseBean<Boolean>> getOperationPreset(String type, String token, String customerId, String combinationId, String
                name, String rigId, String methodId, String baitId, String rodId, String
                lureId, String droneId);

        /**
         * The Presenter's userId and rows become customerId and pageSize in this and the other
         * list methods, in the same positions.
         */
        Observable<BaseBean<List<PresetBean>>> getPresetList(String token, String customerId, int page, int pageSize);

        Observable<BaseBean<List<PresetLureBean>>> getLureList(String token, String customerId, int page, int pageSize);

        Observable<BaseBean<List<PresetDroneBean>>> getDroneList(String token, String customerId, int page, int pageSize);

        Observable<BaseBean<List<PresetRodBean>>> getRodList(String token, String customerId, int page, int pageSize);

        Observable<BaseBean<List<DiscoverPeopleBean>>> getFriendList(String token, String customerId, int page, int pageSize);

        /**
         * The text query stays between customerId and the paging pair.
         */
        Observable<BaseBean<List<DiscoverPeopleBean>>> getUserList(String token, String customerId, String text, int page, int pageSize);

        Observable<BaseBean<ImageKeyBean>> getImageKey(String token, String customerId, String imageType, String imageExt);

        /**
         * Same leading four values as getImageKey, followed by title, fileName and coverURL.
         */
        Observable<BaseBean<VideoKeyBean>> getVideoKey(String token, String customerId, String imageType, String imageExt, String title, String
                fileName, String coverURL);
    }
}
