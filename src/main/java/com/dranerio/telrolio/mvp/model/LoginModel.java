/*
 * Wraps login, account and task-centre calls of ILoginApi behind ILoginContract.Model. The
 * constructor fills the api field inherited from BaseModel. Each method then forwards its
 * arguments unchanged and in the same order to the api method of the same name, and composes
 * Transformer.switchSchedulers onto the returned Observable. No state is kept besides api, and
 * nothing is subscribed here: the caller receives the composed Observable, decides when to
 * subscribe, and reads the BaseBean wrapper itself.
 */
package com.dranerio.telrolio.mvp.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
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
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.contract.ILoginContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * The generic argument ILoginApi types the inherited api field, so each call below is checked
 * against ILoginApi's signatures at compile time, and a changed parameter list there stops these
 * methods compiling until both sides match again.
 */
public class LoginModel extends BaseModel<ILoginApi> implements ILoginContract.Model {

    public LoginModel() {
        // The api instance is fetched once, from the interface class, and stored before any method
        // can run. Every method uses api without a null check, so they all rely on this
        // assignment.
        api = getApiInstance(ILoginApi.class);
    }


    @Override
    public Observable<BaseBean<Boolean>> getCheckPassword(String token, String customerId, String password) {
        // All methods here follow the same pattern. They call api, then compose with
        // switchSchedulers, whose explicit type argument is the same BaseBean type the method
        // returns, so the element type passes through unchanged.
        return api.getCheckPassword(token, customerId, password).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getThirdChangeEmail(String uid, String token, String code, String email, String password) {
        // Unlike getCheckPassword, uid comes before token here. Both are Strings, so swapping them
        // gives no compile error.
        return api.getThirdChangeEmail(uid, token, code, email, password).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getYearMedal(String token, String customerId) {
        return api.getYearMedal(token, customerId).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getIfThirdChange(String token, String customerId) {
        return api.getIfThirdChange(token, customerId).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getTaskStatus(String token, String customerId) {
        return api.getTaskStatus(token, customerId).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<NoticeBean>> getNotice(String token, String customerId) {
        return api.getNotice(token, customerId).compose(Transformer.<BaseBean<NoticeBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<PostResultBean>> getReward(String token, String customerId, String taskId, int taskType) {
        // taskType is an int while taskId is a String, so mixing those two up fails to compile,
        // but swapping taskId with customerId does not.
        return api.getReward(token, customerId, taskId, taskType).compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<PostResultBean>> getMedalList(String token, String customerId) {
        // Shares PostResultBean with getReward, so both responses are read through the same bean
        // type.
        return api.getMedalList(token, customerId).compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<UserTaskBean>> initTaskCenter(String token, String customerId) {
        return api.initTaskCenter(token, customerId).compose(Transformer.<BaseBean<UserTaskBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<TaskDetailBean>>> getTaskList(String token, String customerId, int type, int page, int rows) {
        // page and rows are forwarded as given. There is no bounds or zero check here, so paging
        // values reach the api exactly as the caller computed them.
        return api.getTaskList(token, customerId, type, page, rows).compose(Transformer.<BaseBean<List<TaskDetailBean>>>switchSchedulers());
    }

    /**
     * classify is a boxed Integer here, unlike the int in getTaskList, so null is accepted and
     * forwarded as is.
     */
    @Override
    public Observable<BaseBean<List<PointRuleBean>>> getSignRule(String token, String customerId, int type, Integer classify) {
        return api.getSignRule(token, customerId, type, classify).compose(Transformer.<BaseBean<List<PointRuleBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<SignInBean>> doSignIn(String token, String customerId) {
        return api.doSignIn(token, customerId).compose(Transformer.<BaseBean<SignInBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<IntegralTaskViewsBean>>> getLogQuestion(String token, String customerId, List<QuestionBean> questions) {
        // questions is passed on as the same List reference. This model neither copies nor checks
        // it, so an empty or null list goes through as it is.
        return api.getLogQuestion(token, customerId, questions).compose(Transformer.<BaseBean<List<IntegralTaskViewsBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getLogOut(String token, String customerId) {
        return api.getLogOut(token, customerId).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    /**
     * Arguments are forwarded by position. Here longitude comes before latitude, as in
     * getThirdLogin and getRegister, and both are doubles, so swapping them still compiles but
     * sends the wrong values.
     */
    @Override
    public Observable<BaseBean<UserInfoBean>> getLogin(String account, String password, String deviceToken, String deviceType, double longitude, double latitude, String platform) {
        return api.getLogin(account, password, deviceToken, deviceType, longitude, latitude, platform)
                .compose(Transformer.<BaseBean<UserInfoBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<UserInfoBean>> getThirdLogin(String email, String id, String nickname, String lastName, String icon, int sex, String deviceToken, String deviceType, double longitude, double latitude, String platform) {
        // Eleven arguments in the order email, id, nickname, lastName, icon, sex, deviceToken,
        // deviceType, longitude, latitude, platform. Compared with getLogin, identity fields
        // replace account and password, while the device and location tail keeps the same order.
        return api.getThirdLogin(email, id, nickname, lastName, icon, sex, deviceToken, deviceType, longitude, latitude, platform).compose(
                Transformer.<BaseBean<UserInfoBean>>switchSchedulers()
        );
    }

    @Override
    public Observable<BaseBean<Boolean>> getVCode(String email, String operation) {
        // operation is a plain String and is not checked here, so the accepted values are whatever
        // the api takes.
        return api.getVCode(email, operation).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    /**
     * Eleven values are forwarded in declared order: deviceToken, then deviceType, then longitude
     * and latitude. Most are Strings, so a swap compiles without complaint.
     */
    @Override
    public Observable<BaseBean<RegisterBean>> getRegister(String account, String code, String passwd, String nickname, String lastName, String icon, int sex, String deviceToken,  String deviceType, double longitude, double latitude) {
        return api.getRegister(account, code, passwd,nickname, lastName,icon, sex, deviceToken,deviceType, longitude, latitude).compose(
                Transformer.<BaseBean<RegisterBean>>switchSchedulers()
        );
    }

    @Override
    public Observable<BaseBean<Boolean>> getForgotPassword(String account, String code, String password) {
        return api.getForgotPassword(account, code, password).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getChangePassword(String uid, String code, String password) {
        // getForgotPassword keys on account while this method keys on uid. Both send code and
        // password in the same trailing positions.
        return api.getChangePassword(uid, code, password).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }


    @Override
    public Observable<BaseBean<Boolean>> getChangeEmail(String uid, String token, String code, String newEmail) {
        // The uid, token, code prefix matches getThirdChangeEmail, but here newEmail ends the list
        // and no password is sent.
        return api.getChangeEmail(uid, token, code, newEmail).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<UserInfoBean>> getAddInfo(String uid, String token, String imgUrl, String nickname, String lastName, String name, int sex, String birthday, String cityId, String description) {
        // Ten arguments are sent. birthday and cityId are Strings, so their format is set by the
        // caller, and the response is a full UserInfoBean rather than a Boolean.
        return api.getAddInfo(uid, token, imgUrl, nickname, lastName, name, sex, birthday, cityId, description)
                .compose(Transformer.<BaseBean<UserInfoBean>>switchSchedulers());
    }

    /**
     * Each parameter goes through in place with its declared type, including String deviceUuid, int
     * deviceType and double longitude and latitude. Any change must be matched one for one in
     * ILoginApi and ILoginContract.Model.
     */
    @Override
    public Observable<BaseBean<List<Object>>> getTouristLogin(String token, String deviceUuid, int deviceType, double longitude, double latitude, String cityName, String countryName) {
        return api.getTouristLogin(token,deviceUuid,deviceType,longitude,latitude,cityName,countryName)
                .compose(
                        Transformer.<BaseBean<List<Object>>>switchSchedulers()
                );
    }
}
