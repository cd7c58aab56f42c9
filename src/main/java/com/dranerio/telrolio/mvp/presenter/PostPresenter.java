/*
 * Sends a posting screen's requests to a PostModel and returns the results to that screen. Each
 * public method passes its arguments unchanged to the model method of the same name, subscribes to
 * the returned stream, and on success hands the result to the view, cast to the view interface
 * that request serves. Shared state is the view, the model built in the constructor, and a Context
 * taken from the view, which only the TransparentObserver and LoadingObserver subscriptions
 * receive. Most error handlers run the observer's own doOnError before calling a view error
 * method, but getCityInfo, getFriendList and getUserList override none.
 */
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

public class PostPresenter implements IPostContract.Presenter {
    /**
     * Typed only as IBaseView, yet every callback casts it to a narrower contract interface. The
     * object passed in must implement each interface whose request it makes, or the cast throws
     * ClassCastException when the result arrives.
     */
    private IBaseView view;
    /**
     * Always a new PostModel per presenter, so no model state is shared between presenters.
     */
    private IPostContract.Model model;
    /**
     * Stays null when the view is neither an AppCompatActivity nor a Fragment. Observers built
     * with it then receive null.
     */
    private Context context;

    /**
     * Context is resolved once, here, so a Fragment that is not yet attached when the presenter is
     * built leaves context null for the presenter's whole life.
     */
    public PostPresenter(IBaseView view) {
        this.view = view;
        model = new PostModel();
        // The activity is the view itself, so the context is the same object as view.
        if (view instanceof AppCompatActivity) {
            context = (AppCompatActivity) view;
        } else if (view instanceof Fragment) {
            // Fragment.getContext() returns null while the fragment is detached, which is one more
            // way context can end up null.
            context = ((Fragment) view).getContext();
        }
    }

    /**
     * Every argument goes to the model in declaration order, and many neighbours share a type
     * (several String id/name pairs, several doubles such as fishLength, fishWeight, longitude and
     * latitude). A reordering here still compiles but sends values to the wrong fields.
     */
    @Override
    public void getPostCatch(int isRelease, String userId, int isLeaderboard, String fishId, String fishName,
                             String groupPhotos, double fishLength, String lenPic, long catchTime, String cityId, String detailLocation,String spotId,
                             String activityId,String activityName,String rigId,String rigName,
                             String baitId, String baitName, String methodId, String methodName, String rodId, String rodName,
                             String lureId, String lureName, String droneId, String droneName, String content, String otherPic,
                             double spotPoints, double longitude, double latitude,String catchId,String locationPic,double fishWeight,
                             String weightPic, String remarkNames, String remarkIds, String hookSize, double fishingLineStrength, double sinkerWeight,
                             String token,String topicIds,String topicNames) {
        // Uses TransparentObserver, which takes the context, unlike the BaseObserver list calls
        // below.
        model.getPostCatch(isRelease, userId, isLeaderboard, fishId,fishName,groupPhotos,fishLength,lenPic,catchTime,cityId,detailLocation,spotId,activityId,activityName,rigId,rigName,
                baitId,baitName,methodId,methodName,rodId,rodName,lureId,lureName,droneId,droneName,content,otherPic,spotPoints,
                longitude,latitude,catchId,locationPic,fishWeight,weightPic,remarkNames,remarkIds,hookSize,fishingLineStrength,sinkerWeight, token, topicIds, topicNames)
                .subscribe(new TransparentObserver<PostResultBean>(context) {
                    // This TransparentObserver variant of onSuccess gets only the bean, with no
                    // response code.
                    @Override
                    public void onSuccess(PostResultBean o) {
                        ((IPostContract.PostCatchView) view).getPostCatch(o);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        // super.doOnError runs before the view callback, so the observer's own
                        // error handling comes first and the screen is told second.
                        super.doOnError(e, code, msg);
                        ((IPostContract.PostCatchView) view).onPostCatchError();
                    }
                });
    }

