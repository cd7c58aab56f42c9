/*
 * Declares the Discover feature's contract as nested interfaces. Model methods take request
 * arguments and return RxJava Observables of BaseBean-wrapped results. Presenter methods take the
 * same arguments but return nothing. The View interfaces receive results through show callbacks
 * and failures through error callbacks. Every Model method has a Presenter counterpart with the
 * same argument types in the same order, though several method and argument names differ between
 * the two. Every View extends IBaseView, so each also supplies a Context, a Lifecycle and
 * onResponseErr.
 */
package com.dranerio.telrolio.mvp.contract;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.AboutAppBean;
import com.dranerio.telrolio.bean.ActivityCommentBean;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.bean.BaitDetailBean;
import com.dranerio.telrolio.bean.BlogTypeBean;
import com.dranerio.telrolio.bean.CityDetailBean;
import com.dranerio.telrolio.bean.DiscoverActivityBean;
import com.dranerio.telrolio.bean.DiscoverBaitBean;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.bean.DiscoverExperienceBean;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.DiscoverKnotBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.DiscoverRankingCatchBean;
import com.dranerio.telrolio.bean.DiscoverRankingSpotBean;
import com.dranerio.telrolio.bean.DiscoverRigBean;
import com.dranerio.telrolio.bean.DiscoverTechniqueBean;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishDescriptionBean;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.LuckyDrawBean;
import com.dranerio.telrolio.bean.LuckyDrawPrizeBean;
import com.dranerio.telrolio.bean.LuckyDrawRecordBean;
import com.dranerio.telrolio.bean.LuckyPrizeBean;
import com.dranerio.telrolio.bean.MapSpotBean;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.PresetDroneBean;
import com.dranerio.telrolio.bean.RigDetailBean;
import com.dranerio.telrolio.bean.TechniqueDetailBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.bean.UpdateApkBean;
import com.dranerio.telrolio.bean.UpdateHardWareBean;
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Members of an interface are implicitly public and static, so implementers refer to these as
 * IDiscoverContract.Model, IDiscoverContract.Presenter and so on.
 */
public interface IDiscoverContract {
    /**
     * Each method returns an Observable of BaseBean wrapping the payload type, so results reach
     * only a subscriber and the list or object sits inside BaseBean; nothing here returns data
     * directly.
     */
    interface Model {
        /**
         * Takes both page/rows and rankType/rankFlag. Keep all eleven arguments in this order,
         * because the Presenter declaration mirrors it position by position.
         */
        Observable<BaseBean<List<FishCatchBean>>> getCatchRankingTypeList(String token, String userId, int page, int rows,
                                                                           String fishId, String cityId, String publisherId, String activityId, int rankType, int rankFlag, String searchKey);

        /**
         * getCatchRankingList and getSpotRankingList take only paging after the two credentials,
         * while their TypeList variants add filters and the rankType and rankFlag ints.
         */
        Observable<BaseBean<List<DiscoverRankingCatchBean>>> getCatchRankingList(String token, String userId, int page, int rows);

        /**
         * cityId sits between rows and rankType, splitting the two int pairs; since page, rows,
         * rankType and rankFlag are all ints, putting one in another's slot still compiles.
         */
        Observable<BaseBean<List<FishSpotBean>>> getSpotRankingTypeList(String token, String userId, int page, int rows, String cityId, int rankType, int rankFlag);

        Observable<BaseBean<List<DiscoverRankingSpotBean>>> getSpotRankingList(String token, String userId, int page, int rows);

        /**
         * countryId is the only filter here; getSearchCityList instead takes a text query first
         * and a containsCountry flag.
         */
        Observable<BaseBean<List<DiscoverCityBean>>> getCityList(String token, String userId, String countryId);

        /**
         * state, page and rows are three adjacent ints, so the compiler accepts them in any order
         * and only their position tells them apart.
         */
        Observable<BaseBean<List<DiscoverActivityBean>>> getActivityList(String token, String userId, int state, int page, int rows);

        /**
         * The third argument is named rows here and pageSize in the Presenter; unlike the other
         * paged lists, there is no page argument.
         */
        Observable<BaseBean<List<ActivityCommentBean>>> getCommentList(String token, String itemId, int rows);

