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
 * Groups the posting screens' view callbacks, presenter entry points and model calls. Every
 * Presenter method has a Model method with the same name and parameter list. The Model wraps its
 * result in Observable<BaseBean<T>>, where T is the type the matching view's success callback
 * takes, so changing one signature means changing all three.
 */
public interface IPostContract {

    interface GetCityInfoView extends IBaseView {
        //成功返回接口
        void getCityInfo(DiscoverCityBean result);

        //失败返回接口
        void ongetCityInfoError();
    }

    /**
     * The result type is PostResultBean, the same type the Model's getPostCatch and
     * getPostActivity produce.
     */
    interface PostCatchView extends IBaseView {
        //成功返回接口
        void getPostCatch(PostResultBean result);

        //失败返回接口
        void onPostCatchError();
    }

    /**
     * The name stands as is; the payload comes from the Presenter method getPostLift.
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

    interface getPostSpotView extends IBaseView {
        //成功返回接口
        void showPostSpot(PostResultBean result);

        //失败返回接口
        void onPostSpotError();
    }

    /**
     * This receives the result of getSpotList. The List<SpotBean> here must match the Model's
     * getSpotList payload.
     */
    interface getPostCatchWithSpotView extends IBaseView {
        //成功返回接口
        void showCatchWithSpot(List<SpotBean> result);

        //失败返回接口
        void onCatchWithSpotError();
    }

    /**
     * The payload is a plain String, as returned by the Model's getOpenSpot.
     */
    interface getOpenSpotView extends IBaseView {
        //成功返回接口
        void showOpenSpot(String result);

        //失败返回接口
        void onOpenSpotError();
    }

    /**
     * The payload is a plain String, as returned by the Model's getPrivateSpot.
     */
    interface getPrivateSpotView extends IBaseView {
        //成功返回接口
        void showPrivateSpot(String result);

        //失败返回接口
        void onPrivateSpotError();
    }

    interface getShareView extends IBaseView {
        //成功返回接口
        void showShareResult(Boolean success);

        //失败返回接口
        void getShareResultError();
    }

    interface getConnectDroneView extends IBaseView {
        //成功返回接口
        void showConnectDroneResult(ConnectDroneBean result);

        //失败返回接口
        void getConnectDroneError();
    }

    interface getSpotFishHistoryView extends IBaseView {
        //成功返回接口
        void showSpotFishHistory(List<SpotRelatedHistoryBean> result);

        //失败返回接口
        void getSpotFishHistoryError();
    }

    /**
     * This takes a flag and a message rather than the BaseBean<Boolean> the Model returns, so the
     * presenter has to unpack the wrapper before calling it.
     */
    interface getOperationPresetView extends IBaseView {
        //成功返回接口
        void showOperationPreset(boolean isSuccess, String message);

        //失败返回接口
        void onOperationPresetError();
    }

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
     * Only a success callback is declared, unlike most views in this contract.
     */
    interface getFriendListView extends IBaseView {
        //成功返回接口
        void showFriendList(List<DiscoverPeopleBean> strings);
    }

    /**
     * Only a success callback is declared; this feeds the keyword search in getUserList.
     */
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

    interface getVideoKeyView extends IBaseView {
        //成功返回接口
        void showVideoKey(VideoKeyBean imageKeyBean);

        //失败返回接口
        void getVideoKeyError();
    }

    /**
     * Every method returns void, so results reach the screens only through the view callbacks
     * above.
     */
    interface Presenter {

        void getCityInfo(String userId, String token, double lat, double lon);

        /**
         * Arguments are positional, with seventeen image slots from images1 to images17. Many
         * neighbouring String and double parameters mean a swapped argument still compiles and
         * ends up in the wrong field. The parameter list is identical to getPostActivity's.
         */
        void getPostCatch(int publishType, String userId, int fishStatus, String tags, String filmClock
                , String spotLocation, double spotLatitude, String fishKind, long catchTime, String fishSpot
                , String images1, String images2, String images3, String images4, String images5, String images6, String images7
                , String images8, String images9, String images10, String images11, String images12, String images13, String images14
                , String images15, String images16, String images17, String remark, double fishLength, double fishWeight, double waterLevel, String
                fishLure, String fishLine, double fishLineMax, String fishRod, String fishVoice, String fishFloat, String fishHook,
                double fishTemperature, double airPressure, String
                        weather, String airWind, String waterColor);

