/*
 * Hosts a fishing screen that switches between a fish-mode fragment and a logbook fragment, keeps
 * a Bluetooth LE link to a remote button device, and turns each notification from that device into
 * a catch or cast point in the current journey. Location changes trigger weather, marine and city
 * lookups, and the results are copied into new journeys and points. Locally stored journeys and
 * points are uploaded through the presenter or the API, and a download sync runs once every
 * counted upload call has answered. The shared state is connectedMacAddress (empty means no
 * device), the callSize and zeroCount counters across upload callbacks, and mViewModel.journeyId
 * (null or empty means no journey is open). Setup happens in initData, then initView, then
 * initClick.
 */
package com.dranerio.telrolio.module.luramate;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.base.OtherObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.permissionx.guolindev.PermissionX;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.bean.MapBoxCityBean;
import com.dranerio.telrolio.bean.MyBlueDeviceBean;
import com.dranerio.telrolio.databinding.ActivityLuraMateBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.dialog.v2.ToastDialog;
import com.dranerio.telrolio.event.BlueCloseEvent;
import com.dranerio.telrolio.event.BlueConnectEvent;
import com.dranerio.telrolio.event.LureJourneyRefreshPointEvent;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.module.explore.weather.WeatherActivity;
import com.dranerio.telrolio.module.luramate.bluetooth.AddDeviceFragment;
import com.dranerio.telrolio.module.luramate.bluetooth.DeviceDetailFragment;
import com.dranerio.telrolio.module.luramate.bluetooth.HistoryDeviceFragment;
import com.dranerio.telrolio.module.luramate.logbook.AddLogbookFragment;
import com.dranerio.telrolio.module.luramate.logbook.LogBookDetailActivity;
import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.mvp.api.ILuramateApi;
import com.dranerio.telrolio.mvp.api.ISmartApi;
import com.dranerio.telrolio.mvp.api.OtherApi;
import com.dranerio.telrolio.mvp.contract.ILuramateContract;
import com.dranerio.telrolio.mvp.presenter.LuramatePresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.PermissionSettingPageUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class LuraMateActivity extends BaseVMActivity<ActivityLuraMateBinding, LuramateViewModel> implements ILuramateContract.CreateJourneyView, ILuramateContract.CreateJourneyPointView {


    /**
     * Index 0 holds the fish-mode fragment and index 1 the logbook fragment. switchFragment, the
     * casts in this class and the position ^ 1 toggle all depend on this order and on there being
     * exactly two entries.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * notifyBle subscribes to this service and characteristic pair. Every value change on it
     * arrives as a button event.
     */
    public static final UUID UUID_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");                  //服务UUID
    public static final UUID UUID_CHAR_READ_NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");        //读写特征值
    private ILuramateContract.Presenter mPresenter;
    /**
     * Filled by the city lookup in getWeather and copied into each new journey and point. It stays
     * null until that request succeeds.
     */
    private String cityName;
    /**
     * Number of upload calls still waiting for an answer. Each non-empty pending list adds its
     * size, and startDownLoad subtracts one per success or failure.
     */
    private int callSize = 0;
    /**
     * Counts pending lists that came back empty. Two empty lists in one round start the download
     * without any upload.
     */
    private int zeroCount = 0;
    /**
     * The location of the last successful hourly-weather request. getWeather refetches only when
     * the new location is more than 10000 away from it.
     */
    private Location oldLocation;
    /**
     * allWeatherBean is set by initWeather and seaWeatherBean by the marine response. Either can
     * still be null when a journey or point is created.
     */
    public AllWeatherBean allWeatherBean, seaWeatherBean;

    /**
     * Incoming hex strings are tested only against SINGLE_CLICK. Anything that does not start with
     * it is treated as type 2.
     */
    private final static String SINGLE_CLICK = "DE0401ED", DOUBLE_CLICK = "DE0402ED";
    /**
     * The request endpoints and keys used by the three lookups in getWeather.
     */
    private final static String url_city_1 = "https://api.tiles.mapbox.com/v4/geocode/mapbox.places/",
            key_mapbox = "YOUR_MAPBOX_ACCESS_TOKEN",
            url_weather = "https://api.worldweatheronline.com/premium/v1/weather.ashx",
            url_tide = "https://api.worldweatheronline.com/premium/v1/marine.ashx",
            key = "YOUR_WORLDWEATHERONLINE_API_KEY";
    /**
     * isActive is true only between onResume and onPause/onStop, and gates dialogs raised from
     * device events. needShowDialog holds a start-journey prompt until the screen is visible.
     * needShowSync limits the success toast to manual syncs. isSpotAnimLoading makes
     * dispatchTouchEvent swallow input.
     */
    private boolean isActive = false, needShowDialog = false, needShowSync = false, isSpotAnimLoading = false;

    /**
     * Set from the device in onConnectSuccess and cleared in onConnectFail. Click handlers treat a
     * non-empty value as connected without asking BleManager.
     */
    private String connectedMacAddress = "";
    /**
     * Counts reconnect attempts after an unexpected disconnect. A value of 0 means a fresh
     * connect, which is the only case that shows the "connected" toast; notifyBle resets it.
     */
    private int againConnectCount = 0;

    /**
     * Reports connected only when an address is remembered and BleManager also reports that
     * address as connected. A stale address alone returns false.
     */
    public boolean isConnectedLureMate() {
        return StringUtils.isNotEmpty(connectedMacAddress) && BleManager.getInstance().isConnected(connectedMacAddress);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LuraMateActivity.class));
    }

    @Override
    protected void setStatusBar(boolean isWhite) {
        // Passes false no matter what isWhite is, then adds a translucent status bar on top.
        super.setStatusBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initData() {
        // The fish-mode fragment must be added first, because later code reads index 0 as that
        // fragment.
        fragmentList.add(FishModeFragment.newInstance());
        fragmentList.add(LogBookFragment.newInstance());
        // Listens for adapter on/off changes so that turning Bluetooth off resets the connection
        // state. The receiver is unregistered in onDestroy.
        IntentFilter bluetot = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mReceiver, bluetot);
        // The presenter gets this activity, which implements both the journey view and the
        // journey-point view, so both upload callbacks land here.
        mPresenter = new LuramatePresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // BleManager is configured before any connect call can happen from the device sheets.
        initBle();
        addLiveData();
        // Both fragments are added only on first creation, with the logbook fragment hidden.
        // Switching later only toggles visibility.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, fragmentList.get(0))
                    .add(R.id.fl_content, fragmentList.get(1))
                    .show(fragmentList.get(0))
                    .hide(fragmentList.get(1))
                    .commit();
        }
        // Starts a silent upload on entry. It is not manual, so a missing network or login shows
        // no toast.
        if (NetWorkUtil.isNetworkAvailable(this)) {
            startUpload(false);
        }
    }

    private void initBle() {
        // Allows 2 automatic reconnects spaced 10000 ms apart, splits writes into 20-byte chunks,
        // and times out connects after 10000 ms and other operations after 5000 ms.
        BleManager.getInstance().enableLog(false)
                .setReConnectCount(2, 10000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000)
                .init(getApplication());
    }

    private void addLiveData() {
        // The post result carries task entries, and all of them are shown together in one
        // multi-dialog.
        mViewModel.mPostResultBean.observe(this, bean -> SimpleDialog.showMultiDialog(this, bean.getIntegralTaskViews()));
        // Fires when a sync finishes. It stops the sync animation, shows the done toast only if
        // the sync was started by hand, clears the empty-list counter for the next round, and
        // re-enables the sync button that startUpload disabled.
        mViewModel.synchronization.observe(this, event -> {
            mBinding.lavSync.pauseAnimation();
            if (needShowSync) {
                showToast(getString(R.string.social_lure_sync_done));
                needShowSync = false;
            }
            zeroCount = 0;
            mBinding.cvSync.setEnabled(true);
        });

        // An empty id means the journey ended: both start/end buttons go back to the start style,
        // a toast appears and the data is uploaded. A non-empty id means a journey started: the
        // buttons switch to the end style, the journey's logbook detail opens and the logbook tab
        // is selected. In both cases the journey list is reloaded.
        mViewModel.mJourneyIdLiveData.observe(this, s -> {
            Log.e("222","设置行程id成功");
            if (TextUtils.isEmpty(s)) {
                mBinding.btnAddJourney.setBackgroundResource(R.drawable.shape_lure_journey_on_bg);
                mBinding.ivAddJourney.setImageResource(R.drawable.ic_lure_journey_on);
                mBinding.tvAddJourney.setText(R.string.social_lure_start_trip);

                mBinding.btnAddJourney1.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                mBinding.btnAddJourney1.setTextColor(ContextCompat.getColor(this,R.color.green));
                mBinding.btnAddJourney1.setText("Start Trip");

                showToast(getString(R.string.social_lure_journey_has_end));
                startUpload(false);
            } else {
                mBinding.btnAddJourney.setBackgroundResource(R.drawable.shape_lure_journey_off_bg);
                mBinding.ivAddJourney.setImageResource(R.drawable.ic_lure_journey_off);
                mBinding.tvAddJourney.setText(R.string.social_lure_end_trip);

                mBinding.btnAddJourney1.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f23));
                mBinding.btnAddJourney1.setTextColor(ContextCompat.getColor(this,R.color.white));
                mBinding.btnAddJourney1.setText("End Trip");

                LogBookDetailActivity.launch(this,s,true);
                mBinding.rbLogBook.setChecked(true);
            }
            mViewModel.getJourneyList();
        });

        // Each pending journey costs one answer in callSize. Status 3 is deleted on the server,
        // and any other status is created through the presenter. An empty list instead counts
        // toward the two empty lists that trigger a download.
        mViewModel.mNeedUploadJourneyList.observe(this, journeyViewBeanList -> {
            Log.e("22221",new Gson().toJson(journeyViewBeanList));
            if (journeyViewBeanList.size() != 0) {
                callSize = callSize + journeyViewBeanList.size();
                for (JourneyViewBean bean : journeyViewBeanList) {
                    if (bean.getStatus() == 3) {
                        RxJavaHelper.createApi(ILuramateApi.class)
                                .deleteJourney(SpUtil.getToken(), SpUtil.getCustomerId(), bean.getId())
                                .compose(Transformer.singleOnMainThread())
                                .as(Transformer.bindLifecycle(this))
                                .subscribe(new BaseSingleObserver<String>() {
                                    @Override
                                    public void onResponse(String tripBean) {
                                        // Success and failure both call startDownLoad, so a failed
                                        // delete still lets the round finish. Only success marks
                                        // the local row as uploaded.
                                        startDownLoad();
                                        mViewModel.updateJourneyStatusAfterUpload(bean.getId());
                                    }

                                    @Override
                                    public void onFail(int code, String message) {
                                        startDownLoad();
                                    }
                                });
                    } else {
                        // The wind angle is sent as a string by concatenating it with an empty
                        // string.
                        mPresenter.createJourney(bean.getCreateDate(), bean.getId(), SpUtil.getToken(),
                                SpUtil.getCustomerId(), bean.getCombinationId(), bean.getJourneyName(),
                                bean.getWeatherCode(), bean.getLongitude(), bean.getLatitude(), bean.getCityName(), bean.getCityPic(),
                                bean.getTemperature(), bean.getFeelLike(), bean.getWaterTemperature(), bean.getWindDirection(), bean.getWind(), bean.getAirPressure(), bean.getWaveHeight(), bean.getWindAngle() + "");
                    }
                }
            } else {
                startDownLoadWithoutUpLoad();
            }
        });

        // Works like the journey list: each point adds one expected answer and goes to the
        // presenter. The answers come back through showCreateJourneyPoint or
        // getCreateJourneyPointError.
        mViewModel.mNeedUploadLuraPointList.observe(this, luramateJourneySpotViewsBeans -> {
            Log.e("22223",new Gson().toJson(luramateJourneySpotViewsBeans));
            if (luramateJourneySpotViewsBeans.size() != 0) {
                callSize = callSize + luramateJourneySpotViewsBeans.size();
                for (LuramateJourneySpotViewsBean bean : luramateJourneySpotViewsBeans) {
                    mPresenter.createJourneyPoint(bean.getId(), bean.getCreateDate(), bean.getCastRodCount(),
                            bean.getGainFishCount(), SpUtil.getToken(), SpUtil.getCustomerId(), bean.getJourneyId(),
                            bean.getTemperature(), bean.getFeelLike(), bean.getWaterTemperature(),
                            bean.getWindDirection(), bean.getWind(), bean.getAirPressure(), bean.getWaveHeight(), bean.getWeatherCode(),
                            bean.getLongitude() + "", bean.getLatitude() + "", bean.getWindAngle() + "", bean.getCityName());
                }
            } else {
                startDownLoadWithoutUpLoad();
            }
        });

    }

    @Override
    protected void initClick() {
        mBinding.cvExit.setOnClickListener(v -> {
            // Goes through onBackPressed so the same end-journey or disconnect confirmations
            // apply.
            onBackPressed();
        });
        mBinding.imgFinish.setOnClickListener(v -> {
            // Selecting the fish-mode radio button triggers switchFragment through the group
            // listener below.
            mBinding.rbFishMode.setChecked(true);
        });
        mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> switchFragment(checkedId));
        // Starting or ending a journey needs a remembered device address. Without one, the user is
        // asked to connect first.
        mBinding.btnAddJourney.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (StringUtils.isNotEmpty(connectedMacAddress)) {
                    showAddJourneyDialog();
                } else {
                    showConnectLureHint();
                }
            }
        });
        // The logbook-tab twin of btnAddJourney, with the same rule.
        mBinding.btnAddJourney1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (StringUtils.isNotEmpty(connectedMacAddress)) {
                    showAddJourneyDialog();
                } else {
                    showConnectLureHint();
                }
            }
        });
        // Both branches end up opening the add-device sheet. The connected branch opens it
        // directly.
        mBinding.btnBlueTooth.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (StringUtils.isNotEmpty(connectedMacAddress)) {
                    showAddDeviceFragment();
                } else {
                    dealBlueToothPermission();
                }
            }
        });
        mBinding.cvWeather.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                WeatherActivity.launch(LuraMateActivity.this);
            }
        });
        mBinding.cvSync.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A manual sync checks network and login itself so it can show a toast, which
                // startUpload skips for the login case.
                if (!NetWorkUtil.isNetworkAvailable(LuraMateActivity.this)) {
                    showToast("Network unavailable");
                    return;
                }
                if (!isLogin()) {
                    showToast(getString(R.string.social_please_login));
                    return;
                }
                // Set before the upload so the synchronization observer knows to show the done
                // toast.
                needShowSync = true;
                startUpload(true);
            }
        });
    }

    /**
     * Opens the device sheet directly. No permission is requested in this method.
     */
    public void dealBlueToothPermission() {
        showAddDeviceFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK reopens the device sheet; every other result is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                dealBlueToothPermission();
            }
        }
    }

    private void showAddJourneyDialog() {
        // Both location permissions must be granted, because a journey is anchored to the
        // fish-mode fragment's location.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    // On denial the user is only offered the system settings page, and no journey
                    // is started or ended.
                    if (!allGranted) {
                        new MessageDialog.Builder(this)
                                .setTitle(R.string.social_feed_permission_required)
                                .setMessage(R.string.social_feed_permission_loaction_hint)
                                .setConfirm(R.string.social_feed_permission_settings)
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // 跳转应用权限系统设置页面
                                        PermissionSettingPageUtil.start(LuraMateActivity.this, false);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                })
                                .show();
                        return;
                    }
                    // With no open journey, the fish-mode fragment gets getShot(-1), and 250 ms
                    // later the add-journey sheet opens. isAddDialogShow stops
                    // createAndUpdatePointInJourney and onResume from stacking a start-journey
                    // prompt over it.
                    if (TextUtils.isEmpty(mViewModel.journeyId)) {
                        ((FishModeFragment) fragmentList.get(0)).getShot(-1);
                        new Handler().postDelayed(() -> {
                            AddLogbookFragment addLogbookFragment = AddLogbookFragment.newInstance();
                            addLogbookFragment.show(getSupportFragmentManager(), "add_dialog");
                            addLogbookFragment.setOnDialogClickListener((journeyName, presetId, presetName) -> {
                                dealWithJourney(journeyName, presetId, presetName);
                            });
                            mViewModel.isAddDialogShow = true;
                        }, 250);
                    } else {
                        // With a journey open, the same button asks for confirmation and then
                        // passes null to initJourneyId.
                        new MessageDialog.Builder(this).setMessage(R.string.social_lure_end_the_journey).setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                mViewModel.initJourneyId(null);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                    }
                });
    }

    /**
     * The preset is stored in the view model before the location check, so it is kept even when no
     * journey is created. A null location ends the call quietly. Otherwise the journey takes the
     * current city, both weather beans (possibly null) and the view model bitmap encoded as
     * Base64, and is inserted through the view model.
     */
    private void dealWithJourney(String journeyName, String presetId, String presetName) {
        mViewModel.presetId = presetId;
        mViewModel.presetName = presetName;

        Location location = ((FishModeFragment) fragmentList.get(0)).getLocation();
        if (location == null) {
            return;
        }
        JourneyViewBean journeyBean = new JourneyViewBean(location, cityName, presetId, presetName, journeyName);
        journeyBean.setWeather(allWeatherBean, seaWeatherBean);
        journeyBean.setCityPic(Base64Util.bitmap2String(mViewModel.mBitmap));
        mViewModel.insertJourney(journeyBean);
    }

    /**
     * rb_fish_mode maps to position 0 and any other checked id maps to 1. position ^ 1 gives the
     * other index, so 0 hides fragment 1 and 1 hides fragment 0. The top bar, exit button and
     * first journey button appear only in fish mode; the second journey button and finish icon
     * appear only in logbook mode.
     */
    private void switchFragment(int checkId) {
        int position;
        if (checkId == R.id.rb_fish_mode) {
            position = 0;
        } else {
            position = 1;
        }
        mBinding.rlTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.btnAddJourney.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.btnAddJourney1.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        mBinding.cvExit.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.imgFinish.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the listed instances may not be attached yet, so the target is added
        // before it is shown.
        if (!fragmentList.get(position).isAdded()) {
            transaction.add(R.id.fl_content, fragmentList.get(position));
        }
        transaction.hide(fragmentList.get(position ^ 1))
                .show(fragmentList.get(position))
                .commit();
    }

    /**
     * Does nothing for a null location or a move of 10000 or less from oldLocation. Otherwise it
     * starts three independent requests: hourly weather, marine weather and the city lookup. Only
     * a weather success moves oldLocation, so if that call fails the next location update sends
     * all three again.
     */
    protected void getWeather(Location location) {
        if (location == null) {
            return;
        }
        if (LengthUtil.getDistance(location, oldLocation) > 10000) {
            RxJavaHelper.createApi(ISmartApi.class)
                    .getWeather(url_weather, key, 1, "json", location.getLatitude() + "," + location.getLongitude(), "1", new HashMap<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(new OtherObserver<AllWeatherBean>(this, null) {
                        @Override
                        public void onSuccess(AllWeatherBean mAllWeatherBean) {
                            oldLocation = location;
                            mViewModel.mAllWeatherBean = mAllWeatherBean;
                            initWeather(mAllWeatherBean);
                        }

                        @Override
                        public void doOnError(Throwable throwable) {
                            super.doOnError(throwable);
                        }
                    });

            // The marine result is stored whether or not the hourly request succeeded.
            RxJavaHelper.createApi(ISmartApi.class)
                    .getSeaWeather(url_tide, key, 1, "json", location.getLatitude() + "," + location.getLongitude(), true, "false", new HashMap<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(new OtherObserver<AllWeatherBean>(this, null) {
                        @Override
                        public void onSuccess(AllWeatherBean allWeatherBean) {
                            seaWeatherBean = allWeatherBean;
                            mViewModel.mSeaWeatherBean = allWeatherBean;
                        }

                        @Override
                        public void doOnError(Throwable throwable) {
                            hideLoadingView();
                            super.doOnError(throwable);
                        }
                    });

            // The city name is derived from the response by AppUtil.getCityName and stored both
            // here and in the view model.
            RxJavaHelper.createApi(OtherApi.class)
                    .getCity(url_city_1 + location.getLongitude() + "," + location.getLatitude() + ".json", key_mapbox)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(new OtherObserver<MapBoxCityBean>(this, null) {
                        @Override
                        public void onSuccess(MapBoxCityBean objects) {
                            cityName = AppUtil.getCityName(objects);
                            mViewModel.mCityName = AppUtil.getCityName(objects);
                        }

                        @Override
                        public void doOnError(Throwable throwable) {
                            super.doOnError(throwable);
                        }
                    });
        }
    }

    /**
     * Returns early when the response has no weather list, leaving the previous card as it is.
     * Otherwise it reads the first day's hourly entry at AppUtil.getCurrentHour() and shows its
     * temperature. It also loads an animation asset named after the weather code, so a code of 200
     * loads "200.json".
     */
    private void initWeather(AllWeatherBean allWeatherBean) {
        if (allWeatherBean.getData().getWeather() == null) {
            return;
        }
        this.allWeatherBean = allWeatherBean;
        mBinding.cvWeather.setVisibility(View.VISIBLE);
        String temp = allWeatherBean.getData().getWeather().get(0).getHourly().get(AppUtil.getCurrentHour()).getTempC() +
                "°";
        mBinding.tvTemp.setText(temp);
        String code = allWeatherBean.getData().getWeather().get(0).getHourly().get(AppUtil.getCurrentHour()).getWeatherCode() + "";
        mBinding.lavWeather.setAnimation(code + ".json");
        mBinding.lavWeather.playAnimation();
    }

    //蓝牙广播
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 1000);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.d("wu", "onReceive: 蓝牙关闭中");
                        // Observers are told Bluetooth closed before the local connection state is
                        // reset.
                        EventBus.getDefault().post(new BlueCloseEvent());
                        onConnectFail();
                        break;
                }
            }
        }
    };

    /**
     * Runs on the UI thread because it can be called from Bluetooth callbacks. The disconnect
     * event is posted while connectedMacAddress still holds the old address, and the address is
     * cleared last. It also drops the static center-dialog reference so a new start-journey prompt
     * can be shown.
     */
    private void onConnectFail() {
        runOnUiThread(() -> {
            SimpleDialog.centerDialog = null;
            EventBus.getDefault().post(new BlueConnectEvent(connectedMacAddress));
            mBinding.btnBlueTooth.setImageResource(R.drawable.ic_bluetooth_24);
            connectedMacAddress = "";
        });
    }

    /**
     * Handles one hex-encoded notification. It plays a voice cue and classifies the event as type
     * 1 or 2. With no location or no open journey it only prompts to start one. Otherwise it posts
     * a refresh event, offers a catch post for type 2, and either bumps the nearest stored point
     * or adds a new one.
     */
    private void createAndUpdatePointInJourney(String data) {
        int type;
        if (data.startsWith(SINGLE_CLICK)) {
            type = 1;
        } else {
            type = 2;
        }
        String voiceName = type == 1 ? "single_click" : "double_click";
        TTSUtils.getInstance(this).playVoice(voiceName, (mp, speak) -> {
        });
        Location location = ((FishModeFragment) fragmentList.get(0)).getLocation();
        // needShowDialog is true only when the add sheet is not open. If the screen is inactive,
        // the flag stays set and onResume shows the prompt later. For example, an event while
        // paused sets it to true, and the next onResume shows the prompt once and clears it.
        if (location == null || mViewModel.journeyId == null) {//新建一个行程
            if (mViewModel.isAddDialogShow) {
                needShowDialog = false;
            } else {
                needShowDialog = true;
            }
            if (SimpleDialog.centerDialog == null && needShowDialog && isActive && !mViewModel.isAddDialogShow) {
                needShowDialog = false;
                SimpleDialog.showStartJourneyDialog(this, dialog -> showAddJourneyDialog());
            }
            return;
        }

        // Sends the current equipment choice with the event type.
        EventBus.getDefault().post(new LureJourneyRefreshPointEvent(type, mViewModel.mChooseEquips.getValue()));
        // The post-catch dialog appears only for type 2 and only while the screen is visible.
        // Confirming calls getShot(3) on the fish-mode fragment.
        if (type == 2 && isActive) {
            new AutoDismissPostDialog.Builder(this).setMessage(R.string.social_lure_post_catch).setListener(new AutoDismissPostDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    ((FishModeFragment) (fragmentList.get(0))).getShot(3);
                }

                @Override
                public void onCancel(BaseDialog dialog) {

                }
            }).show();
        }

        boolean hasMerge = false;
        // Only the first stored point closer than 5 is merged, and the loop stops there. If none
        // is that close, a new point is created.
        for (LuramateJourneySpotViewsBean bean : mViewModel.mLocalLuraPointBeanList) {
            if (LengthUtil.getPointDistance(location, bean) < 5) {
                hasMerge = true;
                refreshOldPoint(bean, type);
                break;
            }
        }
        if (!hasMerge) {
            addNewPoint(location, type);
        }
    }

    /**
     * Adds the event to the point's counts and sets status 2 before saving it through the view
     * model.
     */
    private void refreshOldPoint(LuramateJourneySpotViewsBean bean, int type) {
        bean.refreshCount(type);
        bean.setStatus(2);
        mViewModel.updateLuraPoint(bean);
    }

    /**
     * The new point copies the open journey id, the current city and both weather beans, then gets
     * its first count.
     */
    private void addNewPoint(Location location, int type) {
        LuramateJourneySpotViewsBean mSpotBean = new LuramateJourneySpotViewsBean(location, mViewModel.journeyId, cityName);
        mSpotBean.setWeather(allWeatherBean, seaWeatherBean);
        mSpotBean.refreshCount(type);
        mViewModel.addLuraPoint(mSpotBean);
    }

    /**
     * The callbacks here drive the whole connection life cycle. A failed connect only logs, so
     * retries depend on reconnectDevice scheduling its own check. On success the address is
     * recorded, the event is posted and the icon is updated. After 1500 ms the address reaches the
     * view model.
     */
    public void connectDevice(String macAddress) {
        BleManager.getInstance().connect(macAddress, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.d("wu", "开始连接: ");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.d("wu", "连接失败: ");
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                Log.d("wu", "连接成功: ");
                if (device == null) {
                    return;
                }
                connectedMacAddress = device.getMac();
                EventBus.getDefault().post(new BlueConnectEvent(connectedMacAddress));
                mBinding.btnBlueTooth.setImageResource(R.drawable.ic_bluetooth_connected);
                new Handler(Looper.myLooper()).postDelayed(() -> mViewModel.connectLureMateAddress.postValue(connectedMacAddress), 1500);
                // The "connected" toast is checked before notifyBle, because notifyBle sets
                // againConnectCount back to 0. A reconnect therefore succeeds without a toast.
                if (againConnectCount == 0) {
                    new ToastDialog.Builder(LuraMateActivity.this)
                            .setType(ToastDialog.Type.FINISH)
                            .setMessage(R.string.social_lure_ble_connected)
                            .show();
                }
                notifyBle(device);
                SpUtil.connectOtherDevice(2);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.d("wu", "onDisConnected: " + isActiveDisConnected + "---" + status);
                // A disconnect asked for by the app clears the state at once. Any other disconnect
                // tries reconnectDevice after 1000 ms on the main looper.
                if (isActiveDisConnected) {
                    LuraMateActivity.this.onConnectFail();
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> reconnectDevice(device.getMac()), 1000);
                }
            }
        });
    }

    /**
     * Resets the retry counter, then subscribes to the notify characteristic. Each changed value
     * is converted to a hex string and passed to createAndUpdatePointInJourney.
     */
    private void notifyBle(BleDevice device) {
        againConnectCount = 0;
        BleManager.getInstance().notify(device, UUID_SERVICE.toString(), UUID_CHAR_READ_NOTIFY.toString(), new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.d("wu", "onNotifySuccess: ");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.d("wu", "onNotifyFailure: " + exception.getDescription());
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.d("wu", "onCharacteristicChanged: " + data);
                String result = AppUtil.bytesToHex(data);
                createAndUpdatePointInJourney(result);
            }
        });
    }


    /**
     * Synchronized because both the disconnect callback and its own timer call it. A connected
     * device resets the count. Otherwise the count goes up and, below 3, a connect is started with
     * a check 10000 ms later that calls this method again. For example, counts 1 and 2 each try to
     * connect, and the third call gives up.
     */
    public synchronized void reconnectDevice(String macAddress) {
        if (BleManager.getInstance().isConnected(macAddress)) {
            againConnectCount = 0;
            return;
        }
        againConnectCount++;
        Log.d("wu", "reconnectDevice: " + againConnectCount + "address==" + macAddress);
        mBinding.btnBlueTooth.setImageResource(R.drawable.ic_bluetooth_24);
        // Giving up clears the connection state and closes any start-journey prompt. A dialog then
        // offers a fresh connect that starts the count from 0 and opens the device sheet.
        if (againConnectCount >= 3) {
            onConnectFail();
            if (SimpleDialog.centerDialog != null && SimpleDialog.centerDialog.isShowing()) {
                SimpleDialog.centerDialog.dismiss();
            }
            new MessageDialog.Builder(LuraMateActivity.this)
                    .setMessage(R.string.social_lure_disconnected_try_again)
                    .setConfirm(R.string.social_lure_connect)
                    .setConfirmColor(R.color.green)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            againConnectCount = 0;
                            dealBlueToothPermission();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
            return;
        }
        connectDevice(macAddress);
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    if (!BleManager.getInstance().isConnected(macAddress)) {
                        reconnectDevice(macAddress);
                    }
                }, 10000);
    }

    public void closeConnect() {
        // Disconnects through BleManager. Only a disconnect that BleManager reports as active
        // leads to onConnectFail rather than a reconnect.
        BleManager.getInstance().disconnectAllDevice();
    }

    public void showConnectLureHint() {
        new MessageDialog.Builder(LuraMateActivity.this)
                .setMessage(R.string.social_lure_again_connect)
                .setConfirm(R.string.social_lure_connect)
                .setConfirmColor(R.color.green)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dealBlueToothPermission();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * The sheet is shown under the tag "add_device".
     */
    public void showAddDeviceFragment() {
        AddDeviceFragment.newInstance().show(getSupportFragmentManager(), "add_device");
    }

    public void showDeviceDetailFragment(String address, MyBlueDeviceBean blueBean) {
        DeviceDetailFragment.newInstance(address, blueBean).show(getSupportFragmentManager(), "device_detail");
    }

    /**
     * Both lookups expect a fragment tagged "history_device" to be attached; if none is found,
     * requireNonNull throws a NullPointerException.
     */
    public void ignoreDevice(String address) {
        Objects.requireNonNull((HistoryDeviceFragment) getSupportFragmentManager().findFragmentByTag("history_device")).ignoreDevice(address);
    }

    public void reNameDevice(MyBlueDeviceBean blueBean) {
        Objects.requireNonNull((HistoryDeviceFragment) getSupportFragmentManager().findFragmentByTag("history_device")).reNameDevice(blueBean);
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in initData is removed and BleManager is destroyed after all
        // devices are disconnected, before super.onDestroy runs.
        unregisterReceiver(mReceiver);
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        super.onDestroy();
        Log.d("wu", "onDestroy: ");
    }

    @Override
    public void onBackPressed() {
        // An open journey takes priority and needs confirmation before finishing. Otherwise a
        // remembered device needs an exit confirmation. Only with neither does back behave
        // normally.
        if (!TextUtils.isEmpty(mViewModel.journeyId)) {
            new MessageDialog.Builder(this)
                    .setMessage(R.string.social_lure_end_journey)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
        } else if (StringUtils.isNotEmpty(connectedMacAddress)) {
            new MessageDialog.Builder(LuraMateActivity.this)
                    .setTitle(R.string.social_lure_confirm_exit)
                    .setMessage(R.string.social_lure_confirm_exit_hint)
                    .setConfirm(R.string.social_lure_exit)
                    .setConfirmColor(R.color.color_f23)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();
        // Set before the check so a prompt held back while inactive can be shown now, and only
        // when no journey is open, no center dialog exists and the add sheet is closed.
        isActive = true;
        if (mViewModel.journeyId == null && SimpleDialog.centerDialog == null && needShowDialog && isActive && !mViewModel.isAddDialogShow) {
            needShowDialog = false;
            SimpleDialog.showStartJourneyDialog(this, dialog -> showAddJourneyDialog());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on both pause and stop so device events raise no dialogs while the screen is
        // covered.
        isActive = false;
        Log.e("2222","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }


    public void hideAnimButton(boolean isHide) {
        mBinding.btnAddJourney.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * isManuel only decides whether the network toast is shown. A missing login returns silently
     * in both cases. The sync button stays disabled until the synchronization observer or the
     * "sync_failed" branch of loadFailure re-enables it.
     */
    private void startUpload(boolean isManuel) {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            if (isManuel) {
                showToast("Network unavailable");
            }
            return;
        }
        if (!isLogin()) {
            return;
        }
        mBinding.lavSync.playAnimation();
        mViewModel.getDateNeedUpload();
        mBinding.cvSync.setEnabled(false);
    }

    /**
     * A successful create marks the record with the returned value as uploaded, then counts the
     * answer.
     */
    @Override
    public void showCreateJourney(String response) {
        mViewModel.updateJourneyStatusAfterUpload(response);
        startDownLoad();
    }

    /**
     * A failure still counts as an answer so the download is not held back.
     */
    @Override
    public void getCreateJourneyError() {
        startDownLoad();
    }

    @Override
    public void showCreateJourneyPoint(String response) {
        mViewModel.updateLuramatePointStatusAfterUpload(response);
        startDownLoad();
    }

    @Override
    public void getCreateJourneyPointError() {
        startDownLoad();
    }

    /**
     * Runs the download when the last expected answer arrives. For example, two journeys and one
     * point set callSize to 3, and the third callback brings it to 0 and calls syncLoad.
     */
    final void startDownLoad() {
        callSize--;
        if (callSize == 0) {
            mViewModel.syncLoad();
        }
    }

    /**
     * Called once for each pending list that turned out empty. The download runs only on every
     * second call, and zeroCount is set back to zero after a sync finishes or fails.
     */
    private void startDownLoadWithoutUpLoad() {
        // If only one list was empty, zeroCount stays at 1 and the download comes from
        // startDownLoad instead.
        zeroCount++;
        if (zeroCount == 2) {
            zeroCount = 0;
            mViewModel.syncLoad();
        }
    }

    @Override
    protected void loadFailure(String type, int code, String msg) {
        // "sync_failed" resets the sync UI the same way a finished sync does, without the done
        // toast. Any other failure type only shows the message.
        switch (type) {
            case "sync_failed":
                mBinding.lavSync.pauseAnimation();
                zeroCount = 0;
                needShowSync = false;
                mBinding.cvSync.setEnabled(true);
                showToast(msg);
                break;
            default:
                showToast(msg);
                break;
        }
    }


    private boolean refreshDeviceCache(BluetoothGatt mBluetoothGatt) {
        if (mBluetoothGatt != null) {
            try {
                BluetoothGatt gatt = mBluetoothGatt;
                Method[] methods = gatt.getClass().getDeclaredMethods();
                Method connectMethod = null;
                for (Method m : methods) {
                    if ("connect".equalsIgnoreCase(m.getName())) {
                        Class[] parameters = m.getParameterTypes();
                        if (parameters != null && parameters.length > 0 && "int".equalsIgnoreCase(parameters[0].getName())) {
                            connectMethod = m;
                        }
                    }
                }
                if (connectMethod != null) {
                    connectMethod.invoke(gatt);
                }
                Log.d("wu","refreshDeviceCache-->清理本地的BluetoothGatt 的缓存成功");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("wu", "refreshDeviceCache-->清理本地清理本地的BluetoothGatt缓存失败");
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes every touch, so the screen ignores input while the spot
        // animation runs.
        if (isSpotAnimLoading) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Turning the flag on also schedules it to switch off after 2400 ms, so touch input comes back
     * even if no one calls this with false.
     */
    public void setSpotAnimLoading(boolean spotAnimLoading) {
        isSpotAnimLoading = spotAnimLoading;
        if (spotAnimLoading) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> isSpotAnimLoading = false, 2400);
        }
    }
}
