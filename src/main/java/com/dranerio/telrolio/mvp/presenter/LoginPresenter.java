/*
 * Passes account, profile, sign-in and task-center requests from one view to a LoginModel and
 * returns each result to that view through the matching callback sub-interface. Every method has
 * the same shape: it calls the model and subscribes with an observer. On success it casts the
 * stored view and hands it the payload; on error it lets the observer's base handling run and then
 * notifies the view. Three observer kinds are used: LoadingObserver and TransparentObserver are
 * built with the context resolved in the constructor, while BaseObserver is built without one and
 * also receives a result code. Some error callbacks forward the numeric code and others receive
 * nothing.
 */
package com.dranerio.telrolio.mvp.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normerex.rxjavahelper.base.BaseObserver;
import com.normerex.rxjavahelper.base.LoadingObserver;
import com.normerex.rxjavahelper.base.TransparentObserver;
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
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.model.LoginModel;

import java.util.List;

public class LoginPresenter implements ILoginContract.Presenter {

    /**
     * A fresh LoginModel is created per presenter, and all requests of this instance share it.
     */
    private ILoginContract.Model model;
    /**
     * Stored as the base type and cast inside each callback, so the concrete view must implement
     * every sub-interface whose request it makes, or the cast throws ClassCastException when the
     * reply arrives.
     */
    private IBaseView view;
    /**
     * Read only by the LoadingObserver and TransparentObserver calls; the BaseObserver calls never
     * use it.
     */
    private Context context;

    public LoginPresenter(IBaseView view) {
        this.view = view;
        this.model = new LoginModel();
        // An activity is itself the context; a Fragment yields getContext() at construction time,
        // and any other view leaves this field null.
        if (view instanceof AppCompatActivity) {
            this.context = (AppCompatActivity) view;
        } else if (view instanceof Fragment) {
            this.context = ((Fragment) view).getContext();
        }

    }