        /**
         * The listMap argument carries extra values alongside the fixed fields.
         */
        void getPostLift(String userId, String token, String title, String link, String music,
                         String voice, String images1, String images2, String images3, String images4, String
                                 images5, int status, Map<String, Object> listMap);

        /**
         * Longitude and latitude are Strings here, but getPostSpot takes them as doubles.
         */
        void getPostBlog(String userId, String token, String title, String content, String tags
                , String houseNoise, String location, String longitude, String latitude, String linkAddress, String openRange, String images
                , String videos, int writerStatus, String book, String pushAddress, String pushFrame, Map<String, Object> data);

        /**
         * The parameter list must stay identical to getPostCatch and the Model's getPostActivity.
         */
        void getPostActivity(int publishType, String userId, int fishStatus, String tags, String filmClock
                , String spotLocation, double spotLatitude, String fishKind, long catchTime, String fishSpot
                , String images1, String images2, String images3, String images4, String images5, String images6, String images7
                , String images8, String images9, String images10, String images11, String images12, String images13, String images14
                , String images15, String images16, String images17, String remark, double fishLength, double fishWeight, double waterLevel, String
                fishLure, String fishLine, double fishLineMax, String fishRod, String fishVoice, String fishFloat, String fishHook,
                double fishTemperature, double airPressure, String
                        weather, String airWind, String waterColor);

        void getPostSpot(String userId, String token, int writerStatus, int isTunnel, double spotLatitude, double spotLongitude
                , String spotName, long time, String cutInImages, String images, String noiseImages, String deepImages, String parkImages
                , String funcVoice, String voiceImages, String remark, String wifiImages, String deviceImages, String deviceVoice
                , String wifiNo, String wifiPwd);

        /**
         * The box is given as a latitude pair and then a longitude pair, each minimum before
         * maximum, next to a kilometer value.
         */
        void getSpotList(String userId, String token, int kilometer, double minLatitude, double
                maxLatitude, double minLongitude, double maxLongitude);

        void getOpenSpot(String userId, String token, String spotId);

        void getPrivateSpot(String userId, String token, String spotId);

        void getShareResult(String userId, String token, String objectId, String sourceId, int location);

        void getConnectDrone(String userId, String token, String mac, String remark);

        void getSpotFishHistory(String userId, String token, String spotId);

        /**
         * Every id and measurement is a String here, including airPressure and temperature, which
         * getPostCatch takes as doubles.
         */
        void getOperationPreset(String userId, String token, String presetId, String presetName, String
                fishRodId, String fishLureId, String fishBoatId, String spotId, String airPressure, String
                                        temperature, String lift);

        /**
         * The list calls share the page and pageCount pair.
         */
        void getPresetList(String userId, String token, int page, int pageCount);

        void getLureList(String userId, String token, int page, int pageCount);

        void getDroneList(String userId, String token, int page, int pageCount);

        void getRodList(String userId, String token, int page, int pageCount);

        void getFriendList(String userId, String Token, int page, int pageCount);

        void getUserList(String userId, String Token, String keyWords, int page, int pageCount);

        void getImageKey(String userId, String token, String name, String type);

        /**
         * Duration, width and height are passed as Strings.
         */
        void getVideoKey(String userId, String token, String name, String type, String duration, String
                width, String height);
    }

    interface Model {

        Observable<BaseBean<DiscoverCityBean>> getCityInfo(String userId, String token, double lat, double lon);

