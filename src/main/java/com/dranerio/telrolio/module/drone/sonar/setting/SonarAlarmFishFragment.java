/*
 * Lets the user pick one of three sonar fish alarm options from a radio group and keeps the choice
 * in both app preferences and the shared sonar view model. On start, init restores the saved index
 * from TelrolioApp.pref through switchView, which recolors the three buttons, moves the check
 * icon, stores the index and checks the matching button. The group listener is attached only after
 * that, so the restore does not send a mode to the view model. Each later user choice runs
 * switchView with index 0, 1 or 2 and then sends mode 1, 2 or 3 to the view model. The back label
 * pops the fragment back stack.
 */
package com.dranerio.telrolio.module.drone.sonar.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSonarSetAlarmFishBinding;
import com.dranerio.telrolio.module.drone.sonar.viewmodel.SonarViewModel;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

/**
 * 声纳鱼警觉
 */
public class SonarAlarmFishFragment extends BaseHardwareFragment<FragmentSonarSetAlarmFishBinding> implements View.OnClickListener {

    /**
     * Fetched per fragment scope in initViewModel; it must be set before getDataBindingConfig
     * reads it and before the listener forwards alarm modes.
     */
    private SonarViewModel mSonarViewModel;

    public static SonarAlarmFishFragment newInstance() {

        return new SonarAlarmFishFragment();
    }

    @Override
    protected void initViewModel() {
        mSonarViewModel = getFragmentScopeViewModel(SonarViewModel.class);
    }


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sonar_set_alarm_fish, 2, mSonarViewModel);
    }

    @Override
    protected void init() {
        mBinding.tvBack.setOnClickListener(this);
        // These two colors are repainted right away by the switchView call below, which sets the
        // color of all three buttons.
        mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
        mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
        switchView(TelrolioApp.pref.getSonarAlarm());
        // The preference index and the view model mode differ by one: rb_1 stores 0 and sends 1,
        // rb_2 stores 1 and sends 2, rb_3 stores 2 and sends 3.
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1) {
                    switchView(0);
                    mSonarViewModel.setAlarmMode(1);
                } else if (checkedId == R.id.rb_2) {
                    switchView(1);
                    mSonarViewModel.setAlarmMode(2);
                } else if (checkedId == R.id.rb_3) {
                    switchView(2);
                    mSonarViewModel.setAlarmMode(3);
                }
            }
        });
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to a 16 dp square
     * first; a null drawable removes every compound drawable from the button, not only the right
     * one.
     */
    private void setRight(RadioButton checkTextView, Drawable drawable) {
        if (drawable == null) {
            checkTextView.setCompoundDrawables(null, null, null, null);
        } else {
            drawable.setBounds(0, 0, LengthUtil.dp2px(getContext(), 16), LengthUtil.dp2px(getContext(), 16));
            checkTextView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * @param type 选中项下标 0 rb1 1 rb2 其他 rb3
     */
    private void switchView(int type) {
        // One drawable is loaded per call and given only to the selected button, while the other
        // buttons get null.
        Drawable drawable = getResources().getDrawable(R.mipmap.select);
        if (type == 0) {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb3.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, drawable);
            setRight(mBinding.rb2, null);
            setRight(mBinding.rb3, null);
            // Because the index is saved here, both the initial restore and every user pick write
            // it back to preferences.
            TelrolioApp.pref.setSonarAlarm(0);
            mBinding.rb1.setChecked(true);
        } else if (type == 1) {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb3.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, drawable);
            setRight(mBinding.rb3, null);
            TelrolioApp.pref.setSonarAlarm(1);
            mBinding.rb2.setChecked(true);
        } else {
            // Any index other than 0 or 1, including an unexpected stored value, lands on rb3 and
            // is saved as 2; for example, a stored 5 becomes 2.
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb3.setTextColor(getResources().getColor(R.color.color_18D252));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, null);
            setRight(mBinding.rb3, drawable);
            TelrolioApp.pref.setSonarAlarm(2);
            mBinding.rb3.setChecked(true);
        }
    }
}
