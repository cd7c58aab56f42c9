/*
 * Serves the discovery screens: listing and searching fish species, fish details, method search,
 * no-fly zones inside a map rectangle, and following or unfollowing subjects. All calls are
 * form-encoded POSTs that return a Single of BaseBean. Every call carries token and a customerId
 * field, sometimes passed in a parameter named id. The parameter order differs from call to call,
 * so the field names, not the Java argument order, decide what the server reads.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.FishSpeciesBean;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.bean.PostResultBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The species list sends rows from pageSize and page from mPage as ints, plus two boolean filters
 * that are sent as the text "true" or "false", and a keyword; a null keyword is left out of the
 * body by Retrofit.
 */
public interface DiscoveryService {
    /**
     * 发现模块：获取鱼种
     */
    @POST("api/discovery/v2/fishspecies")
    @FormUrlEncoded
    Single<BaseBean<List<FishSpeciesBean>>> getFishList(@Field("token") String token, @Field("rows") int pageSize,
                                                        @Field("page") int mPage, @Field("customerId") String id,
                                                        @Field("isPublished") boolean isPublished,
                                                        @Field("isSpotHistory") boolean isSpotHistory,
                                                        @Field("keyword") String keyword);


    /**
     * The search text goes out under the field name text, although the Java parameter is called
     * query.
     */
    @POST("api/discovery/v2/search/fish")
    @FormUrlEncoded
    Single<BaseBean<List<FishSpeciesBean>>> getSearchFishList(@Field("token") String token, @Field("customerId") String customerId,
                                                              @Field("text") String query);

    /**
     * 发现模块：获取鱼种信息
     */
    @POST("api/discovery/v2/fish/detail")
    @FormUrlEncoded
    Single<BaseBean<FishDetailBean>> getFishDetail(@Field("token") String token, @Field("customerId") String customerId,
                                                   @Field("catchesId") String catchesId, @Field("fishId") String fishId);

    /**
     * 发现模块：根据鱼种id获取鱼种
     */
    @POST("api/discovery/v2/fishspecies/specific")
    @FormUrlEncoded
    Single<BaseBean<List<DiscoverFishBean>>> getSmartFish(@Field("token") String token, @Field("customerId") String id,
                                                          @Field("fishIds") String fishIds);


    /**
     * This search has the same shape as the fish search, with the query sent in the field text.
     */
    @POST("api/discovery/v2/search/method")
    @FormUrlEncoded
    Single<BaseBean<List<FishMethod>>> getMethodSearch(@Field("token") String token, @Field("customerId") String id,
                                                       @Field("text") String text);

    /**
     * The four doubles give the top and bottom corners of the map area as longitude and latitude
     * pairs, each sent as decimal text, so 113.5 becomes "113.5"; zoom is an int sent the same
     * way.
     */
    @POST("api/discovery/v2/center/noflyzone")
    @FormUrlEncoded
    Single<BaseBean<List<NoflyZoneBean>>> getNoFlyZone(@Field("token") String token, @Field("customerId") String id,
                                                       @Field("zoom") int zoom, @Field("topLongitue") double topLongitue,
                                                       @Field("topLatitue") double topLatitue, @Field("bottomLongitue") double bottomLongitue,
                                                       @Field("bottomLatitue") double bottomLatitue);

    /**
     * subjectId comes first and subjectType is an int; the reply is a PostResultBean rather than a
     * plain flag.
     */
    @POST("api/focusitem/v2/focus/do")
    @FormUrlEncoded
    Single<BaseBean<PostResultBean>> getDiscoverFocus(@Field("subjectId") String subjectId,
                                                      @Field("subjectType") int subjectType,
                                                      @Field("token") String token,
                                                      @Field("customerId") String customerId);

    /**
     * Cancelling needs only subjectId, with no subjectType, and the reply is a Boolean.
     */
    @POST("api/focusitem/v2/focus/cancel")
    @FormUrlEncoded
    Single<BaseBean<Boolean>> getDiscoverCancelFocus(@Field("subjectId") String subjectId, @Field("token") String token,
                                                     @Field("customerId") String customerId);

    /**
     * No subject id is passed here, so the endpoint path alone decides what is followed.
     */
    @POST("api/focusitem/v2/focusOfficial/do")
    @FormUrlEncoded
    Single<BaseBean<PostResultBean>> getFocusTelrolioOfficial(@Field("token") String token,
                                                             @Field("customerId") String id);

}
