/*
 * Declares the account, login and task-center operations as a Model, a Presenter and twenty views.
 * Model methods return RxJava Observables of BaseBean-wrapped results. Presenter methods take
 * nearly the same arguments but return void. Each view extends IBaseView with one success and one
 * failure callback. Half of the views report failure with an int errorCode and the rest with no
 * argument, so only the former can pass on a reason. Thirteen of the twenty-three Model calls
 * identify the user by a token followed by a customerId.
 */
package com.dranerio.telrolio.mvp.contract;

import com.normerex.rxjavahelper.base.BaseBean;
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
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 登录接口类
 *
 */
public interface ILoginContract {

    /**
     * The email-change and add-info calls take a uid first and then the token, which reverses the
     * token-then-customerId order of the thirteen token-first calls. getChangePassword takes a uid
     * and no token at all.
     */
    interface Model {
        /**
         * 获取注册后的认证码
         */
        Observable<BaseBean<Boolean>> getVCode(String account, String operation);

        /**
         * 注册
         */
        Observable<BaseBean<RegisterBean>> getRegister(String account, String code, String password,
                                                       String nickname, String lastName, String icon, int sex,
                                                       String deviceToken,String deviceType,double longitude,double latitude);

        /**
         * 忘记密码
         */
        Observable<BaseBean<Boolean>> getForgotPassword(String account, String code, String password);

        /**
         * 修改密码
         */
        Observable<BaseBean<Boolean>> getChangePassword(String uid, String code, String password);

        /**
         * 校验密码
         */
        Observable<BaseBean<Boolean>> getCheckPassword(String token, String customerId, String password);

        /**
         * 获取当前状态
         */
        Observable<BaseBean<Boolean>> getTaskStatus(String token, String customerId);

        /**
         * 退出登录
         */
        Observable<BaseBean<Boolean>> getLogOut(String token, String customerId);

        /**
         * 游客登录
         */
        Observable<BaseBean<List<Object>>> getTouristLogin(String token, String deviceUuid, int deviceType, double longitude, double latitude
                , String cityName, String countryName);

        /**
         * 登陆
         */
        Observable<BaseBean<UserInfoBean>> getLogin(String account, String password, String deviceToken, String deviceType, double longitude,
                                                    double latitude, String platform);

        /**
         * 第三方登录
         */
        Observable<BaseBean<UserInfoBean>> getThirdLogin(String email, String id, String nickname, String lastName,
                                                         String icon, int sex, String deviceToken, String deviceType, double longitude,
                                                         double latitude, String platform);


        /**
         * 初始化任务中心
         */
        Observable<BaseBean<UserTaskBean>> initTaskCenter(String token, String customerId);

        /**
         * 每日活跃度任务列表
         */
        Observable<BaseBean<List<TaskDetailBean>>> getTaskList(String token, String customerId, int type, int page,
                                                               int rows);

        /**
         * 每日薪火之路答题
         */
        Observable<BaseBean<List<IntegralTaskViewsBean>>> getLogQuestion(String token, String customerId, List<QuestionBean> questions);

        /**
         * 每日活跃领取奖励
         */
        Observable<BaseBean<PostResultBean>> getReward(String token, String customerId, String taskId, int taskType);

        /**
         * 获取消息
         */
        Observable<BaseBean<NoticeBean>> getNotice(String token, String customerId);

        /**
         * 每日签到
         */
        Observable<BaseBean<SignInBean>> doSignIn(String token, String customerId);

        /**
         * 获取签到规则
         */
        Observable<BaseBean<List<PointRuleBean>>> getSignRule(String token, String customerId, int type, Integer classify);

        /**
         * 完善信息，年度更新，勋章服务
         */
        Observable<BaseBean<Boolean>> getYearMedal(String token, String customerId);

        /**
         * 获得勋章墙
         */
        Observable<BaseBean<PostResultBean>> getMedalList(String token, String customerId);

        /**
         * 修改邮箱
         */
        Observable<BaseBean<Boolean>> getChangeEmail(String uid, String token, String code, String newEmail);

        /**
         * 初次第三方修改邮箱
         */
        Observable<BaseBean<Boolean>> getThirdChangeEmail(String uid, String token, String code, String email, String password);

