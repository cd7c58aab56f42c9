/*
 * Forwards catch requests to FishCatchesService: a page of fishing methods for a fish, and
 * submitting a catch. Both methods pass their arguments through and compose the service Single
 * with Transformer.singleOnMainThread().
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class FishCatchesModel extends BaseModel<FishCatchesService> {
    private static FishCatchesModel instance;

    /**
     * Creates the instance on the first call and returns the same one after that. The public
     * constructor can still build others.
     */
    public static FishCatchesModel getInstance() {
        if (instance == null) {
            instance = new FishCatchesModel();
        }
        return instance;
    }

    public FishCatchesModel() {
        // Both methods use api, which is set here from getApiInstance.
        api = getApiInstance(FishCatchesService.class);
    }

    //获取钓法
    public Single<BaseBean<List<FishMethod>>> getFishMethod(String token,
                                                            String customerid,
                                                            String fishId,
                                                            String page,
                                                            String rows) {

        // fishId and page are forwarded in that order right after customerid, followed by rows.
        // All are strings, so a swap still compiles.
        Single<BaseBean<List<FishMethod>>> baseBeanSingle = api
                .getFishMethod(token, customerid, fishId, page, rows)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    //提交
    public Single<BaseBean<PostResultBean>> submitCatch(String token, String customerId, Map<String, Object> map) {

        // map carries the catch fields the caller built and is forwarded untouched with token and
        // customerId. The reply is a PostResultBean, the same type FishingSpotModel.submitSpot
        // returns.
        Single<BaseBean<PostResultBean>> baseBeanSingle = api
                .postCatch(token, customerId, map)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }
}
