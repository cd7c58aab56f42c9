/*
 * Account settings screen with change-password, change-email and cancel-account rows. For users
 * logged in through a third party, the password and email rows first ask the server
 * (getIfThirdChange) whether the account may change them. A false answer opens ThirdLoginActivity;
 * a true answer opens the requested screen. Other users go straight to the target screen, and the
 * cancel row always opens AccountCancelActivity.
 */
package com.dranerio.telrolio.module.person.setting;

import android.os.Bundle;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.TransparentObserver;
import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.databinding.ActivityAccountManagementBinding;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.util.SpUtil;

public class AccountManagementActivity extends BaseVMActivity<ActivityAccountManagementBinding, NoViewModel> {

    @Override
    protected void initToolBar() {
        CommonTitle mTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_setting_account_management_title), null, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.tvSettingChangePassword.setOnClickListener(v -> {
            // Only third-party logins cost a network round trip; a normal login navigates at once.
            if (SpUtil.isThridLogin()) {
                RxJavaHelper.createApi(ILoginApi.class).getIfThirdChange(SpUtil.getToken(), SpUtil.getCustomerId())
                        .compose(Transformer.<BaseBean<Boolean>>switchSchedulers())
                        .as(Transformer.<BaseBean<Boolean>>bindLifecycle(AccountManagementActivity.this))
                        .subscribe(new TransparentObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean s) {
                                // The login flag is read again when the answer arrives. Example: a
                                // third-party user whose answer is false goes to
                                // ThirdLoginActivity, while an answer of true goes to
                                // ChangePasswordActivity.
                                if (SpUtil.isThridLogin() && !s) {
                                    ThirdLoginActivity.launch(AccountManagementActivity.this);
                                } else {
                                    startNewActivity(ChangePasswordActivity.class);
                                }
                            }

                            @Override
                            public void doOnError(Throwable e, int code, String msg) {
                                // Only the base error handling runs, so no screen opens when the
                                // check fails.
                                super.doOnError(e, code, msg);
                            }
                        });
            } else {
                startNewActivity(ChangePasswordActivity.class);
            }
        });
        // Same flow as the password row with ChangeEmailActivity as the target; a change to one
        // branch's rules should be matched in the other.
        mBinding.tvSettingChangeEmail.setOnClickListener(v -> {
            if (SpUtil.isThridLogin()) {
                RxJavaHelper.createApi(ILoginApi.class).getIfThirdChange(SpUtil.getToken(), SpUtil.getCustomerId())
                        .compose(Transformer.<BaseBean<Boolean>>switchSchedulers())
                        .as(Transformer.<BaseBean<Boolean>>bindLifecycle(AccountManagementActivity.this))
                        .subscribe(new TransparentObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean s) {
                                if (SpUtil.isThridLogin() && !s) {
                                    ThirdLoginActivity.launch(AccountManagementActivity.this);
                                } else {
                                    startNewActivity(ChangeEmailActivity.class);
                                }
                            }

                            @Override
                            public void doOnError(Throwable e, int code, String msg) {
                                super.doOnError(e, code, msg);
                            }
                        });
            } else {
                startNewActivity(ChangeEmailActivity.class);
            }
        });
        mBinding.tvCancelAccount.setOnClickListener(v -> startNewActivity(AccountCancelActivity.class));
    }
}
