package com.dranerio.telrolio.mvp.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.GoogleLocationBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.NoticeBean;
import com.dranerio.telrolio.bean.PointRuleBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.QuestionBean;
import com.dranerio.telrolio.bean.RegisterBean;
import com.dranerio.telrolio.bean.SignInBean;
import com.dranerio.telrolio.bean.TaskDetailBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.bean.UserTaskBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 登录页面的API接口
 */
public interface ILoginApi {

    /*
     * 请求登录接口
     * @params
     * account      账号
     * password     密码
     * deviceToken
     * deviceType
     * longitude
     * latitude
     * platform
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/signin")
    Observable<BaseBean<UserInfoBean>> getLogin(@Field("email") String account,
                                                @Field("passwd") String password,
                                                @Field("deviceToken") String token,
                                                @Field("deviceType") String deviceType,
                                                @Field("longitude") double longitude,
                                                @Field("latitude") double latitude,
                                                @Field("platform") String platform);

    //上传游客登录信息
    @FormUrlEncoded
    @POST("api/tourists/v2/insert/tourists")
    Observable<BaseBean<List<Object>>> getTouristLogin(@Field("token") String token, @Field("deviceUuid") String uuid,
                                                       @Field("deviceType") int type,
                                                       @Field("longitude") double longitude,
                                                       @Field("latitude") double latitude,
                                                       @Field("cityName") String cityName,
                                                       @Field("countryName") String country);

    /*获取邮箱验证码
     * @params
     * email
     * vcodeType
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/code")
    Observable<BaseBean<Boolean>> getVCode(@Field("email") String email,
                                           @Field("operation") String vcodeType);

    /*
     * 获取注册数据
     * @params
     * email
     * vcode
     * psw
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/signup")
    Observable<BaseBean<RegisterBean>> getRegister(@Field("email") String email,
                                                   @Field("code") String vcode,
                                                   @Field("passwd") String psw,
                                                   @Field("firstName") String firstName,
                                                   @Field("lastName") String lastName,
                                                   @Field("icon") String avatar,
                                                   @Field("gender") int sex,
                                                   @Field("deviceToken") String token,
                                                   @Field("deviceType") String deviceType,
                                                   @Field("longitude") double longitude,
                                                   @Field("latitude") double latitude);

    /*获取谷歌地图信息数据
     * @params
     * latlng
     * language
     * key
     * */
    @POST
    Observable<GoogleLocationBean> getLocationInfo(@Url String url, @Query("latlng") String latlng,
                                                   @Query("language") String language,
                                                   @Query("key") String key,
                                                   @Query("tdsourcetag") String sourcetag);

    /*获取第三方登录数据
     * */

    @FormUrlEncoded
    @POST("api/customer/v2/third/signin")
    Observable<BaseBean<UserInfoBean>> getThirdLogin(
            @Field("email") String email,
            @Field("id") String id,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("icon") String icon,
            @Field("gender") int sex,
            @Field("deviceToken") String token,
            @Field("deviceType") String deviceType,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("platform") String platform);

