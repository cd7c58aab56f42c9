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
     * Most parameters are positional Strings, so swapping two arguments still compiles. Callers
     * must keep the declared order exactly, especially for the long registration and login lists.
     */
    interface Model {
        /**
         * 获取注册后的认证码
         */
        Observable<BaseBean<Boolean>> getVCode(String account, String type);

        /**
         * 注册
         */
        Observable<BaseBean<RegisterBean>> getRegister(String account, String token, String password,
                                                       String vcode, String phoneRegion, String mac_address, int xg_id,
                                                       String language,String deviceId,double lat,double lng);

        /**
         * 忘记密码
         */
        Observable<BaseBean<Boolean>> getForgotPassword(String account, String vcode, String password);

        /**
         * 修改密码
         */
        Observable<BaseBean<Boolean>> getChangePassword(String userId, String token, String password);

        /**
         * 校验密码
         */
        Observable<BaseBean<Boolean>> getCheckPassword(String userId, String token, String password);

        /**
         * 获取当前状态
         */
        Observable<BaseBean<Boolean>> getTaskStatus(String userId, String token);

        /**
         * 退出登录
         */
        Observable<BaseBean<Boolean>> getLogOut(String userId, String token);

        /**
         * 游客登录
         */
        Observable<BaseBean<List<Object>>> getTouristLogin(String tourist_id, String xg_id, int version, double lat, double lng
                , String language, String mac_address);

        /**
         * 登陆
         */
        Observable<BaseBean<UserInfoBean>> getLogin(String account, String password, String nonce, String xg_id, double latitude,
                                                    double longitude, String mac_address);

        /**
         * 第三方登录
         */
        Observable<BaseBean<UserInfoBean>> getThirdLogin(String open_id, String type, String nick_name, String avatar,
                                                         String union_id, int gender, String nonce, String xg_id, double lat,
                                                         double lng, String mac_address);


        /**
         * 初始化任务中心
         */
        Observable<BaseBean<UserTaskBean>> initTaskCenter(String userId, String token);

        /**
         * 每日活跃度任务列表
         */
        Observable<BaseBean<List<TaskDetailBean>>> getTaskList(String userId, String token, int type, int user_level,
                                                               int is_student);

        /**
         * 每日薪火之路答题
         */
        Observable<BaseBean<List<IntegralTaskViewsBean>>> getLogQuestion(String userId, String token, List<QuestionBean> dailyAnswers);

        /**
         * 每日活跃领取奖励
         */
        Observable<BaseBean<PostResultBean>> getReward(String userId, String token, String taskNo, int user_level);

        /**
         * 获取消息
         */
        Observable<BaseBean<NoticeBean>> getNotice(String userId, String token);

        /**
         * 每日签到
         */
        Observable<BaseBean<SignInBean>> doSignIn(String userId, String token);

        /**
         * 获取签到规则
         */
        Observable<BaseBean<List<PointRuleBean>>> getSignRule(String userId, String token, int type, Integer is_student);

        /**
         * 完善信息，年度更新，勋章服务
         */
        Observable<BaseBean<Boolean>> getYearMedal(String userId, String token);

        /**
         * 获得勋章墙
         */
        Observable<BaseBean<PostResultBean>> getMedalList(String userId, String token);

        /**
         * 修改邮箱
         */
        Observable<BaseBean<Boolean>> getChangeEmail(String userId, String token, String email, String vcode);

        /**
         * 初次第三方修改邮箱
         */
        Observable<BaseBean<Boolean>> getThirdChangeEmail(String userId, String token, String email, String vcode, String password);

        /**
         * 判断是否是第三方修改邮箱
         */
        Observable<BaseBean<Boolean>> getIfThirdChange(String userId, String token);

        /**
         * 第一次注册完善信息
         */
        Observable<BaseBean<UserInfoBean>> getAddInfo(String userId, String token, String nick_name, String height, String weight, String birthday,
                                                      int user_level, String email, String gender, String city_name);
    }

    interface Presenter {

        void getVCode(String account, String type);

        /**
         * xg_id is an int here but a String in getTouristLogin, getLogin and getThirdLogin, so one
         * value cannot be passed to both without conversion. lat and lng come last here.
         */
        void getRegister(String account, String token, String password, String vcode, String phoneRegion, String mac_address,
                         int xg_id, String language,String deviceId,double lat,double lng);

        /**
         * Takes no userId or token. The account and verification code alone identify the user.
         */
        void getForgotPassword(String account, String vcode, String password);

        void getChangePassword(String userId, String token, String password);

        void getCheckPassword(String userId, String token, String password);

        void getTaskStatus(String userId, String token);

        void getLogOut(String userId, String token);

        /**
         * The model yields an untyped List<Object>, which matches
         * TouristLoginView.showTouristLogin. Any element typing is left to the view.
         */
        void getTouristLogin(String tourist_id, String xg_id, int version, double lat, double lng, String language, String mac_address);

        /**
         * latitude and longitude sit between xg_id and mac_address here, unlike getRegister, where
         * they follow deviceId at the end.
         */
        void getLogin(String account, String password, String nonce, String xg_id, double latitude, double longitude, String mac_address);

        /**
         * Like getLogin, this carries a nonce and the same xg_id, coordinate and mac_address tail,
         * after the third-party identity fields and an int gender.
         */
        void getThirdLogin(String open_id, String type, String nick_name, String avatar, String union_id, int gender, String nonce,
                           String xg_id, double lat, double lng, String mac_address);

        void initTaskCenter(String userId, String token);

        /**
         * is_student is a primitive int here but a nullable Integer in getSignRule, so null can
         * only be passed to the latter.
         */
        void getTaskList(String userId, String token, int type, int user_level, int is_student);

        void getLogQuestion(String userId, String token, List<QuestionBean> dailyAnswers);

        void getReward(String userId, String token, String taskNo, int user_level);

        void getNotice(String userId, String is_student);

        void doSignIn(String userId, String token);

        void getSignRule(String userId, String token, int type, Integer is_student);

        void getYearMedal(String userId, String token);

        void getMedalList(String userId, String token);

        void getChangeEmail(String userId, String token, String email, String vcode);

        void getIfThirdChange(String userId, String token);

        /**
         * Unlike getChangeEmail, this also requires a password. Its argument order matches the
         * model method.
         */
        void getThirdChangeEmail(String userId, String token, String email, String vcode, String password);

        /**
         * height, weight, birthday and gender are passed as Strings. Only user_level is numeric,
         * while Model.getAddInfo returns a full UserInfoBean rather than a Boolean.
         */
        void getAddInfo(String userId, String token, String nick_name, String height, String weight, String birthday,
                        int user_level, String email, String gender, String city_name);
    }


    //_______________________________________________Vcode_____________________________________________

    interface CodeView extends IBaseView {
        void showCode(boolean verifyCode);

        void onGetCodeError();
    }

    //______________________________________________END Vcode_______________________________________________

    //________________________________________________Register________________________________________________
    interface TouristLoginView extends IBaseView {
        void showTouristLogin(List<Object> touristBean);

        void onTouristLoginError();
    }

    interface RegisterView extends IBaseView {
        void showRegister(RegisterBean registerBean);

        void onRegisterError();
    }

    //________________________________________________END REGISTER________________________________________________

    //_____________________________________________START LOGIN_____________________________________________________
    interface LoginView extends IBaseView {
        /**
         * Both getLogin and getThirdLogin produce a UserInfoBean, which matches this callback's
         * type.
         */
        void showLogin(UserInfoBean userInfoBean);

        void onLoginError();
    }

    interface getCheckPasswordView extends IBaseView {
        void showCheckPassword(Boolean checkPassword);

        /**
         * These check, status, task, sign-in, medal, notice and third-change views receive an int
         * errorCode on failure. CodeView, RegisterView, LoginView and the other account views use
         * no-argument error callbacks instead.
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
        void showTaskCenter(UserTaskBean userTaskBean);

        void showTaskCenterError(int errorCode);
    }

    interface getTaskDetailView extends IBaseView {
        void showTaskDetail(List<TaskDetailBean> taskDetailBean);

        void showTaskDetailError(int errorCode);
    }

    interface LogQuestionView extends IBaseView {
        void showLogQuestion(List<IntegralTaskViewsBean> integralTaskViewsBean);

        void onShowLogQuestionError();
    }

    interface DoSignInView extends IBaseView {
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
        void showYearMedal(Boolean success);

        void showYearMedalError(int errorCode);
    }

    interface getIfThirdChangeView extends IBaseView {
        void showThirdChange(Boolean ifThird);

        void showThirdChangeError(int errorCode);
    }
}
