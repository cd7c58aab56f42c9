package com.dranerio.telrolio.mvp.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normerex.rxjavahelper.base.BaseObserver;
import com.normerex.rxjavahelper.base.LoadingObserver;
import com.normerex.rxjavahelper.base.TransparentObserver;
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
import com.dranerio.telrolio.mvp.contract.IPostContract;
import com.dranerio.telrolio.mvp.model.PostModel;

import java.util.List;
import java.util.Map;

/**
 * Each method forwards its arguments to the model and casts the stored view to the contract view
 * interface that matches the call. The view passed to the constructor must implement every
 * interface whose method is used; otherwise the cast throws ClassCastException when the response
 * arrives.
 */
public class PostPresenter implements IPostContract.Presenter {
    private IBaseView view;
    private IPostContract.Model model;
    private Context context;

    /**
     * The context is captured once here, and every TransparentObserver and LoadingObserver below
     * is built with it.
     */
    public PostPresenter(IBaseView view) {
        this.view = view;
        model = new PostModel();
        // A view that is neither an AppCompatActivity nor a Fragment leaves context null, and the
        // context-taking observers then receive null.
        if (view instanceof AppCompatActivity) {
            context = (AppCompatActivity) view;
        } else if (view instanceof Fragment) {
            // Fragment.getContext() returns null while the fragment is not attached, so the
            // presenter should be created after attachment.
            context = ((Fragment) view).getContext();
        }
    }

    /**
     * The parameter list is long and mostly String, so two swapped arguments still compile. The
     * order here must match the model's order exactly.
     */
    @Override
    public void getPostCatch(int storeId, String userId, int warmBox, String fishName, String fishKind,
                             String fishWeight, double fishLength, String bait, long catchTime, String region, String address,String weather,
                             String windDirection,String windPower,String waterTemperature,String airTemperature,
                             String humidity, String airPressure, String visibility, String moonPhase, String tide, String waterDepth,
                             String waterColor, String lureName, String lureWay, String rodName, String lineName, String hookName,
                             double latitude, double longitude, double height,String waterlv,String waterflow,double clarity,
                             String status, String catchStatus, String fileIds, String videoFileId, double transparency, double moveSpeed,
                             String equipPermit,String equipShare,String remark) {
        // Arguments are forwarded unchanged and in declaration order. Nothing is validated or
        // defaulted here, so null or empty values reach the model as given.
        model.getPostCatch(storeId, userId, warmBox, fishName,fishKind,fishWeight,fishLength,bait,catchTime,region,address,weather,windDirection,windPower,waterTemperature,airTemperature,
                humidity,airPressure,visibility,moonPhase,tide,waterDepth,waterColor,lureName,lureWay,rodName,lineName,hookName,latitude,
                longitude,height,waterlv,waterflow,clarity,status,catchStatus,fileIds,videoFileId,transparency,moveSpeed, equipPermit, equipShare, remark)
                .subscribe(new TransparentObserver<PostResultBean>(context) {
                    @Override
                    public void onSuccess(PostResultBean o) {
                        ((IPostContract.PostCatchView) view).getPostCatch(o);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        // The base error handling runs first, then the view is told the post
                        // failed.
                        super.doOnError(e, code, msg);
                        ((IPostContract.PostCatchView) view).onPostCatchError();
                    }
                });
    }

