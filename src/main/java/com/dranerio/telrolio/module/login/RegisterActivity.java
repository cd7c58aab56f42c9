/*
 * Registers a new account from an email, a verification code and a password through a
 * LoginPresenter, which reports back via showCode and showRegister or their error callbacks. The
 * send button checks the email and requests a signup code; a successful send starts a 60-second
 * countdown that keeps the button unclickable. The register button checks all three fields, hashes
 * the password with MD5 and sends it with the stored device token and the latest known
 * coordinates. Coordinates are filled only after the location permission is granted; otherwise
 * they stay 0. On success the user info and login status are saved and a dialog shows the returned
 * task views.
 */
package com.dranerio.telrolio.module.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.RegisterBean;
import com.dranerio.telrolio.dialog.RegisterDialogFragment;
import com.dranerio.telrolio.module.person.setting.ClauseWebViewActivity;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.LocationComponent;
import com.dranerio.telrolio.util.LoginUtil;
import com.dranerio.telrolio.util.MD5Util;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.LoadTextView;

/**
 * Description：注册界面
 */
public class RegisterActivity extends BaseActivity implements ILoginContract.RegisterView, ILoginContract.CodeView {

    // 邮箱帐号
    private EditText et_register_email;

    // 验证码
    private EditText et_register_code;

    // 发送验证码
    private LoadTextView tv_send_code;

    // 密码
    private EditText et_register_password;

    // 显示密码
    private RadioButton radio_show_password;

    // 已读协议并注册
    private LoadTextView tv_register_register;
    private TextView tv_terms_service;
    private TextView tv_privacy_policy;

    // 临时数据
    private String email;
    private String code;
    private String password;

    /**
     * Tracks the checked state by hand because tapping a RadioButton cannot uncheck it; the click
     * handler toggles it from this flag.
     */
    private boolean isShowPassword = false;

    private ILoginContract.Presenter presenter;
    /**
     * Written by the location observer; stays 0 until a fix arrives or when permission is refused.
     */
    private double longitude;
    private double latitude;
    /**
     * Passed unchanged to getRegister; nothing in this class changes it.
     */
    private int gender = 99;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void setStatusBar(boolean isChangeStatusBar) {
        // Always passes false to the base, whatever the caller asked for.
        super.setStatusBar(false);
    }


    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
        // 注册获取定位权限
        PermissionUtil.requestDialogLocationPermission(this, isGranted -> {
            // Without permission no observer is added, so both coordinates remain 0.
            if (!isGranted) return;

            // 监听定位变化
            getLifecycle().addObserver(new LocationComponent(this, (location, provider, address) -> {
                // Null locations are ignored, so the last known coordinates are kept.
                if (location != null) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                }
            }));
        });
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_login_register_title), null, true)
                .setBackground(R.color.transparent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.et_register_email = findViewById(R.id.et_register_email);
        this.et_register_code = findViewById(R.id.et_register_code);
        this.tv_send_code = findViewById(R.id.tv_send_code);
        this.et_register_password = findViewById(R.id.et_register_password);
        this.radio_show_password = findViewById(R.id.radio_show_password);

        this.tv_register_register = findViewById(R.id.tv_register_register);
        this.tv_terms_service = findViewById(R.id.tv_terms_service);
        this.tv_privacy_policy = findViewById(R.id.tv_privacy_policy);

    }

    @Override
    protected void initClick() {
        // 是否显示密码
        this.radio_show_password.setOnClickListener(view -> {
            // 代码实现单选效果
            radio_show_password.setChecked(!isShowPassword);
            // Checked shows the plain text and unchecked masks it; the flag below then follows the
            // button.
            et_register_password.setTransformationMethod(radio_show_password.isChecked() ?
                    HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            isShowPassword = radio_show_password.isChecked();
            // Puts the cursor back at the end of the text after the display mode changes.
            et_register_password.setSelection(et_register_password.getText().length());
        });

        // 获取邮箱验证码
        tv_send_code.setOnClickListener(view -> {
            // 检测是帐号正确性
            this.email = et_register_email.getText().toString().trim();
            // Only a valid email triggers the code request and the loading state.
            boolean isCorrect = LoginUtil.isCorrectEmail(this, this.email);
            if (isCorrect) {
                // 获取验证码
                this.presenter.getVCode(this.email, "signup");
                // Loading stays until showCode or onGetCodeError restores the text.
                tv_send_code.showLoading();
            }
        });

        // 同意协议并注册
        tv_register_register.setOnClickListener(view -> {
            // 检测注册信息
            this.email = et_register_email.getText().toString().trim();
            this.code = et_register_code.getText().toString().trim();
            this.password = et_register_password.getText().toString().trim();
            // Only when all three fields pass is the request sent; the password goes out as an MD5
            // hash, never as typed.
            boolean checkInfo = LoginUtil.checkRegister(this, this.email, this.code, this.password);

            if (checkInfo) {
                // 检测注册信息无误，请求网络
                this.presenter.getRegister(
                        this.email, this.code, MD5Util.getString(this.password),
                        null, null, null, gender,
                        SpUtil.getInstance().getString("deviceToken"), "android",
                        this.longitude, this.latitude);

                // Loading stays until showRegister or onRegisterError restores the button text.
                tv_register_register.showLoading();
            }
        });

        this.tv_privacy_policy.setOnClickListener(view -> {
            // The type string picks which clause page ClauseWebViewActivity shows.
            showApplicationClause("PRIVACY POLICY");
        });
        this.tv_terms_service.setOnClickListener(view -> {
            showApplicationClause("TERMS OF SERVICE");
        });
    }

    private void showApplicationClause(String type) {
        ClauseWebViewActivity.launch(this, type);
    }

    /**
     * OnCodeView回调
     */
    @Override
    public void showCode(boolean isSuccess) {
        if (isSuccess) { // send_code_success
            showToast(getString(R.string.social_setting_verify_sent));
            // 60000 ms in total with a tick every 1000 ms; the label shows whole seconds left, so
            // 45300 ms remaining shows "45 S" while the button is unclickable.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_send_code.setClickable(false);
                    tv_send_code.setText(String.valueOf(millisUntilFinished / 1000) + " S");
                }

                @Override
                public void onFinish() {
                    // Re-enables sending and resets the label once the countdown ends.
                    tv_send_code.setClickable(true);
                    tv_send_code.setText("Send");
                    this.cancel();
                }
            };
            countDownTimer.start();

        } else {
            // On a failed send only the label is restored, so a new request can be made at once.
            onGetCodeError();
        }
    }

    @Override
    public void onGetCodeError() {
        tv_send_code.showText();
    }

    /**
     * OnRegisterView回调
     */
    @Override
    public void showRegister(RegisterBean registerBean) {
        // 注册成功，登录
        onRegisterError();

        // onRegisterError is reused above only to clear the button's loading; the returned user
        // and the logged-in flag are saved before the dialog opens.
        SpUtil.getInstance().saveUserInfo(registerBean.getBaseUser());
        SpUtil.getInstance().saveLoginStatus(true);

        RegisterDialogFragment.newInstance(registerBean.getIntegralTaskViews())
                .show(getSupportFragmentManager(), "register_dialog");
    }

    @Override
    public void onRegisterError() {
        this.tv_register_register.showText();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching the button after the activity is destroyed; stays null
        // if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
