/*
 * Lets the user pick one of two sonar depth units, stored as 0 or 1 in app preferences and
 * forwarded to the shared view model. init applies the saved value through switchView and then
 * attaches the radio group listener, so restoring does not push a unit to the view model. Each
 * user pick calls switchView, which recolors the buttons, moves the check icon, saves the value
 * and checks the button, and then passes the same value to setDeepUnit. The back label pops the
 * fragment back stack.
 */
package com.dranerio.telrolio.module.drone.sonar.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSonarSetUnitDeepBinding;
import com.dranerio.telrolio.module.drone.sonar.viewmodel.SonarViewModel;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

/**
 * 声纳设置单位深度
 */
public class SonarUnitDeepFragment extends BaseHardwareFragment<FragmentSonarSetUnitDeepBinding> implements View.OnClickListener {

    private SonarViewModel mSonarViewModel;

    public static SonarUnitDeepFragment newInstance() {

        return new SonarUnitDeepFragment();
    }

    @Override
    protected void initViewModel() {
        mSonarViewModel = getFragmentScopeViewModel(SonarViewModel.class);
    }


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sonar_set_unit_deep, 2, mSonarViewModel);
    }

    @Override
    protected void init() {
        mBinding.tvBack.setOnClickListener(this);
        switchView(TelrolioApp.pref.getSonarUnitDept());
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_1 maps to 0 and any other checked id maps to 1; the same number goes to both
                // preferences and the view model.
                if (checkedId == R.id.rb_1){
                    switchView(0);
                    mSonarViewModel.setDeepUnit(0);
                }else {
                    switchView(1);
                    mSonarViewModel.setDeepUnit(1);
                }
            }
        });
    }


    /**
     * setCompoundDrawables relies on preset bounds, hence the 16 dp square; passing null strips
     * every compound drawable from the button.
     */
    private void setRight(RadioButton checkTextView, Drawable drawable) {
        if (drawable == null) {
            checkTextView.setCompoundDrawables(null, null, null, null);
        } else {
            drawable.setBounds(0, 0, LengthUtil.dp2px(getContext(), 16), LengthUtil.dp2px(getContext(), 16));
            checkTextView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void switchView(int type) {
        Drawable drawable = getResources().getDrawable(R.mipmap.select);
        // Only 0 selects rb1; any other stored value, such as 3, selects rb2 and is saved back as
        // 1.
        if (type == 0) {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, drawable);
            setRight(mBinding.rb2, null);
            TelrolioApp.pref.setSonarUnitDept(0);
            mBinding.rb1.setChecked(true);
        } else {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, drawable);
            TelrolioApp.pref.setSonarUnitDept(1);
            mBinding.rb2.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            getFragmentManager().popBackStack();
        }
    }
}