        /**
         * subjectId comes before token here and in getDiscoverCancelFocus, unlike most methods,
         * which start with token; both are Strings, so swapping them compiles.
         */
        Observable<BaseBean<PostResultBean>> getDiscoverFocus(String subjectId, int subjectType, String token, String customerId);

        /**
         * The payload is a boxed Boolean while DiscoverCancelFocusView.showDiscoverCancelFocus
         * takes a primitive boolean, so a null value has to be handled before it is passed on,
         * because unboxing null throws NullPointerException.
         */
        Observable<BaseBean<Boolean>> getDiscoverCancelFocus(String subjectId, String token, String customerId);

        /**
         * The argument types are mixed: score is a double while replyToId is a String, and isReply
         * is an int while remarkNames is a String. Callers must pass each in its declared type.
         */
        Observable<BaseBean<String>> putActivityComment(String token, String customerId, String itemId, String pid, String content, int type, double score, String replyToId, int isReply, String remarkNames, String remarkIds, String subItemId);

        /**
         * isBaitHistory is a boolean and title a free String; getRigList uses the same pair.
         */
        Observable<BaseBean<List<DiscoverBaitBean>>> getBaitList(String token, int rows, int page, String customerId, boolean isBaitHistory, String title);

        /**
         * rows comes before page here, the reverse of the ranking and activity calls, which take
         * page then rows; both are ints, so a swap compiles silently.
         */
        Observable<BaseBean<List<DiscoverRigBean>>> getRigList(String token, int rows, int page, String customerId, boolean isRigHistory, String title);

        /**
         * fishId comes before page and rows here, whereas getCatchRankingTypeList puts its filters
         * after them.
         */
        Observable<BaseBean<List<FishCatchBean>>> getFriendRankingTypeList(String token, String userId, String fishId, int page, int rows);

        /**
         * page, rows and type are three adjacent ints followed by searchKey; the method is spelled
         * getLifeRankinList in both Model and Presenter.
         */
        Observable<BaseBean<List<FishLifeBean>>> getLifeRankinList(String token, String userId, String activityId, int page, int rows, int type, String searchKey);

        /**
         * No filter beyond customerId, unlike getFishList, which adds two booleans and a keyword
         * to the same rows, page order.
         */
        Observable<BaseBean<List<DiscoverFishBean>>> getRankingFishList(String token, int rows, int page, String customerId);

        /**
         * The second argument is userId here but customerId in the Presenter, as in getTopicList,
         * getBlogType, getAppInfo, getPrizeList and the lucky-draw record and prize calls; type
         * and position match.
         */
        Observable<BaseBean<List<TopicBean>>> getHotTopicList(String token, String userId);

        /**
         * DiscoverCityDetailView receives a single CityDetailBean, not a list.
         */
        Observable<BaseBean<CityDetailBean>> getCityDetail(String token, String customerId, String cityId);

        Observable<BaseBean<List<FavoriteBean>>> getFavoriteList(String token, String userId);

        /**
         * Named getLuckDrawList here but getLuckyDrawList in the Presenter; the int type is the
         * only filter after the credentials.
         */
        Observable<BaseBean<List<LuckyDrawBean>>> getLuckDrawList(String token, String userId, int type);


        /**
         * getTopicList and getHotTopicList take the same two Strings and return the same
         * List<TopicBean> type, so only the method chosen separates them.
         */
        Observable<BaseBean<List<TopicBean>>> getTopicList(String token, String userId);

        Observable<BaseBean<List<BlogTypeBean>>> getBlogType(String token, String userId, int type);

        /**
         * The search text is named content here and keyword in the Presenter.
         */
        Observable<BaseBean<List<TopicBean>>> getSearchTopicList(String token, String userId, String content);

        /**
         * text comes first and token second, as in the other getSearch list calls except
         * getSearchTopicList, which puts token first and the query last.
         */
        Observable<BaseBean<List<DiscoverCityBean>>> getSearchCityList(String text, String token, boolean containsCountry, String customerId);

        Observable<BaseBean<AboutAppBean>> getAppInfo(String token, String userId);

