/*
 * Settings screen that shows two radio buttons for the sonar temperature unit and keeps their look
 * in step with the stored choice. initView first paints the stored value through switchView, then
 * listens for taps; each tap repaints both buttons and stores 0 or 1. When the view is destroyed
 * the page asks its settings callback to refresh, so setCallBackSettingUI must be called before
 * that happens.
 */
package com.dranerio.telrolio.module.drone.sonarx.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentSonarxUnitTempBinding;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

/**
 * Settings page for choosing the sonar temperature unit. Choice 0 is the first radio button and
 * choice 1 the second; the choice is saved in TelrolioApp.pref.
 */
public class SonarxUnitTempFragment extends BindBaseFragment<FragmentSonarxUnitTempBinding> {
    /**
     * Host to notify when this page closes; onDestroyView reads it without a null check, so it
     * must be set first.
     */
    private CallBackSettingUI callBackSettingUI;

    public CallBackSettingUI getCallBackSettingUI() {
        return callBackSettingUI;
    }

    public void setCallBackSettingUI(CallBackSettingUI callBackSettingUI) {
        this.callBackSettingUI = callBackSettingUI;
    }

    @Override
    protected void initView(View inflate) {
        // Runs before the listener is attached, so checking the stored button here does not go
        // through onCheckedChanged.
        switchView(TelrolioApp.pref.getSonarUnitTemperature());
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rb_1 maps to 0; every other checked id is treated as 1.
                if (checkedId == R.id.rb_1) {
                    switchView(0);
                    TelrolioApp.pref.setSonarUnitTemperature(0);
                } else {
                    switchView(1);
                    TelrolioApp.pref.setSonarUnitTemperature(1);
                }
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        mBinding.tvBack.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });
    }

    private void setRight(RadioButton radioButton, Drawable drawable) {
        if (drawable == null) {
            radioButton.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to a
            // 16 by 16 dp square and placed on the right.
            drawable.setBounds(0, 0, LengthUtil.dp2px(getContext(), 16), LengthUtil.dp2px(getContext(), 16));
            radioButton.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void switchView(int type) {
        Drawable drawable1;
        drawable1 = getResources().getDrawable(R.mipmap.select);
        // Type 0 gives rb1 the green text and check icon; any other value selects rb2 the same
        // way.
        if (type == 0) {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, drawable1);
            setRight(mBinding.rb2, null);
            TelrolioApp.pref.setSonarUnitTemperature(0);
            mBinding.rb1.setChecked(true);
        } else {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, drawable1);

            TelrolioApp.pref.setSonarUnitTemperature(1);
            mBinding.rb2.setChecked(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getCallBackSettingUI().refreshUI();
    }
}
