/*
 * Runs the catchx pro screen, which puts a map, a sonar view, a control panel and a hidden
 * settings panel into four containers. It also opens a MAVLink TCP socket that it publishes
 * through Define. Shared view model LiveData drives the layout: mapStatus swaps which of map and
 * sonar fills the screen and which sits in a small inset. Other LiveData values show the settings
 * fragment, the point manager dialog or the sonar window. The socket starts only once mapInit
 * reports true. EventBus events toggle the inset's clickability and close the loading dialog shown
 * while no location is known.
 */
package com.dranerio.telrolio.module.drone.catchx.pro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.brinoro.Define;
import com.brinoro.connect.MavlinkTcpSocket;
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.mission.catchxpro.TerrainMission;
import com.telrolio.core.ui.BaseHardwareActivity;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivityCatchxProBinding;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.catchx.event.LocationEvent;
import com.dranerio.telrolio.module.drone.catchx.setting.SettingCatchxFragment;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXViewModel;
import com.dranerio.telrolio.module.drone.guide.GuideCatchx;
import com.dranerio.telrolio.module.drone.sonarx.event.SonarXSettingEvent;
import com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment;
import com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel;
import com.dranerio.telrolio.module.drone.utils.LoadingDialog;
import com.dranerio.telrolio.module.drone.utils.LocationUtils;
import com.dranerio.telrolio.util.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CatchXProActivity extends BaseHardwareActivity<ActivityCatchxProBinding> {

    /**
     * The same instance is stored in Define.mavlinkTcpSocket, so other code reaches this
     * connection; it is started by the mapInit observer, not in init.
     */
    private MavlinkTcpSocket mavlinkTcpSocket;

    private MapFragment mMapFragment;
    private SonarXFragment mSonarXFragment;
    private PointManagerFragment mPointManagerFragment;
    private ControlFragment mControlFragment;
    private SettingCatchxFragment mSettingCatchxFragment;

    private CatchXViewModel mViewModel;
    private CatchXSharedViewModel mSharedViewModel;
    private SonarXViewModel mSonarViewModel;

    /**
     * Only these two objects are used for every swap: big fills the parent, and small is the inset
     * built in initParams.
     */
    private ConstraintLayout.LayoutParams mBigLayoutParams;
    private ConstraintLayout.LayoutParams mSmallLayoutParams;

    /**
     * Null until initLoading runs; it stays open until a LocationEvent arrives.
     */
    private Dialog dialogLoading;

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(CatchXViewModel.class);
        mSharedViewModel = getActivityScopeViewModel(CatchXSharedViewModel.class);
        mSonarViewModel = getActivityScopeViewModel(SonarXViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The ClickProxy gives the layout's click binding access to clickSwitchWindow.
        return new DataBindingConfig(R.layout.activity_catchx_pro, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The work state is reset to ready on every entry to this screen.
        Define.getIns().workstat = WORKSTAT.WORK_READLY;
        // The order matters: the observers are registered before initView sets mapStatus, and
        // initView creates dialogLoading before the permission callback below may show it.
        initIntent();
        initDb();
        initObserver();
        initView();
        GuideCatchx.isGuide = false;
        EventBus.getDefault().register(this);
        // Guide flag 1 is kept only when it is already 2; any other value, for example 1, is reset
        // to 0.
        if (GuideCatchx.getGuideFlag(1) == 2) {
            GuideCatchx.setGuideFlag(1, 2);
        } else {
            GuideCatchx.setGuideFlag(1, 0);
        }
        // The socket must be assigned before mapInit delivers true, because that observer calls
        // isStart on it without a null check.
        mavlinkTcpSocket = new MavlinkTcpSocket(this);
        Define.mavlinkTcpSocket = mavlinkTcpSocket;
        mavlinkTcpSocket.getCastStatu();
        mSonarViewModel.sonarDrawStatus.setValue(false);
        PermissionUtil.requestDialogLocationPermission(this, "Example App needs your location  permissions", result -> {
            if (result) {
                // With permission granted, a known location goes straight to the shared view
                // model; denial leaves both the dialog and the location untouched.
                if (LocationUtils.getInstance(CatchXProActivity.this).getLocation() != null) {
                    mSharedViewModel.setLocation(LocationUtils.getInstance(CatchXProActivity.this).getLocation());
                } else {
                    // no location yet: wait for a LocationEvent to close the dialog
                    if (dialogLoading != null) {
                        dialogLoading.show();
                    }
                }
            }
        });
    }


    private void initView() {
        initFragment();
        initParams();
        initLoading();
        mSharedViewModel.setMapStatus(true);
    }

    private void initLoading() {
        dialogLoading = LoadingDialog.createLoadingDialog(CatchXProActivity.this, getResources().getString(R.string.catchx_current_location_info));
    }

    private void initDb() {

    }

    private void initIntent() {
        // The launching intent must carry a "bundle" extra holding a WORKFLAG under "selectFlag";
        // if either extra is missing, this throws a NullPointerException.
        Bundle bundle = getIntent().getExtras().getBundle("bundle");
        WORKFLAG workflag = (WORKFLAG) bundle.getSerializable("selectFlag");
        FlyConfig.getIns().WORKFLAG_2 = workflag;
    }

    private void initFragment() {
        // The point manager is created fresh every time and is never looked up by tag, unlike the
        // other four fragments.
        mPointManagerFragment = new PointManagerFragment();
        // After a recreation the fragments added before come back under their tags.
        if (getSupportFragmentManager().findFragmentByTag("control") instanceof ControlFragment) {
            mControlFragment = (ControlFragment) getSupportFragmentManager().findFragmentByTag("control");
            mMapFragment = (MapFragment) getSupportFragmentManager().findFragmentByTag("map");
            mSonarXFragment = (SonarXFragment) getSupportFragmentManager().findFragmentByTag("sonar");
            mSettingCatchxFragment = (SettingCatchxFragment) getSupportFragmentManager().findFragmentByTag("setting");
            return;
        }
        mSettingCatchxFragment = SettingCatchxFragment.newInstance();
        mMapFragment = MapFragment.newInstance();
        mSonarXFragment = SonarXFragment.getInstance();
        mControlFragment = ControlFragment.newInstance();

        // The settings fragment is added hidden, and the settingFragmentStatus observer later
        // reveals it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.control_layout, mControlFragment, "control")
                .add(R.id.map_layout, mMapFragment, "map")
                .add(R.id.sonar_layout, mSonarXFragment, "sonar")
                .add(R.id.setting_layout, mSettingCatchxFragment, "setting")
                .hide(mSettingCatchxFragment)
                .show(mSonarXFragment)
                .show(mControlFragment)
                .show(mMapFragment)
                .commit();
    }

    private void initParams() {
        mBigLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

        // For example, at density 2.0 the inset is 320x180 px, offset 172 px from the start and 16
        // px from the bottom of group_layout.
        mSmallLayoutParams = new ConstraintLayout.LayoutParams(ConvertUtils.dp2px(160), ConvertUtils.dp2px(90));
        mSmallLayoutParams.leftMargin = ConvertUtils.dp2px(86);
        mSmallLayoutParams.bottomMargin = ConvertUtils.dp2px(8);
        mSmallLayoutParams.startToStart = R.id.group_layout;
        mSmallLayoutParams.bottomToBottom = R.id.group_layout;

    }

    private void initObserver() {
        mSharedViewModel.settingFragmentStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false value is ignored here, so this observer never hides the settings
                // fragment.
                if (aBoolean) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(mSettingCatchxFragment);
                    transaction.commit();
                }
            }
        });

        mSharedViewModel.mapInit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The isStart guard keeps a repeated true from starting the socket a second time.
                if (aBoolean && !mavlinkTcpSocket.isStart()) {
                    mavlinkTcpSocket.start();
                }
            }
        });
        mSharedViewModel.mapStatus.observe(this, aBoolean -> {
            if (aBoolean) {
                // The control layout is raised first and the sonar layout second, so the small
                // sonar inset ends up above the controls as well as above the map.
                mBinding.controlLayout.bringToFront();
                mBinding.sonarLayout.bringToFront();

                mBinding.mapLayout.setLayoutParams(mBigLayoutParams);
                mBinding.sonarLayout.setLayoutParams(mSmallLayoutParams);
            } else {
                // Raising the map puts the small map inset above the full-size sonar view.
                mBinding.mapLayout.bringToFront();

                mBinding.sonarLayout.setLayoutParams(mBigLayoutParams);
                mBinding.mapLayout.setLayoutParams(mSmallLayoutParams);
            }
        });

        mSharedViewModel.sonarWindowStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The container and the sonar layout are shown and hidden together.
                if (aBoolean) {
                    mBinding.smallLayout.setVisibility(View.VISIBLE);
                    mBinding.sonarLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.smallLayout.setVisibility(View.GONE);
                    mBinding.sonarLayout.setVisibility(View.GONE);
                }
            }
        });

        mSharedViewModel.pointManagerStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // This shows the same instance made in initFragment each time, under the tag
                    // "point".
                    mPointManagerFragment.show(getSupportFragmentManager(), "point");
                }
            }
        });
    }

    @Subscribe
    public void onEvent(SonarXSettingEvent settingEvent) {
        // The inset stops taking clicks while sonar settings are open and takes them again once a
        // non-setting event arrives.
        if (settingEvent.isSetting) {
            mBinding.smallLayout.setClickable(false);
        } else {
            mBinding.smallLayout.setClickable(true);
        }
    }

    @Subscribe
    public void onEvent(LocationEvent event) {
        // The dialog is only closed here; the location itself is not stored by this handler.
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Sonar recording is switched off on exit only when the active mission is a
        // TerrainMission.
        if (Define.getIns().missins instanceof TerrainMission) {
            mSonarViewModel.setRecordSonar(false);
        }
    }

    /**
     * The back key does nothing here, because super is not called and so the activity is not
     * finished.
     */
    @Override
    public void onBackPressed() {
    }

    public class ClickProxy {
        public void clickSwitchWindow() {
            // This flips mapStatus; for example, true becomes false, which makes the sonar view
            // full size and the map the inset. It relies on mapStatus already holding a value,
            // which initView sets to true.
            mSharedViewModel.setMapStatus(!mSharedViewModel.mapStatus.getValue());

        }
    }
}
