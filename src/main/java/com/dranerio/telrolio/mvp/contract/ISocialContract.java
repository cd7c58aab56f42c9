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

/**
 * Contract for the social screens in the MVP split. Model methods return Observables, Presenter
 * methods return void, and each result or failure reaches the screen only through one of the View
 * interfaces below. A new endpoint therefore needs a Model method, a Presenter method and a View
 * callback kept in step.
 */
public interface ISocialContract {

    /**
     * Network side of the contract. Every method wraps its payload in BaseBean and emits it as an
     * Observable for the Presenter to subscribe to.
     */
    interface Model {
        /**
         * The user list takes maxWeight at the position where the tourist list takes creelLimit.
         * All other filter positions match, and both are Strings, so a wrong value passes type
         * checks. whetherRain is an open Map<String, Object>, so its keys are not checked at
         * compile time.
         */
        Observable<BaseBean<List<DynamicDataBean>>> getSocialAllUserList(boolean isLocation, String key, String userId, int page, int pageSize, boolean flag, String typeNo, String input, String fishSpecies, String lanesStr, String maxWeight, String line, String date, String region, String weather, String water, int hasLocation, String siteUnmark, Map<String, Object> whetherRain);

        Observable<BaseBean<List<DynamicDataBean>>> getSocialAllTouristList(boolean isLocation, String key, String userId, int page, int pageSize, boolean flag, String typeNo, String input, String fishSpecies, String lanesStr, String creelLimit, String line, String date, String region, String weather, String water, int hasLocation, String siteUnmark, Map<String, Object> whetherRain);

        // 赛事
        Observable<BaseBean<List<DynamicDataBean>>> getSocialAllEventList(String key, String userId, int page, int pageSize);

        // 分享
        Observable<BaseBean<Boolean>> shareResult(String appId, String accessToken, String channelId, int type, int contentType);

        // 点赞
        Observable<BaseBean<Boolean>> getSocialPostLike(String key, String userId, String postId, int target, String postUserId);

        // 取消点赞
        Observable<BaseBean<Boolean>> getSocialPostUnLike(String key, String userId, String postId, int target, String postUserId);

        // 收藏
        Observable<BaseBean<Boolean>> getSocialPostFavorite(String key, String userId, String postId, int target, String postUserId);

        // 取消收藏
        Observable<BaseBean<Boolean>> getSocialPostUnFavorite(String key, String userId, String postId, int target);

        // 博文详情
        Observable<BaseBean<FishBlogBean>> getSocialBlogDetail(String key, String userId, String postId);

        // 删除博文
        Observable<BaseBean<Boolean>> getSocialBlogDelete(String key, String userId, String postId);

        // 举报列表
        Observable<BaseBean<List<ReportBean>>> getSocialReportList(String key, String userId);

        // 动态举报
        Observable<BaseBean<Boolean>> getSocialDoReport(String key, String targetUserId, String userId, String postId, String reportId, String content, String phone);

        // 点赞列表
        Observable<BaseBean<List<DiscoverPeopleBean>>> getPostLikeList(String key, String userId, int page, String postId, int pageSize, int target);

        // 评论列表
        Observable<BaseBean<List<CommentBean>>> getPostCommentList(String key, String userId, long postId, String seq, int target);

        // 删除评论
        Observable<BaseBean<Boolean>> getSocialCommentDelete(String key, String userId, String postId);

        // 动态
        Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeUserList(String key, String userId, int type, int page, int pageSize, boolean b, String typeNo, String input, String fishSpecies, String lanesStr, String maxWeight, String line, String date, String region, String weather, String water, Double lower, Double upper, Map<String, Object> whetherRain);

        /**
         * Unlike the user variant, this takes no boolean flag and no Double lower/upper bounds.
         * Arguments cannot be forwarded one-for-one between the two.
         */
        Observable<BaseBean<List<DynamicDataBean>>> getSocialTypeTouristList(String key, String userId, int type, int page, int pageSize, String typeNo, String input, String fishSpecies, String lanesStr, String creelLimit, String line, String date, String region, String weather, String water, Map<String, Object> whetherRain);

        Observable<BaseBean<FishLifeBean>> getSocialLifeDetail(String key, String userId, String postId);

        Observable<BaseBean<Boolean>> getSocialLifeDelete(String key, String userId, String postId);

        // 鱼获详情
        Observable<BaseBean<FishCatchBean>> getSocialCatchDetail(String key, String userId, String postId);

