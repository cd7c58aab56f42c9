/*
 * Lets the user set a new password after email verification, in two modes chosen by the "type"
 * extra. "reLogin" uses the forgot-password request keyed by the stored email; any other value, or
 * none, uses the change-password request keyed by the stored customer id. The code is sent to the
 * stored user email with the purpose "forgetpwd" or "updatepwd" to match the mode, and the
 * password is hashed through MD5Util before it is sent. Both success callbacks clear the login
 * data and open the login screen, while errors only restore the save button.
 */
package com.dranerio.telrolio.module.person.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.LoginUtil;
import com.dranerio.telrolio.util.MD5Util;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.LoadTextView;

public class ChangePasswordActivity extends BaseActivity implements ILoginContract.ForgotPasswordView, ILoginContract.CodeView,
        ILoginContract.ChangePasswordView {

    private EditText et_change_code, et_change_password;
    private LoadTextView tv_send_code, tv_change_save;
    private RadioButton radio_show_password;
    /**
     * Mirrors the radio's checked state, because clicking a RadioButton can only check it; the
     * click handler flips it by hand using this flag.
     */
    private boolean isShowPassword = false;
    private String code, password;
    private ILoginContract.Presenter presenter;
    /**
     * Null when the extra is absent, which selects the change-password branch everywhere it is
     * compared.
     */
    private String type;
    private CountDownTimer countDownTimer;

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initToolBar() {
        // In reLogin mode, back clears the user info and goes to the login screen instead of just
        // closing.
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_setting_change_pass_title), 0, false).setLeftClick(v -> {
            if ("reLogin".equals(type)) {
                SpUtil.getInstance().clearUserInfo();
                SimpleDialog.goNextActivity(this, null, LoginActivity.class);
            } else {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        et_change_code = findViewById(R.id.et_change_code);
        tv_send_code = findViewById(R.id.tv_send_code);
        et_change_password = findViewById(R.id.et_change_password);
        radio_show_password = findViewById(R.id.radio_show_password);
        tv_change_save = findViewById(R.id.tv_change_save);
    }

    @Override
    protected void initClick() {
        tv_send_code.setOnClickListener(v -> {
            sendCode();
        });

        tv_change_save.setOnClickListener(v -> {
            submitPassword();
        });


        radio_show_password.setOnClickListener(v -> {
            // Sets the opposite of the previous state, so repeated clicks alternate between shown
            // and hidden.
            radio_show_password.setChecked(!isShowPassword);
            // HideReturnsTransformationMethod shows the plain text, and
            // PasswordTransformationMethod masks it.
            et_change_password.setTransformationMethod(radio_show_password.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            isShowPassword = radio_show_password.isChecked();
            // Puts the cursor back at the end of the text after the display mode changes.
            et_change_password.setSelection(et_change_password.getText().length());
        });
    }

    /**
     * The input is trimmed, so leading or trailing spaces never become part of the password. Both
     * the code and the password must pass LoginUtil before loading starts.
     */
    private void submitPassword() {
        code = et_change_code.getText().toString().trim();
        password = et_change_password.getText().toString().trim();
        if (LoginUtil.isCorrectCode(this, code) && LoginUtil.isCorrectPassword(this, password)) {
            tv_change_save.showLoading();
            if ("reLogin".equals(type)) {
                // The reLogin path identifies the account by its stored email rather than by
                // customer id.
                presenter.getForgotPassword(SpUtil.getInstance().getUserInfo().getEmail(), code, MD5Util.getString(password));
            } else {
                presenter.getChangePassword(SpUtil.getInstance().getUserInfo().getCustomerId(), code, MD5Util.getString(password));
            }

        }
    }

    private void sendCode() {
        // Unlike the submit path, this does no input check; the target email always comes from the
        // stored user info.
        tv_send_code.showLoading();
        presenter.getVCode(SpUtil.getInstance().getUserInfo().getEmail(), "reLogin".equals(type) ? "forgetpwd" : "updatepwd");
    }

    @Override
    public void showCode(boolean success) {
        if (success) {
            showToast(getString(R.string.social_setting_verify_sent));
            // Same 60-second countdown as elsewhere: the label shows the whole seconds left, and
            // the button stays unclickable until onFinish.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_send_code.setClickable(false);
                    tv_send_code.setText(String.valueOf(millisUntilFinished / 1000) + " S");
                }

                @Override
                public void onFinish() {
                    tv_send_code.setClickable(true);
                    tv_send_code.setText(getString(R.string.social_setting_verify_send));
                    this.cancel();
                }
            }.start();
        } else {
            onGetCodeError();
        }
    }

    @Override
    public void onGetCodeError() {
        tv_send_code.showText();
    }

    @Override
    public void showChangePassword(boolean success) {
        // Change-password and forgot-password success end the same way: toast, login flag cleared,
        // user info cleared, and the login screen opened.
        showToast(getString(R.string.social_setting_pass_has_changed));
        SpUtil.getInstance().saveLoginStatus(false);
        SpUtil.getInstance().clearUserInfo();
        SimpleDialog.goNextActivity(this, null, LoginActivity.class);
    }

    @Override
    public void onChangePasswordError() {
        tv_change_save.showText();
    }

    @Override
    public void showForgotPassword(boolean success) {
        showToast(getString(R.string.social_setting_pass_has_changed));
        SpUtil.getInstance().saveLoginStatus(false);
        SpUtil.getInstance().clearUserInfo();
        SimpleDialog.goNextActivity(this, null, LoginActivity.class);
    }

    @Override
    public void onForgotPasswordError() {
        tv_change_save.showText();
    }


    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks do not update this activity's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }
}
