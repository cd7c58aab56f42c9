/*
 * Collects a new email and a verification code, asks the presenter to send a code to that email,
 * and then asks it to change the account email using the stored customer id and token. The send
 * and save buttons each switch to a loading state before their presenter call. The presenter
 * callbacks (showCode/onGetCodeError and showChangeEmail/onChangeEmailError) restore them. A
 * successful code request starts a 60-second countdown on the send button, and a completed change
 * clears the saved login data and opens the login screen.
 */
package com.dranerio.telrolio.module.person.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.LoginUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.LoadTextView;

public class ChangeEmailTwoFragment extends BaseFragment implements ILoginContract.CodeView, ILoginContract.ChangeEmailView {
    private ILoginContract.Presenter presenter;
    private EditText et_change_email, et_change_code;
    private LoadTextView tv_send_code, tv_change_save;
    /**
     * Hold the last trimmed inputs; both are read again from the fields on every click, never
     * reused from an earlier click.
     */
    private String email, code;
    /**
     * Kept as a field so onDestroyView can stop a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
    }

    /**
     * Factory with an empty argument bundle; the fragment reads nothing from its arguments.
     */
    public static ChangeEmailTwoFragment newInstance() {
        Bundle args = new Bundle();
        ChangeEmailTwoFragment fragment = new ChangeEmailTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        et_change_email = view.findViewById(R.id.et_change_email);
        et_change_code = view.findViewById(R.id.et_change_code);
        tv_send_code = view.findViewById(R.id.tv_send_code);
        tv_change_save = view.findViewById(R.id.tv_change_save);
    }

    @Override
    protected void initClick() {
        tv_send_code.setOnClickListener(v -> {
            sendCode();
        });

        tv_change_save.setOnClickListener(v -> {
            checkStatus();
        });
    }

    /**
     * The button only shows loading and the request is only sent when LoginUtil accepts the email;
     * otherwise nothing changes. "updateemail" is the code purpose passed to the presenter.
     */
    private void sendCode() {
        email = et_change_email.getText().toString().trim();
        if (LoginUtil.isCorrectEmail(getActivity(), email)) {
            tv_send_code.showLoading();
            presenter.getVCode(email, "updateemail");
        }
    }

    /**
     * Both the email and the code must pass LoginUtil before any request is made or the save
     * button shows loading.
     */
    private void checkStatus() {
        email = et_change_email.getText().toString().trim();
        code = et_change_code.getText().toString().trim();
        if (LoginUtil.isCorrectEmail(getActivity(), email) && LoginUtil.isCorrectCode(getActivity(), code)) {
            tv_change_save.showLoading();
            presenter.getChangeEmail(SpUtil.getInstance().getUserInfo().getCustomerId(), SpUtil.getToken(),
                    code, email);
        }
    }

    @Override
    public void showCode(boolean success) {
        if (success) {
            showToast(getString(R.string.social_setting_verify_sent));
            // 60000 ms in total with a 1000 ms tick; integer division turns 59400 ms remaining
            // into "59 S". The button is kept unclickable on each tick and becomes clickable again
            // at the end.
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
        // Returns the button from its loading state to text so the user can ask for a code again.
        tv_send_code.showText();
    }

    @Override
    public void showChangeEmail(boolean success) {
        // Ends the local session: the login flag is set to false, the stored user info is cleared,
        // and LoginActivity is opened.
        showToast(getString(R.string.social_setting_pass_log_back_in));
        SpUtil.getInstance().saveLoginStatus(false);
        SpUtil.getInstance().clearUserInfo();
        SimpleDialog.goNextActivity(getActivity(), null, LoginActivity.class);
    }

    @Override
    public void onChangeEmailError() {
        tv_change_save.showText();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing to views that no longer exist after the view is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_email_two;
    }
}
