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
 * Every method forwards its arguments to the api instance and composes
 * Transformer.switchSchedulers() onto the result, so each Observable returned here goes through
 * the same transformer. A new method should do the same, or its subscribers will behave
 * differently from the rest.
 */
public class SocialModel extends BaseModel<ISocialApi> implements ISocialContract.Model {

    /**
     * The api field is assigned only here, and every method dereferences it, so this constructor
     * must run before any request is made.
     */
    public SocialModel() {
        api = getApiInstance(ISocialApi.class);
    }

    @Override
    public Observable<BaseBean<List<MySpotBean>>> getMySpotList(String userId, String targetUserId) {
        return api.getMySpotList(userId, targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<SearchAllBean>> getSearchAll(String userId, String keyword, String key) {
        return api.getSearchAll(userId, keyword, key)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSearchUserPost(String userId, String token, String keyword, String userIds, int page, int pageSize) {
        // Page and pageSize are adjacent ints, so swapping them compiles. The same holds for every
        // paged method below.
        return api.getSearchUserPost(userId, token, keyword, userIds, page, pageSize)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSearchAllPost(String userId, String index, String label, int page, int pageSize) {
        return api.getSearchAllPost(userId, index, label, page, pageSize)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSearchTopicPost(String userId, String token, long id, int page, int pageSize) {
        return api.getSearchTopicPost(userId, token, id, page, pageSize)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getChangeFishSpecies(String userId, String token, String catchId, String description) {
        return api.getChangeFishSpecies(userId, token, catchId, description)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<String>>> getSearchHotList(String userId, String key) {
        return api.getSearchHotList(userId, key)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<String>>> getSearchSpotList(String userId, String keyword, String key) {
        return api.getSearchSpotList(userId, keyword, key)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<String>>> getSearchTextList(String userId, String token, int postType, int page, String keyword) {
        return api.getSearchTextList(userId, token, postType, page, keyword)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialAllEventList(String userId, String token, int page, int pageSize) {
        return api.getSocialAllEventList(userId,token,page,pageSize)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialAllTouristList(boolean hasSpot, String userId, String token, int page, int pageSize,
                                                                               boolean hasFish, String latitude, String longitude, String timeRange, String dayRange, String hourRange, String keyWord, String lastIndex, String positionId, String phId,
                                                                               String tempType, int type, String sorted, Map<String, Object> map) {
        return api.getSocialAllTouristList(hasSpot,userId,token,page,pageSize,hasFish,latitude,longitude,timeRange,dayRange,hourRange,keyWord,lastIndex,positionId,phId,tempType,type,sorted,map)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialAllUserList(boolean hasSpot, String userId, String token, int page, int pageSize,
                                                                            boolean hasFish, String latitude, String longitude, String timeRange, String dayRange, String hourRange, String keyWord, String lastIndex, String likeCount, String minFish,
                                                                            String maxFish, int type, String sorted, Map<String, Object> map) {
        return api.getSocialAllUserList(hasSpot,userId,token,page,pageSize,hasFish,latitude,longitude,timeRange,dayRange,hourRange,keyWord,lastIndex,likeCount,minFish,maxFish,type,sorted,map)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeTouristList(String userId, String token, int page, int pageSize, int type, String positionId, String phId, String miniDissolvedOxygen,
                                                                                String maxDissolvedOxygen, String miniWaterTemp, String maxWaterTemp, String latitude,
                                                                                String longitude, String timeRange, String sorted, Map<String, Object> map) {
        return api.getSocialTypeTouristList(userId, token, page, pageSize, type, positionId, phId, miniDissolvedOxygen, maxDissolvedOxygen, miniWaterTemp, maxWaterTemp, latitude, longitude, timeRange, sorted, map)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeUserList(String userId, String token, int page, int pageSize, int type, boolean hasFollowed, String lastIndex,
                                                                             String likeCount, String minFish, String maxFish, String minSpot, String maxSpot,
                                                                             String keyWord,String fishSpecies,String fishName,String sorted, Double latitude, Double longitude, Map<String, Object> map) {
        return api.getSocialTypeUserList(userId, token, page, pageSize,type, hasFollowed, lastIndex, likeCount, minFish, maxFish, minSpot, maxSpot,
                keyWord, fishSpecies, fishName, sorted, latitude, longitude, map)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialPostLike(String userId, String token, String postId, int targetType, String targetId) {
        return api.getSocialPostLike(userId, token, postId, targetType, targetId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialPostUnLike(String userId, String token, String postId, int targetType, String targetId) {
        return api.getSocialPostUnLike(userId, token, postId, targetType, targetId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialPostFavorite(String userId, String token, String id, int targetType, String targetId) {
        return api.getSocialPostFavorite(userId, token, id, targetType, targetId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialPostUnFavorite(String userId, String token, String postId, int targetType) {
        return api.getSocialPostUnFavorite(userId, token, postId, targetType)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialCatchDelete(String userId, String postId, String targetUserId) {
        return api.getSocialCatchDelete(userId, postId, targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialSpotDelete(String userId, String spotId, String targetUserId) {
        return api.getSocialSpotDelete(userId, spotId, targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialBlogDelete(String userId, String id, String description) {
        return api.getSocialBlogDelete(userId, id, description)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSaveSpot(String userId, String id, String description) {
        return api.getSaveSpot(userId, id, description)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getCancelSaveSpot(String userId, String id, String description) {
        return api.getCancelSpot(userId, id, description)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<ReportBean>>> getSocialReportList(String userId, String reason) {
        return api.getSocialReportList(userId, reason)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialLifeDelete(String userId, String catchId, String reason) {
        return api.getSocialLifeDelete(userId, catchId, reason)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialDoReport(String userId, String token, String reason, String description, String targetId, String targetType, String targetUserId) {
        return api.getSocialDoReport(userId, token, reason, description, targetId, targetType, targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<CommentBean>>> getPostCommentList(String userId, String token, long objectId, String targetType, int count) {
        return api.getPostCommentList(userId, token, objectId, targetType, count)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getPostLikeList(String userId, String token, int postId, String targetUserId, int userType, int count) {
        return api.getPostLikeList(userId, token, postId, targetUserId, userType, count)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FishLifeBean>> getSocialLifeDetail(String userId, String postId, String targetUserId) {
        return api.getSocialLifeDetail(userId, postId, targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSocialCommentDelete(String userId, String postId, String targetUserId) {
        return api.getSocialCommentDelete(userId, postId, targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FishCatchBean>> getSocialCatchDetail(String userId, String postId, String targetUserId) {
        return api.getSocialCatchDetail(userId, postId, targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FishSpotBean>> getSocialSpotDetail(String userId, String spotId, String targetUserId) {
        return api.getSocialSpotDetail(userId, spotId, targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getFansList(String userId, String keyWord, String targetUserId, int page, int count) {
        return api.getFansList(userId, keyWord, targetUserId, page, count)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getFollowList(String userId, String keyWord, String targetUserId, int page, int count) {
        return api.getFollowList(userId, keyWord, targetUserId, page, count)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getFavoriteList(String userId, String keyWord, int page, int pageSize, String type) {
        return api.getFavoriteList(userId,keyWord,page,pageSize,type)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getSearchList(String userId, String token, String keyWord, String type, int page, int pageSize) {
        return api.getSearchList(userId,token,keyWord,type,page,pageSize)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FishSpotBean>>> getSystemSpotList(String userId, String keyWord) {
        return api.getSystemSpotList(userId,keyWord)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FishBlogBean>> getSocialBlogDetail(String userId, String id, String targetUserId) {
        return api.getSocialBlogDetail(userId, id, targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FishBlogBean>> getOfficialBlog(String userId, String id, String description, String timeZone) {
        return api.getOfficialBlog(userId, id, description, timeZone)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean>>> getFollowPostList(String userId, String token, int page, int count) {
        return api.getFollowPostList(userId, token, page, count)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * The four bounds are all doubles and are forwarded in the order right, left, top, bottom, not
     * the more usual north, south, east, west. Swapping two of them at a call site or in this call
     * still compiles, so any change must keep this order matched with the api method's parameters.
     */
    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getSpotMapList(String userId, String token, int zoom, double right, double left, double top, double bottom) {
        return api.getSpotMapList(userId,token,zoom,right,left,top,bottom)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapAllSpotList(String userId, String token, int zoom, double right, double left, double top, double bottom) {
        return api.getMapAllSpotList(userId, token, zoom, right, left, top, bottom)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapMyPrivateSpotList(String userId, String token, int zoom, double right, double left, double top, double bottom) {
        return api.getMapMyPrivateSpotList(userId, token, zoom, right, left, top, bottom)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapMyOpenSpotList(String userId, String token, int zoom, double right, double left, double top, double bottom) {
        return api.getMapMyOpenSpotList(userId, token, zoom, right, left, top, bottom)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapMySaveSpotList(String userId, String token, int zoom, double right, double left, double top, double bottom) {
        return api.getMapMySaveSpotList(userId, token, zoom, right, left, top, bottom)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapMyFriendPrivateSpotList(String userId, String token, int zoom, double right, double left, double top, double bottom) {
        return api.getMapMyFriendPrivateSpotList(userId, token, zoom, right, left, top, bottom)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getMapOtherSpotList(String userId, String token, int zoom, double right, double left, double top, double bottom) {
        return api.getMapOtherSpotList(userId, token, zoom, right, left, top, bottom)
                .compose(Transformer.switchSchedulers());
    }

    /**
     * The values are forwarded as boundary, zoom, latitude, longitude, then the four bounds as
     * right, left, top, bottom. Boundary and zoom are both ints and the six coordinates are all
     * doubles, so a reordering would not be caught by the compiler.
     */
    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getNewMapSpotList(String userId, String token, int boundary, int zoom, double latitude, double longitude, double right, double left, double top, double bottom) {
        return api.getNewMapSpotList(userId, token, boundary, zoom, latitude, longitude,right,left,top,bottom)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getUserSpotList(String userId, String token, int page, String otherUserId) {
        return api.getUserSpotList(userId,token,page,otherUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DynamicDataBean.FishCatchesBean>>> getCatchInSpotList(String userId, String keyWord, String otherUserId, int page, int pageSize) {
        return api.getCatchInSpotList(userId, keyWord, otherUserId, page, pageSize)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DroneSpotInfoBean>>> getDroneSpotList(String userId, String page_size) {
        return api.getDroneSpotList(userId,page_size)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> refreshDroneSpotList(String userId, String page_size, String latitude, String longitude) {
        return api.refreshDroneSpotList(userId,page_size,latitude,longitude)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> deleteDroneSpot(String userId, String token, String bookmarkId, Marker marke) {
        return api.deleteDroneSpot(userId,token,bookmarkId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> queryFrozen(String userId, String targetUserId) {
        return api.queryFrozen(userId,targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<PlayKeyBean>> getVideoPlayKey(String userId, String videoId, String videoObject) {
        return api.getVideoPlayKey(userId,videoId,videoObject)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> shareResult(String userId, String postId, String targetUserId, int channel, int targetType) {
        return api.shareResult(userId,postId,targetUserId,channel, targetType)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Integer>> getActivityCount(String userId, String targetUserId) {
        return api.getActivityCount(userId,targetUserId)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<UserInfoDetailBean>> getSocialUserInfo(String userId, String targetUserId, String spotId, boolean isNotice) {
        return api.getSocialUserInfo(userId,targetUserId,spotId,isNotice)
                .compose(Transformer.switchSchedulers());
    }

}
