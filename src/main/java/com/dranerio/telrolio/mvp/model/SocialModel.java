/*
 * Adapts the social feed, search, spot-map and drone-spot endpoints of ISocialApi to the
 * ISocialContract.Model interface, so a presenter depends on the contract rather than on the api.
 * Each method passes its arguments to the api method of the same or nearly the same name and
 * composes the result with Transformer.switchSchedulers() before returning it. The state this
 * class uses is the inherited api field, which the constructor fills once and every method then
 * reads. Nothing here subscribes, unwraps the BaseBean, retries or maps errors; all of that is
 * left to whoever consumes the returned Observable.
 */
package com.dranerio.telrolio.mvp.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.mapbox.mapboxsdk.annotations.Marker;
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
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.contract.ISocialContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Every override has the same two-step shape, call then compose. A new endpoint therefore needs a
 * declaration in ISocialContract.Model and in ISocialApi before it can be added here. A method
 * that skipped compose would return an Observable without the transform that every other method
 * carries.
 */
public class SocialModel extends BaseModel<ISocialApi> implements ISocialContract.Model {

    /**
     * Each SocialModel instance calls getApiInstance once, so creating several models asks
     * BaseModel for the api several times.
     */
    public SocialModel() {
        // getApiInstance receives the interface class. Its result is stored in the inherited api
        // field, the value every method below reads.
        api = getApiInstance(ISocialApi.class);
    }

