/*
 * Groups the account calls for the signed-in customer: profile lookup, interest selection,
 * settings, frozen-state check, account removal, language change and drone connection. Every
 * method builds a form-encoded POST that carries token and customerId plus its own fields. The
 * Single sends nothing until it is subscribed, then emits the parsed BaseBean once.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.ConnectDroneBean;
import com.dranerio.telrolio.bean.InterestBean;
import com.dranerio.telrolio.bean.UserInfoDetailBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CustomerService {

    @POST("api/customer/v2/redundance")
    @FormUrlEncoded
    Single<BaseBean<UserInfoDetailBean>> getSocialUserInfo(@Field("token") String token, @Field("customerId") String customerId,
                                                           @Field("userId") String userId, @Field("isPersonal") boolean isPersonal);

    @POST("api/customer/v2/interestList")
    @FormUrlEncoded
    Single<BaseBean<List<InterestBean>>> getInterestList(@Field("token") String token, @Field("customerId") String customerId);

    /**
     * Several interest ids travel in this one string field, so the caller joins them before the
     * call.
     */
    @POST("api/customer/v2/doChooseInterest")
    @FormUrlEncoded
    Single<BaseBean<Object>> submitfav(@Field("token") String token, @Field("customerId") String customerId,
                                       @Field("interestIds") String interestIds);

    /**
     * isPopUp is an int sent as its decimal text, so 1 becomes "1".
     */
    @POST("api/customer/v2/updateSetting")
    @FormUrlEncoded
    Single<BaseBean<Object>> getUpdateSetting(@Field("token") String token, @Field("customerId") String customerId,
                                              @Field("isPopUp") int isPopUp);

    @POST("api/customer/v2/query/frozen")
    @FormUrlEncoded
    Single<BaseBean<Boolean>> queryFrozen(@Field("token") String token, @Field("customerId") String customerId);


    /**
     * Only token and customerId are sent, and the body is typed as Object, so callers get no typed
     * payload back.
     */
    @POST("api/customer/v2/writeOff")
    @FormUrlEncoded
    Single<BaseBean<Object>> getAccountWriteOff(@Field("token") String token, @Field("customerId") String customerId);

    /**
     * language is sent as an HTTP header, not a form field, so the form body holds only token and
     * customerId; the int becomes header text, so 2 is sent as "2".
     */
    @POST("api/customer/v2/changeLanguage")
    @FormUrlEncoded
    Single<BaseBean<Boolean>> changeLanguage(@Field("token") String token, @Field("customerId") String customerId, @Header("language") int language);

    /**
     * Extra connection fields come from the map; a map key that repeats token or customerId is
     * sent as a second form field with the same name.
     */
    @POST("api/customer/v2/drone/connection")
    @FormUrlEncoded
    Single<BaseBean<ConnectDroneBean>> getConnectDrone(@Field("token") String token, @Field("customerId") String customerId,
                                                       @FieldMap Map<String, Object> map);

}
