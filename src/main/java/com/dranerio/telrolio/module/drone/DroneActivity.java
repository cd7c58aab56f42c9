/*
 * Hosts the main drone screen: a map fragment from the layout plus a work container whose fragment
 * is swapped or layered, with a location button and scale bar shown per fragment type. Setup binds
 * MyService, whose callback reports a number that drives HomeFragment's link state and a spoken
 * warning, and shows a first-run or hardware-update dialog and a login dialog. Removing a fragment
 * runs cleanup chosen by whichever fragment is currently shown. On destroy it resets
 * HomeFragment's flight states, disconnects the vehicle manager and releases the service.
 */
package com.dranerio.telrolio.module.drone;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.brinotor.android.nms.ui.Dialog.LoginDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.dao.CameraMapScale;
import com.dranerio.telrolio.module.drone.fragments.CastFragment;
import com.dranerio.telrolio.module.drone.fragments.HomeFragment;
import com.dranerio.telrolio.module.drone.fragments.setting.FlyLogIndexFragment;
import com.dranerio.telrolio.module.drone.fragments.setting.FlyLogMapFragment;
import com.dranerio.telrolio.module.drone.fragments.setting.FlyPointLogFragment;
import com.dranerio.telrolio.module.drone.fragments.setting.SettingFragment;
import com.dranerio.telrolio.module.drone.guide.GuideMobula;
import com.dranerio.telrolio.module.drone.mapbox.MapFragment;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.MyService;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.MapScaleView;

import sjj.alog.Log;

public class DroneActivity extends BaseDroneActivity {

    public MapFragment mapFragment;
    private MapScaleView mcv_show_scale;
    public FloatingActionButton btnLocation;
    private MyService.HeartbeatBinder heartbeatBinder;
    /**
     * Set only once the service connects; onDestroy checks it for null because the binding may
     * never have completed.
     */
    MyService service2;