        // 删除鱼获
        Observable<BaseBean<Boolean>> getSocialCatchDelete(String key, String userId, String postId);

        //查看用户
        Observable<BaseBean<UserInfoDetailBean>> getSocialUserInfo(String key, String userId, String userId2, boolean isFollow);

        //钓点详情
        Observable<BaseBean<FishSpotBean>> getSocialSpotDetail(String key, String userId, String postId);

        //删除钓点
        Observable<BaseBean<Boolean>> getSocialSpotDelete(String key, String userId, String postId);

        Observable<BaseBean<List<FishSpotBean>>> getSystemSpotList(String key, String userId);

        /**
         * The bounds come in the order left, top, right, bottom, all as doubles. Passing them in
         * any other order still compiles and queries the wrong area. The same order is used by
         * every map list method below.
         */
        Observable<BaseBean<List<MapSpotBean>>> getSpotMapList(String key, String userId, int page, double left, double top, double right, double bottom);

        Observable<BaseBean<List<MapSpotBean>>> getUserSpotList(String key, String userId, int page, String userId2);

        Observable<BaseBean<List<DiscoverPeopleBean>>> getFollowList(String key, String userId1, String userId2, int page, int pageSize);

        Observable<BaseBean<List<DiscoverPeopleBean>>> getFansList(String key, String userId1, String userId2, int page, int pageSize);

        Observable<BaseBean<SearchAllBean>> getSearchAll(String key, String userId, String keyword);
        //查询关注用户发的帖子
        Observable<BaseBean<List<DynamicDataBean>>> getFollowPostList(String key, String userId, int page, int pageSize);
        // 用户的收藏
        Observable<BaseBean<List<DynamicDataBean>>> getFavoriteList(String key, String userId1, int page, int pageSize, String keyword);

        Observable<BaseBean<List<DynamicDataBean>>> getSearchList(String key, String userId, String typeNo, String input, int page, int pageSize);

        Observable<BaseBean<FishBlogBean>> getOfficialBlog(String key, String userId, String keyword, String topicId);

        Observable<BaseBean<List<String>>> getSearchSpotList(String key, String userId, String input);

        Observable<BaseBean<List<String>>> getSearchHotList(String key, String userId);

        Observable<BaseBean<List<String>>> getSearchTextList(String key, String userId, int page, int pageSize, String input);

        Observable<BaseBean<List<DynamicDataBean>>> getSearchAllPost(String key, String userId, String token, int page, int pageSize);

        Observable<BaseBean<List<DynamicDataBean>>> getSearchTopicPost(String key, String userId, long token, int page, int pageSize);

        // 查询用户发的帖子
        Observable<BaseBean<List<DynamicDataBean>>> getSearchUserPost(String key, String userId1, String input, String userId2, int page, int pageSize);

        Observable<BaseBean<List<DynamicDataBean.FishCatchesBean>>> getCatchInSpotList(String key, String userId1, String input, int style, int page);

        Observable<BaseBean<Boolean>> getChangeFishSpecies(String key, String userId1, String id, String species);

        Observable<BaseBean<Boolean>> getSaveSpot(String key, String userId1, String id);
        // 取消保存
        Observable<BaseBean<Boolean>> getCancelSaveSpot(String key, String userId1, String id);

        Observable<BaseBean<List<MySpotBean>>> getMySpotList(String key, String userId1);