        /**
         * isPublished and isSpotHistory are adjacent booleans, so swapping them compiles; keyword
         * comes last.
         */
        Observable<BaseBean<List<DiscoverFishBean>>> getFishList(String token, int rows, int page, String customerId, boolean isPublished, boolean isSpotHistory, String keyword);

        /**
         * The matching search Views take the keyword back with the results, so a Presenter needs
         * the query text at hand when it calls showSearch list methods.
         */
        Observable<BaseBean<List<DiscoverActivityBean>>> getSearchActivityList(String text, String token, String customerId);

        Observable<BaseBean<List<DiscoverBaitBean>>> getSearchBaitList(String text, String token, String customerId);

        Observable<BaseBean<List<DiscoverExperienceBean>>> getSearchExperienceList(String text, String token, String customerId);

        Observable<BaseBean<List<DiscoverRigBean>>> getSearchRigList(String text, String token, String customerId);

        Observable<BaseBean<List<DiscoverTechniqueBean>>> getSearchTechniqueList(String text, String token, String customerId);

        Observable<BaseBean<List<DiscoverFishBean>>> getSearchFishList(String text, String token, String customerId);

        /**
         * Both update checks return lists; updateApk also takes an int type and passes
         * versionNumber as a String rather than a number.
         */
        Observable<BaseBean<List<UpdateHardWareBean>>> updateHardWare(String token, String customerId);

        Observable<BaseBean<List<UpdateApkBean>>> updateApk(String token, String customerId, int type, String versionNumber);

        /**
         * isVisibility is an int, not a boolean, and the payload is a bare String, the type
         * DiscoverPeopleVisibilityView.showPeopleVisibility takes.
         */
        Observable<BaseBean<String>> getPeopleVisibility(String token, String userId, int isVisibility);

        /**
         * callback comes first, ahead of token; all four arguments are Strings, so the compiler
         * cannot catch a reordering.
         */
        Observable<BaseBean<FishDescriptionBean>> getFishDescription(String callback, String token, String fishId, String customerId);

        Observable<BaseBean<BaitDetailBean>> getBaitDetail(String token, String customerId, String baitId);

        /**
         * rigId is the filter after paging and customerId; getKnotDetail returns one
         * DiscoverKnotBean, the same type as the items in this list.
         */
        Observable<BaseBean<List<DiscoverKnotBean>>> getKnotList(String token, int rows, int page, String customerId, String rigId);

        Observable<BaseBean<DiscoverKnotBean>> getKnotDetail(String token, String customerId, String knotId);

        /**
         * The third argument is customerId here and userId in the Presenter.
         */
        Observable<BaseBean<RigDetailBean>> getRigDetail(String token, String customerId, String rigId);

        Observable<BaseBean<TechniqueDetailBean>> getTechniqueDetail(String token, String customerId, String fishingMethodId);

        /**
         * catchesId and fishId both come before userId, unlike the other detail calls, which put
         * the user id second; all four are Strings.
         */
        Observable<BaseBean<FishDetailBean>> getFishDetail(String token, String catchesId, String fishId, String userId);

        /**
         * After the credentials and paging come seven String arguments ending with sort, so a
         * misplaced filter still compiles; the Presenter declares the same sequence.
         */
        Observable<BaseBean<List<DiscoverExperienceBean>>> getExperienceList(String token, int rows, int page, String customerId, String publisherId, String fishId, String baitId, String rigId, String methodId, String featureId, String sort);

        Observable<BaseBean<List<DiscoverExperienceBean>>> getOfficialExperienceList(String token, int rows, int page, String userId);

        /**
         * title here is named keyword in the Presenter.
         */
        Observable<BaseBean<List<DiscoverTechniqueBean>>> getTechniqueList(String token, int rows, int page, String userId, String title);

        Observable<BaseBean<ActivityDetailBean>> getActivityDetail(String token, String customerId, String activityId);

        Observable<BaseBean<List<LuckyPrizeBean>>> getPrizeList(String token, String userId);

        /**
         * Named getLuckyDrawRecordList and getLuckyDrawPrizeList here but getLuckDrawRecordList
         * and getLuckDrawPrizeList in the Presenter.
         */
        Observable<BaseBean<List<LuckyDrawRecordBean>>> getLuckyDrawRecordList(String token, String userId);