    /**
     * Only the identity pair is sent here, with no paging or filter arguments.
     */
    @Override
    public Observable<BaseBean<List<MySpotBean>>> getMySpotList(String token, String customerId) {
        return api.getMySpotList(token, customerId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * key is forwarded as is, with no trimming or empty check, so an empty or null key reaches the
     * api unchanged.
     */
    @Override
    public Observable<BaseBean<SearchAllBean>> getSearchAll(String token, String customerId, String key) {
        return api.getSearchAll(token, customerId, key)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * keyword and publisherId are also adjacent Strings. Their order here must match the api
     * method as well.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSearchUserPost(String token, String customerId, String keyword, String publisherId, int rows, int page) {
        // rows and page are adjacent ints, so swapping them compiles. The same holds for every
        // paged method below.
        return api.getSearchUserPost(token, customerId, keyword, publisherId, rows, page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This takes the same paging pair as getSearchUserPost but sends no publisherId.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSearchAllPost(String token, String customerId, String keyword, int rows, int page) {
        return api.getSearchAllPost(token, customerId, keyword, rows, page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * topicId is a long, unlike the String ids elsewhere in this class, so a caller holding the id
     * as a String must parse it first.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSearchTopicPost(String token, String customerId, long topicId, int rows, int page) {
        return api.getSearchTopicPost(token, customerId, topicId, rows, page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * catchId and fishId are adjacent Strings, so swapping them compiles and sends each id in the
     * other's place. The Boolean inside the BaseBean is not checked here.
     */
    @Override
    public Observable<BaseBean<Boolean>> getChangeFishSpecies(String token, String customerId, String catchId, String fishId) {
        return api.getChangeFishSpecies(token, customerId, catchId, fishId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Only the identity pair is sent; unlike getSearchSpotList there is no key.
     */
    @Override
    public Observable<BaseBean<List<String>>> getSearchHotList(String token, String customerId) {
        return api.getSearchHotList(token, customerId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * key is forwarded unchecked, as in getSearchAll.
     */
    @Override
    public Observable<BaseBean<List<String>>> getSearchSpotList(String token, String customerId, String key) {
        return api.getSearchSpotList(token, customerId, key)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * rows and itemType are adjacent ints, and keyword comes last. That is the reverse of
     * getSearchAllPost, where keyword precedes the int arguments, so a call copied from one to the
     * other can mix them without a compile error.
     */
    @Override
    public Observable<BaseBean<List<String>>> getSearchTextList(String token, String customerId, int rows, int itemType, String keyword) {
        return api.getSearchTextList(token, customerId, rows, itemType, keyword)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Apart from the identity pair, only rows and page are sent.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialAllEventList(String token, String customerId, int rows, int page) {
        return api.getSocialAllEventList(token,customerId,rows,page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This is one of only two calls in the class that do not start with token and customerId;
     * isRecent comes first. The ten String ids from publisherId to lureId are consecutive, so any
     * two can be swapped without a compile error. index sits between lureId and backpackEquipId,
     * and map is passed last as the same reference the caller gave.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialAllTouristList(boolean isRecent, String token, String customerId, int rows, int page,
                                                                               boolean isHot, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId,
                                                                               String lureId, int index, String backpackEquipId, Map<String, Object> map) {
        return api.getSocialAllTouristList(isRecent,token,customerId,rows,page,isHot,publisherId,fishId,activityId,cityId,methodId,rigId,baitId,rodId,droneId,lureId,index,backpackEquipId,map)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * The signature and argument order match getSocialAllTouristList exactly and only the api
     * method differs. A change to either parameter list should be checked against the other to
     * keep them aligned.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialAllUserList(boolean isRecent, String token, String customerId, int rows, int page,
                                                                            boolean isHot, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId,
                                                                            String lureId, int index, String backpackEquipId, Map<String, Object> map) {
        return api.getSocialAllUserList(isRecent,token,customerId,rows,page,isHot,publisherId,fishId,activityId,cityId,methodId,rigId,baitId,rodId,droneId,lureId,index,backpackEquipId,map)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This takes pageSize where the All variants take rows, and it has no isRecent, isHot, index
     * or backpackEquipId. type, pageSize and page are three adjacent ints.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeTouristList(String token, String customerId, int type, int pageSize, int page, String publisherId, String fishId, String activityId,
                                                                                String cityId, String methodId, String rigId, String baitId,
                                                                                String rodId, String droneId, String lureId, Map<String, Object> map) {
        return api.getSocialTypeTouristList(token, customerId, type, pageSize, page, publisherId, fishId, activityId, cityId, methodId, rigId, baitId, rodId, droneId, lureId, map)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Compared with the tourist variant, this adds needPrior and a longitude/latitude pair. The
     * coordinates are boxed Double, so a caller may pass null and this method forwards it without
     * a check. Longitude precedes latitude, and since both are Double a swap compiles.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeUserList(String token, String customerId, int type, int pageSize, int page, boolean needPrior, String publisherId,
                                                                             String fishId, String activityId, String cityId, String methodId, String rigId,
                                                                             String baitId,String rodId,String droneId,String lureId, Double longitude, Double latitude, Map<String, Object> map) {
        return api.getSocialTypeUserList(token, customerId, type, pageSize,page, needPrior, publisherId, fishId, activityId, cityId, methodId, rigId,
                baitId, rodId, droneId, lureId, longitude, latitude, map)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * itemId and postId are both Strings, separated only by the int type, so check their positions
     * when editing.
     */
    @Override
    public Observable<BaseBean<Boolean>> getSocialPostLike(String token, String customerId, String itemId, int type, String postId) {
        return api.getSocialPostLike(token, customerId, itemId, type, postId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This takes exactly the same five values, in the same order, as getSocialPostLike.
     */
    @Override
    public Observable<BaseBean<Boolean>> getSocialPostUnLike(String token, String customerId, String itemId, int type, String postId) {
        return api.getSocialPostUnLike(token, customerId, itemId, type, postId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * favoritesId is forwarded as the last argument; null handling is left to the api.
     */
    @Override
    public Observable<BaseBean<Boolean>> getSocialPostFavorite(String token, String customerId, String itemId, int type, String favoritesId) {
        return api.getSocialPostFavorite(token, customerId, itemId, type, favoritesId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Only four values are sent here; there is no counterpart to the favoritesId that
     * getSocialPostFavorite forwards.
     */
    @Override
    public Observable<BaseBean<Boolean>> getSocialPostUnFavorite(String token, String customerId, String itemId, int type) {
        return api.getSocialPostUnFavorite(token, customerId, itemId, type)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Each delete method here takes a single String id after the identity pair. Because every id
     * is a plain String, passing an id of the wrong kind, such as a spot id to this catch delete,
     * still compiles.
     */
    @Override
    public Observable<BaseBean<Boolean>> getSocialCatchDelete(String token, String customerId, String catchesId) {
        return api.getSocialCatchDelete(token, customerId, catchesId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialSpotDelete(String token, String customerId, String fishingSpotId) {
        return api.getSocialSpotDelete(token, customerId, fishingSpotId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialBlogDelete(String token, String customerId, String experienceId) {
        return api.getSocialBlogDelete(token, customerId, experienceId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * spotId is the only value beyond the identity pair.
     */
    @Override
    public Observable<BaseBean<Boolean>> getSaveSpot(String token, String customerId, String spotId) {
        return api.getSaveSpot(token, customerId, spotId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This delegates to api.getCancelSpot, whose name differs from this method's own; look for
     * that name when tracing into ISocialApi.
     */
    @Override
    public Observable<BaseBean<Boolean>> getCancelSaveSpot(String token, String customerId, String spotId) {
        return api.getCancelSpot(token, customerId, spotId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Only the identity pair is sent, and the result is a list of ReportBean.
     */
    @Override
    public Observable<BaseBean<List<ReportBean>>> getSocialReportList(String token, String customerId) {
        return api.getSocialReportList(token, customerId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialLifeDelete(String token, String customerId, String otherItemId) {
        return api.getSocialLifeDelete(token, customerId, otherItemId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * type is a String here, whereas the like and favorite calls take an int type. The five
     * Strings from itemId to content are adjacent, so the compiler does not check their order.
     */
    @Override
    public Observable<BaseBean<Boolean>> getSocialDoReport(String token, String customerId, String itemId, String type, String postId, String reasonId, String content) {
        return api.getSocialDoReport(token, customerId, itemId, type, postId, reasonId, content)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This takes a long timeStamp and an int count instead of rows and page; timeStamp precedes
     * itemId and count comes last.
     */
    @Override
    public Observable<BaseBean<List<CommentBean>>> getPostCommentList(String token, String customerId, long timeStamp, String itemId, int count) {
        return api.getPostCommentList(token, customerId, timeStamp, itemId, count)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * The arguments run type, itemId, rows, page. The element type, DiscoverPeopleBean, is the
     * same one the fans and follow lists return.
     */
    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getPostLikeList(String token, String customerId, int type, String itemId, int rows, int page) {
        return api.getPostLikeList(token, customerId, type, itemId, rows, page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This returns a single FishLifeBean rather than a list, keyed by the same otherItemId that
     * getSocialLifeDelete takes.
     */
    @Override
    public Observable<BaseBean<FishLifeBean>> getSocialLifeDetail(String token, String customerId, String otherItemId) {
        return api.getSocialLifeDetail(token, customerId, otherItemId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * commentId is the only value beyond the identity pair.
     */
    @Override
    public Observable<BaseBean<Boolean>> getSocialCommentDelete(String token, String customerId, String commentId) {
        return api.getSocialCommentDelete(token, customerId, commentId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This returns one FishCatchBean for the catchesId, the same id name getSocialCatchDelete
     * uses.
     */
    @Override
    public Observable<BaseBean<FishCatchBean>> getSocialCatchDetail(String token, String customerId, String catchesId) {
        return api.getSocialCatchDetail(token, customerId, catchesId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This takes spotId, while getSocialSpotDelete names its id fishingSpotId.
     */
    @Override
    public Observable<BaseBean<FishSpotBean>> getSocialSpotDetail(String token, String customerId, String spotId) {
        return api.getSocialSpotDetail(token, customerId, spotId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * targetUserId is separate from customerId, so the list can belong to a user other than the
     * caller.
     */
    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getFansList(String token, String customerId, String targetUserId, int rows, int page) {
        return api.getFansList(token, customerId, targetUserId, rows, page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This has the same signature as getFansList and differs only in the api method.
     */
    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getFollowList(String token, String customerId, String targetUserId, int rows, int page) {
        return api.getFollowList(token, customerId, targetUserId, rows, page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * favoritesId comes after the paging ints here, while getSocialPostFavorite takes it after
     * type.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getFavoriteList(String token, String customerId, int rows, int page, String favoritesId) {
        return api.getFavoriteList(token,customerId,rows,page,favoritesId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * itemType is a String here but an int in getSearchTextList.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSearchList(String token, String customerId, String keyWord, String itemType, int rows, int page) {
        return api.getSearchList(token,customerId,keyWord,itemType,rows,page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This returns FishSpotBean elements, not the MapSpotBean used by the map list methods below.
     */
    @Override
    public Observable<BaseBean<List<FishSpotBean>>> getSystemSpotList(String token, String customerId) {
        return api.getSystemSpotList(token,customerId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * experienceId is the same id name getSocialBlogDelete takes.
     */
    @Override
    public Observable<BaseBean<FishBlogBean>> getSocialBlogDetail(String token, String customerId, String experienceId) {
        return api.getSocialBlogDetail(token, customerId, experienceId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * callback and experienceId are adjacent Strings, so a swap compiles.
     */
    @Override
    public Observable<BaseBean<FishBlogBean>> getOfficialBlog(String token, String customerId, String callback, String experienceId) {
        return api.getOfficialBlog(token, customerId, callback, experienceId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Only rows and page are sent beyond the identity pair.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getFollowPostList(String token, String customerId, int rows, int page) {
        return api.getFollowPostList(token, customerId, rows, page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * The four bounds are all doubles and are forwarded in the order topLongitue, topLatitue,
     * bottomLongitue, bottomLatitue, not the more usual north, south, east, west. Swapping two of
     * them at a call site or in this call still compiles, so any change must keep this order
     * matched with the api method's parameters.
     */
    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getSpotMapList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        return api.getSpotMapList(token,customerId,zoom,topLongitue,topLatitue,bottomLongitue,bottomLatitue)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This method and the five after it take the same seven values as getSpotMapList, in the same
     * order; only the api endpoint differs.
     */
    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapAllSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        return api.getMapAllSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapMyPrivateSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        return api.getMapMyPrivateSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapMyOpenSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        return api.getMapMyOpenSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapMySaveSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        return api.getMapMySaveSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapMyFriendPrivateSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        return api.getMapMyFriendPrivateSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapOtherSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        return api.getMapOtherSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * The values are forwarded as zoom, type, centerLatitue, centerLongitue, then the four bounds
     * as topLongitue, topLatitue, bottomLongitue, bottomLatitue. zoom and type are both ints and
     * the six coordinates are all doubles, so a reordering would not be caught by the compiler.
     */
    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getNewMapSpotList(String token, String customerId, int zoom, int type, double centerLatitue, double centerLongitue, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        // The center pair is sent latitude first, while each bound pair is sent longitude first,
        // so the two halves of this call use opposite orders.
        return api.getNewMapSpotList(token, customerId, zoom, type, centerLatitue, centerLongitue,topLongitue,topLatitue,bottomLongitue,bottomLatitue)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * This takes zoom and free text instead of the four bounds that the other map lists send.
     */
    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getUserSpotList(String token, String customerId, int zoom, String text) {
        return api.getUserSpotList(token,customerId,zoom,text)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * The element type is the nested DynamicDataBean.FishCatchesBean, not the top-level
     * FishCatchBean that getSocialCatchDetail returns.
     */
    @Override
    public Observable<BaseBean<List<DynamicDataBean.FishCatchesBean>>> getCatchInSpotList(String token, String customerId, String spotId, int rows, int page) {
        return api.getCatchInSpotList(token, customerId, spotId, rows, page)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Only the identity pair is sent.
     */
    @Override
    public Observable<BaseBean<List<DroneSpotInfoBean>>> getDroneSpotList(String token, String customerId) {
        return api.getDroneSpotList(token,customerId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * insertDataJson is a String, so the caller must serialize any JSON before calling. It and
     * deleteUUid are adjacent Strings, and the response data is a String.
     */
    @Override
    public Observable<BaseBean<String>> refreshDroneSpotList(String token, String customerId, String insertDataJson, String deleteUUid) {
        return api.refreshDroneSpotList(token,customerId,insertDataJson,deleteUUid)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Like refreshDroneSpotList, this returns a BaseBean carrying a String.
     */
    @Override
    public Observable<BaseBean<String>> deleteDroneSpot(String token, String customerId, String deleteUUid, Marker marke) {
        return api.deleteDroneSpot(token,customerId,deleteUUid)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * Only the identity pair is sent, and a Boolean comes back inside the BaseBean.
     */
    @Override
    public Observable<BaseBean<Boolean>> queryFrozen(String token, String customerId) {
        return api.queryFrozen(token,customerId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * videoId is the only value beyond the identity pair, and the result is a PlayKeyBean.
     */
    @Override
    public Observable<BaseBean<PlayKeyBean>> getVideoPlayKey(String token, String customerId, String videoId) {
        return api.getVideoPlayKey(token,customerId,videoId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * thirdType and type are adjacent ints, so swapping them compiles.
     */
    @Override
    public Observable<BaseBean<Boolean>> shareResult(String token, String customerId, String itemId, int thirdType, int type) {
        return api.shareResult(token,customerId,itemId,thirdType, type)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * The count arrives as a boxed Integer, so unboxing it to int throws NullPointerException if
     * the bean holds null.
     */
    @Override
    public Observable<BaseBean<Integer>> getActivityCount(String token, String customerId) {
        return api.getActivityCount(token,customerId)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * userId is sent separately from customerId, and isPersonal is passed last.
     */
    @Override
    public Observable<BaseBean<UserInfoDetailBean>> getSocialUserInfo(String token, String customerId, String userId, boolean isPersonal) {
        return api.getSocialUserInfo(token,customerId,userId,isPersonal)
                .compose(Transformer.switchSchedulers());
    }

}
