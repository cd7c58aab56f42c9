/*
 * Model layer for topics. The constructor gets a TopicService from BaseModel.getApiInstance, and
 * the hot-topic request is forwarded with the token and customer id unchanged. getInstance hands
 * out one shared instance, created on first use.
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.TopicService;

import io.reactivex.Single;

import java.util.List;

/**
 * Wraps TopicService calls and composes each with Transformer.singleOnMainThread.
 */
public class TopicModel extends BaseModel<TopicService> {
    private static TopicModel instance;

    public static TopicModel getInstance() {
        if (instance == null) {
            instance = new TopicModel();
        }
        return instance;
    }

    public TopicModel() {
        api = getApiInstance(TopicService.class);
    }

    public Single<BaseBean<List<TopicBean>>> getTopicHot(String token, String customerId) {
        // The service method is getHotTopicList; only the name differs from this wrapper.
        return api.getHotTopicList(token, customerId).compose(Transformer.singleOnMainThread());
    }
}