        Observable<BaseBean<PostResultBean>> getPostCatch(int publishType, String userId, int fishStatus, String tags, String filmClock
                , String spotLocation, double spotLatitude, String fishKind, long catchTime, String fishSpot
                , String images1, String images2, String images3, String images4, String images5, String images6, String images7
                , String images8, String images9, String images10, String images11, String images12, String images13, String images14
                , String images15, String images16, String images17, String remark, double fishLength, double fishWeight, double waterLevel, String
                fishLure, String fishLine, double fishLineMax, String fishRod, String fishVoice, String fishFloat, String fishHook,
                double fishTemperature, double airPressure, String
                weather, String airWind, String waterColor);

        Observable<BaseBean<PostResultBean>> getPostLift(String userId, String token, String title, String link, String music,
                String voice, String images1, String images2, String images3, String images4, String
                images5, int status, Map<String, Object> listMap);

        Observable<BaseBean<PostResultBean>> getPostBlog(String userId, String token, String title, String content, String tags
                , String houseNoise, String location, String longitude, String latitude, String linkAddress, String openRange, String images
                , String videos, int writerStatus, String book, String pushAddress, String pushFrame, Map<String, Object> data);

        Observable<BaseBean<PostResultBean>> getPostActivity(int publishType, String userId, int fishStatus, String tags, String filmClock
                , String spotLocation, double spotLatitude, String fishKind, long catchTime, String fishSpot
                , String images1, String images2, String images3, String images4, String images5, String images6, String images7
                , String images8, String images9, String images10, String images11, String images12, String images13, String images14
                , String images15, String images16, String images17, String remark, double fishLength, double fishWeight, double waterLevel, String
                fishLure, String fishLine, double fishLineMax, String fishRod, String fishVoice, String fishFloat, String fishHook,
                double fishTemperature, double airPressure, String
                weather, String airWind, String waterColor);

        Observable<BaseBean<PostResultBean>> getPostSpot(String userId, String token, int writerStatus, int isTunnel, double spotLatitude, double spotLongitude
                , String spotName, long time, String cutInImages, String images, String noiseImages, String deepImages, String parkImages
                , String funcVoice, String voiceImages, String remark, String wifiImages, String deviceImages, String deviceVoice
                , String wifiNo, String wifiPwd);

        /**
         * The list is delivered to getPostCatchWithSpotView.showCatchWithSpot.
         */
        Observable<BaseBean<List<SpotBean>>> getSpotList(String userId, String token, int kilometer, double minLatitude, double
                maxLatitude, double minLongitude, double maxLongitude);

        Observable<BaseBean<String>> getOpenSpot(String userId, String token, String spotId);

        Observable<BaseBean<String>> getPrivateSpot(String userId, String token, String spotId);

        Observable<BaseBean<Boolean>> getShareResult(String userId, String token, String objectId, String sourceId, int location);

        Observable<BaseBean<ConnectDroneBean>> getConnectDrone(String userId, String token, String mac, String remark);

        Observable<BaseBean<List<SpotRelatedHistoryBean>>> getSpotFishHistory(String userId, String token, String spotId);

        /**
         * The Boolean payload is what the presenter turns into showOperationPreset's flag and
         * message.
         */
        Observable<BaseBean<Boolean>> getOperationPreset(String userId, String token, String presetId, String presetName, String
                fishRodId, String fishLureId, String fishBoatId, String spotId, String airPressure, String
                temperature, String lift);

        Observable<BaseBean<List<PresetBean>>> getPresetList(String userId, String token, int page, int pageCount);

        Observable<BaseBean<List<PresetLureBean>>> getLureList(String userId, String token, int page, int pageCount);

        Observable<BaseBean<List<PresetDroneBean>>> getDroneList(String userId, String token, int page, int pageCount);

        Observable<BaseBean<List<PresetRodBean>>> getRodList(String userId, String token, int page, int pageCount);

        Observable<BaseBean<List<DiscoverPeopleBean>>> getFriendList(String userId, String Token, int page, int pageCount);

        Observable<BaseBean<List<DiscoverPeopleBean>>> getUserList(String userId, String Token, String keyWords, int page, int pageCount);

        Observable<BaseBean<ImageKeyBean>> getImageKey(String userId, String token, String name, String type);

        Observable<BaseBean<VideoKeyBean>> getVideoKey(String userId, String token, String name, String type, String duration, String
                width, String height);
    }
}
