/*
 * Lets the user choose between two sonar modes, stored as a boolean in app preferences and sent to
 * the shared view model. init restores the saved flag through switchView before attaching the
 * radio group listener, so the restore alone sends nothing to the view model. switchView recolors
 * both buttons, moves the check icon, saves the flag and checks the matching button. User picks
 * then forward true for rb_1 and false for anything else, and the back label pops the fragment
 * back stack.
 */
package com.dranerio.telrolio.module.drone.sonar.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSonarSetModelBinding;
import com.dranerio.telrolio.module.drone.sonar.viewmodel.SonarViewModel;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

/**
 * 声纳设置模式
 */
public class SonarSetsModelFragment extends BaseHardwareFragment<FragmentSonarSetModelBinding> implements View.OnClickListener {
    private SonarViewModel mSonarViewModel;


    public static SonarSetsModelFragment newInstance() {

        return new SonarSetsModelFragment();
    }

    @Override
    protected void initViewModel() {
        mSonarViewModel = getFragmentScopeViewModel(SonarViewModel.class);
    }


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sonar_set_model, 2, mSonarViewModel);
    }

    @Override
    protected void init() {
        mBinding.tvBack.setOnClickListener(this);
        switchView(TelrolioApp.pref.getSonarModel());
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_1 counts as the second option, so only rb_1 yields
                // true.
                if (checkedId == R.id.rb_1){
                    switchView(true);
                    mSonarViewModel.setSonarMode(true);
                }else {
                    switchView(false);
                    mSonarViewModel.setSonarMode(false);
                }
            }
        });
    }


    /**
     * The bounds are set to a 16 dp square because setCompoundDrawables uses the drawable's
     * existing bounds; null clears all four compound drawables.
     */
    private void setRight(RadioButton checkTextView, Drawable drawable) {
        if (drawable == null) {
            checkTextView.setCompoundDrawables(null, null, null, null);
        } else {
            drawable.setBounds(0, 0, LengthUtil.dp2px(getContext(), 16), LengthUtil.dp2px(getContext(), 16));
            checkTextView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void switchView(boolean isNormal) {
        Drawable drawable = getResources().getDrawable(R.mipmap.select);
        if (isNormal) {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, drawable);
            setRight(mBinding.rb2, null);
            // Because the flag is saved here, both the restore and each user choice write it back
            // to preferences.
            TelrolioApp.pref.setSonarModel(true);
            mBinding.rb1.setChecked(true);
        } else {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, drawable);
            TelrolioApp.pref.setSonarModel(false);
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