        Observable<BaseBean<List<LuckyDrawPrizeBean>>> getLuckyDrawPrizeList(String token, String userId);

        /**
         * Both coordinate pairs are doubles and are passed as topLongitue, topLatitue, then
         * bottomLongitue, bottomLatitue; getFishDistribution keeps the same order.
         */
        Observable<BaseBean<List<NoflyZoneBean>>> getNoFlyZone(String token, String userId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        /**
         * fishId and zoom come before the same four doubles in the same order as getNoFlyZone.
         */
        Observable<BaseBean<List<MapSpotBean>>> getFishDistribution(String token, String userId, String fishId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        /**
         * The last argument is named rows here and pageSize in Presenter; it is the same int in
         * the same position.
         */
        Observable<BaseBean<List<DiscoverPeopleBean>>> getPeopleList(String token, String userId, double longitude, double latitude, int page, int rows);

        /**
         * The favourite-group edits all return BaseBean<String>; editFavoriteGroupName and
         * deleteFavoriteGroup pick the group by id, while addFavoriteGroup takes only a name.
         */
        Observable<BaseBean<String>> addFavoriteGroup(String token, String userId, String name);

        Observable<BaseBean<String>> editFavoriteGroupName(String token, String userId, String id, String name);

        Observable<BaseBean<String>> deleteFavoriteGroup(String token, String userId, String id);

        /**
         * relationId is a single String.
         */
        Observable<BaseBean<String>> moveFavoriteToOtherGroup(String token, String userId, String relationId, String favoritesId);

        /**
         * cityId is last, after rows, page and customerId; the results share the DiscoverFishBean
         * type of getFishList and getRankingFishList.
         */
        Observable<BaseBean<List<DiscoverFishBean>>> getCityFishList(String token, int rows, int page, String customerId, String cityId);

        /**
         * droneId comes first and token second, the same order as the search calls.
         */
        Observable<BaseBean<PresetDroneBean>> getDroneDetail(String droneId, String token, String userId);


    }

    /**
     * Every method returns void, so its outcome can reach a screen only through calls on a View.
     */
    interface Presenter {

        /**
         * fishId, cityId, publisherId and activityId are four adjacent Strings, and rankType and
         * rankFlag two adjacent ints, so a swap within either run compiles.
         */
        void getCatchRankingTypeList(String token, String userId, int page, int rows,
                                     String fishId, String cityId, String publisherId, String activityId, int rankType, int rankFlag, String searchKey);

        void getCatchRankingList(String token, String userId, int page, int rows);

        void getSpotRankingTypeList(String token, String userId, int page, int rows, String cityId, int rankType, int rankFlag);

        void getSpotRankingList(String token, String userId, int page, int rows);

        void getCityList(String token, String userId, String countryId);

        void getActivityList(String token, String userId, int state, int page, int rows);

        /**
         * pageSize here is the Model's rows argument, with no page before it.
         */
        void getCommentList(String token, String itemId, int pageSize);

        void getDiscoverFocus(String subjectId, int subjectType, String token, String customerId);

        void getDiscoverCancelFocus(String subjectId, String token, String customerId);

        void putActivityComment(String token, String customerId, String itemId, String pid, String content, int type, double score, String replyToId, int isReply, String remarkNames, String remarkIds, String subItemId);

        /**
         * pageSize here is the Model's rows, and it comes before page just as it does there.
         */
        void getBaitList(String token, int pageSize, int page, String customerId, boolean isBaitHistory, String title);

        void getRigList(String token, int pageSize, int page, String customerId, boolean isRigHistory, String title);

        void getFriendRankingTypeList(String token, String userId, String fishId, int page, int rows);

        void getLifeRankinList(String token, String userId, String activityId, int page, int rows, int type, String searchKey);

        void getRankingFishList(String token, int pageSize, int page, String customerId);

        void getHotTopicList(String token, String customerId);

        void getCityDetail(String token, String customerId, String cityId);

        void getFavoriteList(String token, String userId);

        /**
         * Named getLuckyDrawList here but getLuckDrawList in the Model.
         */
        void getLuckyDrawList(String token, String userId, int type);


        void getTopicList(String token, String customerId);

        void getBlogType(String token, String customerId, int type);

        /**
         * keyword is the Model's content argument.
         */
        void getSearchTopicList(String token, String customerId, String keyword);

        void getSearchCityList(String text, String token, boolean containsCountry, String customerId);

        void getAppInfo(String token, String customerId);

        void getFishList(String token, int pageSize, int page, String customerId, boolean isPublished, boolean isSpotHistory, String keyword);

        void getSearchActivityList(String text, String token, String customerId);

        void getSearchBaitList(String text, String token, String customerId);

        void getSearchExperienceList(String text, String token, String customerId);

        void getSearchRigList(String text, String token, String customerId);

        void getSearchTechniqueList(String text, String token, String customerId);

        void getSearchFishList(String text, String token, String customerId);

        void updateHardWare(String token, String customerId);

        void updateApk(String token, String customerId, int type, String versionNumber);

        void getPeopleVisibility(String token, String userId, int isVisibility);

        void getFishDescription(String callback, String token, String fishId, String customerId);

        void getBaitDetail(String token, String customerId, String baitId);

        void getKnotList(String token, int pageSize, int page, String customerId, String rigId);

        void getKnotDetail(String token, String customerId, String knotId);

        /**
         * userId here is the Model's customerId argument.
         */
        void getRigDetail(String token, String userId, String rigId);

        void getTechniqueDetail(String token, String customerId, String fishingMethodId);

        void getFishDetail(String token, String catchesId, String fishId, String userId);

        void getExperienceList(String token, int pageSize, int page, String customerId, String publisherId, String fishId, String baitId, String rigId, String methodId, String featureId, String sort);

        void getOfficialExperienceList(String token, int pageSize, int page, String userId);

        /**
         * keyword is the Model's title argument.
         */
        void getTechniqueList(String token, int pageSize, int page, String userId, String keyword);

        void getActivityDetail(String token, String customerId, String activityId);

        void getPrizeList(String token, String customerId);

        void getLuckDrawRecordList(String token, String customerId);

        void getLuckDrawPrizeList(String token, String customerId);

        void getNoFlyZone(String token, String userId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        void getFishDistribution(String token, String userId, String fishId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue);

        /**
         * pageSize here is the argument Model names rows.
         */
        void getPeopleList(String token, String userId, double longitude, double latitude, int page, int pageSize);

        void addFavoriteGroup(String token, String userId, String name);

        void editFavoriteGroupName(String token, String userId, String id, String name);

        void deleteFavoriteGroup(String token, String userId, String id);

        void moveFavoriteToOtherGroup(String token, String userId, String relationId, String favoritesId);

        void getCityFishList(String token, int pageSize, int page, String customerId, String cityId);

        void getDroneDetail(String droneId, String token, String userId);


    }

    /**
     * Most Views below pair a show method for the payload with an error method that takes no
     * arguments, so such a View learns only that a request failed; onResponseErr from IBaseView is
     * the only callback they have that carries a code and message.
     */
    interface DiscoverCatchRankingTypeView extends IBaseView {
        void getCatchRankingTypeError();

        void showCatchRankingTypeList(List<FishCatchBean> data);
    }

    interface DiscoverCatchRankingView extends IBaseView {
        void getCatchRankingListError();

        void showCatchRankingList(List<DiscoverRankingCatchBean> data);
    }

    interface DiscoverSpotRankingTypeView extends IBaseView {
        void getSpotRankingTypeError();

        void showSpotRankingTypeList(List<FishSpotBean> data);
    }

    interface DiscoverSpotRankingView extends IBaseView {
        void getSpotRankingListError();

        void showSpotRankingList(List<DiscoverRankingSpotBean> data);
    }

    interface DiscoverCityView extends IBaseView {
        void getCityListError();

        void showCityList(List<DiscoverCityBean> data);
    }

    interface DiscoveActivityView extends IBaseView {
        void getActivityListError();

        void showActivityList(List<DiscoverActivityBean> discoverActivityBean);
    }


    /**
     * Unlike most Views, the error callback here gets an int code and a String message; success
     * takes a String, the payload type of putActivityComment.
     */
    interface DiscoverActivityCommentView extends IBaseView {
        void putCommentError(int code, String msg);

        void showActivityComment(String comment);
    }

    interface DiscoverFocusView extends IBaseView {
        void getFocusError();

        void showDiscoverFocus(PostResultBean result);
    }

    interface DiscoverCancelFocusView extends IBaseView {
        void getCancelFocusError();

        void showDiscoverCancelFocus(boolean result);
    }

    interface CommentListView extends IBaseView {
        void getCommentError();

        void showCommentList(List<ActivityCommentBean> data);
    }

    interface DiscoverBaitView extends IBaseView {
        void getBaitListError();

        void showBaitList(List<DiscoverBaitBean> data);
    }

    interface DiscoverRigView extends IBaseView {
        void getRigListError();

        void showRigList(List<DiscoverRigBean> data);
    }


    interface LifeRankingView extends IBaseView {
        void getLifeRankingListError();

        void showLifeRankingList(List<FishLifeBean> data);
    }

    /**
     * List<DiscoverFishBean> is the payload of getFishList, getRankingFishList, getCityFishList
     * and getSearchFishList; FishCityListView and DiscoverSearchFishView take the same type.
     */
    interface FishListView extends IBaseView {
        void getFishListError();

        void showFishList(List<DiscoverFishBean> data);
    }

    interface TopicListView extends IBaseView {
        void getTopicListError();

        void showTopicList(List<TopicBean> data);
    }

    interface BlogTypeView extends IBaseView {
        void getBlogTypeError();

        void showBlogTypeList(List<BlogTypeBean> data);
    }


    /**
     * showLuckyDrawListError receives a code and message, and the show method comes before the
     * error method here, the reverse of most Views.
     */
    interface LuckyDrawView extends IBaseView {
        void showLuckyDrawList(List<LuckyDrawBean> data);

        void showLuckyDrawListError(int errorCode, String errorMsg);
    }

    /**
     * The error method is named with show and Error here, as in FavoriteGroupView,
     * LuckDrawRecordView, LuckDrawPrizeView and the favourite edit Views, rather than with get and
     * Error.
     */
    interface PrizeView extends IBaseView {
        void showPrizeList(List<LuckyPrizeBean> data);

        void showPrizeListError();
    }

    interface FishCityListView extends IBaseView {
        void getCityFishListError();

        void showCityFishList(List<DiscoverFishBean> data);
    }

    interface FavoriteGroupView extends IBaseView {
        void showFavoriteGroupList(List<FavoriteBean> data);

        void showFavoriteGroupListError();
    }

    interface DiscoverCityDetailView extends IBaseView {
        void getCityDetailError();

        void showCityDetail(CityDetailBean data);
    }

    /**
     * Like the other DiscoverSearch View interfaces, it declares no error method of its own,
     * leaving onResponseErr as its only failure callback; the keyword is passed back with the
     * list.
     */
    interface DiscoverSearchCityView extends IBaseView {
        void showSearchCityList(List<DiscoverCityBean> data, String keyword);
    }


    interface AboutAppView extends IBaseView {
        void getAboutAppError();

        void showAboutApp(AboutAppBean data);
    }

    interface DiscoverSearchFishView extends IBaseView {
        void showSearchFishList(List<DiscoverFishBean> data, String keyword);
    }

    interface DiscoverSearchActivityView extends IBaseView {
        void showSearchActivityList(List<DiscoverActivityBean> data, String keyword);
    }

    interface DiscoverSearchBaitView extends IBaseView {
        void showSearchBaitList(List<DiscoverBaitBean> data, String keyword);
    }

    interface DiscoverSearchExperienceView extends IBaseView {
        void showSearchExperienceList(List<DiscoverExperienceBean> data, String keyword);
    }

    interface DiscoverSearchRigView extends IBaseView {
        void showSearchRigList(List<DiscoverRigBean> data, String keyword);
    }

    interface DiscoverSearchTechniqueView extends IBaseView {
        void showSearchTechniqueList(List<DiscoverTechniqueBean> data, String keyword);
    }

    interface UpdateHardWareView extends IBaseView {
        void getUpdateHardWareError();

        void showUpdateHardWare(List<UpdateHardWareBean> data);
    }

    interface UpdateApkView extends IBaseView {
        void getUpdateApkError();

        void showUpdateApk(List<UpdateApkBean> data);
    }

    interface DiscoverPeopleVisibilityView extends IBaseView {
        void getPeopleVisibilityError();

        void showPeopleVisibility(String data);
    }

    interface FishDescriptionView extends IBaseView {
        void getFishDescriptionError();

        void showFishDescription(FishDescriptionBean data);
    }

    interface DiscoverBaitDetailView extends IBaseView {
        void getBaitDetailError();

        void showBaitDetail(BaitDetailBean data);
    }

    interface DroneDetailView extends IBaseView {
        void getDroneDetailError();

        void showDroneDetail(PresetDroneBean data);
    }

    interface DiscoverKnotView extends IBaseView {
        void getKnotListError();

        void showKnotList(List<DiscoverKnotBean> data);
    }


    interface DiscoverKnotDetailView extends IBaseView {
        void getKnotDetailError();

        /**
         * showKnotDetailList takes one DiscoverKnotBean, not a list.
         */
        void showKnotDetailList(DiscoverKnotBean data);
    }

    interface DiscoverRigDetailView extends IBaseView {
        void getRigDetailError();

        void showRigDetail(RigDetailBean data);
    }

    interface DiscoverTechniqueDetailView extends IBaseView {
        void getTechniqueDetailError();

        void showTechniqueDetail(TechniqueDetailBean data);
    }

    interface FishDetailView extends IBaseView {
        void getFishDetailError();

        void showFishDetail(FishDetailBean data);
    }

    interface DiscoverTechniqueView extends IBaseView {
        void getTechniqueListError();

        void showTechniqueList(List<DiscoverTechniqueBean> data);
    }

    interface DiscoverExperienceView extends IBaseView {
        void getExperienceListError();

        void showExperienceList(List<DiscoverExperienceBean> data);
    }

    /**
     * Uses getOfficialListError and showOfficialList, names without Experience, yet takes the same
     * DiscoverExperienceBean list as DiscoverExperienceView.
     */
    interface OfficialExperienceView extends IBaseView {
        void getOfficialListError();

        void showOfficialList(List<DiscoverExperienceBean> data);
    }


    interface DiscoverActivityDetailView extends IBaseView {
        void getActivityDetailError();

        void showActivityDetail(ActivityDetailBean data);
    }


    interface LuckDrawRecordView extends IBaseView {
        void showLuckDrawRecordList(List<LuckyDrawRecordBean> data);

        void showLuckDrawRecordListError();
    }

    interface LuckDrawPrizeView extends IBaseView {
        void showLuckDrawPrizeList(List<LuckyDrawPrizeBean> data);

        void showLuckDrawPrizeListError();
    }

    /**
     * getNoFlyZone is the success callback here, receiving the zone list, and
     * getNoFlyZonebutionError is the failure one; both begin with get, unlike the show and
     * get-error pairing elsewhere.
     */
    interface DiscoverNoFlyZoneView extends IBaseView {
        void getNoFlyZonebutionError();

        void getNoFlyZone(List<NoflyZoneBean> data);
    }

    interface DiscoverFishDistributionView extends IBaseView {
        void getFishDistributionError();

        void showFishDistribution(List<MapSpotBean> data);
    }

    interface DiscoverPeopleView extends IBaseView {
        void getPeopleListError();

        void showPeopleList(List<DiscoverPeopleBean> data);
    }

    /**
     * The four favourite-group edit Views each take a String, the payload type of the
     * favourite-group Model calls, and signal failure with no arguments.
     */
    interface FavoriteRenameView extends IBaseView {
        void showFavoriteRename(String data);

        void showFavoriteRenameError();
    }

    interface FavoriteDeleteView extends IBaseView {
        void showFavoriteDelete(String data);

        void showFavoriteDeleteError();
    }

    interface FavoriteAddView extends IBaseView {
        void showFavoriteAdd(String data);

        void showFavoriteAddError();
    }

    interface FavoriteChangeView extends IBaseView {
        void showFavoriteChange(String data);

        void showFavoriteChangeError();
    }


}
