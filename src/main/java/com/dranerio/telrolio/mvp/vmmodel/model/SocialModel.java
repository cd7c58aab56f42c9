/*
 * Model layer for the social feed. The constructor gets a SocialService from
 * BaseModel.getApiInstance, and each method forwards its arguments unchanged to the service call
 * of the same name. getInstance creates one shared instance on first use and returns it
 * afterwards. The public constructor can still make other instances, each with its own service.
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.HomeThemeIcon;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Wraps SocialService calls and composes each with Transformer.singleOnMainThread.
 */
public class SocialModel extends BaseModel<SocialService> {
    private static SocialModel instance;

    public static SocialModel getInstance() {
        if (instance == null) {
            instance = new SocialModel();
        }
        return instance;
    }

    public SocialModel() {
        api = getApiInstance(SocialService.class);
    }

    /**
     * rows and page go to the service as separate arguments alongside the free-form params map, in
     * the same order they arrive here.
     */
    public Single<BaseBean<List<DynamicDataBean>>> getSocialTypePostList(String token, String customerId, int type,
                                                                         int rows, int page, Map<String, Object> params) {
        return api.getSocialTypePostList(token, customerId, type, rows, page, params)
                .compose(Transformer.singleOnMainThread());
    }

    public Single<BaseBean<List<HomeThemeIcon>>> getThemeIcon(String token, String customerId) {
        return api.getThemeIcon(token, customerId)
                .compose(Transformer.singleOnMainThread());
    }
}