        /**
         * 判断是否是第三方修改邮箱
         */
        Observable<BaseBean<Boolean>> getIfThirdChange(String token, String customerId);

        /**
         * 第一次注册完善信息
         */
        Observable<BaseBean<UserInfoBean>> getAddInfo(String uid, String token, String imgUrl, String nickname, String lastName, String name,
                                                      int sex, String birthday, String cityId, String description);
    }

    /**
     * Argument order follows the Model method of the same name throughout, and most values are
     * Strings. Two adjacent String arguments can therefore be swapped without any compile error,
     * so keep the order when editing either side.
     */
    interface Presenter {

        void getVCode(String account, String operation);

        /**
         * longitude and latitude come last here.
         */
        void getRegister(String account, String code, String password, String firstName, String lastName, String icon,
                         int gender, String deviceToken,String deviceType,double longitude,double latitude);

        void getForgotPassword(String account, String code, String password);

        /**
         * Unlike the other credential calls, this takes no token, only the userId, the code and
         * the new password.
         */
        void getChangePassword(String userId, String code, String password);

        void getCheckPassword(String token, String customerId, String password);

        void getTaskStatus(String token, String customerId);

        void getLogOut(String token, String customerId);

        /**
         * deviceType is an int here but a String in getRegister, getLogin and getThirdLogin, so
         * one device value cannot be passed to both forms without conversion. cityName and
         * countryName appear in no other call.
         */
        void getTouristLogin(String token, String deviceUuid, int deviceType, double longitude, double latitude, String cityName, String countryName);

        /**
         * longitude and latitude sit between deviceType and platform here, unlike getRegister,
         * where they follow deviceType at the end.
         */
        void getLogin(String account, String password, String deviceToken, String deviceType, double longitude, double latitude, String platform);

        /**
         * Like getLogin, this carries a deviceToken and the same deviceType, coordinate and
         * platform tail, after the third-party identity fields and an int gender.
         */
        void getThirdLogin(String email, String id, String firstName, String lastName, String icon, int gender, String deviceToken,
                           String deviceType, double longitude, double latitude, String platform);

        void initTaskCenter(String token, String customerId);

        /**
         * rows is a primitive int here, but getSignRule takes a nullable Integer classify, so null
         * can only be passed to the latter.
         */
        void getTaskList(String token, String customerId, int type, int page, int rows);

        /**
         * Sends a whole List of QuestionBean in one call; the Model answers with a list of
         * IntegralTaskViewsBean, the type LogQuestionView.showLogQuestion takes.
         */
        void getLogQuestion(String token, String customerId, List<QuestionBean> question);

        /**
         * The Model answers with a PostResultBean, the same type getMedalList yields and
         * getTaskMedalListView.showMedalList takes.
         */
        void getReward(String token, String customerId, String taskId, int taskType);

        void getNotice(String token, String customerId);

        void doSignIn(String token, String customerId);

        /**
         * Matches Model.getSignRule argument for argument, including the boxed Integer classify,
         * so a null classify can be handed straight through.
         */
        void getSignRule(String token, String customerId, int type, Integer classify);

        void getYearMedal(String token, String customerId);

        void getMedalList(String token, String customerId);

        /**
         * Takes a newEmail and no password, while getThirdChangeEmail also needs a password, so
         * the two cases cannot share one call.
         */
        void getChangeEmail(String userId, String token, String code, String newEmail);

        /**
         * The Model result is a Boolean, which getIfThirdChangeView.showThirdChange accepts boxed,
         * so a null value reaches the view unchanged.
         */
        void getIfThirdChange(String token, String customerId);

        void getThirdChangeEmail(String userId, String token, String code, String email, String password);

        /**
         * firstName, lastName, name and cityId are passed as Strings. Only sex is numeric,
         * while Model.getAddInfo returns a full UserInfoBean rather than a Boolean.
         */
        void getAddInfo(String userId, String token, String icon, String firstName, String lastName, String name,
                        int sex, String birth, String cityId, String description);
    }


    //_______________________________________________Vcode_____________________________________________

    interface CodeView extends IBaseView {
        /**
         * Model.getVCode yields a boxed Boolean, but this takes a primitive boolean; unboxing a
         * null Boolean throws NullPointerException, so the value needs a null check before it is
         * passed here.
         */
        void showCode(boolean verifyCode);

