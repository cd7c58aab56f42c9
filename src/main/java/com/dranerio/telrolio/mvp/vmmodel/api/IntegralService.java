/*
 * Points and invitation calls: share-post tasks, redeeming and reading invitation codes, and
 * claiming the annual medal. Each one is a form-encoded POST that returns a Single of BaseBean.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.InviteCodeResultBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IntegralService {

    /**
     * Only token and customerId are sent, and the reply is a list of IntegralTaskViewsBean.
     */
    @POST("api/integral/v2/sharePosts")
    @FormUrlEncoded
    Single<BaseBean<List<IntegralTaskViewsBean>>> sharePosts(@Field("token") String token, @Field("customerId") String id);

    /**
     * 使用邀请码
     */
    @POST("api/integral/v2/useInvitationCode")
    @FormUrlEncoded
    Single<BaseBean<InviteCodeResultBean>> useInvitationCode(@Field("token") String token, @Field("customerId") String id, @Field("code") String code);

    /**
     * 我的邀请码
     */
    @POST("api/integral/v2/getMyInvitationCode")
    @FormUrlEncoded
    Single<BaseBean<String>> getMyInvitationCod(@Field("token") String token, @Field("customerId") String id);

    /**
     * 年度勋章领取
     */
    @POST("api/integral/v2/annualmedal/get")
    @FormUrlEncoded
    Single<BaseBean<Boolean>> getYearMedal(@Field("token") String token, @Field("customerId") String id);
}
