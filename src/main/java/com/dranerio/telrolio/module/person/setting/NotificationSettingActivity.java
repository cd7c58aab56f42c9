/*
 * Toggles a notification setting with a switch, storing the choice locally through ExpDialog and
 * sending it to the server as 1 or 0. The switch starts from the locally stored flag. When the
 * server call fails, the switch and the local flag are flipped back, so they again show the
 * previous value. A successful response changes nothing further.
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
import com.dranerio.telrolio.databinding.ActivityNotificationSettingBinding;
import com.dranerio.telrolio.dialog.v2.ExpDialog;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

public class NotificationSettingActivity extends BaseVMActivity<ActivityNotificationSettingBinding, NoViewModel> {

    @Override
    protected void initToolBar() {
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_setting_notification), null, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.swNotification.setChecked(ExpDialog.getNeedShowExpDialog());
        mBinding.swNotification.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // By the time the click runs, the switch has already toggled, so isChecked is the
                // new value. It is stored locally before the request is answered.
                ExpDialog.setNeedShowExpDialog(mBinding.swNotification.isChecked());
                setNotification(mBinding.swNotification.isChecked()?1:0);
            }
        });

    }

    private void setNotification(int status){
        // The response is delivered on the main thread and bound to this activity's lifecycle.
        RxJavaHelper.createApi(CustomerService.class).getUpdateSetting(SpUtil.getToken(), SpUtil.getCustomerId(),status)
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<Object>() {
                    @Override
                    public void onFail(int code, String message) {
                        showToast(message);
                        // Inverts the switch back to its value before the click and stores that
                        // value, undoing the local change made in onMultiClick.
                        mBinding.swNotification.setChecked(!mBinding.swNotification.isChecked());
                        ExpDialog.setNeedShowExpDialog(mBinding.swNotification.isChecked());
                    }

                    @Override
                    public void onResponse(Object response) {

                    }
                });
    }

}
