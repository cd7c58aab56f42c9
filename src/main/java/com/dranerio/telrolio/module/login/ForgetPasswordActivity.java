/*
 * Resets a forgotten password in two server steps: request a verification code for an email, then
 * submit that email, the code and the new password. Both requests go through one LoginPresenter,
 * which reports back through this activity's CodeView and ForgotPasswordView callbacks. The two
 * buttons are LoadTextViews: a click shows their loading state, and the failure callbacks restore
 * their text. A successful code request starts a 60-second timer that locks the send button. A
 * successful reset returns the email to the caller as the activity result.
 */
package com.dranerio.telrolio.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.LoginUtil;
import com.dranerio.telrolio.util.MD5Util;
import com.dranerio.telrolio.view.LoadTextView;

public class ForgetPasswordActivity extends BaseActivity implements ILoginContract.ForgotPasswordView, ILoginContract.CodeView {
    private EditText et_forgot_code, et_forgot_email, et_forgot_password;
    private LoadTextView tv_forgot_save, tv_send_code;
    private RadioButton radio_show_password;
    private boolean isShowPassword = false;
    private String email, code, password;
    private ILoginContract.Presenter presenter;
    private CountDownTimer count;

    @Override
    protected void setStatusBar(boolean init) {
        // Always calls the base with false, whatever init is.
        super.setStatusBar(false);
    }

    @Override
    protected void initData() {
        // The same activity instance serves as both the code view and the forgot-password view the
        // presenter reports to.
        presenter = new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initToolBar() {
        CommonTitle toolbar = new CommonTitle(this, R.drawable.ic_back,
                getString(R.string.social_login_forget_pass_title), null, true);
        toolbar.setBackground(R.color.transparent);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //邮箱
        et_forgot_email = findViewById(R.id.et_forgot_email);
        //验证码
        et_forgot_code = findViewById(R.id.et_forgot_code);
        //获取验证码
        tv_send_code = findViewById(R.id.tv_send_code);
        //密码
        et_forgot_password = findViewById(R.id.et_forgot_password);
        //密码显示开关
        radio_show_password = findViewById(R.id.radio_show_password);
        //保存按钮
        tv_forgot_save = findViewById(R.id.tv_forgot_save);
    }

    @Override
    protected void initClick() {
        // Clicking a RadioButton only ever checks it, so isShowPassword holds the real toggle
        // state and the handler flips the check from it.
        radio_show_password.setOnClickListener(v -> {
            radio_show_password.setChecked(!isShowPassword);
            et_forgot_password.setTransformationMethod(
                    radio_show_password.isChecked() ?
                            HideReturnsTransformationMethod.getInstance() :
                            PasswordTransformationMethod.getInstance());
            isShowPassword = radio_show_password.isChecked();
            // Puts the cursor back at the end of the text after the transformation method is
            // swapped.
            et_forgot_password.setSelection(et_forgot_password.getText().length());
        });
        //获取验证码事件
        tv_send_code.setOnClickListener(v -> {
            email = et_forgot_email.getText().toString().trim();
            // The code request is sent only if LoginUtil accepts the email. Otherwise the button
            // never enters its loading state.
            if (LoginUtil.isCorrectEmail(ForgetPasswordActivity.this, email)) {
                presenter.getVCode(et_forgot_email.getText().toString().trim(), "forgetpwd");
                tv_send_code.showLoading();
            }
        });
        //重置按钮
        tv_forgot_save.setOnClickListener(v -> {
            email = et_forgot_email.getText().toString().trim();
            code = et_forgot_code.getText().toString().trim();
            password = et_forgot_password.getText().toString().trim();
            // The presenter receives the MD5Util result of the password, not the typed text, and
            // only after LoginUtil.checkRegister passes all three fields.
            if (LoginUtil.checkRegister(ForgetPasswordActivity.this, email, code, password)) {
                presenter.getForgotPassword(email, code, MD5Util.getString(password));
                tv_forgot_save.showLoading();
            }
        });
    }

    @Override
    /**
     * 显示验证码返回
     */
    public void showCode(boolean success) {
        if (success) {
            showToast(getString(R.string.social_setting_verify_sent));
            // Counts down 60 s in 1 s ticks. Integer division turns, for example, 45300 ms left
            // into "45 S". The button stays unclickable until onFinish restores the original
            // label.
            count = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_send_code.setClickable(false);
                    tv_send_code.setText(String.valueOf(millisUntilFinished / 1000) + " S");
                }

                @Override
                public void onFinish() {
                    tv_send_code.setClickable(true);
                    tv_send_code.setText(getString(R.string.social_setting_verify_send));
                    cancel();
                }
            };
            count.start();
        } else {
            // A false result takes the same path as a failed call, so the button leaves its
            // loading state.
            onGetCodeError();
        }
    }

    @Override
    /**
     * 获取验证码接口调用失败
     */
    public void onGetCodeError() {
        tv_send_code.showText();
    }

    @Override
    /**
     * 提交重置密码返回
     */
    public void showForgotPassword(boolean success) {
        if (success) {
            showToast(getString(R.string.social_login_password_change_success));
            Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
            // The trimmed email is read again from the field and returned with RESULT_OK before
            // finish(), so the activity that started this one gets it back.
            intent.putExtra("email", et_forgot_email.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            onForgotPasswordError();
        }
    }

    @Override
    /**
     * 重置密码接口调用失败
     */
    public void onForgotPasswordError() {
        // Restores the save button's text after its loading state, so the user can submit again.
        tv_forgot_save.showText();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks don't touch views after the activity is destroyed.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }
}
