/*
 * Lets the user delete their account after confirming in a message dialog. The confirm button
 * opens the dialog, and only its confirm action calls cancelAccount. cancelAccount shows a loading
 * view, sends the write-off request with the stored token and customer id, and handles the result
 * on the main thread. On success it clears the login status and user info and opens MainActivity;
 * on failure it shows the server's message.
 */
package com.dranerio.telrolio.module.person.setting;

import android.os.Bundle;
import android.view.View;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.databinding.ActivityAccountCancelBinding;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

public class AccountCancelActivity extends BaseVMActivity<ActivityAccountCancelBinding, NoViewModel> {

    @Override
    protected void initToolBar() {
        CommonTitle mTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_setting_account_cancel_title), null, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.btnConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new MessageDialog.Builder(AccountCancelActivity.this)
                        .setTitle(R.string.social_setting_account_cancel_account)
                        // 确定按钮文本
                        .setConfirm(R.string.social_universal_yes)
                        .setMessage(R.string.social_setting_account_cancel_check)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The cancel action sends nothing, so declining leaves the account
                                // untouched.
                                cancelAccount();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            }
        });
    }

    private void cancelAccount() {
        showLoadingView();
        // Both callbacks below hide the loading view first, so it clears whichever way the request
        // ends.
        RxJavaHelper.createApi(CustomerService.class)
                .getAccountWriteOff(SpUtil.getToken(),
                        SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<Object>() {

                    @Override
                    public void onResponse(Object cardServer) {
                        hideLoadingView();
                        showToast("Cancel Successfully");
                        // Local login state and user data are cleared before navigating, so
                        // MainActivity starts as logged out.
                        SpUtil.getInstance().saveLoginStatus(false);
                        SpUtil.getInstance().clearUserInfo();
                        startActivityFinish(MainActivity.class);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoadingView();
                        // The failure message comes from the server, and local login data stays as
                        // it was.
                        showToast(msg);
                    }
                });
    }
}
