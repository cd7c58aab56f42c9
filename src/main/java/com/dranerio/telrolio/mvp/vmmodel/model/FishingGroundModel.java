/*
 * Forwards fishing-ground and spot requests to FishingGroundService: grounds by distance, one
 * ground's detail, its catch, environment and score-record pages, spots by distance, and basic map
 * info for a ground or spot. Each method passes its arguments in order and composes the service
 * Single with Transformer.singleOnMainThread(). No state is held beyond the shared api field.
 * getFishingGround is the only method that sends no customerId.
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.FishSpotList;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.FishingGroundDetail;
import com.dranerio.telrolio.bean.FishingGroundScoreRecords;
import com.dranerio.telrolio.bean.FishingMapSpotInfo;
import com.dranerio.telrolio.bean.ParentPicture;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingGroundService;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class FishingGroundModel extends BaseModel<FishingGroundService> {

    private static FishingGroundModel instance;

    /**
     * Lazily creates the shared instance on first call and returns it from then on. Other
     * instances remain possible through the public constructor.
     */
    public static FishingGroundModel getInstance() {
        if (instance == null) {
            instance = new FishingGroundModel();
        }
        return instance;
    }

    public FishingGroundModel() {
        // api is filled here from getApiInstance, and all seven methods call through it.
        api = getApiInstance(FishingGroundService.class);
    }

    //按距离远近获取钓场列表
    public Single<BaseBean<List<FishingGround>>> getFishingGround(String token, Map<String, Object> map) {

        // Only token and map are sent, with no customerId, so any user or position fields must
        // already be inside map.
        Single<BaseBean<List<FishingGround>>> fishingGrounds
                = api.getFishingGround(token, map)
                .compose(Transformer.singleOnMainThread());

        return fishingGrounds;
    }

    //获取钓场详情
    public Single<BaseBean<FishingGroundDetail>> getFishingGroundDetail(String token,
                                                                        String customerId,
                                                                        String id,
                                                                        String longitude,
                                                                        String latitude) {


        // Longitude comes before latitude here, both as strings. AreaModel.getLocationInfo takes
        // them in the opposite order, as doubles.
        Single<BaseBean<FishingGroundDetail>> baseBeanSingle
                = api.getFishingGroundDetails(token, customerId, id, longitude, latitude)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    //渔获
    public Single<BaseBean<List<ParentPicture>>> getFishingGroundCatchesPics(String token,
                                                                             String customerId,
                                                                             String id,
                                                                             int page, int rows) {

        // Catch pictures and environment pictures share the same argument order: id, then page,
        // then rows. The two ints swap silently if reordered.
        Single<BaseBean<List<ParentPicture>>> baseBeanSingle
                = api.getFishingGroundCatchesPics(token, customerId, id, page, rows)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    //环境
    public Single<BaseBean<List<ParentPicture>>> getFishingGroundEnvPics(String token,
                                                                         String customerId,
                                                                         String id,
                                                                         int page, int rows) {

        // Uses the same argument order and ParentPicture list result as
        // getFishingGroundCatchesPics, but calls getFishingGroundEnvPics.
        Single<BaseBean<List<ParentPicture>>> baseBeanSingle
                = api.getFishingGroundEnvPics(token, customerId, id, page, rows)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    //获取评分记录
    public Single<BaseBean<List<FishingGroundScoreRecords>>> getFishingGroundScoreRecords(String token,
                                                                                          String customerId,
                                                                                          String id,
                                                                                          int page,
                                                                                          int rows) {
        // Score records page the same way, page first and then rows.
        Single<BaseBean<List<FishingGroundScoreRecords>>> baseBeanSingle
                = api.getFishingGroundScoreRecords(token, customerId, id, page, rows)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    //按距离远近获取钓点列表
    public Single<BaseBean<List<FishSpotList>>> getFishingSpot(String token, String customerId, Map<String, Object> map) {

        // Spots by distance take customerId plus a caller-built map. NearbyModel.getFishingGrounds
        // uses the same token, customerId and map shape on another service.
        Single<BaseBean<List<FishSpotList>>> fishingSpot = api.getFishingSpot(token, customerId, map)
                .compose(Transformer.singleOnMainThread());

        return fishingSpot;
    }


    //获取钓场钓点信息
    public Single<BaseBean<FishingMapSpotInfo>> getSpotBasicInfo(String token,
                                                                 String customerId,
                                                                 String Id,//钓场或者钓点ID
                                                                 int type//   判断看的是钓场还是钓点，1是钓场钓点，2是钓点
    ) {

        // type is forwarded as given. Values other than those named in the parameter comment are
        // not rejected here, so the service decides how to treat them.
        Single<BaseBean<FishingMapSpotInfo>> baseBeanSingle
                = api.getSpotBasicInfo(token, customerId, Id, type)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }
}
