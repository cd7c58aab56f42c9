/*
 * First step of changing the email: it checks the user's current password with the server. The
 * next button sends the MD5 of the typed password, together with the stored token and customer id,
 * through LoginPresenter. showCheckPassword moves the host ChangeEmailActivity to step two when
 * the result is true, and shows an error toast otherwise.
 */
package com.dranerio.telrolio.module.person.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.MD5Util;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.LoadTextView;

public class ChangeEmailOneFragment extends BaseFragment implements ILoginContract.getCheckPasswordView {

    private EditText et_change_password;
    private LoadTextView tv_change_next;

    public static ChangeEmailOneFragment newInstance() {
        // The fragment needs no arguments, so the bundle stays empty.
        Bundle args = new Bundle();

        ChangeEmailOneFragment fragment = new ChangeEmailOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_email_one;
    }

    @Override
    protected void initView(View view) {
        et_change_password = view.findViewById(R.id.et_change_password);
        tv_change_next = view.findViewById(R.id.tv_change_next);
    }

    @Override
    protected void initClick() {
        tv_change_next.setOnClickListener(v -> {
            checkPassword();
        });
    }

    private void checkPassword() {
        String pas = et_change_password.getText().toString();
        // The password is not trimmed, so spaces count and a whitespace-only entry is sent; only a
        // truly empty field shows the toast and sends nothing.
        if (!TextUtils.isEmpty(pas))
            new LoginPresenter(this).getCheckPassword(SpUtil.getToken(),
                    SpUtil.getCustomerId(), MD5Util.getString(pas));
        else
            showToast(getString(R.string.social_setting_enter_password_toast));
    }

    @Override
    public void showCheckPassword(Boolean data) {
        if (data)
            ((ChangeEmailActivity) getActivity()).changeFragment();
        else
            showToast(getString(R.string.social_setting_email_incorrect_pass));
    }

    @Override
    public void showCheckPasswordError(int error) {

    }

}