    /*
     * 忘记密码时重置密码
     * @params
     * email
     * vcode
     * newPsw
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/pwd/setup")
    Observable<BaseBean<Boolean>> getForgotPassword(@Field("email") String email,
                                                    @Field("code") String vcode,
                                                    @Field("newPwd") String newPsw);

    /*
     * 判断用户密码是否正确
     * @params
     * key
     * psw
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/pwd/verify")
    Observable<BaseBean<Boolean>> getCheckPassword(@Field("token") String key,
                                                   @Field("customerId") String id,
                                                   @Field("passwd") String psw);

    /*
     * 修改密码
     * @params
     * vcode
     * newPsw
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/pwd/change")
    Observable<BaseBean<Boolean>> getChangePassword(@Field("customerId") String id,
                                                    @Field("code") String vcode,
                                                    @Field("newPwd") String newPsw);

    /*
     * 修改用户的注册邮箱
     * @params
     * vcode
     * newEmail
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/email/change")
    Observable<BaseBean<Boolean>> getChangeEmail(@Field("customerId") String id, @Field("token") String key,
                                                 @Field("code") String vcode,
                                                 @Field("newEmail") String newEmail);

    /*
     * 获取第三方用户登录信息
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/third/info")
    Observable<BaseBean<Boolean>> getIfThirdChange(@Field("token") String token,
                                                   @Field("customerId") String customerId);

    /*
     * 修改第三方用户的登录信息
     * @params
     * vcode
     * newEmail
     * savedPsw
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/third/email/change")
    Observable<BaseBean<Boolean>> getThirdChangeEmail(@Field("customerId") String id, @Field("token") String key,
                                                      @Field("code") String vcode,
                                                      @Field("email") String newEmail,
                                                      @Field("password") String savedPsw);

    /*
     * 修改添加用户信息
     * @params
     * firstName
     * lastName
     * desc
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/info/config")
    Observable<BaseBean<UserInfoBean>> getAddInfo(@Field("customerId") String customerId, @Field("token") String key,
                                                  @Field("icon") String icon,
                                                  @Field("firstName") String firstName,
                                                  @Field("lastName") String lastName,
                                                  @Field("name") String nickName,
                                                  @Field("gender") int sex,
                                                  @Field("birth") String birth,
                                                  @Field("cityId") String cityId,
                                                  @Field("description") String desc);

    /*
     * 用户退出系统
     * */
    @FormUrlEncoded
    @POST("api/customer/v2/signout")
    Observable<BaseBean<Boolean>> getLogOut(@Field("token") String token,
                                            @Field("customerId") String customerId);

    /*
     * 上传用户问卷信息
     * */
    @POST("api/customer/v2/survey/upload")
    Observable<BaseBean<List<IntegralTaskViewsBean>>> getLogQuestion(@Query("token") String token,
                                                                     @Query("customerId") String customerId,
                                                                     @Body List<QuestionBean> body);

    /*
     * 获取规则列表
     * */
    @FormUrlEncoded
    @POST("api/integral/v2/query/BaseConditionData")
    Observable<BaseBean<List<PointRuleBean>>> getSignRule(
            @Field("token") String token, @Field("customerId") String customerId,
            @Field("type") int type, @Field("classify") Integer classify);

    /*
     * 初始化App积分页面的各种按钮基本信息
     * */
    @FormUrlEncoded
    @POST("api/integral/v2/go/CustomerTask")
    Observable<BaseBean<UserTaskBean>> initTaskCenter(
            @Field("token") String token, @Field("customerId") String customerId);

    /*
     * 获取积分原因列表
     * */
    @FormUrlEncoded
    @POST("api/integral/v2/list")
    Observable<BaseBean<List<TaskDetailBean>>> getTaskList(
            @Field("token") String token, @Field("customerId") String id,
            @Field("type") int type, @Field("page") int page, @Field("rows") int rows);

    /*
     * 获取bean奖励
     * */
    @FormUrlEncoded
    @POST("api/integral/v2/receive")
    Observable<BaseBean<PostResultBean>> getReward(
            @Field("token") String token, @Field("customerId") String id,
            @Field("taskId") String beanId, @Field("taskType") int type);

    /*
     * 获取消息中心的数据
     * */
    @FormUrlEncoded
    @POST("api/notification/v2/latest")
    Observable<BaseBean<NoticeBean>> getNotice(
            @Field("token") String token, @Field("customerId") String id);


    /*
     * 是否签到过了
     * */
    @FormUrlEncoded
    @POST("api/integral/v2/taskstatus")
    Observable<BaseBean<Boolean>> getTaskStatus(
            @Field("token") String token, @Field("customerId") String customerId);

    /*
     * 开启活动领取iBean
     * */
    @FormUrlEncoded
    @POST("api/integral/v2/annualmedal/get")
    Observable<BaseBean<Boolean>> getYearMedal(
            @Field("token") String token, @Field("customerId") String id);

    /*
     * 徽章列表
     * */
    @FormUrlEncoded
    @POST("api/integral/v2/passive/list")
    Observable<BaseBean<PostResultBean>> getMedalList(
            @Field("token") String token, @Field("customerId") String id);

    /*
     * 签到
     * */

    @FormUrlEncoded
    @POST("api/customer/v2/dosignin")
    Observable<BaseBean<SignInBean>> doSignIn(
            @Field("token") String token, @Field("customerId") String id);
}