        /**
         * Takes longitude and latitude before the four bounds. That gives six doubles in a row, so
         * argument order is the only thing keeping them apart.
         */
        Observable<BaseBean<List<MapSpotBean>>> getNewMapSpotList(String key, String input, int line, int page, double longitude, double latitude, double left, double top, double right, double bottom);
        Observable<BaseBean<List<MapSpotBean>>> getMapAllSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);
        Observable<BaseBean<List<MapSpotBean>>> getMapOtherSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);
        Observable<BaseBean<List<MapSpotBean>>> getMapMyPrivateSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);
        Observable<BaseBean<List<MapSpotBean>>> getMapMyOpenSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);
        Observable<BaseBean<List<MapSpotBean>>> getMapMyFriendPrivateSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);
        Observable<BaseBean<List<MapSpotBean>>> getMapMySaveSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);

        Observable<BaseBean<Boolean>> queryFrozen(String key, String keyword);

        Observable<BaseBean<PlayKeyBean>> getVideoPlayKey(String key, String keyword, String input);

        /**
         * Drone calls are keyed by app_id and app_key rather than the key and userId pair used by
         * the other social calls.
         */
        Observable<BaseBean<List<DroneSpotInfoBean>>> getDroneSpotList(String app_id,String app_key);

        Observable<BaseBean<String>> refreshDroneSpotList(String app_id, String app_key, String drone_id, String tele_status);
        //删除定位数据
        Observable<BaseBean<String>> deleteDroneSpot(String app_id, String app_key, String drone_id, Marker marker);

        /**
         * The count arrives boxed as Integer, so it may be null. Unboxing a null into an int
         * throws.
         */
        Observable<BaseBean<Integer>> getActivityCount(String app_id, String token);
    }

    /**
     * Mirrors Model but returns nothing. Each call's outcome is delivered through the View
     * interface that owns that result type.
     */
    interface Presenter {

        void getSocialAllUserList(boolean isLocation, String key, String userId, int page, int pageSize, boolean flag, String typeNo, String input, String fishSpecies, String lanesStr, String maxWeight, String line, String date, String region, String weather, String water, int hasLocation, String siteUnmark, Map<String, Object> whetherRain);

        void getSocialAllTouristList(boolean isLocation, String key, String userId, int page, int pageSize, boolean flag, String typeNo, String input, String fishSpecies, String lanesStr, String creelLimit, String line, String date, String region, String weather, String water, int hasLocation, String siteUnmark, Map<String, Object> whetherRain);

        void getSocialAllEventList(String key, String userId, int page, int pageSize);

        void shareResult(String appId, String accessToken, String channelId, int type, int contentType);

        void getSocialPostLike(String key, String userId, String postId, int target, String postUserId);

        void getSocialPostUnLike(String key, String userId, String postId, int target, String postUserId);

        void getSocialPostFavorite(String key, String userId, String postId, int target, String postUserId);

        void getSocialPostUnFavorite(String key, String userId, String postId, int target);

        void getSocialBlogDetail(String key, String userId, String postId);

        void getSocialBlogDelete(String key, String userId, String postId);

        void getSocialReportList(String key, String userId);

        void getSocialDoReport(String key, String targetUserId, String userId, String postId, String reportId, String content, String phone);

        void getPostLikeList(String key, String userId, int page, String postId, int pageSize, int target);

        /**
         * postId is a long here, while every other post call takes postId as a String. The caller
         * must convert it, and a non-numeric id cannot be passed.
         */
        void getPostCommentList(String key, String userId, long postId, String seq, int target);

        void getSocialCommentDelete(String key, String userId, String postId);

        /**
         * Argument order differs from Model.getSocialTypeUserList: here it is page, pageSize,
         * type, while the Model takes type, page, pageSize. All three are int, so passing them in
         * the wrong order still compiles and silently sends wrong values. Map them by name.
         */
        void getSocialTypeUserList(String key, String userId, int page, int pageSize, int type, boolean b, String typeNo, String input, String fishSpecies, String lanesStr, String maxWeight, String line, String date, String region, String weather, String water, Double lower, Double upper, Map<String, Object> whetherRain);

        /**
         * Same ordering difference as getSocialTypeUserList. The Presenter takes page, pageSize,
         * type and the Model takes type, page, pageSize. All three are int, so a swap is not
         * caught by the compiler.
         */
        void getSocialTypeTouristList(String key, String userId, int page, int pageSize, int type, String typeNo, String input, String fishSpecies, String lanesStr, String creelLimit, String line, String date, String region, String weather, String water, Map<String, Object> whetherRain);

        void getSocialLifeDetail(String key, String userId, String postId);

        void getSocialLifeDelete(String key, String userId, String postId);

        void getSocialCatchDetail(String key, String userId, String postId);

        void getSocialCatchDelete(String key, String userId, String postId);

        void getSocialUserInfo(String key, String userId, String userId2, boolean isFollow);

        void getSocialSpotDetail(String key, String userId, String postId);

        void getSocialSpotDelete(String key, String userId, String postId);

        void getSystemSpotList(String key, String userId);

        void getSpotMapList(String key, String userId, int page, double left, double top, double right, double bottom);

        void getUserSpotList(String key, String userId, int page, String userId2);

        void getFollowList(String key, String userId1, String userId2, int page, int pageSize);

        void getFansList(String key, String userId1, String userId2, int page, int pageSize);

        void getSearchAll(String key, String userId, String keyword);

        void getFollowPostList(String key, String userId, int page, int pageSize);

        void getFavoriteList(String key, String userId1, int page, int pageSize, String keyword);

        void getSearchList(String key, String userId, String typeNo, String input, int page, int pageSize);

        void getOfficialBlog(String key, String userId, String keyword, String topicId);

        void getSearchSpotList(String key, String userId, String input);

        void getSearchHotList(String key, String userId);

        void getSearchTextList(String key, String userId, int page, int pageSize, String input);

        void getSearchAllPost(String key, String userId, String token, int page, int pageSize);

        /**
         * token is a long here but a String in getSearchAllPost just above. The two searches are
         * not interchangeable at the call site.
         */
        void getSearchTopicPost(String key, String userId, long token, int page, int pageSize);

        void getSearchUserPost(String key, String userId1, String input, String userId2, int page, int pageSize);

        void getCatchInSpotList(String key, String userId1, String input, int style, int page);

        void getChangeFishSpecies(String key, String userId1, String id, String species);

        void getSaveSpot(String key, String userId1, String id);

        /**
         * This is named getCancelSpot, while the matching Model method is getCancelSaveSpot.
         * Search for both names when renaming.
         */
        void getCancelSpot(String key, String userId1, String id);

        void getMySpotList(String key, String userId1);

        void getNewMapSpotList(String key, String input, int line, int page, double longitude, double latitude, double left, double top, double right, double bottom);

        void getMapAllSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);

        void getMapOtherSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);

        void getMapMyPrivateSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);

        void getMapMyOpenSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);

        void getMapMyFriendPrivateSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);

        void getMapMySaveSpotList(String key, String keyword, int input, double left, double top, double right, double bottom);

        /**
         * Takes four more arguments than Model.queryFrozen, which receives only key and keyword.
         * SocialqueryFrozenView.showqueryFrozenResult takes a Boolean followed by two Strings, an
         * int and a String, the same shape as these extra arguments. Changing either signature
         * means changing both.
         */
        void queryFrozen(String key, String keyword ,String accessToken , String channelId ,int source ,String extend);

        void getVideoPlayKey(String key, String keyword, String input);

        void getDroneSpotList(String app_id,String app_key);

        void refreshDroneSpotList(String app_id, String app_key, String drone_id, String tele_status);
        //删除
        void deleteDroneSpot(String app_id, String app_key, String drone_id, Marker marker);

        void getActivityCount(String app_id, String token);
    }

    /**
     * The Boolean in these success callbacks is boxed and can hold null, so check it before
     * unboxing. The int in the error callback is passed as a code.
     */
    interface SocialLikeView extends IBaseView {
        void onShowLikeError(int code);

        void showLikeView(Boolean result);
    }

    interface SocialUnLikeView extends IBaseView {
        void onShowUnLikeError(int code);

        void showUnLikeView(Boolean result);
    }

    interface SocialFavoriteView extends IBaseView {
        void onShowFavoriteError(int code);

        void showFavoriteView(Boolean result);
    }

    interface SocialUnFavoriteView extends IBaseView {
        void onShowUnFavoriteError(int code);

        void showUnFavoriteView(Boolean result);
    }

    interface SocialPostDeleteView extends IBaseView {
        void onShowPostDeleteError(int code);

        void showPostDeleteView(Boolean result);
    }

    interface SocialBlogDetailView extends IBaseView {
        void getSocialBlogDetailError(int code);

        void showSocialBlogDetail(FishBlogBean result);
    }


    /**
     * No error callback is declared, so a failed request has no dedicated path to this view. The
     * same holds for SearchHotView, ChangeFishSpecies and YearlyReportView.
     */
    interface SocialReportListView extends IBaseView {
        void showReportListView(List<ReportBean> result);
    }

    interface SocialDoReportView extends IBaseView {
        void onShowDoReportError();

        void showDoReportView(Boolean result);
    }

    interface SocialCommentListView extends IBaseView {
        void onShowCommentListError();

        void showCommentListView(List<CommentBean> result);
    }

    interface SocialLikeListView extends IBaseView {
        void onShowLikeListError();

        void showLikeListView(List<DiscoverPeopleBean> result);
    }

    interface SocialCommentDeleteView extends IBaseView {
        void onShowCommentDeleteError();

        void showCommentDeleteDetail(Boolean result);
    }

    interface SocialListView extends IBaseView {
        void onShowSocialListError();

        /**
         * The page number is passed back with the rows. This lets the view tell the answer to a
         * first-page request from a later page.
         */
        void showSocialListView(List<DynamicDataBean> result, int page);
    }

    interface SocialLifeDetailView extends IBaseView {
        /**
         * Error callbacks in this contract differ: some take nothing, some an int code, and these
         * take both a code and a message. Implementations must match each interface's own
         * signature.
         */
        void onShowLifeDetailError(int code,String msg);

        void showLifeDetail(FishLifeBean result);
    }

    interface SocialCatchDetailView extends IBaseView {
        void onShowCatchDetailError(int code,String msg);

        void showCatchDetail(FishCatchBean result);
    }

    interface SocialUserInfoView extends IBaseView {
        void onShowUserInfoError();

        void showUserInfo(UserInfoDetailBean result);
    }

    interface SocialSpotDetailView extends IBaseView {
        void onShowSpotDetailError(int code);

        void showSpotDetail(FishSpotBean result);
    }

    interface SystemSpotView extends IBaseView {
        void onShowSystemSpotError();

        void showSystemSpot(List<FishSpotBean> result);
    }

    interface SpotMapView extends IBaseView {
        void getSpotMapListError();

        void showSpotMapList(List<MapSpotBean> result);
    }

    interface SocialFanFollowView extends IBaseView {
        void onShowFanFollowInfoError();

        void showFanFollowInfo(List<DiscoverPeopleBean> result);
    }


    interface SearchAllView extends IBaseView {
        void onSearchAllError();

        void showSearchAllView(SearchAllBean result);
    }

    interface SearchHotView extends IBaseView {
        void showHotList(List<String> texts);
    }

    interface SearchTextView extends IBaseView {
        /**
         * Success and failure share one callback. The list and the error text arrive together, so
         * both arguments must be checked.
         */
        void showTextList(List<String >texts,String error);
    }

    interface ChangeFishSpecies extends IBaseView {
        void showChangeFishSpecies(Boolean b);
    }

    interface SocialCatchInSpotView extends IBaseView {
        void getCatchInSpotError();

        void showCatchInSpotDetail(List<DynamicDataBean.FishCatchesBean> result);
    }

    interface SocialSaveSpotView extends IBaseView {
        void getSaveResultError();

        void showSaveResult(Boolean result);
    }

    interface SocialCancelSaveSpotView extends IBaseView {
        void getCancelSaveResultError();

        void showCancelSaveResult(Boolean result);
    }

    interface MySpotView extends IBaseView {
        void showMySpotError();

        void showMySpotList(List<MySpotBean> texts);
    }

    /**
     * Both callbacks carry a code or result together with extra values, unlike most views here.
     * Their parameter lists must stay aligned with Presenter.queryFrozen.
     */
    interface SocialqueryFrozenView extends IBaseView {
        void getqueryFrozenError(int error, String msg);

        void showqueryFrozenResult(Boolean frozen, String s, String s1, int cmsCode, String extend);
    }

    interface getPlayVideoKey extends IBaseView {
        void getVideoPlayKeyError();

        void showVideoPlayKey(PlayKeyBean playKeyBean);
    }

    interface SocialDownDroneSpotListView extends IBaseView {
        void getDownDroneSpotListError();
        void showDownDroneSpotList(List<DroneSpotInfoBean> result);
    }

    interface SocialRefreshDroneSpotListView extends IBaseView {
        void getRefreshDroneSpotError();
        void showRefreshDroneSpot(String id);
    }
    //删除
    interface SocialDeleteDroneSpotListView extends IBaseView {
        void getDeleteDroneSpotError();
        /**
         * The Marker given to deleteDroneSpot on the Presenter and the Model is handed back here
         * with the result. This lets the caller act on the exact map marker for that drone. It
         * also means the Model layer depends on the Mapbox Marker type.
         */
        void showDeleteDroneSpotResult(String id, String msg, Marker marker);
    }
    interface getShareResultView extends IBaseView{
        void getShareResultError();
        void showShareResult(Boolean b);
    }
    interface getActivityCountView extends IBaseView{
        void getActivityCountError();
        void showActivityCount(Integer count);
    }
    /**
     * No Model or Presenter method in this contract produces a YearlyReportBean. The view has only
     * a success callback.
     */
    interface YearlyReportView extends IBaseView {
        void showYearlyReport(YearlyReportBean bean);
    }
}