        void onGetCodeError();
    }

    //______________________________________________END Vcode_______________________________________________

    //________________________________________________Register________________________________________________
    interface TouristLoginView extends IBaseView {
        /**
         * Receives the same untyped List<Object> that Model.getTouristLogin returns, so any
         * element has to be cast before use.
         */
        void showTouristLogin(List<Object> touristBean);

        void onTouristLoginError();
    }

    interface RegisterView extends IBaseView {
        /**
         * RegisterBean is used only by getRegister and this callback; the other account calls
         * return Boolean or UserInfoBean.
         */
        void showRegister(RegisterBean registerBean);

        void onRegisterError();
    }

    //________________________________________________END REGISTER________________________________________________

    //_____________________________________________START LOGIN_____________________________________________________
    interface LoginView extends IBaseView {
        /**
         * getLogin and getThirdLogin both yield a UserInfoBean, so this one callback shape fits
         * either login path.
         */
        void showLogin(UserInfoBean userInfoBean);

        void onLoginError();
    }

    interface getCheckPasswordView extends IBaseView {
        void showCheckPassword(Boolean checkPassword);

        /**
         * Unlike LoginView, this failure callback carries an int errorCode; no code values are
         * declared in this contract.
         */
        void showCheckPasswordError(int errorCode);
    }


    interface getTaskStatusView extends IBaseView {
        void showTaskStatus(Boolean isDone);

        void showTaskStatusError(int errorCode);
    }

    interface LogOutView extends IBaseView {
        void showLogOut(Boolean success);

        void onLogOutError();
    }

    interface ForgotPasswordView extends IBaseView {
        /**
         * ForgotPasswordView, ChangePasswordView and ChangeEmailView take a primitive boolean,
         * though their Model calls return BaseBean<Boolean>. A null Boolean must be handled before
         * it reaches these callbacks.
         */
        void showForgotPassword(boolean success);

        void onForgotPasswordError();
    }

    interface AddInfoView extends IBaseView {
        void showAddInfo(UserInfoBean registerBean);

        void onAddInfoError();
    }

    interface ChangePasswordView extends IBaseView {
        void showChangePassword(boolean success);

        void onChangePasswordError();
    }

    interface ChangeEmailView extends IBaseView {
        void showChangeEmail(boolean success);

        void onChangeEmailError();
    }

    /**
     * 获取任务中心数据
     */
    interface initTaskCenterView extends IBaseView {
        /**
         * Receives the UserTaskBean that Model.initTaskCenter returns.
         */
        void showTaskCenter(UserTaskBean userTaskBean);

        void showTaskCenterError(int errorCode);
    }

    interface getTaskDetailView extends IBaseView {
        /**
         * Receives the TaskDetailBean list that Model.getTaskList returns for the given type, page
         * and row count.
         */
        void showTaskDetail(List<TaskDetailBean> taskDetailBean);

        void showTaskDetailError(int errorCode);
    }

    interface LogQuestionView extends IBaseView {
        void showLogQuestion(List<IntegralTaskViewsBean> integralTaskViewsBean);

        void onShowLogQuestionError();
    }

    interface DoSignInView extends IBaseView {
        /**
         * Receives the SignInBean from Model.doSignIn; failures arrive with an int errorCode.
         */
        void showSignIn(SignInBean signInBean);

        void onShowSignInError(int errorCode);
    }

    interface GetSignRuleView extends IBaseView {
        void showSignRule(List<PointRuleBean> ruleBeans);

        void onShowSignRuleError(int errorCode);
    }

    interface getTaskMedalListView extends IBaseView {
        void showMedalList(PostResultBean postResultBean);

        void showMedalListError(int errorCode);
    }

    interface getNoticeView extends IBaseView {
        void showNotice(NoticeBean noticeBean);

        void showNoticeError(int errorCode);
    }

    interface getYearMedalView extends IBaseView {
        /**
         * Model.getYearMedal yields a boxed Boolean, and this callback takes it boxed, so null
         * stays possible here.
         */
        void showYearMedal(Boolean success);

        void showYearMedalError(int errorCode);
    }

    interface getIfThirdChangeView extends IBaseView {
        void showThirdChange(Boolean ifThird);

        void showThirdChangeError(int errorCode);
    }
}
