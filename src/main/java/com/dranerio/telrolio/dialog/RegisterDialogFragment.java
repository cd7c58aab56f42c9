/*
 * Shows a prompt after registration that lets the user finish profile details or skip to interest
 * choice, and that back and outside taps cannot close. The task list passed to newInstance is read
 * back in onAttach and handed to a multi-dialog opened while the prompt is built. Either choice
 * starts the next screen, finishes the host activity and closes LoginActivity through
 * ActivityCollectorUtil.
 */
package com.dranerio.telrolio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.module.login.InterestChooseActivity;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.login.RegisterInfoActivity;
import com.dranerio.telrolio.util.ActivityCollectorUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * register Dialog：
 * user goto register info activity or interesting choose activity
 */
public class RegisterDialogFragment extends BaseDialogFragment {
    /**
     * Overwritten in onAttach by the list from the arguments.
     */
    List<IntegralTaskViewsBean> integralTaskViewsBeanList = new ArrayList<>();

    public static RegisterDialogFragment newInstance(List<IntegralTaskViewsBean> integralTaskViewsBeanList) {

        Bundle args = new Bundle();
        // The list must be Serializable at runtime, for example an ArrayList, for this cast to
        // succeed.
        args.putSerializable("showDialog", (Serializable) integralTaskViewsBeanList);
        RegisterDialogFragment fragment = new RegisterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        integralTaskViewsBeanList = (List<IntegralTaskViewsBean>) getArguments().getSerializable("showDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomDialog dialog = new BottomDialog(context, R.layout.dialog_simple_common, false);
        dialog.show();
        TextView tv_confirm = dialog.findViewById(R.id.tv_simple_dialog_confirm);
        TextView tv_cancel = dialog.findViewById(R.id.tv_simple_dialog_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_simple_dialog_title);

        tv_title.setText(R.string.social_login_register_success_desc);
        tv_confirm.setText(R.string.social_universal_setting);
        tv_cancel.setText(R.string.social_universal_skip);

        //Register info completed
        tv_confirm.setOnClickListener(v -> {
            goNextActivity(dialog, RegisterInfoActivity.class);
        });

        //Skip,goto choose interest activity
        tv_cancel.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), InterestChooseActivity.class);
            // Tells InterestChooseActivity that it was reached from registration.
            intent.putExtra("from", "RegisterActivity");
            startActivity(intent);
            // Finishes the host and then LoginActivity, as goNextActivity does, but without
            // dismissing the dialog first.
            getActivity().finish();
            ActivityCollectorUtil.finishActivity(LoginActivity.class);
        });

        //打开多弹窗监听
        SimpleDialog.showMultiDialog(getActivity(), integralTaskViewsBeanList);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置点击空白处和返回键失效
        getDialog().setCancelable(false);
        // Together with setCancelable(false) above, outside taps do not close the prompt. The key
        // listener returns true only for KEYCODE_BACK, consuming it, and false for other keys.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);//点击B返回键事件


        // getDialog() is non-null here because DialogFragment builds the dialog through
        // onCreateDialog before calling onCreateView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Dismisses the prompt, opens clazz with no extras, then finishes the host and LoginActivity.
     */
    private void goNextActivity(BottomDialog dialog, Class clazz) {
        dialog.dismiss();
        startActivity(new Intent(getActivity(), clazz));
        getActivity().finish();
        ActivityCollectorUtil.finishActivity(LoginActivity.class);
    }
}
