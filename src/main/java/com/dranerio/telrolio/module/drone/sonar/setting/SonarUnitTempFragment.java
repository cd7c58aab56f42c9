/*
 * Settings screen for choosing the sonar temperature unit, stored as 0 or 1. On init, switchView
 * restores the saved unit from preferences: it restyles both radio buttons, writes the value back
 * to preferences and checks the matching button. After that, a checked-change listener calls
 * switchView again and forwards the unit to SonarViewModel, which passes it on to SonarManager.
 * getDataBindingConfig binds mSonarViewModel, so it depends on initViewModel having set that field
 * first. The back label pops the fragment back stack.
 */
package com.dranerio.telrolio.module.drone.sonar.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSonarSetUnitTemperatureBinding;
import com.dranerio.telrolio.module.drone.sonar.viewmodel.SonarViewModel;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

public class SonarUnitTempFragment extends BaseHardwareFragment<FragmentSonarSetUnitTemperatureBinding> implements View.OnClickListener {

    public static SonarUnitTempFragment newInstance() {
        return new SonarUnitTempFragment();
    }

    private SonarViewModel mSonarViewModel;

    @Override
    protected void initViewModel() {
        mSonarViewModel = getFragmentScopeViewModel(SonarViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sonar_set_unit_temperature, 2, mSonarViewModel);
    }

    @Override
    protected void init() {
        mBinding.tvBack.setOnClickListener(this);

        // The listener is registered only after this call, so restoring the saved unit styles the
        // buttons without pushing the unit to the view model.
        switchView(TelrolioApp.pref.getSonarUnitTemperature());

        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than rb_1 maps to unit 1.
                if (i == R.id.rb_1){
                    switchView(0);
                    mSonarViewModel.setTempUnit(0);
                }else {
                    switchView(1);
                    mSonarViewModel.setTempUnit(1);
                }
            }
        });
    }


    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is given a
     * 16dp square first. Passing null clears all four compound drawables.
     */
    private void setRight(RadioButton view, Drawable right) {
        if (right == null) {
            view.setCompoundDrawables(null, null, null, null);
        } else {
            right.setBounds(0, 0, LengthUtil.dp2px(getContext(), 16), LengthUtil.dp2px(getContext(), 16));
            view.setCompoundDrawables(null, null, right, null);
        }
    }

    /**
     * Any value other than 0 is handled as unit 1. The chosen button gets green text and the check
     * icon, and the other gets white text and no icon. The value is then persisted and the button
     * is checked.
     */
    private void switchView(int selcet) {

        Drawable select = getResources().getDrawable(R.mipmap.select);

        if (selcet == 0){
            mBinding.rb1.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, select);
            setRight(mBinding.rb2, null);
            TelrolioApp.pref.setSonarUnitTemperature(0);
            mBinding.rb1.setChecked(true);
        }else {

            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, select);
            TelrolioApp.pref.setSonarUnitTemperature(1);
            mBinding.rb2.setChecked(true);
        }

    }

    /**
     * Only tvBack is handled. Clicks from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                getFragmentManager().popBackStack();
                break;
        }
    }
}
