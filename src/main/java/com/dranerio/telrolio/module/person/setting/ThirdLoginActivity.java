/*
 * Binds an email and password to the current account in two steps. First the user requests a
 * verification code for the typed email, which starts a 60-second countdown on the send button.
 * Then the user submits the email, the code and the hashed password. Both requests go through a
 * LoginPresenter and answer through showCode and showChangeEmail or their error callbacks. Each
 * button shows a loading state while its request is pending, and the reply or the countdown's end
 * restores it.
 */
package com.dranerio.telrolio.module.person.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.databinding.ActivityThirdLoginBinding;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.LoginUtil;
import com.dranerio.telrolio.util.MD5Util;
import com.dranerio.telrolio.util.SpUtil;

public class ThirdLoginActivity extends BindBaseActivity<ActivityThirdLoginBinding> implements ILoginContract.CodeView, ILoginContract.ChangeEmailView {
    private String email;
    private String password;
    private String code;
    private ILoginContract.Presenter presenter;
    /**
     * Mirrors the checkbox state so that each click flips visibility, whatever checked state the
     * click itself left on the button.
     */
    private boolean isShowPassword = false;
    private CountDownTimer countDownTimer;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ThirdLoginActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this,getString(R.string.social_setting_bind_my_email));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initClick() {
        mBinding.radioShowPassword.setOnClickListener(view -> showPassword());
        mBinding.tvSendCode.setOnClickListener(view -> getCode());
        mBinding.tvSave.setOnClickListener(view -> checkStatus());
    }

    /**
     * Sets the checked state from the field rather than from the click, applies plain or masked
     * text to match, and then moves the cursor back to the end of the text.
     */
    private void showPassword() {
        mBinding.radioShowPassword.setChecked(!isShowPassword);
        mBinding.etPassword.setTransformationMethod(mBinding.radioShowPassword.isChecked()
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        isShowPassword =  mBinding.radioShowPassword.isChecked();
        mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
    }
    /**
     * The code request goes out only for an email that LoginUtil accepts; here the email is
     * trimmed but kept in its typed case, while checkStatus lowercases it.
     */
    private void getCode() {
        email = mBinding.etEmail.getText().toString().trim();
        if (LoginUtil.isCorrectEmail(this, email)) {
            mBinding.tvSendCode.showLoading();
            presenter.getVCode(email, "updateemail");
        }
    }

    /**
     * The email is lowercased and the password is sent only as its MD5Util hash; nothing is sent
     * unless checkRegister accepts all three fields.
     */
    private void checkStatus() {
        email = mBinding.etEmail.getText().toString().trim().toLowerCase();
        password = mBinding.etPassword.getText().toString().trim();
        code = mBinding.etCode.getText().toString().trim();
        if (LoginUtil.checkRegister(this, email, code, password)) {
            mBinding.tvSave.showLoading();
            presenter.getThirdChangeEmail(SpUtil.getCustomerId(), SpUtil.getToken(), code, email, MD5Util.getString(password));
        }
    }


    @Override
    public void showCode(boolean isSuccess) {
        if (isSuccess) {
            showToast(getString(R.string.social_setting_verify_sent));
            // 开启计时
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBinding.tvSendCode.setClickable(false);
                    mBinding.tvSendCode.setText(String.valueOf(millisUntilFinished / 1000 + " S"));
                }

                @Override
                public void onFinish() {
                    mBinding.tvSendCode.setClickable(true);
                    mBinding.tvSendCode.showText();
                    cancel();
                }

            }.start();
        } else {
            // A failed send restores the button text so another code can be requested.
            onGetCodeError();
        }
    }

    @Override
    public void onGetCodeError() {
        mBinding.tvSendCode.showText();
    }
    @Override
    public void showChangeEmail(boolean isSuccess) {
        mBinding.tvSave.showText();
        if (isSuccess) {
            showToast(getString(R.string.social_universal_successfully));
            // Closes the screen 500 ms after the success toast, posted on the save button's view.
            mBinding.tvSave.postDelayed(this::finish,500);
        }
    }

    @Override
    public void onChangeEmailError() {
        mBinding.tvSave.showText();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks do not touch the binding after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
