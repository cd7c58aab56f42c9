/*
 * Lets the user turn the SharkX auto throw option on or off with two radio buttons. The choice is
 * stored in the SharkX_pref_auto_throw preference, which defaults to on. The selected button gets
 * a green text color and a check icon. The group's check listener passes the choice to the shared
 * view model through changAutoThrow. switchView both redraws the buttons and saves the preference,
 * and the on branch also sets the sonar model flag.
 */
package com.dranerio.telrolio.module.drone.sharkx.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSharkxThrowBinding;
import com.dranerio.telrolio.module.drone.base.BindBaseHardwareFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;

public class SharkXThrowFragment extends BindBaseHardwareFragment<FragmentSharkxThrowBinding> {

    private SharkXSharedViewModel sharkxSharedViewModel;

    @Override
    protected void initView(View rootView) {
        sharkxSharedViewModel = new ViewModelProvider(getActivity())
                .get(SharkXSharedViewModel.class);
        // Read once here; the switchView call at the end of initView applies it.
        boolean b = SpUtil.getInstance().getBoolean("SharkX_pref_auto_throw", true);
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the back stack of the fragment manager that holds this fragment, returning
                // to the previous page.
                getFragmentManager().popBackStack();
            }
        });

        // switchView calls setChecked, so this listener also runs whenever switchView changes the
        // checked button, including the first call. Checking a button that is already checked
        // fires no change, so the nested switchView call stops there.
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.rb_1:
                        switchView(true);
                        sharkxSharedViewModel.changAutoThrow(true);
                        break;
                    case R.id.rb_2:
                    default:
                        sharkxSharedViewModel.changAutoThrow(false);
                        switchView(false);
                        break;
                }
            }
        });

        switchView(b);
    }

    private void switchView(boolean b) {
        Drawable drawable = getResources().getDrawable(R.mipmap.select);
        if (b) {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, drawable);
            setRight(mBinding.rb2, null);
            // Only the on branch calls setSonarModel; turning auto throw off leaves that flag as
            // it was.
            TelrolioApp.pref.setSonarModel(true);
            SpUtil.getInstance().saveBoolean("SharkX_pref_auto_throw", true);
            mBinding.rb1.setChecked(true);
        } else {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, drawable);
            SpUtil.getInstance().saveBoolean("SharkX_pref_auto_throw", false);
            mBinding.rb2.setChecked(true);
        }
    }

    private void setRight(RadioButton rb, Drawable drawable) {
        if (drawable == null) {
            rb.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the check icon
            // is first sized to a 16dp square.
            drawable.setBounds(0, 0, LengthUtil.dp2px(getContext(), 16),
                    LengthUtil.dp2px(getContext(), 16));
            rb.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
