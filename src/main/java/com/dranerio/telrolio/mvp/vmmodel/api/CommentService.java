/*
 * Posts a new comment and fetches comment pages, each as a form-encoded POST whose BaseBean reply
 * arrives through a Single.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.CommentBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentService {
    /**
     * The map's entries are appended after token, customerId and type; a null value in the map
     * makes Retrofit throw an IllegalArgumentException while it builds the request.
     */
    @POST("api/comment/v2/comment/do/new")
    @FormUrlEncoded
    Single<BaseBean<String>> getCommonComment(@Field("token") String token, @Field("customerId") String customerId,
                                              @Field("type") int type, @FieldMap Map<String, Object> map);

    /**
     * This list is requested with a timeStamp and a rows count instead of a page number, and
     * itemId selects whose comments are read.
     */
    @POST("api/comment/v2/comment/list/new")
    @FormUrlEncoded
    Single<BaseBean<List<CommentBean>>> getPostCommentList(@Field("token") String token, @Field("customerId") String customerId,
                                                                @Field("timeStamp") long timeStamp, @Field("itemId") String itemId,
                                                                @Field("rows") int rows);

}