    /**
     * 发布活动
     */
    @Override
    public void getPostActivity(int isRelease, String userId, int isLeaderboard, String fishId, String fishName,
                                String groupPhotos, double fishLength, String lenPic, long catchTime, String cityId, String detailLocation, String spotId,
                                String activityId, String activityName, String rigId, String rigName,
                                String baitId, String baitName, String methodId, String methodName, String rodId, String rodName,
                                String lureId, String lureName, String droneId, String droneName, String content, String otherPic,
                                double spotPoints, double longitude, double latitude, String catchId, String locationPic, double fishWeight,
                                String weightPic, String remarkNames, String remarkIds, String hookSize, double fishingLineStrength, double sinkerWeight,
                                String token, String topicIds, String topicNames) {
        // Same argument list and order as getPostCatch, forwarded to getPostActivity on the model.
        model.getPostActivity(isRelease, userId, isLeaderboard, fishId, fishName, groupPhotos, fishLength, lenPic, catchTime, cityId, detailLocation, spotId, activityId,
                activityName, rigId, rigName, baitId, baitName, methodId, methodName, rodId, rodName, lureId,
                lureName, droneId, droneName, content, otherPic, spotPoints, longitude, latitude, catchId, locationPic, fishWeight,
                weightPic, remarkNames, remarkIds, hookSize, fishingLineStrength, sinkerWeight, token, topicIds, topicNames)
                .subscribe(new TransparentObserver<PostResultBean>(context) {
                    // Success and failure go to the same PostCatchView methods as getPostCatch. A
                    // view that makes both requests cannot tell from the callback which one
                    // finished.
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
     * Paging values page and rows go to the model unchecked. An empty page reaches showPresetList
     * as whatever list the model emits.
     */
    @Override
    public void getPresetList(String token, String userId, int page, int rows) {
        model.getPresetList(token, userId, page, rows)
                .subscribe(new BaseObserver<List<PresetBean>>() {
                    // BaseObserver's onSuccess also carries the response code, which this handler
                    // ignores.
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

    @Override
    public void getCityInfo(String token, String customerId, double latitude, double longitude) {
        // LoadingObserver gets the context. With no doOnError override, a failure never reaches
        // GetCityInfoView. Latitude comes before longitude in this call.
        model.getCityInfo(token, customerId, latitude, longitude)
                .subscribe(new LoadingObserver<DiscoverCityBean>(context) {
                    @Override
                    public void onSuccess(DiscoverCityBean o) {
                        ((IPostContract.GetCityInfoView) view).getCityInfo(o);
                    }
                });
    }

    /**
     * type is not read here, only forwarded to the model and echoed back to the view with the
     * result.
     */
    @Override
    public void getOperationPreset(String type, String token, String customerId, String combinationId, String name,
                                   String rigId, String methodId, String baitId,
                                   String rodId, String lureId, String droneId) {
        model.getOperationPreset(type, token, customerId, combinationId, name, rigId, methodId, baitId, rodId, lureId, droneId)
                .subscribe(new BaseObserver<Boolean>() {
                    // Passing type back lets one view tell which preset operation this Boolean
                    // answers when several are in flight. For example, a "delete" call comes back
                    // as showOperationPreset(result, "delete").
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
     * Same shape as getPresetList but for lure presets, with its own view interface and error
     * method.
     */
    @Override
    public void getLureList(String token, String userId, int page, int rows) {
        model.getLureList(token, userId, page, rows)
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

    /**
     * Same shape as getLureList, for rod presets.
     */
    @Override
    public void getRodList(String token, String userId, int page, int rows) {
        model.getRodList(token, userId, page, rows)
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
     * The page-size argument is named pageSize here and rows in the other list calls, but it is
     * forwarded in the same position.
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

    @Override
    public void getFriendList(String token, String userId, int page, int count) {
        // No doOnError override, so a failed friend list leaves getFriendListView without any
        // callback, and a screen waiting on it must not rely on one.
        model.getFriendList(token, userId, page, count)
                .subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
                    @Override
                    protected void onSuccess(List<DiscoverPeopleBean> aBoolean, int code) {
                        ((IPostContract.getFriendListView) view).showFriendList(aBoolean);

                    }
                });
    }

    /**
     * Like getFriendList, failures produce no view callback.
     */
    @Override
    public void getUserList(String token, String customerId, String text, int page, int rows) {
        // text is forwarded as the search term. The result type is the same DiscoverPeopleBean
        // list as getFriendList, but it goes to a different view interface.
        model.getUserList(token, customerId, text, page, rows)
                .subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
                    @Override
                    protected void onSuccess(List<DiscoverPeopleBean> aBoolean, int code) {
                        ((IPostContract.getUserListView) view).showUserList(aBoolean);

                    }
                });
    }

    /**
     * map is forwarded as the same Map instance; this method neither copies nor reads it.
     */
    @Override
    public void getPostLift(String token, String userId, String content, String otherPic, String remarkIds, String remarkNames,
                            String videoId, String fishId, String activityId, String topicIds, String topicNames, int visibility,Map<String,Object> map) {
        // Unlike the other post calls, this one uses a plain BaseObserver with no context.
        model.getPostLift(token, userId, content, otherPic, remarkIds, remarkNames, videoId, fishId, activityId, topicIds, topicNames, visibility,map)
                .subscribe(new BaseObserver<PostResultBean>() {
                    // This onSuccess is public, while the other BaseObserver handlers here are
                    // protected. Either way it overrides the same callback.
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
     * Longitude comes before latitude here, unlike getCityInfo. getSpotList takes them in the
     * same order.
     */
    @Override
    public void getPostSpot(String token, String customerId,int visibility, int isFishingPoint, double longitude, double latitude,
                            String cityId,long discoveryTimeNum, String content, String droneId, String droneVersion, String soundingModel, String crossSectionPic,
                            String contourPic, String pic, String remarkNames, String remarkIds,String fishingRelationJson,String fishingSpotTagJson,String topicIds,String topicNames) {
        // Forwarded argument for argument. fishingRelationJson and fishingSpotTagJson are passed
        // as strings without being parsed, so their content is checked only past the model.
        model.getPostSpot(token, customerId,visibility, isFishingPoint, longitude, latitude, cityId,discoveryTimeNum,content,droneId,droneVersion,soundingModel,crossSectionPic,contourPic,pic,remarkNames,remarkIds,fishingRelationJson,fishingSpotTagJson,topicIds,topicNames)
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
     * Longitude is passed before latitude, the reverse of getCityInfo but as in getPostSpot.
     * Swapping the two doubles still compiles.
     */
    @Override
    public void getSpotList(String token, String customerId, int zoom,double topLongitue, double topLatitue,double bottomLongitue,double bottomLatitue) {
        // The four doubles describe the visible area as top and bottom corners at the given zoom,
        // forwarded as is.
        model.getSpotList(token,customerId,zoom, topLongitue,topLatitue,bottomLongitue, bottomLatitue)
                .subscribe(new BaseObserver<List<SpotBean>>() {
                    // The result goes to getPostCatchWithSpotView rather than a spot-specific
                    // view, so the screen that requests spots must implement that interface.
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

    @Override
    public void getOpenSpot(String token, String customerId, String spotId) {
        // The model's reply is a String handed straight to showOpenSpot. The presenter neither
        // reads it nor checks it.
        model.getOpenSpot(token, customerId, spotId)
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
    public void getPrivateSpot(String token, String customerId, String spotId) {
        // The mirror of getOpenSpot for the private state, with its own view interface and error
        // method.
        model.getPrivateSpot(token, customerId, spotId)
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
     * @param customerId   用户id
     * @param token   令牌
     * @param type     类型
     */
    @Override
    public void getShareResult(String token, String customerId, String itemId, String receiverId,int type) {
        // LoadingObserver is given the context. Unlike getCityInfo, this call overrides doOnError,
        // so failures do reach the view.
        model.getShareResult(token, customerId, itemId, receiverId,type)
                .subscribe(new LoadingObserver<Boolean>(context) {
                    // LoadingObserver's onSuccess has no code parameter, as with
                    // TransparentObserver.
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

    @Override
    public void getPostBlog(String token, String customerId, String title,String coverPic,String content,String fishId,String fishName,
                            String rigId,String rigName,String baitId, String baitName, String methodId, String methodName, int version,
                            String featureId,String topicIds, String topicNames, Map<String, Object> extraParams) {
        // extraParams is forwarded as the same Map reference after the named fields. version is an
        // int passed through unchanged.
        model.getPostBlog(token, customerId, title, coverPic,content,fishId,fishName, rigId,rigName, baitId,baitName,methodId,methodName,version,featureId,topicIds,
                topicNames,extraParams)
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

    @Override
    public void getConnectDrone(String userId, String token, String mac, String remark) {
        // userId comes before token here, the reverse of most calls in this class. The arguments
        // are still passed in the order declared.
        model.getConnectDrone(userId, token, mac, remark)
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
    public void getSpotFishHistory(String token, String customerId, String fishId) {
        // The bean list is named fishKindBeans, but its type is SpotRelatedHistoryBean. It is
        // passed unchanged to showSpotFishHistory.
        model.getSpotFishHistory(token, customerId, fishId)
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

    @Override
    public void getImageKey(String token, String customerId, String imageType, String imageExt) {
        // TransparentObserver gets the context. The ImageKeyBean goes to the view as is, and the
        // presenter does not upload anything itself.
        model.getImageKey(token, customerId, imageType, imageExt)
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

    @Override
    public void getVideoKey(String token, String customerId, String imageType, String imageExt,String title,String fileName,String coverURL) {
        // The parameters are named imageType and imageExt, but they go to getVideoKey together
        // with title, fileName and coverURL, in the order declared.
        model.getVideoKey(token, customerId, imageType, imageExt,title,fileName,coverURL)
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
