/*
 * Narrow left-side dialog for picking one of three map styles: terrain, hybrid or satellite. On
 * open, the style code saved in app preferences decides which of the fragment ViewModel's three
 * flags is on. A tap routed through ClickProxy sets those flags, saves the code 0, 1 or 2 to
 * preferences and passes the same code to the activity-scoped shared ViewModel. The preference and
 * the shared ViewModel therefore always receive the same code for a given choice.
 */
package com.dranerio.telrolio.module.drone.sharkx.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrolio.core.ui.BaseHardwareDialogFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentChooseMapStyleBinding;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.ChooseMapViewModel;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.other.TelrolioApp;

public class ChooseMapStyleFragment extends BaseHardwareDialogFragment<FragmentChooseMapStyleBinding> {


    private ChooseMapViewModel mViewModel;
    private SharkXSharedViewModel mSharedViewModel;

    public static ChooseMapStyleFragment newInstance() {
        return new ChooseMapStyleFragment();
    }

    @Override
    protected void initWindow() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // A 220dp-wide, full-height window pinned to the left edge, so the dialog shows as a side
        // panel over the screen.
        params.width = ConvertUtils.dp2px(220);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.LEFT;

        getDialog().getWindow().setAttributes(params);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getFragmentScopeViewModel(ChooseMapViewModel.class);
        mSharedViewModel = getActivityScopeViewModel(SharkXSharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_choose_map_style, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        // Codes are 0 terrain, 1 hybrid and 2 satellite; any other stored value matches no case
        // and leaves every flag untouched.
        int style = TelrolioApp.pref.getMapStyleType();
        switch (style) {
            case 0:
                initTerrain();
                break;
            case 1:
                initHybrid();
                break;
            case 2:
                initSatellite();
                break;
        }
    }


    /**
     * Each choose method first switches the on-screen flags, then stores the code so the dialog
     * reopens with it, then pushes it to the shared ViewModel so the change applies without
     * reopening anything.
     */
    public class ClickProxy {

        public void close() {
            dismiss();
        }

        public void chooseTerrain() {
            initTerrain();
            TelrolioApp.pref.setMapStyleType(0);
            mSharedViewModel.setMapViewStyle(0);
        }

        public void chooseHybrid() {
            initHybrid();
            TelrolioApp.pref.setMapStyleType(1);
            mSharedViewModel.setMapViewStyle(1);
        }

        public void chooseSatellite() {
            initSatellite();
            TelrolioApp.pref.setMapStyleType(2);
            mSharedViewModel.setMapViewStyle(2);
        }
    }

    /**
     * Each of the three init methods sets exactly one flag true and the other two false, so only
     * one style is ever shown as selected.
     */
    private void initTerrain() {
        mViewModel.terrainStatus.set(true);
        mViewModel.hybridStatus.set(false);
        mViewModel.satelliteStatus.set(false);
    }

    private void initHybrid() {
        mViewModel.terrainStatus.set(false);
        mViewModel.hybridStatus.set(true);
        mViewModel.satelliteStatus.set(false);
    }

    private void initSatellite() {
        mViewModel.terrainStatus.set(false);
        mViewModel.hybridStatus.set(false);
        mViewModel.satelliteStatus.set(true);
    }

}
