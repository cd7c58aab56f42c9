/*
 * Implements the discover contract's model by handing each call to an IDiscoverApi instance that
 * the constructor obtains once through getApiInstance. Each method passes its arguments, in the
 * order received, to one api method, which usually has the same name. It returns that api
 * Observable, wrapped in BaseBean and composed with Transformer.switchSchedulers(). No method
 * checks, converts or caches a value, so empty or null input reaches the api as given. The only
 * state is the inherited api field. Nothing here subscribes; the caller subscribes to the returned
 * Observable.
 */
package com.dranerio.telrolio.mvp.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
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
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;

import io.reactivex.Observable;

import java.util.List;

public class DiscoverModel extends BaseModel<IDiscoverApi> implements IDiscoverContract.Model {
    public DiscoverModel() {
        // Sets the api field inherited from BaseModel to the IDiscoverApi instance that
        // getApiInstance returns. Every method below dereferences this field, so no call can be
        // made before the constructor has run.
        api = getApiInstance(IDiscoverApi.class);
    }

    @Override
    public Observable<BaseBean<List<LuckyDrawPrizeBean>>> getLuckyDrawPrizeList(String accessToken, String userId) {
        // The contract name getLuckyDrawPrizeList and the api name getLuckDrawPrizeList differ, so
        // a search for one name will not find the other.
        return api.getLuckDrawPrizeList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<LuckyDrawRecordBean>>> getLuckyDrawRecordList(String accessToken, String userId) {
        // The same name mismatch holds here: getLuckyDrawRecordList forwards to the api's
        // getLuckDrawRecordList.
        return api.getLuckDrawRecordList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<LuckyDrawBean>>> getLuckDrawList(String accessToken, String userId, int type) {
        // Unlike the two calls above, this list also takes an int type. It is forwarded without a
        // range check, so 0, negative or unknown values reach the api as given.
        return api.getLuckDrawList(accessToken, userId, type).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<LuckyPrizeBean>>> getPrizeList(String accessToken, String userId) {
        return api.getPrizeList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<TopicBean>>> getTopicList(String accessToken, String userId) {
        // getTopicList and getHotTopicList have the same parameters and return type and differ
        // only in the api method they call.
        return api.getTopicList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<TopicBean>>> getHotTopicList(String accessToken, String userId) {
        return api.getHotTopicList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FavoriteBean>>> getFavoriteList(String accessToken, String userId) {
        // Returns the favourite list as BaseBean<List<FavoriteBean>>, while the four group edits
        // below each return only a BaseBean<String>.
        return api.getFavoriteList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> editFavoriteGroupName(String accessToken, String userId, String id, String name) {
        // userId, id and name are all Strings sent in that order, so a swap among them compiles
        // without complaint.
        return api.editFavoriteGroupName(accessToken, userId, id, name).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> deleteFavoriteGroup(String accessToken, String userId, String id) {
        // Only the id after userId selects what the api acts on here; this layer does not confirm
        // it or ask for it twice.
        return api.deleteFavoriteGroup(accessToken, userId, id).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> moveFavoriteToOtherGroup(String accessToken, String userId, String relationId, String favoritesId) {
        // relationId and favoritesId are adjacent Strings, and relationId goes first. Swapping
        // them compiles but sends each id in the other's place.
        return api.moveFavoriteToOtherGroup(accessToken, userId, relationId, favoritesId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> addFavoriteGroup(String accessToken, String userId, String name) {
        // Only name is sent after userId; no id is passed, unlike the edit and delete calls above.
        return api.addFavoriteGroup(accessToken, userId, name).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<BlogTypeBean>>> getBlogType(String accessToken, String userId, int type) {
        // The int type goes after userId, with the same lack of checking as getLuckDrawList.
        return api.getBlogType(accessToken, userId, type).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<TopicBean>>> getSearchTopicList(String accessToken, String userId, String content) {
        // The search text content is forwarded as given; an empty or null string is not filtered
        // out here.
        return api.getSearchTopicList(accessToken, userId, content).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FishLifeBean>>> getLifeRankinList(String accessToken, String customerId, String activityId, int page,
                                                                      int rows, int type, String searchKey) {
        // The api method name getLifeRankinList is used as it stands. Seven values are forwarded
        // by position, including the int trio page, rows and type.
        return api.getLifeRankinList(accessToken, customerId, activityId, page, rows, type, searchKey).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverFishBean>>> getFishList(String accessToken, int rows, int page, String customerId, boolean isPublished,
                                                                    boolean isSpotHistory, String keyword) {
        // isPublished and isSpotHistory are adjacent booleans, and customerId is a String before
        // them. Keep the order in step with the api.
        return api.getFishList(accessToken, rows, page, customerId, isPublished, isSpotHistory, keyword).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverFishBean>>> getRankingFishList(String accessToken, int rows, int page, String customerId) {
        // Follows the rows-then-page order of getFishList but takes no filters beyond customerId.
        return api.getRankingFishList(accessToken, rows, page, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverFishBean>>> getCityFishList(String accessToken, int rows, int page, String customerId,
                                                                        String cityId) {
        // cityId is added after customerId; otherwise the rows-then-page order is as in
        // getFishList.
        return api.getCityFishList(accessToken, rows, page, customerId, cityId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FishDetailBean>> getFishDetail(String accessToken, String catchesId, String fishId, String customerId) {
        // The three ids are Strings in the order catchesId, fishId, customerId. customerId comes
        // last here, whereas the list calls put it before their filters.
        return api.getFishDetail(accessToken, catchesId, fishId, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FishDescriptionBean>> getFishDescription(String callback, String token, String fishId, String customerId) {
        // The leading String is callback and the token comes second. Most other calls in this
        // class put the access token first.
        return api.getFishDescription(callback, token, fishId, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverTechniqueBean>>> getTechniqueList(String accessToken, int rows, int page, String customerId,
                                                                              String title) {
        // title is the last argument and is forwarded as given.
        return api.getTechniqueList(accessToken, rows, page, customerId, title).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverRigBean>>> getRigList(String accessToken, int rows, int page, String customerId, boolean isRigHistory,
                                                                  String title) {
        // The boolean isRigHistory sits between customerId and title. getBaitList below has the
        // same shape.
        return api.getRigList(accessToken, rows, page, customerId, isRigHistory, title).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverBaitBean>>> getBaitList(String accessToken, int rows, int page, String customerId,
                                                                    boolean isBaitHistory, String title) {
        // Same parameter layout as getRigList, with isBaitHistory as the boolean.
        return api.getBaitList(accessToken, rows, page, customerId, isBaitHistory, title).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverExperienceBean>>> getExperienceList(String accessToken, int rows, int page,
                                                                                String customerId, String publisherId, String fishId,
                                                                                String baitId,
                                                                                String rigId, String methodId, String featureId,
                                                                                String sort) {
        // After rows and page come nine String filters. A swap among them still compiles but
        // sends the values under the wrong query fields.
        return api.getExperienceList(accessToken, rows, page, customerId, publisherId, fishId, baitId, rigId, methodId, featureId, sort).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverExperienceBean>>> getOfficialExperienceList(String accessToken, int rows, int page, String customerId) {
        // Takes only the paging pair and customerId, in the same rows-then-page order as
        // getExperienceList.
        return api.getOfficialExperienceList(accessToken, rows, page, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverKnotBean>>> getKnotList(String accessToken, int rows, int page, String customerId,
                                                                    String rigId) {
        // rigId is the one filter after customerId.
        return api.getKnotList(accessToken, rows, page, customerId, rigId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<DiscoverKnotBean>> getKnotDetail(String accessToken, String customerId, String knotId) {
        // The detail call returns one DiscoverKnotBean, the same bean type that getKnotList
        // returns in a list.
        return api.getKnotDetail(accessToken, customerId, knotId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getPeopleList(String accessToken, String customerId, double longitude,
                                                                        double latitude, int page, int rows) {
        // longitude comes before latitude, and both are doubles, so a reversed pair such as (30.2,
        // 120.1) instead of (120.1, 30.2) compiles. After the coordinates come page and then rows.
        return api.getPeopleList(accessToken, customerId, longitude, latitude, page, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> getPeopleVisibility(String accessToken, String userId, int isVisibility) {
        // Despite the get prefix, this call sends a value: the int isVisibility, with no check on
        // its range. The result is a BaseBean<String>.
        return api.getPeopleVisibility(accessToken, userId, isVisibility).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverFishBean>>> getSearchFishList(String text, String token, String customerId) {
        // The search calls take the search text first, then the token, then customerId, not the
        // token-first order of the list calls.
        return api.getSearchFishList(text, token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverTechniqueBean>>> getSearchTechniqueList(String text, String token,
                                                                                    String customerId) {
        // Same text, token, customerId order as getSearchFishList; only the api method and bean
        // type differ.
        return api.getSearchTechniqueList(text, token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverRigBean>>> getSearchRigList(String text, String token, String customerId) {
        // Same three-String shape as the other search calls. All three are Strings, so moving text
        // out of first place still compiles.
        return api.getSearchRigList(text, token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverBaitBean>>> getSearchBaitList(String text, String token, String customerId) {
        // Same three-String search shape, returning DiscoverBaitBean items.
        return api.getSearchBaitList(text, token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverExperienceBean>>> getSearchExperienceList(String text, String token, String customerId) {
        // Same three-String search shape, returning DiscoverExperienceBean items.
        return api.getSearchExperienceList(text, token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverCityBean>>> getSearchCityList(String text, String token, boolean containsCountry, String customerId) {
        // This search also sends containsCountry, which the other search calls do not take.
        return api.getSearchCityList(text, token, containsCountry, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverActivityBean>>> getSearchActivityList(String text, String token, String customerId) {
        // Same three-String search shape, returning DiscoverActivityBean items.
        return api.getSearchActivityList(text, token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<PostResultBean>> getDiscoverFocus(String subjectId, int subjectType, String token, String customerId) {
        // The focus call takes subjectType as an int and returns a PostResultBean.
        return api.getDiscoverFocus(subjectId, subjectType, token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getDiscoverCancelFocus(String subjectId, String token, String customerId) {
        // The cancel call takes no subjectType and returns a Boolean, so the two calls are not
        // symmetric in their types.
        return api.getDiscoverCancelFocus(subjectId, token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverActivityBean>>> getActivityList(String accessToken, String customerId, int state, int page,
                                                                            int rows) {
        // The contract name is getActivityList, but the call goes to the api's
        // getDiscoverActivityList. The int state comes before page and rows.
        return api.getDiscoverActivityList(accessToken, customerId, state, page, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> putActivityComment(String accessToken, String customerId, String itemId, String pid, String content, int type,
                                                           double score, String replyToId, int isReply, String remarkNames, String remarkIds, String subItemId) {
        // The call goes to getCommonComment, not to a method named after activity comments. Twelve
        // values are passed by position, so this parameter list must stay in the same order and
        // types as the api's, including type as int and score as double.
        return api.getCommonComment(accessToken, customerId, itemId, pid, content, type, score, replyToId, isReply, remarkNames, remarkIds, subItemId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<ActivityCommentBean>>> getCommentList(String accessToken, String itemId, int rows) {
        // rows is sent, but there is no page argument, unlike the other paged lists.
        return api.getCommentList(accessToken, itemId, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverCityBean>>> getCityList(String accessToken, String customerId, String countryId) {
        // countryId is the one filter after customerId; no paging values are sent.
        return api.getCityList(accessToken, customerId, countryId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverRankingCatchBean>>> getCatchRankingList(String accessToken, String customerId, int page,
                                                                                    int rows) {
        // Page comes before rows here, as in getSpotRankingList below.
        return api.getCatchRankingList(accessToken, customerId, page, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverRankingSpotBean>>> getSpotRankingList(String accessToken, String customerId, int page, int rows) {
        // Same four-argument shape as getCatchRankingList, returning DiscoverRankingSpotBean
        // items.
        return api.getSpotRankingList(accessToken, customerId, page, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FishCatchBean>>> getCatchRankingTypeList(String accessToken, String customerId, int page, int rows,
                                                                              String fishId, String cityId, String publisherId, String activityId,
                                                                              int rankType, int rankFlag, String searchKey) {
        // Eleven arguments of mixed types are forwarded by position. The String neighbours fishId,
        // cityId, publisherId and activityId, and the int pair rankType and rankFlag, can each be
        // swapped without a compile error.
        return api.getCatchRankingTypeList(accessToken, customerId, page, rows, fishId, cityId, publisherId, activityId, rankType,
                rankFlag, searchKey).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FishSpotBean>>> getSpotRankingTypeList(String accessToken, String customerId, int page, int rows,
                                                                            String cityId, int rankType, int rankFlag) {
        // The ints rankType and rankFlag sit next to each other and are forwarded by position.
        return api.getSpotRankingTypeList(accessToken, customerId, page, rows, cityId, rankType, rankFlag)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FishCatchBean>>> getFriendRankingTypeList(String accessToken, String customerId, String fishId, int page, int rows) {
        // The api sends customerId, fishId, page and rows in this order. The ints page and rows
        // can be swapped without a compile error.
        return api.getFriendRankingTypeList(accessToken, customerId, fishId, page, rows)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<ActivityDetailBean>> getActivityDetail(String accessToken, String customerId, String activityId) {
        // The detail calls from here to getCityDetail share the order token, customerId and then
        // the item id. Each returns a single bean, not a list.
        return api.getActivityDetail(accessToken, customerId, activityId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<TechniqueDetailBean>> getTechniqueDetail(String accessToken, String customerId, String fishingMethodId) {
        // The id sent is fishingMethodId, in the last position.
        return api.getTechniqueDetail(accessToken, customerId, fishingMethodId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<RigDetailBean>> getRigDetail(String accessToken, String customerId, String rigId) {
        // rigId goes in the last position.
        return api.getRigDetail(accessToken, customerId, rigId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<BaitDetailBean>> getBaitDetail(String accessToken, String customerId, String baitId) {
        // baitId goes in the last position.
        return api.getBaitDetail(accessToken, customerId, baitId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<CityDetailBean>> getCityDetail(String accessToken, String customerId, String cityId) {
        // cityId goes in the last position.
        return api.getCityDetail(accessToken, customerId, cityId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<UpdateApkBean>>> updateApk(String token, String customerId, int type, String versionNumber) {
        // The access token is sent first, as token. updateHardWare does the same.
        return api.updateApk(token, customerId, type, versionNumber).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<UpdateHardWareBean>>> updateHardWare(String token, String customerId) {
        // Only the access token and customerId are sent.
        return api.updateHardWare(token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<AboutAppBean>> getAppInfo(String accessToken, String userId) {
        // Sends only the token and userId and returns one AboutAppBean.
        return api.getAppInfo(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<PresetDroneBean>> getDroneDetail(String droneId, String token, String userId) {
        // droneId comes first and the token second, which differs from the token-first detail
        // calls above.
        return api.getDroneDetail(droneId, token, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getFishDistribution(String accessToken, String customerId, String fishId,
                                                                       int zoom, double topLongitue, double topLatitue, double bottomLongitue,
                                                                       double bottomLatitue) {
        // Four doubles follow zoom and are passed by position. Any two can be swapped without a
        // compile error, so the order here must match the api exactly.
        return api.getFishDistribution(accessToken, customerId, fishId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<NoflyZoneBean>>> getNoFlyZone(String accessToken, String customerId, int zoom, double topLongitue,
                                                                  double topLatitue, double bottomLongitue, double bottomLatitue) {
        // The parameter order differs from getFishDistribution: fishId is absent. Reusing the same
        // values for both calls means mapping them by name, not by position.
        return api.getNoFlyZone(accessToken, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).compose(Transformer.switchSchedulers());
    }

}
