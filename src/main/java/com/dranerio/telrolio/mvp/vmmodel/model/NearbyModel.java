/*
 * Forwards nearby queries to NearbyService for fishing grounds and for people. Both methods take a
 * caller-built map next to token and customerId. Each composes the service Single with
 * Transformer.singleOnMainThread().
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.NearbyPeople;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.NearbyService;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class NearbyModel extends BaseModel<NearbyService> {
    private static NearbyModel instance;

    /**
     * The instance is created on first use and then returned on every call. The public constructor
     * still allows more.
     */
    public static NearbyModel getInstance() {
        if (instance == null) {
            instance = new NearbyModel();
        }
        return instance;
    }

    public NearbyModel() {
        // Both methods call through api, which is set here from getApiInstance.
        api = getApiInstance(NearbyService.class);
    }

    /**
     * Returns the same FishingGround list type as FishingGroundModel.getFishingGround, but this
     * one calls NearbyService and sends customerId.
     */
    public Single<BaseBean<List<FishingGround>>> getFishingGrounds(String token, String customerId, Map<String, Object> map) {
        Single<BaseBean<List<FishingGround>>> fishingGrounds = api.getFishingGrounds(token, customerId, map)
                .compose(Transformer.singleOnMainThread());
        return fishingGrounds;
    }

    public Single<BaseBean<List<NearbyPeople>>> getPeoples(String token, String customerId, Map<String, Object> map) {
        Single<BaseBean<List<NearbyPeople>>> peoples = api.getPeoples(token, customerId, map)
                .compose(Transformer.singleOnMainThread());
        return peoples;
    }

}
