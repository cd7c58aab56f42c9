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

/**
 * Thin model over IDiscoverApi. Every method forwards its arguments unchanged and in the same
 * order to one api call, then composes Transformer.switchSchedulers(). Nothing is checked, cached
 * or retried here, so null, empty or out-of-range values go straight through to the api.
 */
public class DiscoverModel extends BaseModel<IDiscoverApi> implements IDiscoverContract.Model {
    public DiscoverModel() {
        // The api is assigned in the constructor, so it is set before any method here can run.
        // getApiInstance comes from BaseModel.
        api = getApiInstance(IDiscoverApi.class);
    }

    @Override
    public Observable<BaseBean<List<LuckyDrawPrizeBean>>> getLuckyDrawPrizeList(String accessToken, String userId) {
        // The api-side name is spelled getLuckDrawPrizeList, while the contract uses
        // getLuckyDrawPrizeList.
        return api.getLuckDrawPrizeList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<LuckyDrawRecordBean>>> getLuckyDrawRecordList(String accessToken, String userId) {
        // The api-side name is spelled getLuckDrawRecordList.
        return api.getLuckDrawRecordList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<LuckyDrawBean>>> getLuckDrawList(String accessToken, String userId, int type) {
        return api.getLuckDrawList(accessToken, userId, type).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<LuckyPrizeBean>>> getPrizeList(String accessToken, String userId) {
        return api.getPrizeList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<TopicBean>>> getTopicList(String accessToken, String userId) {
        return api.getTopicList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<TopicBean>>> getHotTopicList(String accessToken, String userId) {
        return api.getHotTopicList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FavoriteBean>>> getFavoriteList(String accessToken, String userId) {
        return api.getFavoriteList(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> editFavoriteGroupName(String accessToken, String userId, String id, String name) {
        return api.editFavoriteGroupName(accessToken, userId, id, name).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> deleteFavoriteGroup(String accessToken, String userId, String id) {
        return api.deleteFavoriteGroup(accessToken, userId, id).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> moveFavoriteToOtherGroup(String accessToken, String userId, String relationId, String favoritesId) {
        return api.moveFavoriteToOtherGroup(accessToken, userId, relationId, favoritesId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> addFavoriteGroup(String accessToken, String userId, String name) {
        return api.addFavoriteGroup(accessToken, userId, name).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<BlogTypeBean>>> getBlogType(String accessToken, String userId, int type) {
        return api.getBlogType(accessToken, userId, type).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<TopicBean>>> getSearchTopicList(String accessToken, String userId, String content) {
        return api.getSearchTopicList(accessToken, userId, content).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FishLifeBean>>> getLifeRankinList(String accessToken, String sign, String fishId, int pin,
                                                                      int type, int year, String si) {
        // The api method name getLifeRankinList is used as it stands. Seven values are forwarded
        // by position, including the int trio pin, type and year.
        return api.getLifeRankinList(accessToken, sign, fishId, pin, type, year, si).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverFishBean>>> getFishList(String accessToken, int type, int pin, String rank, boolean desc,
                                                                    boolean bai, String content) {
        // desc and bai are adjacent booleans, and rank is a String before them. Keep the order in
        // step with the api.
        return api.getFishList(accessToken, type, pin, rank, desc, bai, content).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverFishBean>>> getRankingFishList(String accessToken, int rows, int page, String customerId) {
        return api.getRankingFishList(accessToken, rows, page, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverFishBean>>> getCityFishList(String accessToken, int rows, int page, String customerId,
                                                                        String cityId) {
        return api.getCityFishList(accessToken, rows, page, customerId, cityId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FishDetailBean>> getFishDetail(String accessToken, String userId, String id, String phone) {
        return api.getFishDetail(accessToken, userId, id, phone).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FishDescriptionBean>> getFishDescription(String callback, String token, String fishId, String customerId) {
        return api.getFishDescription(callback, token, fishId, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverTechniqueBean>>> getTechniqueList(String accessToken, int rows, int page, String customerId,
                                                                              String title) {
        return api.getTechniqueList(accessToken, rows, page, customerId, title).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverRigBean>>> getRigList(String accessToken, int rows, int page, String customerId, boolean isRigHistory,
                                                                  String title) {
        return api.getRigList(accessToken, rows, page, customerId, isRigHistory, title).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverBaitBean>>> getBaitList(String accessToken, int rows, int page, String customerId,
                                                                    boolean isBaitHistory, String title) {
        return api.getBaitList(accessToken, rows, page, customerId, isBaitHistory, title).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverExperienceBean>>> getExperienceList(String accessToken, int page, int rowCount,
                                                                                String sort, String newest, String tag,
                                                                                String star,
                                                                                String area, String rank, String createTime,
                                                                                String moldName) {
        // After page and rowCount come nine String filters. A swap among them still compiles but
        // sends the values under the wrong query fields.
        return api.getExperienceList(accessToken, page, rowCount, sort, newest, tag, star, area, rank, createTime, moldName).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverExperienceBean>>> getOfficialExperienceList(String accessToken, int rows, int page, String customerId) {
        return api.getOfficialExperienceList(accessToken, rows, page, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverKnotBean>>> getKnotList(String accessToken, int rows, int page, String customerId,
                                                                    String rigId) {
        return api.getKnotList(accessToken, rows, page, customerId, rigId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<DiscoverKnotBean>> getKnotDetail(String accessToken, String id, String userId) {
        return api.getKnotDetail(accessToken, id, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getPeopleList(String accessToken, String customerId, double longitude,
                                                                        double latitude, int page, int rows) {
        // Longitude comes before latitude, and both are doubles, so a swap goes undetected by the
        // compiler.
        return api.getPeopleList(accessToken, customerId, longitude, latitude, page, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> getPeopleVisibility(String accessToken, String userId, int hide) {
        return api.getPeopleVisibility(accessToken, userId, hide).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverFishBean>>> getSearchFishList(String accessToken, String distance, String content) {
        return api.getSearchFishList(accessToken, distance, content).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverTechniqueBean>>> getSearchTechniqueList(String accessToken, String distance,
                                                                                    String content) {
        return api.getSearchTechniqueList(accessToken, distance, content).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverRigBean>>> getSearchRigList(String accessToken, String id, String rarity) {
        // Unlike the other search calls, which take distance and content, this one sends id and
        // rarity.
        return api.getSearchRigList(accessToken, id, rarity).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverBaitBean>>> getSearchBaitList(String accessToken, String distance, String authencode) {
        // The third argument is named authencode here, where the sibling search calls pass
        // content.
        return api.getSearchBaitList(accessToken, distance, authencode).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverExperienceBean>>> getSearchExperienceList(String accessToken, String distance, String content) {
        return api.getSearchExperienceList(accessToken, distance, content).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverCityBean>>> getSearchCityList(String accessToken, String nfc, boolean disp, String content) {
        // The search parameters are nfc and disp, not the distance and content used by the other
        // search calls.
        return api.getSearchCityList(accessToken, nfc, disp, content).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverActivityBean>>> getSearchActivityList(String accessToken, String distance, String content) {
        return api.getSearchActivityList(accessToken, distance, content).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<PostResultBean>> getDiscoverFocus(String accessToken, int rank, String sp, String phone) {
        // The focus call takes rank as an int and returns a PostResultBean.
        return api.getDiscoverFocus(accessToken, rank, sp, phone).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getDiscoverCancelFocus(String accessToken, String rank, String phone) {
        // The cancel call takes rank as a String and returns a Boolean, so the two calls are not
        // symmetric in their types.
        return api.getDiscoverCancelFocus(accessToken, rank, phone).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverActivityBean>>> getActivityList(String accessToken, String customerId, int state, int page,
                                                                            int rows) {
        // The contract method getActivityList maps onto the api's getDiscoverActivityList.
        return api.getDiscoverActivityList(accessToken, customerId, state, page, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> putActivityComment(String accessToken, String cind, String type, String status, String modeId, int phone,
                                                           double content, String totalCount, int psize, String ctype, String fileType, String oriFish) {
        // The call goes to getCommonComment, not to a method named after activity comments. Twelve
        // values are passed by position, so this parameter list must stay in the same order and
        // types as the api's, including phone as int and content as double.
        return api.getCommonComment(accessToken, cind, type, status, modeId, phone, content, totalCount, psize, ctype, fileType, oriFish).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<ActivityCommentBean>>> getCommentList(String accessToken, String pageIndex, int pageNumber) {
        // pageIndex is a String while pageNumber is an int, the reverse of what the names suggest.
        // They are kept as the api declares them.
        return api.getCommentList(accessToken, pageIndex, pageNumber).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverCityBean>>> getCityList(String accessToken, String longitude, String latitude) {
        // Here longitude and latitude are Strings, unlike the doubles in getPeopleList. Callers
        // must format them before passing them in.
        return api.getCityList(accessToken, longitude, latitude).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverRankingCatchBean>>> getCatchRankingList(String accessToken, String customerId, int page,
                                                                                    int rows) {
        return api.getCatchRankingList(accessToken, customerId, page, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<DiscoverRankingSpotBean>>> getSpotRankingList(String accessToken, String customerId, int page, int rows) {
        return api.getSpotRankingList(accessToken, customerId, page, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FishCatchBean>>> getCatchRankingTypeList(String accessToken, String pin, int cind, int type,
                                                                              String model, String modeName, String cdmodel, String distance,
                                                                              int length, int weight, String phone) {
        // Eleven arguments of mixed types are forwarded by position. The String neighbours model,
        // modeName, cdmodel and distance, and the int pair length and weight, can each be swapped
        // without a compile error.
        return api.getCatchRankingTypeList(accessToken, pin, cind, type, model, modeName, cdmodel, distance, length,
                weight, phone).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FishSpotBean>>> getSpotRankingTypeList(String accessToken, String pin, int cind, int type,
                                                                            String model, int length, int weight) {
        // The ints length and weight sit next to each other and are forwarded by position.
        return api.getSpotRankingTypeList(accessToken, pin, cind, type, model, length, weight)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FishCatchBean>>> getFriendRankingTypeList(String accessToken, String cellphone, String model, int row, int sort) {
        // The api sends cellphone, model, row and sort in this order. The ints row and sort can be
        // swapped without a compile error.
        return api.getFriendRankingTypeList(accessToken, cellphone, model, row, sort)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<ActivityDetailBean>> getActivityDetail(String accessToken, String customerId, String activeRule) {
        return api.getActivityDetail(accessToken, customerId, activeRule).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<TechniqueDetailBean>> getTechniqueDetail(String accessToken, String id, String userId) {
        return api.getTechniqueDetail(accessToken, id, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<RigDetailBean>> getRigDetail(String accessToken, String id, String userId) {
        return api.getRigDetail(accessToken, id, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<BaitDetailBean>> getBaitDetail(String accessToken, String id, String userId) {
        return api.getBaitDetail(accessToken, id, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<CityDetailBean>> getCityDetail(String accessToken, String rarity, String userId) {
        // The second argument is rarity, in the slot where the other detail calls pass an id.
        return api.getCityDetail(accessToken, rarity, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<UpdateApkBean>>> updateApk(String iden, String hd, int current, String ver) {
        // There is no accessToken here. Along with updateHardWare, this is the only call in this
        // model that sends none.
        return api.updateApk(iden, hd, current, ver).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<UpdateHardWareBean>>> updateHardWare(String iden, String version) {
        // Only an identifier and a version string are sent, without an access token.
        return api.updateHardWare(iden, version).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<AboutAppBean>> getAppInfo(String accessToken, String userId) {
        return api.getAppInfo(accessToken, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<PresetDroneBean>> getDroneDetail(String droneId, String token, String userId) {
        return api.getDroneDetail(droneId, token, userId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MapSpotBean>>> getFishDistribution(String accessToken, String droneId, String userId,
                                                                       int page, double nano, double milli, double centipede,
                                                                       double millinano) {
        // Four doubles follow page and are passed by position. Any two can be swapped without a
        // compile error, so the order here must match the api exactly.
        return api.getFishDistribution(accessToken, droneId, userId, page, nano, milli, centipede, millinano).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<NoflyZoneBean>>> getNoFlyZone(String accessToken, String droneId, int page, double abs,
                                                                  double nano, double milli, double centipede) {
        // The parameter order differs from getFishDistribution: abs comes before nano, and
        // millinano is absent. Reusing the same values for both calls means mapping them by name,
        // not by position.
        return api.getNoFlyZone(accessToken, droneId, page, abs, nano, milli, centipede).compose(Transformer.switchSchedulers());
    }

}