    /**
     * This is the only LoadingObserver request here; its error path passes the numeric code to the
     * view, so the view can react to a specific failure.
     */
    @Override
    public void getCheckPassword(String token, String customerId, String password) {
        model.getCheckPassword(token, customerId, password).subscribe(new LoadingObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean tCommonModel) {
                ((ILoginContract.getCheckPasswordView) view).showCheckPassword(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                // In every error handler of this class super.doOnError runs before the view
                // callback, so the base handling always comes first.
                super.doOnError(throwable, code, message);
                ((ILoginContract.getCheckPasswordView) view).showCheckPasswordError(code);
            }
        });
    }

    /**
     * Uses BaseObserver, which needs no context; the code given to onSuccess is ignored and only
     * the Boolean reaches the view.
     */
    @Override
    public void getIfThirdChange(String token, String customerId) {
        model.getIfThirdChange(token, customerId).subscribe(new BaseObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean tCommonModel, int code) {
                ((ILoginContract.getIfThirdChangeView) view).showThirdChange(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.getIfThirdChangeView) view).showThirdChangeError(code);
            }
        });
    }

    /**
     * Takes customerId before token, the reverse of the task calls, and shares ChangeEmailView
     * with getChangeEmail, so the view gets the same showChangeEmail or onChangeEmailError
     * whichever of the two it called.
     */
    @Override
    public void getThirdChangeEmail(String customerId, String token, String code, String email, String password) {
        model.getThirdChangeEmail(customerId, token, code, email, password).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean bean) {
                ((ILoginContract.ChangeEmailView) view).showChangeEmail(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.ChangeEmailView) view).onChangeEmailError();
            }
        });
    }

    /**
     * Same BaseObserver pattern as getIfThirdChange: the Boolean payload goes to the view on
     * success, and the result code goes to it on error.
     */
    @Override
    public void getYearMedal(String token, String customerId) {
        model.getYearMedal(token, customerId).subscribe(new BaseObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean tCommonModel, int code) {
                ((ILoginContract.getYearMedalView) view).showYearMedal(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.getYearMedalView) view).showYearMedalError(code);
            }
        });
    }

    /**
     * Reports through getTaskStatusView; the success code from the observer is dropped.
     */
    @Override
    public void getTaskStatus(String token, String customerId) {
        model.getTaskStatus(token, customerId).subscribe(new BaseObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean tCommonModel, int code) {
                ((ILoginContract.getTaskStatusView) view).showTaskStatus(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.getTaskStatusView) view).showTaskStatusError(code);
            }
        });
    }

    /**
     * taskId and taskType are sent to the model, but the reply goes to showMedalList, the same
     * callback getMedalList uses, so a view that issues both cannot tell from the callback which
     * request answered.
     */
    @Override
    public void getReward(String token, String customerId, String taskId, int taskType) {
        model.getReward(token, customerId, taskId, taskType).subscribe(new BaseObserver<PostResultBean>() {
            @Override
            protected void onSuccess(PostResultBean tCommonModel, int code) {
                ((ILoginContract.getTaskMedalListView) view).showMedalList(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.getTaskMedalListView) view).showMedalListError(code);
            }
        });
    }

    /**
     * The NoticeBean is passed to the view unchanged; failures hand over only the code.
     */
    @Override
    public void getNotice(String token, String customerId) {
        model.getNotice(token, customerId).subscribe(new BaseObserver<NoticeBean>() {
            @Override
            protected void onSuccess(NoticeBean tCommonModel, int code) {
                ((ILoginContract.getNoticeView) view).showNotice(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.getNoticeView) view).showNoticeError(code);
            }
        });
    }

    /**
     * Shares getTaskMedalListView with getReward, and both deliver a PostResultBean.
     */
    @Override
    public void getMedalList(String token, String customerId) {
        model.getMedalList(token, customerId).subscribe(new BaseObserver<PostResultBean>() {
            @Override
            protected void onSuccess(PostResultBean tCommonModel, int code) {
                ((ILoginContract.getTaskMedalListView) view).showMedalList(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.getTaskMedalListView) view).showMedalListError(code);
            }
        });
    }

    /**
     * type, page and rows are forwarded in that order, and the list the model returns goes to
     * showTaskDetail as it arrives.
     */
    @Override
    public void getTaskList(String token, String customerId, int type, int page, int rows) {
        // page and rows go straight to the model without any range check here.
        model.getTaskList(token, customerId, type, page, rows).subscribe(new BaseObserver<List<TaskDetailBean>>() {
            @Override
            protected void onSuccess(List<TaskDetailBean> tCommonModel, int code) {
                ((ILoginContract.getTaskDetailView) view).showTaskDetail(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.getTaskDetailView) view).showTaskDetailError(code);
            }
        });
    }

    /**
     * Loads a single UserTaskBean for showTaskCenter; it uses BaseObserver, so no context is
     * involved.
     */
    @Override
    public void initTaskCenter(String token, String customerId) {
        model.initTaskCenter(token, customerId).subscribe(new BaseObserver<UserTaskBean>() {
            @Override
            protected void onSuccess(UserTaskBean tCommonModel, int code) {
                ((ILoginContract.initTaskCenterView) view).showTaskCenter(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.initTaskCenterView) view).showTaskCenterError(code);
            }
        });
    }

    /**
     * The PointRuleBean list goes to showSignRule, and the error code goes to onShowSignRuleError.
     */
    @Override
    public void getSignRule(String token, String customerId, int type, Integer classify) {
        // classify is boxed and may be null; it is passed to the model unchanged.
        model.getSignRule(token, customerId, type, classify).subscribe(new BaseObserver<List<PointRuleBean>>() {
            @Override
            protected void onSuccess(List<PointRuleBean> tCommonModel, int code) {
                ((ILoginContract.GetSignRuleView) view).showSignRule(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.GetSignRuleView) view).onShowSignRuleError(code);
            }
        });
    }

    /**
     * Sends only token and customerId; the SignInBean reply goes to showSignIn, and failures pass
     * their code to onShowSignInError.
     */
    @Override
    public void doSignIn(String token, String customerId) {
        model.doSignIn(token, customerId).subscribe(new BaseObserver<SignInBean>() {
            @Override
            protected void onSuccess(SignInBean bean, int code) {
                ((ILoginContract.DoSignInView) view).showSignIn(bean);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.DoSignInView) view).onShowSignInError(code);
            }
        });
    }

    /**
     * The question list is forwarded to the model unchanged; the reply is of a different type, a
     * list of IntegralTaskViewsBean, and the error callback carries no code.
     */
    @Override
    public void getLogQuestion(String token, String customerId, List<QuestionBean> question) {
        model.getLogQuestion(token, customerId, question).subscribe(new TransparentObserver<List<IntegralTaskViewsBean>>(context) {
            @Override
            public void onSuccess(List<IntegralTaskViewsBean> bean) {
                ((ILoginContract.LogQuestionView) view).showLogQuestion(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.LogQuestionView) view).onShowLogQuestionError();
            }
        });
    }

    /**
     * The Boolean result from the model goes to showLogOut; errors reach onLogOutError without the
     * code or message.
     */
    @Override
    public void getLogOut(String token, String customerId) {
        model.getLogOut(token, customerId).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean bean) {
                ((ILoginContract.LogOutView) view).showLogOut(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.LogOutView) view).onLogOutError();
            }
        });
    }

    /**
     * Coordinates are doubles passed through without checks, and a successful login yields a
     * UserInfoBean for showLogin.
     */
    @Override
    public void getLogin(String email, String passwd, String deviceToken, String deviceType, double longitude, double latitude, String platform) {
        model.getLogin(email, passwd, deviceToken, deviceType, longitude, latitude, platform).subscribe(new TransparentObserver<UserInfoBean>(context) {
            @Override
            public void onSuccess(UserInfoBean bean) {
                ((ILoginContract.LoginView) view).showLogin(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.LoginView) view).onLoginError();
            }
        });
    }

    @Override
    public void getThirdLogin(String email, String id, String firstName, String lastName, String icon, int gender, String deviceToken, String deviceType, double longitude, double latitude, String platform) {
        // Here longitude comes before latitude, as in getLogin, so the order must keep matching the
        // model signature. This call uses the same LoginView callbacks as getLogin, so either login
        // path ends in showLogin or onLoginError.
        model.getThirdLogin(email, id, firstName, lastName, icon, gender, deviceToken, deviceType, longitude, latitude, platform).subscribe(new TransparentObserver<UserInfoBean>(context) {
            @Override
            public void onSuccess(UserInfoBean bean) {
                ((ILoginContract.LoginView) view).showLogin(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.LoginView) view).onLoginError();
            }
        });
    }

    /**
     * Both email and operation go to the model as given; the view learns only the Boolean result
     * or that an error occurred.
     */
    @Override
    public void getVCode(String email, String operation) {
        model.getVCode(email, operation).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean tCommonModel) {
                ((ILoginContract.CodeView) view).showCode(tCommonModel);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.CodeView) view).onGetCodeError();
            }
        });
    }

    /**
     * Unlike getLogin and getThirdLogin, no platform value is passed; longitude still precedes
     * latitude.
     */
    @Override
    public void getRegister(String account, String code, String passwd, String firstName, String lastName, String icon, int gender, String deviceToken, String deviceType, double longitude, double latitude) {
        model.getRegister(account, code, passwd, firstName, lastName, icon, gender, deviceToken, deviceType, longitude, latitude).subscribe(new TransparentObserver<RegisterBean>(context) {
            @Override
            public void onSuccess(RegisterBean bean) {
                ((ILoginContract.RegisterView) view).showRegister(bean);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.RegisterView) view).onRegisterError();
            }
        });
    }


    /**
     * Takes no token, only email, code and the new password, which go to the model in that order.
     */
    @Override
    public void getForgotPassword(String email, String code, String newPwd) {
        model.getForgotPassword(email, code, newPwd).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean bean) {
                ((ILoginContract.ForgotPasswordView) view).showForgotPassword(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.ForgotPasswordView) view).onForgotPasswordError();
            }
        });
    }

    /**
     * Also takes no token; customerId, code and newPwd are forwarded in that order.
     */
    @Override
    public void getChangePassword(String customerId, String code, String newPwd) {
        model.getChangePassword(customerId, code, newPwd).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean bean) {
                ((ILoginContract.ChangePasswordView) view).showChangePassword(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.ChangePasswordView) view).onChangePasswordError();
            }
        });
    }

    /**
     * Token comes second, after customerId, unlike most calls that take one; results share
     * ChangeEmailView with getThirdChangeEmail, which also sends a password.
     */
    @Override
    public void getChangeEmail(String customerId, String token, String code, String newEmail) {
        model.getChangeEmail(customerId, token, code, newEmail).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean bean) {
                ((ILoginContract.ChangeEmailView) view).showChangeEmail(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.ChangeEmailView) view).onChangeEmailError();
            }
        });
    }

    /**
     * Ten arguments pass straight through in this order, so swapping any two adjacent String
     * parameters would still compile but send the wrong data; the returned UserInfoBean goes to
     * showAddInfo.
     */
    @Override
    public void getAddInfo(String customerId, String token, String icon, String firstName, String lastName, String name, int sex, String birth, String cityId, String description) {
        model.getAddInfo(customerId, token, icon, firstName, lastName, name, sex, birth, cityId, description).subscribe(new TransparentObserver<UserInfoBean>(context) {
            @Override
            public void onSuccess(UserInfoBean bean) {
                ((ILoginContract.AddInfoView) view).showAddInfo(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.AddInfoView) view).onAddInfoError();
            }
        });
    }

    /**
     * deviceType is an int here but a String in getLogin, getThirdLogin and getRegister; the
     * BaseObserver's error code is not forwarded, because onTouristLoginError takes no argument.
     */
    @Override
    public void getTouristLogin(String token, String deviceUuid, int deviceType, double longitude, double latitude, String cityName, String countryName) {
        model.getTouristLogin(token, deviceUuid, deviceType, longitude, latitude, cityName, countryName).subscribe(new BaseObserver<List<Object>>() {
            // The List<Object> payload is handed over untyped, so the view must interpret its
            // elements itself.
            @Override
            protected void onSuccess(List<Object> bean, int code) {
                ((ILoginContract.TouristLoginView) view).showTouristLogin(bean);
            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((ILoginContract.TouristLoginView) view).onTouristLoginError();
            }
        });
    }
}
