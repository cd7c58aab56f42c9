/*
 * Hosts the three SharkX settings tabs (control, battery, common settings) as child fragments
 * stacked in one container, and switches between them by hiding and showing. onCreate either
 * creates and tags the three once, or looks them up by tag after the fragment manager restored
 * them. fragmentList keeps them in tab order 0, 1, 2. Each tab button in initView recolors the
 * icons, marks one button as activated, sets the title and calls switchFragment with its index.
 * The control tab is the default.
 */
package com.dranerio.telrolio.module.drone.sharkx.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSharkxSettingBinding;
import com.dranerio.telrolio.module.drone.base.BindBaseHardwareFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;

import java.util.ArrayList;
import java.util.List;

public class SharkXSettingFragment extends BindBaseHardwareFragment<FragmentSharkxSettingBinding> {

    private SharkXSharedViewModel sharkxSharedViewModel;
    /**
     * Index 0 is control, 1 is battery and 2 is common settings; switchFragment and the tab
     * handlers rely on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static SharkXSettingFragment newInstance() {
        return new SharkXSettingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the tagged children. Looking
        // them up avoids adding them again, which would stack a second copy of each in the
        // container. Finding the control tag is taken to mean all three were restored.
        Fragment restoredControl = getChildFragmentManager().findFragmentByTag("sharkXControl");
        if (restoredControl != null) {
            fragmentList.add(restoredControl);
            fragmentList.add(getChildFragmentManager().findFragmentByTag("sharkXBattery"));
            fragmentList.add(getChildFragmentManager().findFragmentByTag("sharkXOther"));
            getChildFragmentManager().beginTransaction()
                    .show(fragmentList.get(0)).hide(fragmentList.get(1)).hide(fragmentList.get(2))
                    .commit();
            return;
        }
        fragmentList.add(new SharkXControlFragment());
        fragmentList.add(new SharkXBatteryFragment());
        fragmentList.add(new SharkXOtherFragment());
        // All three are added at once, so later tab switches need only hide and show. The first
        // tab is visible and the others are hidden.
        getChildFragmentManager().beginTransaction()
                .add(R.id.settingContainer, fragmentList.get(0), "sharkXControl")
                .add(R.id.settingContainer, fragmentList.get(1), "sharkXBattery")
                .add(R.id.settingContainer, fragmentList.get(2), "sharkXOther")
                .show(fragmentList.get(0)).hide(fragmentList.get(1)).hide(fragmentList.get(2))
                .commit();
    }

    @Override
    protected void initView(View rootView) {
        // The view model is scoped to the activity, so it is the same instance the other SharkX
        // fragments get.
        sharkxSharedViewModel = new ViewModelProvider(getActivity())
                .get(SharkXSharedViewModel.class);

        // Back sends false through comeSettingPage on the shared view model rather than popping
        // this fragment.
        mBinding.tvBack.setOnClickListener(view ->
                sharkxSharedViewModel.comeSettingPage(false)
        );
        // Each tab handler clears the activated state of all three buttons before setting its own,
        // so exactly one button ends up activated.
        mBinding.tvFlightControl.setOnClickListener(view -> {
            mBinding.tvFlightControl.setColorFilter(getResources().getColor(R.color.color_04d252));
            mBinding.tvBattery.setColorFilter(getResources().getColor(R.color.white));
            mBinding.tvOther.setColorFilter(getResources().getColor(R.color.white));
            setActivatedFalse();
            switchFragment(0);
            mBinding.tvFlightControl.setActivated(true);
            mBinding.tvTitle.setText("PARAMETER");
        });
        mBinding.tvBattery.setOnClickListener(view -> {
            mBinding.tvFlightControl.setColorFilter(getResources().getColor(R.color.white));
            mBinding.tvBattery.setColorFilter(getResources().getColor(R.color.color_04d252));
            mBinding.tvOther.setColorFilter(getResources().getColor(R.color.white));
            setActivatedFalse();
            switchFragment(1);
            mBinding.tvBattery.setActivated(true);
            mBinding.tvTitle.setText("INTELLIGENT BATTERY");
        });
        mBinding.tvOther.setOnClickListener(view -> {
            mBinding.tvFlightControl.setColorFilter(getResources().getColor(R.color.white));
            mBinding.tvBattery.setColorFilter(getResources().getColor(R.color.white));
            mBinding.tvOther.setColorFilter(getResources().getColor(R.color.color_04d252));
            setActivatedFalse();
            mBinding.tvOther.setActivated(true);
            switchFragment(2);
            mBinding.tvTitle.setText("COMMON SETTINGS");
        });

        //默认项
        setActivatedFalse();
        mBinding.tvFlightControl.setColorFilter(getResources().getColor(R.color.color_04d252));
        mBinding.tvBattery.setColorFilter(getResources().getColor(R.color.white));
        mBinding.tvOther.setColorFilter(getResources().getColor(R.color.white));
        mBinding.tvFlightControl.setActivated(true);
        mBinding.tvTitle.setText("PARAMETER");
    }

    private void setActivatedFalse() {
        mBinding.tvFlightControl.setActivated(false);
        mBinding.tvBattery.setActivated(false);
        mBinding.tvOther.setActivated(false);
    }

    private void switchFragment(int position) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // Normally the fragment is already added after onCreate; otherwise it is added here
        // without a tag.
        if (!fragmentList.get(position).isAdded()) {
            fragmentTransaction.add(R.id.settingContainer, fragmentList.get(position));
        }
        // Any position other than 0 or 1 takes the last branch and shows index 2; the list holds
        // three, so a larger index fails in get.
        if (position == 0) {
            fragmentTransaction.hide(fragmentList.get(1));
            fragmentTransaction.hide(fragmentList.get(2));
        } else if (position == 1) {
            fragmentTransaction.hide(fragmentList.get(0));
            fragmentTransaction.hide(fragmentList.get(2));
        } else {
            fragmentTransaction.hide(fragmentList.get(0));
            fragmentTransaction.hide(fragmentList.get(1));
        }
        fragmentTransaction.show(fragmentList.get(position)).commit();

    }


}
