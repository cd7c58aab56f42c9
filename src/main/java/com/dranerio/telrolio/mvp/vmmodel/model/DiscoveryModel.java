/*
 * Forwards discovery requests to DiscoveryService: paged fish species, species search, recognition
 * by fish ids, no-fly zones for a map area, fish detail and fishing-method search. Each method
 * only maps its parameters onto the service call and composes the result with
 * Transformer.singleOnMainThread(). The mapping is positional, so the service's parameter order
 * decides which value lands in which request field. Several public names differ from the service
 * names they call, such as getFishSpecies calling getFishList.
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.FishSpeciesBean;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.DiscoveryService;

import io.reactivex.Single;

import java.util.List;

public class DiscoveryModel extends BaseModel<DiscoveryService> {
    private static DiscoveryModel instance;

    /**
     * Lazily builds the shared instance on the first call and returns it afterwards. The public
     * constructor can still make more.
     */
    public static DiscoveryModel getInstance() {
        if (instance == null) {
            instance = new DiscoveryModel();
        }
        return instance;
    }

    public DiscoveryModel() {
        // Sets the api field from getApiInstance; every method below depends on it.
        api = getApiInstance(DiscoveryService.class);
    }

    /**
     * Nothing here checks or defaults a value, so a page of 0 or a null keyword reaches
     * api.getFishList exactly as given.
     */
    public Single<BaseBean<List<FishSpeciesBean>>> getFishSpecies(String token,
                                                                  String customerId,
                                                                  int rows,
                                                                  int page,
                                                                  boolean isPublished,
                                                                  boolean isSpotHistory,
                                                                  String keyword) {

        // The service takes rows and page before customerId, which differs from this method's own
        // parameter order. Keep this mapping when changing either signature.
        Single<BaseBean<List<FishSpeciesBean>>> baseBeanSingle = api.getFishList(token, rows, page, customerId, isPublished, isSpotHistory, keyword)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    /**
     * Returns the same FishSpeciesBean list type as getFishSpecies, so a caller can show either
     * result the same way, but it goes through getSearchFishList.
     */
    public Single<BaseBean<List<FishSpeciesBean>>> getSearchFishSpecies(String token,
                                                                        String customerId,
                                                                        String matchLike) {

        // Search sends only token, customerId and matchLike, with no paging.
        Single<BaseBean<List<FishSpeciesBean>>> baseBeanSingle = api.getSearchFishList(token, customerId, matchLike)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    //智能识鱼
    public Single<BaseBean<List<DiscoverFishBean>>> getSmartFish(String token, String customerId, String fishIds) {

        // fishIds is one String, so any set of ids has to be combined into it by the caller before
        // this call.
        Single<BaseBean<List<DiscoverFishBean>>> baseBeanSingle = api.getSmartFish(token, customerId, fishIds)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    //禁飞区
    public Single<BaseBean<List<NoflyZoneBean>>> getNoflyZone(String token,
                                                              String customerID,
                                                              int zoom,
                                                              double topLongitude,
                                                              double topLatitude,
                                                              double bottomLongitude,
                                                              double bottomLatitude) {

        // The bounding box is forwarded as topLongitude, topLatitude, bottomLongitude,
        // bottomLatitude in that order, with zoom placed right after customerID.
        Single<BaseBean<List<NoflyZoneBean>>> baseBeanSingle = api.getNoFlyZone(token, customerID, zoom, topLongitude, topLatitude, bottomLongitude, bottomLatitude)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    //鱼类详情
    public Single<BaseBean<FishDetailBean>> getFishDetail(String token, String customerId, String catchesId, String fishSpeciesId) {

        // catchesId and fishSpeciesId are both Strings forwarded in that order, so swapping them
        // at a call site still compiles.
        Single<BaseBean<FishDetailBean>> baseBeanSingle = api.getFishDetail(token, customerId, catchesId, fishSpeciesId)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    /**
     * 导钓法搜索
     */
    public Single<BaseBean<List<FishMethod>>> getFishMethodSearch(String token, String customerId, String text) {

        // The public name getFishMethodSearch maps to the service method getMethodSearch, and text
        // is forwarded unchanged.
        Single<BaseBean<List<FishMethod>>> baseBeanSingle = api.getMethodSearch(token, customerId, text)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

}
