/*
 * Wraps AreaService in a shared, lazily created model. Each method forwards its arguments
 * unchanged to the matching service call. It then passes the resulting Single through
 * Transformer.singleOnMainThread() and returns it without subscribing.
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.LocationInfo;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.AreaService;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class AreaModel extends BaseModel<AreaService> {
    private static AreaModel instance;

    /**
     * Builds the instance on the first call and returns that same one afterwards. The constructor
     * is public, so separate instances can still be created.
     */
    public static AreaModel getInstance() {
        if (instance == null) {
            instance = new AreaModel();
        }
        return instance;
    }

    public AreaModel() {
        // api is filled here from getApiInstance with the service class, and both methods below
        // call through it.
        api = getApiInstance(AreaService.class);
    }

    /**
     * params is passed on unchanged next to token and customerId, so the caller decides every
     * other request field.
     */
    public Single<BaseBean<List<AreaBaen>>> getAreaList(String token, String customerId, Map<String, Object> params) {

        Single<BaseBean<List<AreaBaen>>> areas = api.getAreaList(token, customerId, params)
                .compose(Transformer.singleOnMainThread());
        return areas;
    }

    /**
     * 根据经纬度返回地址信息（完整的乡镇及以下）
     */
    public Single<BaseBean<LocationInfo>> getLocationInfo(String token,String customerId,double latitude,double longitude){

        // The first value goes to the service's latitude field, the second to its longitude field;
        // callers pass latitude first.
        Single<BaseBean<LocationInfo>> location = api.getLocationInfo(token,customerId,latitude,longitude)
                .compose(Transformer.singleOnMainThread());

        return location;
    }

}