    /**
     * Kept as a field because the same connection object must be passed to unbindService in
     * onDestroy.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            heartbeatBinder = (MyService.HeartbeatBinder) iBinder;
            service2 = heartbeatBinder.getService();
            // Clears the service's destroyed flag on each connection; onDestroy sets it back to
            // true before unbinding.
            service2.setIsdestory(false);
            service2.setCallback(new MyService.Callback() {
                @Override
                public void getNum(int num) {
                    // Code 4 plays the spoken disconnect warning and then also takes the
                    // not-connected path below, since only 1 counts as connected.
                    if (num == 4) {
                        TTSUtils.getInstance(DroneActivity.this).playVoice("disconnected", new HandlerSounds() {
                            @Override
                            public void returnComplete(MediaPlayer mp, String ErrorType) {

                            }
                        });

                    }
                    //判断当前是哪一个界面
                    Fragment current_fragment = getSupportFragmentManager().findFragmentById(R.id.workContainer);
                    // Both branches handle num 1 the same way: store 1 through SpUtil.connectDrone
                    // and call linkSuccess. For any other value HomeFragment.showView(0) runs
                    // either way, and outside the home screen a shown CastFragment first gets its
                    // confirm disabled. Example: num 4 while CastFragment is shown gives the
                    // voice, a disabled confirm, then showView(0).
                    if (current_fragment instanceof HomeFragment) {
                        if (num == 1) {
                            SpUtil.connectDrone(1); //0表示未连接，1表示连接
                            HomeFragment.getInstance().linkSuccess();
                        } else {
                            HomeFragment.getInstance().showView(0);
                        }
                    } else {
                        if (num == 1) {
                            SpUtil.connectDrone(1); //0表示未连接，1表示连接
                            HomeFragment.getInstance().linkSuccess();
                        } else {
                            if (current_fragment instanceof CastFragment) {
                                CastFragment.getInstance().setConfirmEnabled(false);
                            }
                            HomeFragment.getInstance().showView(0);
                        }
                    }
                    System.out.println("====num====" + num);
                    Log.e("fei1:num" + num);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drone;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the guide flag at 2 and resets every other value to 0; for example 1 becomes 0.
        GuideMobula.setGuideFlag(GuideMobula.getGuideFlag() == 2 ? 2 : 0);//判断是否是开始引导图
        Intent intent = new Intent(this, MyService.class);
        // Bound through the application context, so the unbind in onDestroy has to use that same
        // context and connection.
        getApplicationContext().bindService(intent, connection, BIND_AUTO_CREATE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏手机的状态栏

        getWindow().setFormat(PixelFormat.TRANSLUCENT);//半透明格式

        // Taken from the layout rather than added by a transaction, so activity_drone must contain
        // mapboxfragment for the setCameraMove call below to work.
        mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.mapboxfragment);

        mcv_show_scale = findViewById(R.id.mcv_show_scale);  //显示mapBox地图比例尺

        btnLocation = findViewById(R.id.btnLocation);

        // First run only: when noticeCharge is not yet true it is saved as true and the notice
        // dialog is shown, whose click dismisses it and opens the hardware-update dialog; later
        // runs open the update dialog directly.
        if (!SpUtil.getInstance().getBoolean("noticeCharge")) {

            SpUtil.getInstance().saveBoolean("noticeCharge", true);

            // 创建Dialog
            final Dialog dialog = new Dialog(this);

            SimpleDialog.NoticeMobulaDialog(this, dialog, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    SimpleDialog.updateHareWareDialog(DroneActivity.this, 1);

                }
            });

        } else {
            SimpleDialog.updateHareWareDialog(this, 1);
        }

        // Must come after the findViewById calls above, since replaceFragment shows or hides
        // btnLocation and mcv_show_scale through showLoactionBtn.
        replaceFragment(HomeFragment.getInstance()); //添加第一个fragment

        /*刷新比例尺*/
        mapFragment.setCameraMove(new CameraMapScale() {
            @Override
            public void moveBoxmapScale(MapboxMap mapboxMap) {
                // Each camera move reported by the map fragment redraws the scale bar from the
                // current MapboxMap.
                mcv_show_scale.refreshScaleView(mapboxMap);
            }
        });

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment current_fragment = getCurrentFragment();
                // The cast screen passes 15 to animateToMyLocation; every other screen passes 12.
                if (current_fragment instanceof CastFragment) {
                    mapFragment.animateToMyLocation(15);
                } else {
                    mapFragment.animateToMyLocation(12);
                }
            }
        });

        navionisLogin();
    }

    private void navionisLogin() {
        LoginDialogFragment login = new LoginDialogFragment();
        login.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
        // Uses getFragmentManager, the framework manager, not the support manager used by the
        // other fragment helpers here.
        login.show(getFragmentManager(), "login");
    }

    public void replaceFragment(Fragment fragment) {    //替换主Fragment 工作页面
        //判断不同界面，是否显示位置按钮
        showLoactionBtn(fragment);
        FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.workContainer);
    }

    public void addFragment(Fragment fragment, String tag) { //添加fragment 在主fragment下层

        showLoactionBtn(fragment);

        // Adds nothing when the fragment is already added or another fragment holds the tag, yet
        // visibility is still updated from the argument either way.
        if (!fragment.isAdded()) {
            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.workContainer, tag);
                // Runs the add at once, so getCurrentFragment sees the new fragment as soon as
                // this returns.
                getSupportFragmentManager().executePendingTransactions();
            }
        }

    }

    public void removeFragment(Fragment fragment) {   //删除Fragment
        // Cleanup depends on the fragment currently in the container, not on the argument; if the
        // container is empty nothing is removed at all.
        Fragment current_fragment = getSupportFragmentManager().findFragmentById(R.id.workContainer); //获取当前所在Fragment

        if (current_fragment != null) {

            if (current_fragment instanceof CastFragment) {
                // Leaving the cast screen sets HomeFragment to 0 and clears the map circle; the
                // log index only does the former, and the point log only re-shows the location
                // button.
                HomeFragment.getInstance().showHomeFragment(0);
                mapFragment.removeCircle();
            } else if (current_fragment instanceof FlyLogIndexFragment) {
                HomeFragment.getInstance().showHomeFragment(0);
            } else if (current_fragment instanceof FlyPointLogFragment) {
                btnLocation.setVisibility(View.VISIBLE);
            }
            FragmentUtils.remove(fragment);
        }

    }

    public Fragment getCurrentFragment() { //返回当前的fragment
        return getSupportFragmentManager().findFragmentById(R.id.workContainer);//获取当前所在Fragment
    }

    /**
     * 根据需求设置fragment加载时,是否显示位置按钮
     */
    private void showLoactionBtn(Fragment fragment) {
        //判断不同界面，是否显示位置按钮
        if (fragment instanceof HomeFragment) {
            HomeFragment.getInstance();
            btnLocation.setVisibility(View.VISIBLE);
            mcv_show_scale.setVisibility(View.VISIBLE);  //显示缩放比例尺
        } else if (fragment instanceof SettingFragment) {
            btnLocation.setVisibility(View.VISIBLE);
            mcv_show_scale.setVisibility(View.GONE); //隐藏缩放比例尺
        } else if (fragment instanceof CastFragment) {
            btnLocation.setVisibility(View.VISIBLE);
            mcv_show_scale.setVisibility(View.VISIBLE);
        } else if (fragment instanceof FlyLogMapFragment) {
            btnLocation.setVisibility(View.GONE);
            mcv_show_scale.setVisibility(View.GONE);
        } else {
            // Any fragment type not listed above hides both the location button and the scale bar.
            btnLocation.setVisibility(View.GONE);
            mcv_show_scale.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        HomeFragment.getInstance().last_fly_state = FlyConfig.ship_state_connect_fail;   //记录上一次连接状态是未连接
        HomeFragment.getInstance().current_fly_state = FlyConfig.ship_state_connect_fail;  //记录当前连接状态是未连接

        // Teardown order: drop the vehicle link, flag the service as destroyed if it ever
        // connected, then unbind the connection bound in initView.
        TelrolioApp.uavManager.disconnect();
        if (service2 != null) {
            service2.setIsdestory(true);
        }
        getApplicationContext().unbindService(connection);

    }

}
