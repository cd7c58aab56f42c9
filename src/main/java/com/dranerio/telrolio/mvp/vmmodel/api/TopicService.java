/*
 * Declares three form-encoded POST endpoints under api/topic/v2 that each return a TopicBean list:
 * the full list, the hot list and a text search.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.TopicBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each call sends token and customerId. Only getSearchTopicList adds a field, text, and Retrofit
 * omits it from the body when it is null.
 */
public interface TopicService {
    //话题列表
    @FormUrlEncoded
    @POST("api/topic/v2/list")
    Single<BaseBean<List<TopicBean>>> getTopicList(
            @Field("token") String token
            , @Field("customerId") String customerId
    );
    /**
     * Hot topics use the same fields and result type as the plain list; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/topic/v2/listHot")
    Single<BaseBean<List<TopicBean>>> getHotTopicList(
            @Field("token") String token
            , @Field("customerId") String customerId
    );
    //搜索话题
    @FormUrlEncoded
    @POST("api/topic/v2/search")
    Single<BaseBean<List<TopicBean>>> getSearchTopicList(
            @Field("token") String token
            , @Field("customerId") String customerId
            , @Field("text") String text
    );
}