    /**
     * 发布活动
     */
    @Override
    public void getPostActivity(int storeId, String userId, int warmBox, String fishName, String fishKind,
                                String fishWeight, double fishLength, String bait, long catchTime, String region, String address, String weather,
                                String windDirection, String windPower, String waterTemperature, String airTemperature,
                                String humidity, String airPressure, String visibility, String moonPhase, String tide, String waterDepth,
                                String waterColor, String lureName, String lureWay, String rodName, String lineName, String hookName,
                                double latitude, double longitude, double height, String waterlv, String waterflow, double clarity,
                                String status, String catchStatus, String fileIds, String videoFileId, double transparency, double moveSpeed,
                                String equipPermit, String equipShare, String remark) {
        // Success and failure go to the same PostCatchView callbacks as getPostCatch, so a view
        // that uses both calls gets identical notifications from each.
        model.getPostActivity(storeId, userId, warmBox, fishName, fishKind, fishWeight, fishLength, bait, catchTime, region, address, weather, windDirection,
                windPower, waterTemperature, airTemperature, humidity, airPressure, visibility, moonPhase, tide, waterDepth, waterColor,
                lureName, lureWay, rodName, lineName, hookName, latitude, longitude, height, waterlv, waterflow, clarity,
                status, catchStatus, fileIds, videoFileId, transparency, moveSpeed, equipPermit, equipShare, remark)
                .subscribe(new TransparentObserver<PostResultBean>(context) {
                    @Override
                    public void onSuccess(PostResultBean o) {
                        ((IPostContract.PostCatchView) view).getPostCatch(o);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.PostCatchView) view).onPostCatchError();
                    }
                });
    }

    /**
     * Uses BaseObserver, which takes no context, so this call does not depend on the context
     * captured in the constructor.
     */
    @Override
    public void getPresetList(String presetString, String userId, int presetType, int region) {
        model.getPresetList(presetString, userId, presetType, region)
                .subscribe(new BaseObserver<List<PresetBean>>() {
                    @Override
                    protected void onSuccess(List<PresetBean> presetBeans, int code) {
                        ((IPostContract.getPresetListView) view).showPresetList(presetBeans);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getPresetListView) view).onGetPresetError();
                    }
                });
    }

    /**
     * Only a success callback is overridden. On failure GetCityInfoView gets no notice, and only
     * the LoadingObserver's own handling runs.
     */
    @Override
    public void getCityInfo(String token, String customerId, double latitude, double longitude) {
        model.getCityInfo(token, customerId, latitude, longitude)
                .subscribe(new LoadingObserver<DiscoverCityBean>(context) {
                    @Override
                    public void onSuccess(DiscoverCityBean o) {
                        ((IPostContract.GetCityInfoView) view).getCityInfo(o);
                    }
                });
    }

    /**
     * All preset fields are Strings and are forwarded positionally, so the argument order must
     * match the model's.
     */
    @Override
    public void getOperationPreset(String type, String userId, String presetType, String oldPresetType, String lureStyle,
                                   String rodPiece, String lineStyle, String waterStyle,
                                   String weight, String length, String holdWay) {
        model.getOperationPreset(type, userId, presetType, oldPresetType, lureStyle, rodPiece, lineStyle, waterStyle, weight, length, holdWay)
                .subscribe(new BaseObserver<Boolean>() {
                    // The request's type is passed back with the result so a view can tell which
                    // preset operation this boolean answers.
                    @Override
                    protected void onSuccess(Boolean aBoolean, int code) {
                        ((IPostContract.getOperationPresetView) view).showOperationPreset(aBoolean,type);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getOperationPresetView) view).onOperationPresetError();
                    }
                });
    }

    /**
     * Takes presetId in the third position, where getPresetList and getRodList take presetType.
     */
    @Override
    public void getLureList(String presetString, String userId, int presetId, int region) {
        model.getLureList(presetString, userId, presetId, region)
                .subscribe(new BaseObserver<List<PresetLureBean>>() {
                    @Override
                    protected void onSuccess(List<PresetLureBean> presetLureBeans, int code) {
                        ((IPostContract.getLureListView) view).showLureList(presetLureBeans);

                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getLureListView) view).onGetLureListError();
                    }
                });
    }

    @Override
    public void getRodList(String presetString, String userId, int presetType, int region) {
        model.getRodList(presetString, userId, presetType, region)
                .subscribe(new BaseObserver<List<PresetRodBean>>() {
                    @Override
                    protected void onSuccess(List<PresetRodBean> aBoolean, int code) {
                        ((IPostContract.getRodListView) view).showRodList(aBoolean);

                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getRodListView) view).onGetRodListError();
                    }
                });
    }

    /**
     * Same pattern as getRodList, but the result is delivered to getDroneListView.
     */
    @Override
    public void getDroneList(String token, String customerId, int page, int pageSize) {
        model.getDroneList(token, customerId, page, pageSize)
                .subscribe(new BaseObserver<List<PresetDroneBean>>() {
                    @Override
                    protected void onSuccess(List<PresetDroneBean> aBoolean, int code) {
                        ((IPostContract.getDroneListView) view).showDroneList(aBoolean);

                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getDroneListView) view).onGetDroneListError();
                    }
                });
    }

    /**
     * No error override, so getFriendListView is never told of a failure and only BaseObserver's
     * own handling runs.
     */
    @Override
    public void getFriendList(String token, String userId, int page, int count) {
        model.getFriendList(token, userId, page, count)
                .subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
                    @Override
                    protected void onSuccess(List<DiscoverPeopleBean> aBoolean, int code) {
                        ((IPostContract.getFriendListView) view).showFriendList(aBoolean);

                    }
                });
    }

    /**
     * Like getFriendList, failures produce no view callback. The last argument is an int,
     * toUserId, not a count.
     */
    @Override
    public void getUserList(String filter, String filterOrder, String userId, int offset, int toUserId) {
        model.getUserList(filter, filterOrder, userId, offset, toUserId)
                .subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
                    @Override
                    protected void onSuccess(List<DiscoverPeopleBean> aBoolean, int code) {
                        ((IPostContract.getUserListView) view).showUserList(aBoolean);

                    }
                });
    }

    /**
     * goodsContent is forwarded as the same Map instance; this method neither copies nor reads it.
     */
    @Override
    public void getPostLift(String token, String userId, String content, String otherPic, String remarkIds, String remarkNames,
                            String videoId, String region, String activityId, String topicIds, String topicNames, int visibility,Map<String,Object> goodsContent) {
        model.getPostLift(token, userId, content, otherPic, remarkIds, remarkNames, videoId, region, activityId, topicIds, topicNames, visibility,goodsContent)
                .subscribe(new BaseObserver<PostResultBean>() {
                    @Override
                    public void onSuccess(PostResultBean postResultBean, int code) {
                        ((IPostContract.getPostLifeView) view).showPostLife(postResultBean);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getPostLifeView) view).onGetPostLifeError();
                    }
                });
    }

    /**
     * Latitude comes before longitude here, matching getCityInfo. getSpotList takes them in the
     * opposite order.
     */
    @Override
    public void getPostSpot(String name, String location,int region, int npcId, double latitude, double longitude,
                            String address,long createTime, String storeId, String spotState, String userId, String category, String size,
                            String image, String fishKind, String remark, String fishName,String lureName,String lureWay,String isCharge,String chargePrice) {
        model.getPostSpot(name, location,region, npcId, latitude, longitude, address,createTime,storeId,spotState,userId,category,size,image,fishKind,remark,fishName,lureName,lureWay,isCharge,chargePrice)
                .subscribe(new TransparentObserver<PostResultBean>(context) {
                    @Override
                    public void onSuccess(PostResultBean o) {
                        ((IPostContract.getPostSpotView) view).showPostSpot(o);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getPostSpotView) view).onPostSpotError();
                    }
                });
    }

    /**
     * Longitude is passed before latitude, the reverse of getCityInfo and getPostSpot. Swapping
     * the two doubles still compiles.
     */
    @Override
    public void getSpotList(String userId, String filter, int nameString,double longitude, double latitude,double radius,double plotType) {
        model.getSpotList(userId,filter,nameString, longitude,latitude,radius, plotType)
                .subscribe(new BaseObserver<List<SpotBean>>() {
                    @Override
                    protected void onSuccess(List<SpotBean> spotBeans, int code) {
                        ((IPostContract.getPostCatchWithSpotView) view).showCatchWithSpot(spotBeans);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getPostCatchWithSpotView) view).onCatchWithSpotError();
                    }
                });
    }

    /**
     * getOpenSpot and getPrivateSpot take the same arguments and differ only in the model call and
     * the view interface they report to.
     */
    @Override
    public void getOpenSpot(String userId, String storeId, String tabKey) {
        model.getOpenSpot(userId, storeId, tabKey)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String aBoolean, int code) {
                        ((IPostContract.getOpenSpotView) view).showOpenSpot(aBoolean);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getOpenSpotView) view).onOpenSpotError();
                    }
                });
    }

    @Override
    public void getPrivateSpot(String userId, String storeId, String tabKey) {
        model.getPrivateSpot(userId, storeId, tabKey)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String aBoolean, int code) {
                        ((IPostContract.getPrivateSpotView) view).showPrivateSpot(aBoolean);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getPrivateSpotView) view).onPrivateSpotError();
                    }
                });
    }

    /**
     * 分享
     *
     * @param userId   用户id
     * @param tabKey   令牌
     * @param type     类型
     */
    @Override
    public void getShareResult(String userId, String tabKey, String type, String content,int region) {
        // Failure reaches getShareView only through getShareResultError, after LoadingObserver's
        // own handling.
        model.getShareResult(userId, tabKey, type, content,region)
                .subscribe(new LoadingObserver<Boolean>(context) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ((IPostContract.getShareView) view).showShareResult(aBoolean);

                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getShareView) view).getShareResultError();
                    }
                });

    }

    /**
     * extraParams is forwarded as the same Map instance, after the positional fields.
     */
    @Override
    public void getPostBlog(String userId, String tabKey, String title,String articleId,String articleData,String imageIds,String region,
                            String blogType,String blogTime,String regionDesc, String blogText, String wordNum, String videoId, int videoTime,
                            String blogChannel,String blogStatus, String replyStatus, Map<String, Object> extraParams) {
        model.getPostBlog(userId, tabKey, title, articleId,articleData,imageIds,region, blogType,blogTime, regionDesc,blogText,wordNum,videoId,videoTime,blogChannel,blogStatus,
                replyStatus,extraParams)
                .subscribe(new TransparentObserver<PostResultBean>(context) {
                    @Override
                    public void onSuccess(PostResultBean postResultBean) {
                        ((IPostContract.getPostBlogView) view).showPostBlogResult(postResultBean);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getPostBlogView) view).getPostBlogError();
                    }
                });
    }

    /**
     * Uses BaseObserver, so a connect attempt does not depend on the captured context.
     */
    @Override
    public void getConnectDrone(String userId, String token, String deviceValidateCode, String deviceType) {
        model.getConnectDrone(userId, token, deviceValidateCode, deviceType)
                .subscribe(new BaseObserver<ConnectDroneBean>() {
                    @Override
                    public void onSuccess(ConnectDroneBean connectDroneBean, int code) {
                        ((IPostContract.getConnectDroneView) view).showConnectDroneResult(connectDroneBean);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getConnectDroneView) view).getConnectDroneError();
                    }
                });

    }

    @Override
    public void getSpotFishHistory(String userId, String tabKey, String storeId) {
        model.getSpotFishHistory(userId, tabKey, storeId)
                .subscribe(new BaseObserver<List<SpotRelatedHistoryBean>>() {
                    @Override
                    protected void onSuccess(List<SpotRelatedHistoryBean> fishKindBeans, int code) {
                        ((IPostContract.getSpotFishHistoryView) view).showSpotFishHistory(fishKindBeans);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getSpotFishHistoryView) view).getSpotFishHistoryError();
                    }
                });

    }

    /**
     * The image and video key calls use TransparentObserver, so they do depend on the context
     * captured in the constructor.
     */
    @Override
    public void getImageKey(String userId, String tabKey, String imageType, String imageKey) {
        model.getImageKey(userId, tabKey, imageType, imageKey)
                .subscribe(new TransparentObserver<ImageKeyBean>(context) {
                    @Override
                    public void onSuccess(ImageKeyBean imageKeyBean) {
                        ((IPostContract.getImageKeyView) view).showImageKey(imageKeyBean);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getImageKeyView) view).getImageKeyError();
                    }
                });

    }

    /**
     * Failure calls getVideoKeyError only after the base error handling has run.
     */
    @Override
    public void getVideoKey(String userId, String tabKey, String videoType, String videoKey,String videoSource,String videoTime,String imageKey) {
        model.getVideoKey(userId, tabKey, videoType, videoKey,videoSource,videoTime,imageKey)
                .subscribe(new TransparentObserver<VideoKeyBean>(context) {
                    @Override
                    public void onSuccess(VideoKeyBean videoKeyBean) {
                        ((IPostContract.getVideoKeyView) view).showVideoKey(videoKeyBean);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((IPostContract.getVideoKeyView) view).getVideoKeyError();
                    }
                });
    }
}
