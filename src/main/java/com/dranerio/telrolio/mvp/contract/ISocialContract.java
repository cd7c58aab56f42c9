/*
 * Declares the contract between data, logic and screens for the social features: feeds, likes,
 * favorites, reports, comments, user and search queries, fishing spots on the map, drone spots and
 * video keys. Each Model method returns an RxJava Observable that emits a BaseBean wrapping the
 * server payload. Presenter methods mirror the Model methods one for one but return void, so
 * results can only reach the screen through the nested view interfaces. Each view extends
 * IBaseView and usually pairs an error callback with a show callback for one kind of request. No
 * state lives here; implementations decide threading and which view gets which result.
 */
package com.dranerio.telrolio.mvp.contract;

import com.normerex.rxjavahelper.base.BaseBean;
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
import com.dranerio.telrolio.bean.YearlyReportBean;
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ISocialContract {

    /**
     * Every method except the two all-feed lists takes token as its first argument, followed by
     * the caller's id as userId or customerId. The generic type inside BaseBean is the payload the
     * matching view's show callback accepts. For example, getSocialBlogDetail emits FishBlogBean,
     * which is exactly what SocialBlogDetailView.showSocialBlogDetail takes.
     */
    interface Model {
        /**
         * map is an open Map<String, Object>, so its keys are not checked at compile time.
         */
        Observable<BaseBean<List<DynamicDataBean>>> getSocialAllUserList(boolean isRecent, String token, String userId, int rows, int page, boolean isHot, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId, String lureId, int index, String backpackEquipId, Map<String, Object> map);

        /**
         * Has the same parameter types in the same order as getSocialAllUserList, so moving a call
         * between the user feed and the tourist feed only means changing the method name. isRecent
         * comes before token in both methods.
         */
        Observable<BaseBean<List<DynamicDataBean>>> getSocialAllTouristList(boolean isRecent, String token, String userId, int rows, int page, boolean isHot, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId, String lureId, int index, String backpackEquipId, Map<String, Object> map);

        // 赛事
        Observable<BaseBean<List<DynamicDataBean>>> getSocialAllEventList(String token, String userId, int rows, int page);

        // 分享
        Observable<BaseBean<Boolean>> shareResult(String token, String customerId, String itemId, int thirdType, int type);

        // 点赞
        Observable<BaseBean<Boolean>> getSocialPostLike(String token, String userId, String itemId, int type, String postId);

        // 取消点赞
        Observable<BaseBean<Boolean>> getSocialPostUnLike(String token, String userId, String itemId, int type, String postId);

        // 收藏
        Observable<BaseBean<Boolean>> getSocialPostFavorite(String token, String userId, String itemId, int type, String favoritesId);

        // 取消收藏
        Observable<BaseBean<Boolean>> getSocialPostUnFavorite(String token, String userId, String itemId, int type);

        // 博文详情
        Observable<BaseBean<FishBlogBean>> getSocialBlogDetail(String token, String userId, String experienceId);

        // 删除博文
        Observable<BaseBean<Boolean>> getSocialBlogDelete(String token, String userId, String experienceId);

        // 举报列表
        Observable<BaseBean<List<ReportBean>>> getSocialReportList(String token, String userId);

        // 动态举报
        Observable<BaseBean<Boolean>> getSocialDoReport(String token, String customerId, String itemId, String type, String postId, String reasonId, String content);

        // 点赞列表
        Observable<BaseBean<List<DiscoverPeopleBean>>> getPostLikeList(String token, String userId, int type, String itemId, int pageSize, int page);

        // 评论列表
        Observable<BaseBean<List<CommentBean>>> getPostCommentList(String token, String userId, long timeStamp, String itemId, int count);

        // 删除评论
        Observable<BaseBean<Boolean>> getSocialCommentDelete(String token, String userId, String commentId);

        // 动态
        Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeUserList(String token, String userId, int type, int pageSize, int page, boolean needPrior, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId, String lureId, Double longitude, Double latitude, Map<String, Object> map);

        /**
         * The tourist variant drops needPrior, longitude and latitude, so a tourist request cannot
         * carry a location through this signature.
         */
        Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeTouristList(String token, String userId, int type, int pageSize, int page, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId, String lureId, Map<String, Object> map);

        /**
         * Keyed by otherItemId. The matching SocialLifeDetailView error callback receives both a
         * code and a message.
         */
        Observable<BaseBean<FishLifeBean>> getSocialLifeDetail(String token, String userId, String otherItemId);

        Observable<BaseBean<Boolean>> getSocialLifeDelete(String token, String userId, String otherItemId);

        // 鱼获详情
        Observable<BaseBean<FishCatchBean>> getSocialCatchDetail(String token, String userId, String catchesId);

        // 删除鱼获
        Observable<BaseBean<Boolean>> getSocialCatchDelete(String token, String userId, String catchesId);

        //查看用户
        Observable<BaseBean<UserInfoDetailBean>> getSocialUserInfo(String token, String customerId, String userId, boolean isPersonal);

        //钓点详情
        Observable<BaseBean<FishSpotBean>> getSocialSpotDetail(String token, String userId, String spotId);

        //删除钓点
        Observable<BaseBean<Boolean>> getSocialSpotDelete(String token, String userId, String fishingSpotId);

        /**
         * Emits FishSpotBean, the detail type, not the MapSpotBean that the bounded map queries
         * emit.
         */
        Observable<BaseBean<List<FishSpotBean>>> getSystemSpotList(String token, String userId);

        /**
         * The bounds come in the order topLongitue, topLatitue, bottomLongitue, bottomLatitue, all
         * as doubles. Passing them in any other order still compiles and queries the wrong area.
         * The same order is used by every map list method below.
         */
        Observable<BaseBean<List<MapSpotBean>>> getSpotMapList(String token, String userId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        /**
         * Filters by zoom and free text instead of a bounding box.
         */
        Observable<BaseBean<List<MapSpotBean>>> getUserSpotList(String token, String userId, int zoom, String text);

        /**
         * customerId identifies the caller and targetUserId the user whose list is read.
         * getFansList has the identical signature.
         */
        Observable<BaseBean<List<DiscoverPeopleBean>>> getFollowList(String token, String customerId, String targetUserId, int rows, int page);

        Observable<BaseBean<List<DiscoverPeopleBean>>> getFansList(String token, String customerId, String targetUserId, int rows, int page);

        /**
         * Emits a single SearchAllBean rather than a list, which SearchAllView.showSearchAllView
         * receives.
         */
        Observable<BaseBean<SearchAllBean>> getSearchAll(String token, String userId, String key);
        //查询关注用户发的帖子
        Observable<BaseBean<List<DynamicDataBean>>> getFollowPostList(String token, String userId, int rows, int page);
        // 用户的收藏
        Observable<BaseBean<List<DynamicDataBean>>> getFavoriteList(String token, String customerId, int rows, int page, String favoritesId);

        /**
         * itemType is a String here, while getSearchTextList takes itemType as an int.
         */
        Observable<BaseBean<List<DynamicDataBean>>> getSearchList(String token, String userId, String keyWord, String itemType, int rows, int page);

        /**
         * Emits the same FishBlogBean as getSocialBlogDetail but adds a callback String before the
         * experienceId.
         */
        Observable<BaseBean<FishBlogBean>> getOfficialBlog(String token, String userId, String callback, String experienceId);

        /**
         * Emits plain strings rather than spot beans. The same List<String> shape is what
         * SearchHotView and SearchTextView display.
         */
        Observable<BaseBean<List<String>>> getSearchSpotList(String token, String userId, String key);

        Observable<BaseBean<List<String>>> getSearchHotList(String token, String userId);

        Observable<BaseBean<List<String>>> getSearchTextList(String token, String userId, int rows, int itemType, String keyword);

        Observable<BaseBean<List<DynamicDataBean>>> getSearchAllPost(String token, String userId, String keyword, int rows, int page);

        Observable<BaseBean<List<DynamicDataBean>>> getSearchTopicPost(String token, String userId, long topicId, int rows, int page);

        // 查询用户发的帖子
        Observable<BaseBean<List<DynamicDataBean>>> getSearchUserPost(String token, String customerId, String keyword, String publisherId, int rows, int page);

        /**
         * Elements are the nested DynamicDataBean.FishCatchesBean, not DynamicDataBean itself,
         * matching SocialCatchInSpotView.showCatchInSpotDetail.
         */
        Observable<BaseBean<List<DynamicDataBean.FishCatchesBean>>> getCatchInSpotList(String token, String customerId, String spotId, int rows, int page);

        Observable<BaseBean<Boolean>> getChangeFishSpecies(String token, String customerId, String catchId, String fishId);

        /**
         * Save and cancel take the same three Strings and both emit a Boolean.
         */
        Observable<BaseBean<Boolean>> getSaveSpot(String token, String customerId, String spotId);
        // 取消保存
        Observable<BaseBean<Boolean>> getCancelSaveSpot(String token, String customerId, String spotId);

        /**
         * Needs no bounds or paging, only the token and the caller's id.
         */
        Observable<BaseBean<List<MySpotBean>>> getMySpotList(String token, String customerId);

        /**
         * Takes centerLatitue and centerLongitue before the four bounds. That gives six doubles in
         * a row, so argument order is the only thing keeping them apart.
         */
        Observable<BaseBean<List<MapSpotBean>>> getNewMapSpotList(String token, String customerId, int zoom, int type, double centerLatitue, double centerLongitue, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);
        /**
         * These six methods share one signature, so only the method name chooses which set of
         * spots comes back; a call to the wrong one still compiles. Each uses the same bounds
         * order as getSpotMapList.
         */
        Observable<BaseBean<List<MapSpotBean>>> getMapAllSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);
        Observable<BaseBean<List<MapSpotBean>>> getMapOtherSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);
        Observable<BaseBean<List<MapSpotBean>>> getMapMyPrivateSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);
        Observable<BaseBean<List<MapSpotBean>>> getMapMyOpenSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);
        Observable<BaseBean<List<MapSpotBean>>> getMapMyFriendPrivateSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);
        Observable<BaseBean<List<MapSpotBean>>> getMapMySaveSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        /**
         * Emits only a Boolean. The extra values shown by SocialqueryFrozenView come from the
         * Presenter's own arguments, not from this response.
         */
        Observable<BaseBean<Boolean>> queryFrozen(String token, String customerId);

        /**
         * Emits PlayKeyBean, which getPlayVideoKey.showVideoPlayKey receives.
         */
        Observable<BaseBean<PlayKeyBean>> getVideoPlayKey(String token, String customerId, String videoId);

        Observable<BaseBean<List<DroneSpotInfoBean>>> getDroneSpotList(String token,String customerId);

        /**
         * insertDataJson is passed as a raw String and deleteUUid as a separate String, so both
         * inserts and a delete travel in one request. The response is a String, not a bean.
         */
        Observable<BaseBean<String>> refreshDroneSpotList(String token, String customerId, String insertDataJson, String deleteUUid);
        //删除定位数据
        Observable<BaseBean<String>> deleteDroneSpot(String token, String customerId, String deleteUUid, Marker marke);

        /**
         * Emits a boxed Integer, which getActivityCountView.showActivityCount receives unchanged.
         */
        Observable<BaseBean<Integer>> getActivityCount(String token, String customerId);
    }

    /**
     * Every method returns void, so callers learn results only through a view callback. Some
     * parameter names differ from the Model: params for map, otherUserId for targetUserId, text or
     * keyword for key. In each case the types and their order still match.
     */
    interface Presenter {

        /**
         * params is passed where the Model takes map; it is the same open Map<String, Object>.
         */
        void getSocialAllUserList(boolean isRecent, String token, String userId, int rows, int page, boolean isHot, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId, String lureId, int index, String backpackEquipId, Map<String, Object> params);

        void getSocialAllTouristList(boolean isRecent, String token, String userId, int rows, int page, boolean isHot, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId, String lureId, int index, String backpackEquipId, Map<String, Object> params);

        void getSocialAllEventList(String token, String userId, int rows, int page);

        void shareResult(String token, String customerId, String itemId, int thirdType, int type);

        void getSocialPostLike(String token, String userId, String itemId, int type, String postId);

        void getSocialPostUnLike(String token, String userId, String itemId, int type, String postId);

        void getSocialPostFavorite(String token, String userId, String itemId, int type, String favoritesId);

        void getSocialPostUnFavorite(String token, String userId, String itemId, int type);

        void getSocialBlogDetail(String token, String userId, String experienceId);

        void getSocialBlogDelete(String token, String userId, String experienceId);

        void getSocialReportList(String token, String userId);

        void getSocialDoReport(String token, String customerId, String itemId, String type, String postId, String reasonId, String content);

        void getPostLikeList(String token, String userId, int type, String itemId, int pageSize, int page);

        /**
         * rows here is the Model's count. Paging still follows the long timeStamp, not a page
         * number.
         */
        void getPostCommentList(String token, String userId, long timeStamp, String itemId, int rows);

        void getSocialCommentDelete(String token, String userId, String commentId);

        /**
         * lon and lat stay boxed Doubles, matching the Model's longitude and latitude, so null is
         * accepted.
         */
        void getSocialTypeUserList(String token, String userId, int type, int pageSize, int page, boolean needPrior, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId, String lureId, Double lon, Double lat, Map<String, Object> params);

        void getSocialTypeTouristList(String token, String userId, int type, int pageSize, int page, String publisherId, String fishId, String activityId, String cityId, String methodId, String rigId, String baitId, String rodId, String droneId, String lureId, Map<String, Object> params);

        void getSocialLifeDetail(String token, String userId, String otherItemId);

        void getSocialLifeDelete(String token, String userId, String otherItemId);

        void getSocialCatchDetail(String token, String userId, String catchesId);

        void getSocialCatchDelete(String token, String userId, String catchesId);

        void getSocialUserInfo(String token, String customerId, String userId, boolean isPersonal);

        void getSocialSpotDetail(String token, String userId, String spotId);

        void getSocialSpotDelete(String token, String userId, String fishingSpotId);

        void getSystemSpotList(String token, String userId);

        void getSpotMapList(String token, String userId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        void getUserSpotList(String token, String userId, int zoom, String text);

        /**
         * otherUserId fills the Model's targetUserId position; getFansList below follows the same
         * order.
         */
        void getFollowList(String token, String customerId, String otherUserId, int rows, int page);

        void getFansList(String token, String customerId, String otherUserId, int rows, int page);

        void getSearchAll(String token, String userId, String keyword);

        void getFollowPostList(String token, String userId, int rows, int page);

        void getFavoriteList(String token, String customerId, int rows, int page, String favoritesId);

        /**
         * text is the Model's keyWord, and itemType stays a String.
         */
        void getSearchList(String token, String userId, String text, String itemType, int rows, int page);

        void getOfficialBlog(String token, String userId, String callback, String experienceId);

        void getSearchSpotList(String token, String userId, String text);

        void getSearchHotList(String token, String userId);

        /**
         * itemType is an int here, as in the Model, unlike getSearchList's String itemType.
         */
        void getSearchTextList(String token, String userId, int rows, int itemType, String text);

        void getSearchAllPost(String token, String userId, String keyword, int rows, int page);

        /**
         * topic_id is a long here, where getSearchAllPost just above takes a String keyword. The
         * two searches are not interchangeable at the call site.
         */
        void getSearchTopicPost(String token, String userId, long topic_id, int rows, int page);

        void getSearchUserPost(String token, String customerId, String searchKey, String publisherId, int rows, int page);

        void getCatchInSpotList(String token, String customerId, String spotId, int rows, int page);

        void getChangeFishSpecies(String token, String customerId, String catchId, String fishId);

        void getSaveSpot(String token, String customerId, String spotId);

        /**
         * Named getCancelSpot, while the Model method is getCancelSaveSpot. The three String
         * parameters are the same, and the Boolean result shape fits SocialCancelSaveSpotView.
         */
        void getCancelSpot(String token, String customerId, String spotId);

        void getMySpotList(String token, String customerId);

        void getNewMapSpotList(String token, String customerId, int zoom, int type, double centerLatitue, double centerLongitue, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        void getMapAllSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        void getMapOtherSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        void getMapMyPrivateSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        void getMapMyOpenSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        void getMapMyFriendPrivateSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        void getMapMySaveSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        /**
         * Takes four more arguments than Model.queryFrozen, which receives only token and
         * customerId. SocialqueryFrozenView.showqueryFrozenResult takes a Boolean followed by two
         * Strings, an int and a String, the same shape as these extra arguments. Changing either
         * signature means changing both.
         */
        void queryFrozen(String token, String customerId ,String spotUUid , String fileUrl ,int spotContainPostNum ,String postId);

        /**
         * The result shape fits getPlayVideoKey, whose error callback takes no arguments.
         */
        void getVideoPlayKey(String token, String customerId, String videoId);

        void getDroneSpotList(String token,String customerId);

        /**
         * The Model's String result has the same type that
         * SocialRefreshDroneSpotListView.showRefreshDroneSpot takes as id.
         */
        void refreshDroneSpotList(String token, String customerId, String insertDataJson, String deleteUUid);
        //删除
        void deleteDroneSpot(String token, String customerId, String deleteUuid, Marker marker);

        /**
         * Pairs with getActivityCountView, which takes a boxed Integer.
         */
        void getActivityCount(String token, String customerId);
    }

    /**
     * The error callback gets an int code. The show callback gets a boxed Boolean, which can be
     * null.
     */
    interface SocialLikeView extends IBaseView {
        void onShowLikeError(int code);

        void showLikeView(Boolean result);
    }

    /**
     * Mirrors SocialLikeView with distinct method names, so one class can implement both without a
     * clash.
     */
    interface SocialUnLikeView extends IBaseView {
        void onShowUnLikeError(int code);

        void showUnLikeView(Boolean result);
    }

    /**
     * Same pattern as the like views: an int error code and a Boolean result.
     */
    interface SocialFavoriteView extends IBaseView {
        void onShowFavoriteError(int code);

        void showFavoriteView(Boolean result);
    }

    interface SocialUnFavoriteView extends IBaseView {
        void onShowUnFavoriteError(int code);

        void showUnFavoriteView(Boolean result);
    }

    /**
     * One view covers post deletion. Its Boolean result has the same shape the blog, life, catch
     * and spot delete calls emit.
     */
    interface SocialPostDeleteView extends IBaseView {
        void onShowPostDeleteError(int code);

        void showPostDeleteView(Boolean result);
    }

    /**
     * Despite the get prefix, getSocialBlogDetailError is a callback that receives an int code.
     */
    interface SocialBlogDetailView extends IBaseView {
        void getSocialBlogDetailError(int code);

        void showSocialBlogDetail(FishBlogBean result);
    }


    /**
     * Has only a show callback, so a failed report list load has no dedicated callback here.
     */
    interface SocialReportListView extends IBaseView {
        void showReportListView(List<ReportBean> result);
    }

    /**
     * The error callback takes no arguments, unlike the like views' int code.
     */
    interface SocialDoReportView extends IBaseView {
        void onShowDoReportError();

        void showDoReportView(Boolean result);
    }

    /**
     * Receives the CommentBean list that getPostCommentList emits.
     */
    interface SocialCommentListView extends IBaseView {
        void onShowCommentListError();

        void showCommentListView(List<CommentBean> result);
    }

    /**
     * Receives the DiscoverPeopleBean list that getPostLikeList emits.
     */
    interface SocialLikeListView extends IBaseView {
        void onShowLikeListError();

        void showLikeListView(List<DiscoverPeopleBean> result);
    }

    /**
     * The result method is named showCommentDeleteDetail and takes a Boolean.
     */
    interface SocialCommentDeleteView extends IBaseView {
        void onShowCommentDeleteError();

        void showCommentDeleteDetail(Boolean result);
    }

    /**
     * The show callback receives the page number alongside the list. The List<DynamicDataBean>
     * shape fits the feed, follow post, favorite and post search methods.
     */
    interface SocialListView extends IBaseView {
        void onShowSocialListError();

        void showSocialListView(List<DynamicDataBean> result, int page);
    }

    /**
     * The error callback gets both an int code and a String message.
     */
    interface SocialLifeDetailView extends IBaseView {
        void onShowLifeDetailError(int code,String msg);

        void showLifeDetail(FishLifeBean result);
    }

    /**
     * Same error shape as SocialLifeDetailView, carrying FishCatchBean instead.
     */
    interface SocialCatchDetailView extends IBaseView {
        void onShowCatchDetailError(int code,String msg);

        void showCatchDetail(FishCatchBean result);
    }

    /**
     * The error callback takes no arguments; the result is a UserInfoDetailBean.
     */
    interface SocialUserInfoView extends IBaseView {
        void onShowUserInfoError();

        void showUserInfo(UserInfoDetailBean result);
    }

    /**
     * The error callback takes an int code; the result is FishSpotBean.
     */
    interface SocialSpotDetailView extends IBaseView {
        void onShowSpotDetailError(int code);

        void showSpotDetail(FishSpotBean result);
    }

    /**
     * Takes a FishSpotBean list, the type getSystemSpotList emits.
     */
    interface SystemSpotView extends IBaseView {
        void onShowSystemSpotError();

        void showSystemSpot(List<FishSpotBean> result);
    }

    /**
     * Takes MapSpotBean, the element type every bounded map query and getUserSpotList emit.
     */
    interface SpotMapView extends IBaseView {
        void getSpotMapListError();

        void showSpotMapList(List<MapSpotBean> result);
    }

    /**
     * A single view shape serves both follow and fan lists, since both Model methods emit
     * List<DiscoverPeopleBean>.
     */
    interface SocialFanFollowView extends IBaseView {
        void onShowFanFollowInfoError();

        void showFanFollowInfo(List<DiscoverPeopleBean> result);
    }


    /**
     * The show callback receives the single SearchAllBean.
     */
    interface SearchAllView extends IBaseView {
        void onSearchAllError();

        void showSearchAllView(SearchAllBean result);
    }

    /**
     * Only a show callback is declared.
     */
    interface SearchHotView extends IBaseView {
        void showHotList(List<String> texts);
    }

    /**
     * Errors arrive through the same callback as the list, as a String argument, not through a
     * separate method.
     */
    interface SearchTextView extends IBaseView {
        void showTextList(List<String >texts,String error);
    }

    /**
     * Only a Boolean show callback, matching getChangeFishSpecies.
     */
    interface ChangeFishSpecies extends IBaseView {
        void showChangeFishSpecies(Boolean b);
    }

    /**
     * The show callback takes the nested DynamicDataBean.FishCatchesBean list.
     */
    interface SocialCatchInSpotView extends IBaseView {
        void getCatchInSpotError();

        void showCatchInSpotDetail(List<DynamicDataBean.FishCatchesBean> result);
    }

    /**
     * Error and show callbacks for saving a spot, with a Boolean result.
     */
    interface SocialSaveSpotView extends IBaseView {
        void getSaveResultError();

        void showSaveResult(Boolean result);
    }

    /**
     * Error and show callbacks for cancelling a save, with a Boolean result.
     */
    interface SocialCancelSaveSpotView extends IBaseView {
        void getCancelSaveResultError();

        void showCancelSaveResult(Boolean result);
    }

    /**
     * Receives MySpotBean, the element type getMySpotList emits.
     */
    interface MySpotView extends IBaseView {
        void showMySpotError();

        void showMySpotList(List<MySpotBean> texts);
    }

    /**
     * The error callback gets an int and a String. The show callback's values after the Boolean
     * mirror the extra Presenter arguments, in the same order.
     */
    interface SocialqueryFrozenView extends IBaseView {
        void getqueryFrozenError(int error, String msg);

        void showqueryFrozenResult(Boolean frozen, String s, String s1, int cmsCode, String extend);
    }

    /**
     * Error and show callbacks for PlayKeyBean.
     */
    interface getPlayVideoKey extends IBaseView {
        void getVideoPlayKeyError();

        void showVideoPlayKey(PlayKeyBean playKeyBean);
    }

    /**
     * Takes the DroneSpotInfoBean list from getDroneSpotList.
     */
    interface SocialDownDroneSpotListView extends IBaseView {
        void getDownDroneSpotListError();
        void showDownDroneSpotList(List<DroneSpotInfoBean> result);
    }

    /**
     * Receives a single String id.
     */
    interface SocialRefreshDroneSpotListView extends IBaseView {
        void getRefreshDroneSpotError();
        void showRefreshDroneSpot(String id);
    }
    //删除
    interface SocialDeleteDroneSpotListView extends IBaseView {
        /**
         * Error callback for removing a drone spot.
         */
        void getDeleteDroneSpotError();
        /**
         * Returns the same Marker type deleteDroneSpot accepts, along with an id and a message, so
         * the view gets the map marker back with the delete result.
         */
        void showDeleteDroneSpotResult(String id, String msg, Marker marker);
    }
    /**
     * Carries the Boolean result of shareResult.
     */
    interface getShareResultView extends IBaseView{
        void getShareResultError();
        void showShareResult(Boolean b);
    }
    /**
     * Carries the Integer result of getActivityCount.
     */
    interface getActivityCountView extends IBaseView{
        void getActivityCountError();
        void showActivityCount(Integer count);
    }
    /**
     * Declares only a show callback for YearlyReportBean.
     */
    interface YearlyReportView extends IBaseView {
        void showYearlyReport(YearlyReportBean bean);
    }
}
