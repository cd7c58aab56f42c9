/*
 * Forwards fishing-spot requests to FishingSpotService: submitting a spot, spot labels, system
 * spots, and a drone-spot update that sends insertDataJson and deleteUuid in one request. Each
 * method calls the service and composes the Single with Transformer.singleOnMainThread(). Fetching
 * and deleting drone spots are separate endpoints declared on SocialService.
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingSpotService;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class FishingSpotModel extends BaseModel<FishingSpotService> {
    private static FishingSpotModel instance;

    /**
     * Builds the instance on the first call and reuses it afterwards. The constructor is public as
     * well.
     */
    public static FishingSpotModel getInstance() {
        if (instance == null) {
            instance = new FishingSpotModel();
        }
        return instance;
    }

    public FishingSpotModel() {
        // api, used by each method below, is assigned here from getApiInstance.
        api = getApiInstance(FishingSpotService.class);
    }

    //提交钓点
    public Single<BaseBean<PostResultBean>> submitSpot(String token, String customerId, Map<String, Object> params) {
        // params holds the spot fields the caller built and passes through with token and
        // customerId. The reply is a PostResultBean.
        Single<BaseBean<PostResultBean>> postResultBeanSingle = api.postSubmitSpot(token, customerId, params)
                .compose(Transformer.singleOnMainThread());
        return postResultBeanSingle;
    }

    //钓点标签
    public Single<BaseBean<List<SpotLabel>>> getSpotLabel(String token, String customerId) {
        Single<BaseBean<List<SpotLabel>>> listSingle = api.getSpotLabels(token, customerId)
                .compose(Transformer.singleOnMainThread());
        return listSingle;
    }


    //  系统钓点
    public Single<BaseBean<List<FishSpotBean>>> getSystemSpot(String token, String customerId) {
        // Calls getSystemSpotList and sends only token and customerId.
        Single<BaseBean<List<FishSpotBean>>> listSingle = api.getSystemSpotList(token, customerId)
                .compose(Transformer.singleOnMainThread());
        return listSingle;
    }

    //更新无人机钓点
    public Single<BaseBean<String>> refreshDroneSpotList(String token, String customerId, String insertDataJson, String deleteUuid) {
        // insertDataJson and deleteUuid are both strings and are forwarded in that order, so
        // swapping them still compiles. The result is a plain String.
        Single<BaseBean<String>> baseBeanSingle = api.refreshDroneSpotList(token, customerId, insertDataJson, deleteUuid)
                .compose(Transformer.singleOnMainThread());
        return baseBeanSingle;
    }
}
