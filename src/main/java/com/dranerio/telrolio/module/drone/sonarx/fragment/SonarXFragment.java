/*
 * Drives a live fishing-sonar screen: it builds a detector manager for the live feed and a record
 * manager for replays, both drawing into the same detector view, and shows their readings in
 * depth, temperature, battery and Wi-Fi readouts. View-model LiveData drives the actions:
 * connecting or disconnecting, starting or stopping a recording, the fish filter, GPS input and
 * map visibility. Connection status arrives through the detector listener callbacks, and a
 * five-second timer asks for a reconnect after certain disconnect codes. While a mission runs,
 * fish readings can post handler messages that create a map marker at the drone position and
 * capture the sonar view six seconds later.
 */
package com.dranerio.telrolio.module.drone.sonarx.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.rentevex.fishing.detector.external.FishingDetectorData;
import com.rentevex.fishing.detector.external.FishingDetectorFishData;
import com.rentevex.fishing.detector.external.FishingDetectorListener;
import com.rentevex.fishing.detector.external.FishingDetectorManager;
import com.rentevex.fishing.detector.external.FishingRecordManager;
import com.rentevex.fishing.detector.external.FishingRecordListener;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brinoro.Define;
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.mission.catchxpro.MulPProMiss;
import com.brinoro.mission.catchxpro.RegionProMiss;
import com.brinoro.mission.catchxpro.TerrainMission;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSonarBhshBinding;
import com.dranerio.telrolio.module.drone.catchx.event.RemoveSonarViewEvent;
import com.dranerio.telrolio.module.drone.catchx.event.SonarModeEvent;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.db.room.DeviceDatabase;
import com.dranerio.telrolio.module.drone.db.room.SonarMapRecord;
import com.dranerio.telrolio.module.drone.db.room.SonarMapRecordDao;
import com.dranerio.telrolio.module.drone.service.SonarSimulationService;
import com.dranerio.telrolio.module.drone.sonarx.event.DeepEvent;
import com.dranerio.telrolio.module.drone.sonarx.event.SonarXSettingEvent;
import com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.StorageUtils;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * 当前Fragment只有在onResume后方可进行UI操作，离线数据创建标记点操作除外
 */

public class SonarXFragment extends BaseHardwareFragment<FragmentSonarBhshBinding>
        implements FishingDetectorListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener, NetworkUtils.OnNetworkStatusChangedListener,
        View.OnTouchListener {

    /**
     * Log tag shared by all log calls in this fragment.
     */
    private static final String TAG = "SonarXFragment";

    // 创建一个下栓点的消息
    private static final int MESSAGE_CREATE_POINT = 100;
    // 创建完下栓点的标记点之后,获取当时声呐的消息,截图保存
    private static final int MESSAGE_TAKE_PHOTO = 103;


    /**
     * Set true by onSonarConnected and onSonarOpened, and false by onSonarDisConnected,
     * onSonarClosed and onError; the reconnect timer and showWifiStatus read it.
     */
    public boolean sonarConnectState;

    /**
     * Created in initFdManager and shared through the shared view model; live sonar frames and
     * connection callbacks come through this manager.
     */
    public FishingDetectorManager mDetectorManager;

    /**
     * Replay counterpart to the detector manager; it draws into the same view and feeds its
     * readings back through onReceiveData.
     */
    public FishingRecordManager mRecordManager;

    private CatchXSharedViewModel mSharedViewModel;
    private SonarXViewModel mViewModel;

    /**
     * True for access-point mode, false for station mode; it is passed to connect() and picks the
     * Wi-Fi icon in showWifiStatus.
     */
    private boolean isWifiAp;

    /**
     * Raw SSID from WifiManager, refreshed at init and whenever the network changes to Wi-Fi; the
     * connect observer matches substrings against it.
     */
    private String ssid;

    /**
     * Cache of saved sonar markers; the create-point handler reloads it from the database before
     * each proximity check.
     */
    private List<SonarPoint> sonarPointList;

    /**
     * Subscription of the five-second reconnect timer, kept so onDestroy can dispose it.
     */
    private Disposable mDisposable;

    /**
     * Last code from onSonarDisConnected; the timer retries only for the codes listed in its
     * switch.
     */
    private int disconnectCode;

    /**
     * Backs getInstance; onDestroy clears it so the next call creates a new fragment.
     */
    private static SonarXFragment mSonarXFragment;

    private SonarMapRecordDao mSonarMapRecordDao;

    /**
     * Record being built between a successful startRecord and the matching stopRecord; it is null
     * when no recording is pending.
     */
    private SonarMapRecord mSonarMapRecord;

    /**
     * Paths of the current recording's three files, set when recording starts; all share one
     * millisecond timestamp as file name.
     */
    private String sonarPath;

    private String mapPath;

    private String gpsPath;

    /**
     * Lazily creates a single shared instance; it is not synchronized, so it is meant to be called
     * from one thread.
     */
    public static SonarXFragment getInstance() {
        if (mSonarXFragment == null) {
            mSonarXFragment = new SonarXFragment();
        }
        return mSonarXFragment;
    }

    public SonarXFragment() {
        // Required empty public constructor
    }

    /**
     * Work mode read from the launching intent in initView; it decides AP versus station mode,
     * which controls show, and what quitSonar does.
     */
    public WORKFLAG mWorkFlag;

    /**
     * Deepest whole-number depth seen while sonar drawing is on, in the unit shown on screen; it
     * is reset to 1 when a recording starts and stored with the record when it stops.
     */
    private int maxDeep = 1;

    @Override
    protected void initViewModel() {
        // Both view models are activity-scoped, so other fragments of the same activity see the
        // same LiveData.
        mSharedViewModel = getActivityScopeViewModel(CatchXSharedViewModel.class);
        mViewModel = getActivityScopeViewModel(SonarXViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout gets the sonar view model and a ClickProxy as its two binding variables; the
        // proxy's methods are the layout's click handlers.
        return new DataBindingConfig(R.layout.fragment_sonar_bhsh, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    @Override
    protected void init() {
        // The order matters: the SSID is read before the connect observer can use it, and initView
        // creates the managers that the observers call.
        initNetwork();
        initView();
        interval();
        initObserver();

    }

    private void initNetwork() {
        NetworkUtils.registerNetworkStatusChangedListener(this);
        getWifiSSID();
    }

    protected void initView() {
        mBinding.sbSensitive.setOnSeekBarChangeListener(this);
        mBinding.showFish.setOnCheckedChangeListener(this);
        // Simulation is switched off on every init, so onReceiveData takes the live-data branch
        // until something turns it on again.
        TelrolioApp.pref.setSonarSimulate(false);

        // 根据工程管理传的标志， 设置声呐显示的Mode
        Bundle bundle = getActivity().getIntent().getExtras();
        // Precondition: the activity intent must carry a nested "bundle" extra holding a WORKFLAG
        // under "selectFlag"; if it is missing, the chained calls throw.
        Bundle b1 = bundle.getBundle("bundle");
        mWorkFlag = (WORKFLAG) b1.getSerializable("selectFlag");

        initFdManager();
        initFrManager();
        initDb();
        mBinding.ivSensitive.setNum(TelrolioApp.pref.getSonarSensitivity() + "");
        mBinding.showFish.setChecked(TelrolioApp.pref.getSonarShowFish());
        mBinding.sbSensitive.setProgress(TelrolioApp.pref.getSonarSensitivity());
        mBinding.sbSensitive.invalidate();
        sonarPointList = TelrolioDBManager.getInstance().getAllSoanrPoint();

        // Sets the first mode guess; work flags other than these two leave isWifiAp at its default
        // of false.
        if(mWorkFlag == WORKFLAG.WORK_SONAR_BOHAI){
            isWifiAp = true;
        }else if(mWorkFlag == WORKFLAG.WORK_CATCHXPRO){
            isWifiAp = false;
        }

        mViewModel.setSonarMode(isWifiAp);

        // Touches on the container are consumed by onTouch so they do not reach the views behind
        // it.
        mBinding.rlcontaner.setOnTouchListener(this);
    }

    private void initObserver() {
        // This observer and the recordSonar one are tied to the fragment's lifecycle. They are
        // removed when the fragment is destroyed.
        mViewModel.sonarB.observe(this, aBoolean -> {
            if (aBoolean) {
                Log.i(TAG, "正在连接-渤海设备");
                // 如果是渤海设备 要切换到AP模式
                if (mWorkFlag == WORKFLAG.WORK_SONAR_BOHAI) {
                    isWifiAp = true;

                } else {

                    if (mWorkFlag == WORKFLAG.WORK_CATCHXPRO) {
                        //判断ssid
                        if (!TextUtils.isEmpty(ssid)) {
                            // contains() is used because getSSID returns the name wrapped in
                            // quotes; for example "RIP-01" in quotes still matches and gives AP
                            // mode. An SSID that matches no prefix leaves isWifiAp unchanged.
                            if (ssid.contains("RIP-") || ssid.contains("PLK-")) {
                                // 进入分站模式
                                isWifiAp = true;
                            } else if (ssid.contains("IN-")) {
                                // 进入Sta 模式
                                isWifiAp = false;
                            }
                        }
                    }
                }

                mDetectorManager.connect(isWifiAp);


            } else {
                mDetectorManager.disconnect();
            }
        });

        // The connect request is made only after the sonarB observer is registered, so a value it
        // publishes reaches the connect logic.
        mViewModel.connectSonarX(true);

        // Only CATCHXPRO mode reacts to show/hide requests; in BOHAI mode the controls are shown
        // by onSonarOpened instead.
        mViewModel.sonarShowB.observe(this, aBoolean -> {
            if (mWorkFlag == WORKFLAG.WORK_CATCHXPRO) {
                if (aBoolean) {
                    mBinding.ivSensitive.setVisibility(View.VISIBLE);
                    mBinding.imageSetting.setVisibility(View.VISIBLE);

                    // The seek bar follows the sensitivity toggle state kept on ivSensitive, which
                    // ClickProxy.checkSensitivity flips.
                    if (mBinding.ivSensitive.isConnect_state()) {
                        mBinding.sbSensitive.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.sbSensitive.setVisibility(View.GONE);
                    }

                    mBinding.rlSonarTop.setVisibility(View.VISIBLE);
                    mBinding.tvConnectState.setTextSize(15);
                } else {
                    mBinding.sbSensitive.setVisibility(View.GONE);
                    mBinding.ivSensitive.setVisibility(View.GONE);
                    mBinding.imageSetting.setVisibility(View.GONE);
                    mBinding.rlSonarTop.setVisibility(View.GONE);
                    mBinding.tvConnectState.setTextSize(10);
                    mBinding.disconnectLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        mViewModel.recordSonar.observe(this, aBoolean -> {
            if (aBoolean) {
                // Recording applies only to a terrain mission; any other mission, or none, ignores
                // the start request.
                if(Define.getIns().missins == null) return;
                if(!(Define.getIns().missins instanceof TerrainMission)) return;

                String timeStamp = String.valueOf(System.currentTimeMillis());// 作为文件名
                List<Point> wPList =     ((TerrainMission)Define.getIns().missins).getWorkPoints();
                double latitude,longitude;

                // The record's position is the last work point of the mission, or the drone's
                // current position when the mission has no work points.
                if(wPList != null && wPList.size() > 0){
                    latitude = wPList.get(wPList.size()-1).latitude();
                    longitude = wPList.get(wPList.size()-1).longitude();
                }else{
                    latitude = Define.getIns().uavCatchx.pos.getLatitude();
                    longitude = Define.getIns().uavCatchx.pos.getLongitude();
                }

                // All three files share one timestamp name in sibling folders, for example
                // bohai/sonar/1700000000000 and bohai/map/1700000000000; the files are created
                // first so startRecord gets existing paths.
                String rootPath = PathUtils.getExternalAppFilesPath() + File.separator + "bohai" + File.separator;
                sonarPath = rootPath + "sonar" + File.separator + timeStamp;
                gpsPath = rootPath + "gps" + File.separator + timeStamp;
                mapPath = rootPath + "map" + File.separator + timeStamp;

                // 根据路径构建文件
                FileUtils.createOrExistsFile(sonarPath);
                FileUtils.createOrExistsFile(gpsPath);
                FileUtils.createOrExistsFile(mapPath);

                boolean result = mDetectorManager.startRecord(new File(sonarPath), new File(gpsPath), new File(mapPath));

                // The depth maximum restarts at 1 for each recording, even when startRecord fails.
                maxDeep = 1;

                if (result){
                    Calendar c = Calendar.getInstance();
                    mSonarMapRecord = new SonarMapRecord();
                    mSonarMapRecord.latitude = latitude;
                    mSonarMapRecord.longitude = longitude;
                    // Calendar.MONTH counts from zero, so the +1 stores 1 to 12; March gives 2 + 1
                    // = 3.
                    mSonarMapRecord.month = c.get(Calendar.MONTH) + 1;
                    mSonarMapRecord.filePath = mapPath;
                }
            }
            else {

                // stopRecord is called on every false value; a record is saved only when the stop
                // succeeds and a start had built a pending record, and it is then cleared so it is
                // not inserted twice.
                boolean result = mDetectorManager.stopRecord();

                if(result){
                    if(mSonarMapRecord != null){
                        mSonarMapRecord.maxDeep = maxDeep;
                        mSonarMapRecordDao.insertMapRecord(mSonarMapRecord);
                        mSonarMapRecord = null;
                    }
                }
            }
        });

        // 切换鱼情查看模式
        mViewModel.fishFilter.observe(this, aBoolean -> {
            // Fish model 2 is used when the filter is on and 1 when it is off, applied to replay
            // and live alike; nothing is set while the record manager is null.
            if (aBoolean) {
                if (mRecordManager != null) {
                    mRecordManager.setFishModel(2);
                    mDetectorManager.setFishModel(2);
                }
            }
            else {
                if (mRecordManager != null) {
                    mRecordManager.setFishModel(1);
                    mDetectorManager.setFishModel(1);
                }
            }
        });

        // Each GPS fix from the view model goes to the detector manager.
        mViewModel.mGpsData.observe(this, mapboxGpsData -> {
            mDetectorManager.addGpsData(mapboxGpsData);
        });

        // True means the map takes the screen, so the sonar status, control and info panels hide;
        // quitSonar sets it in CATCHXPRO mode.
        mSharedViewModel.mapStatus.observe(this, aBoolean -> {
            if (aBoolean) {
                mBinding.statusLayout.setVisibility(View.GONE);
                mBinding.controlLayout.setVisibility(View.GONE);
                mBinding.infoLayout.setVisibility(View.GONE);
            } else {
                mBinding.statusLayout.setVisibility(View.VISIBLE);
                mBinding.controlLayout.setVisibility(View.VISIBLE);
                mBinding.infoLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initDb() {
        // The DAO is taken once and reused to insert map records when recording stops.
        mSonarMapRecordDao = DeviceDatabase.getInstance(getActivity()).sonarMapRecordDao();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onStart() {
        super.onStart();

        Log.d(TAG, "  onStart");
        // The isRegistered guard avoids a second registration, which EventBus rejects with an
        // exception; onStop removes it, so events arrive only while started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "  onPause");

        // The managers are torn down only when the activity is finishing; otherwise they survive a
        // pause and onDestroy just detaches the listener.
        if(getActivity().isFinishing()){
            mDetectorManager.onDestroy();
            mRecordManager.onDestroy();
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "  onStop");
        // Stopping clears the drawn frames and resets reservedValue to 0, so the view starts empty
        // when it comes back.
        mBinding.vDetector.clearFrames();
        mBinding.vDetector.reservedValue = 0;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(DeepEvent event) {
        // The depth unit comes from the event; onReceiveData reads the stored preference for its
        // own readouts.
        mDetectorManager.setDepthUnitType(event.unitType);
    }

    @Subscribe
    public void onEvent(RemoveSonarViewEvent event) {
        mDetectorManager.resetMapView();
    }

    @Subscribe
    public void onEvent(SonarModeEvent event) {
        // Both depth radii are set again before each frequency switch, then the mode is saved so
        // onSonarOpened applies the same frequency on the next open.
        mDetectorManager.setLowDepthRadius(1.3f);
        mDetectorManager.setHighDepthRadius(0.8f);
        // Mode 1 selects low frequency; any other value selects high frequency.
        if (event.mode == 1) {
            mDetectorManager.setLowFreq();
        } else {
            mDetectorManager.setHighFreq();
        }

        TelrolioApp.pref.setSonarMode(event.mode);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // The SSID is read only on Wi-Fi connections; other network types leave the previous
        // value.
        if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            getWifiSSID();
        }
    }

    private void getWifiSSID() {
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Overwrites the field used by the connect observer for mode selection.
        ssid = wifiInfo.getSSID();
    }

    public void initFdManager() {
        mDetectorManager = new FishingDetectorManager(getActivity());
        // The manager is handed to the shared view model so other screens can use the same
        // instance; setFdManagerStatus(true) follows once it is set up.
        mSharedViewModel.setFishingDetectorManager(mDetectorManager);
        mDetectorManager.setFishingDetectorListener(this);
        mDetectorManager.setFishingDetectorView(mBinding.vDetector);
        mDetectorManager.setMinDepth(1.2f);
        mDetectorManager.setAlarmResId(R.raw.fish_alarm);
        mDetectorManager.setFishDrawableResId(R.mipmap.ic_sonar_fish_small,
                R.mipmap.ic_sonar_fish_medium, R.mipmap.ic_sonar_fish_large);
        mDetectorManager.setLeftDepthScale(true);
        // Unit and fish display come from stored preferences so the screen starts with the user's
        // last choices.
        mDetectorManager.setDepthUnitType(TelrolioApp.pref.getSonarUnitDept());
        mDetectorManager.setShowFish(TelrolioApp.pref.getSonarShowFish());
        mSharedViewModel.setFdManagerStatus(true);
    }

    private void initFrManager() {
        mRecordManager = new FishingRecordManager();
        mRecordManager.setLeftDepthScale(true);
        mSharedViewModel.setFishingRecordManager(mRecordManager);
        // Replays draw into the same detector view as live data.
        mRecordManager.setFishingDetectorView(mBinding.vDetector);
        mRecordManager.setFishingRecordListener(new FishingRecordListener() {
            @Override
            public void onReceiveData(List<FishingDetectorData> list) {
                // The replay reports a segment; the readouts show its last reading.
                if (!list.isEmpty()) {
                    SonarXFragment.this.onReceiveData(list.get(list.size() - 1));
                }
            }

            @Override
            public void onFinishPlay() {
            }

            @Override
            public void onPausePlay() {
            }

            @Override
            public void onLoadFinish() {
                // Message 200 makes the handler start playback, but only while the fragment is
                // resumed.
                handler.sendEmptyMessage(200);
            }

            @Override
            public void onError(int code) {
            }
        });
        mRecordManager.setMinDepth(1.2f);
        mRecordManager.setFishDrawableResId(R.mipmap.ic_sonar_fish_small,
                R.mipmap.ic_sonar_fish_medium, R.mipmap.ic_sonar_fish_large);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every progress change is applied at once; showProgressChanged ignores other seek bars
        // and a value of 0.
        showProgressChanged(seekBar, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Applies the final position again when the drag ends.
        showProgressChanged(seekBar, seekBar.getProgress());
    }

    private void showProgressChanged(SeekBar seekBar, int val) {
        // A value of 0 is skipped, so sensitivity never drops below 1; a valid value goes to both
        // managers, the preference and the indicator label.
        if (seekBar.getId() == R.id.sb_sensitive && val > 0) {
            mDetectorManager.setSensitivity(val);
            mRecordManager.setSensitivity(val);
            TelrolioApp.pref.setSonarSensitivity(val);
            mBinding.ivSensitive.setCalibration(val + "");
        }
    }

    /**
     * @desc 定时查看是否连接
     */
    public void interval() {
        // Ticks every 5 seconds on the main thread; each tick asks for a reconnect only when
        // disconnected, the last code is one of those listed, and the fragment is resumed, so a
        // backgrounded screen does not reconnect.
        Observable.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (sonarConnectState) {
                            return;
                        }
                        // Codes not listed leave the sonar disconnected until something else
                        // connects it.
                        switch (disconnectCode) {
                            case 10001:
                            case 10002:
                            case 10003:
                            case 10004:
                            case 10006:
                            case 10008:
                                if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                                    return;
                                }
                                Log.d(TAG, "reconnect->" + disconnectCode);
                                mViewModel.connectSonarX(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Applies the fish toggle to live and replay views alike; the preference is stored separately
     * in onCheckedChanged.
     */
    public void setShowFish(boolean b) {
        mDetectorManager.setShowFish(b);
        mRecordManager.setShowFish(b);
    }

    public void setBasicModel(boolean b) {
        // The manager gets the inverted flag. When b is false, the fish box is forced on and
        // locked; setting it checked runs onCheckedChanged, which saves the preference and calls
        // setShowFish(true).
        mDetectorManager.setBasicModel(!b);
        if (!b) {
            mBinding.showFish.setChecked(true);
            mBinding.showFish.setEnabled(false);
        } else {
            mBinding.showFish.setEnabled(true);
        }
    }

    public void setFishAlarm(boolean b) {
        mDetectorManager.setFishAlarm(b);
    }

    public String getSdkVersion() {
        return mDetectorManager.getSdkVersion();
    }

    /***************************************** 声呐状态监听 ******************************************/

    @Override
    public void onSonarConnected() {
        // Called by the detector once the link is up; it sets the background, marks the state
        // connected, reports it to the view model and then asks the device to open.
        Log.d(TAG, "正在连接- 打开渤海 ");
        mDetectorManager.setBgDrawableRes(R.mipmap.bg_sea_sonar);
        sonarConnectState = true;
        mViewModel.setSonarMode(isWifiAp);
        SpUtil.connectOtherDevice(1);
        mViewModel.connectSonarState(true);
        mDetectorManager.open();
    }

    @Override
    public void onSonarDisConnected(int errorCode) {
        Log.d(TAG, "code--->" + errorCode);
        // The code is kept for the reconnect timer; code 10003 also triggers an immediate forced
        // connect.
        disconnectCode = errorCode;
        sonarConnectState = false;
        showWifiStatus();

        if (errorCode == 10003) {
            mDetectorManager.forceConnect();
        }

        if (!TelrolioApp.pref.getSonarSimulate()) {
            mBinding.disconnectLayout.setVisibility(View.VISIBLE);
            mBinding.tvConnectState.setText(R.string.sonar_main_not_connect);
        }

        mBinding.disconnectLayout.setVisibility(View.VISIBLE);
        mBinding.tvConnectState.setText(R.string.sonar_main_not_connect);

        // All readouts go back to placeholders ("--", hidden labels, empty battery at 0%) so no
        // stale values stay on screen.
        mBinding.tvWaterTemperature.setText("--");
        mBinding.waterTemperature.setVisibility(View.GONE);
        mBinding.deep.setVisibility(View.GONE);
        mBinding.tvDeep.setText("--");
        Drawable drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_0);
        mBinding.tvBattery.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mBinding.tvBattery.setText("0%");
        mViewModel.setSonarConnectBySwitchMode(false);
    }

    @Override
    public void onSonarOpened() {
        sonarConnectState = true;
        // Alarm preference values 1 and 2 both turn the fish alarm on; value 2 also allows markers
        // to be created in onReceiveData.
        setFishAlarm(TelrolioApp.pref.getSonarAlarm() == 1 || TelrolioApp.pref.getSonarAlarm() == 2);
        mViewModel.setFishFilter(TelrolioApp.pref.getSonarFilterSamllFish());
        mDetectorManager.setShowFish(TelrolioApp.pref.getSonarShowFish());
        setBasicModel(TelrolioApp.pref.getSoanrModelView());
        mViewModel.setSonarConnectBySwitchMode(true);
        showWifiStatus();
        // Sensitivity is pushed again on each open, to both managers, from the stored preference.
        mDetectorManager.setSensitivity(TelrolioApp.pref.getSonarSensitivity());
        mRecordManager.setSensitivity(TelrolioApp.pref.getSonarSensitivity());
        // Frequency uses the same rule as SonarModeEvent: mode 1 is low, anything else is high.
        if (TelrolioApp.pref.getSonarMode() == 1) {
            mDetectorManager.setLowFreq();
        } else {
            mDetectorManager.setHighFreq();
        }

        // 打开软件强制打开声呐画面
        if (mWorkFlag == WORKFLAG.WORK_SONAR_BOHAI) {
            mBinding.disconnectLayout.setVisibility(View.GONE);
            mBinding.imageSetting.setVisibility(View.VISIBLE);
            if (mBinding.ivSensitive.isConnect_state()) {
                mBinding.sbSensitive.setVisibility(View.VISIBLE);
            } else {
                mBinding.sbSensitive.setVisibility(View.GONE);
            }

            mBinding.rlSonarTop.setVisibility(View.VISIBLE);
            mBinding.tvConnectState.setTextSize(15);
        }
    }

    @Override
    public void onSonarClosed() {
        sonarConnectState = false;
        showWifiStatus();
    }

    @Override
    public void onDisconnected() {

    }

    private void showWifiStatus() {
        // Three icon states: the AP signal level from the RSSI helper, a fixed full icon in
        // station mode, or the off icon when disconnected.
        if (sonarConnectState) {
            if (isWifiAp) {
                int level = CommonUntil.getWifiRssi(mContext);
                mBinding.ivWifi.setImageResource(R.drawable.level_wifi);
                mBinding.ivWifi.setImageLevel(level);
            } else {
                mBinding.ivWifi.setImageResource(R.mipmap.nav_wifi_4);
            }
        } else {
            mBinding.ivWifi.setImageResource(R.mipmap.ic_wifi_off);
        }
    }

    @Override
    public void onHighFreq() {
        Log.d(TAG, "onHighFreq");
    }

    @Override
    public void onLowFreq() {
        Log.d(TAG, "onLowFreq");
    }


    public void startSonarSimulate(boolean b) {
        // true loads and then plays the replay file (through onLoadFinish and message 200); false
        // pauses playback.
        if (b) {
            readSimulationFile();
        } else {
            mRecordManager.pause();
        }
    }

    private void readSimulationFile() {
        File fishFile = new File(PathUtils.getExternalAppFilesPath() + File.separator + "bohai_simulation");
        File gpsFile = new File(PathUtils.getExternalAppFilesPath() + File.separator + "bohai_simulation_gps");
        // Both files must exist, but only the fish file is passed to loadRecord; when either is
        // missing, a toast appears and the simulation service is started.
        if (fishFile.exists() && gpsFile.exists()) {
            Log.d(TAG, "loadRecord--->" + mRecordManager.loadRecord(fishFile));
        } else {
            ToastUtils.showShort("读取文件失败，请稍后重试");
            mContext.startService(new Intent(mContext, SonarSimulationService.class));
        }
    }

    @Override
    public void onReceiveData(FishingDetectorData data) {
        // Any reading, live or replayed, hides the disconnect overlay.
        mBinding.disconnectLayout.setVisibility(View.GONE);

        // In simulation the wifi and battery readouts are fixed to full and the temperature is
        // fixed at 18.0 °C, shown as 64.4 °F in Fahrenheit mode.
        if (TelrolioApp.pref.getSonarSimulate()) {
            mBinding.ivWifi.setImageResource(R.mipmap.nav_wifi_4);
            Drawable drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_5);
            mBinding.tvBattery.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mBinding.tvBattery.setText("100%");
            float depth = data.getDepth();
            // Locale.ENGLISH keeps '.' as the decimal mark, which the parseDouble further down
            // depends on.
            String depth_str = String.format(Locale.ENGLISH, "%.1f",
                    TelrolioApp.pref.getSonarUnitDept() != 0 ? distanceUnitM2Ft(depth) : depth);
            String temp_str = String.format(Locale.ENGLISH, "%.1f",
                    TelrolioApp.pref.getSonarUnitTemperature() != 0 ? tempUnitC2F(18.0f) : 18.0F);
            mBinding.tvDeepUnit.setText(TelrolioApp.pref.getSonarUnitDept() != 0 ? "ft" : "m");
            mBinding.tvWaterTemperatureUnit.setText(TelrolioApp.pref.getSonarUnitTemperature() != 0 ? "\u2109" : "\u00b0C");
            mBinding.tvDeep.setText(depth_str);
            mBinding.tvWaterTemperature.setText(temp_str);

        } else {

            float depth = data.getDepth();
            float temp = data.getTemp();
            String depth_str = String.format(Locale.ENGLISH, "%.1f",
                    TelrolioApp.pref.getSonarUnitDept() == 0 ? depth : distanceUnitM2Ft(depth));
            String temp_str = String.format(Locale.ENGLISH, "%.1f",
                    TelrolioApp.pref.getSonarUnitTemperature() != 0 ? tempUnitC2F(temp) : temp);
            mBinding.tvDeepUnit.setText(TelrolioApp.pref.getSonarUnitDept() == 0 ? "m" : "ft");
            mBinding.tvWaterTemperatureUnit.setText(TelrolioApp.pref.getSonarUnitTemperature() == 0 ? "\u00b0C" : "\u2109");
            int battery = data.getBattery();
            Drawable drawable;
            // Battery thresholds are strict: 85 gives level 5, 60 gives level 3, and 1 or below
            // gives the empty icon.
            if (battery > 80) {
                drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_5);
            } else if (battery > 60) {
                drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_4);
            } else if (battery > 40) {
                drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_3);
            } else if (battery > 20) {
                drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_2);
            } else if (battery > 1) {
                drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_1);
            } else {
                drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_0);
            }
            mBinding.tvBattery.setCompoundDrawablesWithIntrinsicBounds
                    (drawable, null, null, null);
            mBinding.tvBattery.setText(String.valueOf(data.getBattery()) + "%");
            mBinding.tvDeep.setText(depth_str);
            mBinding.deep.setVisibility(View.VISIBLE);
            mBinding.deep.setText(depth_str + (TelrolioApp.pref.getSonarUnitDept() != 0 ? "ft" : "m"));

            // The alarm range is checked against the raw depth from the data, not the converted
            // string; depths outside the stored range turn the readouts red.
            if (depth >= TelrolioApp.pref.getSonarMinDeepAlarm() &&
                    depth <= TelrolioApp.pref.getSonarMaxDeepAlarm()) {
                mBinding.tvDeep.setTextColor(Color.WHITE);
                mBinding.deep.setTextColor(Color.WHITE);
                mBinding.tvDeepUnit.setTextColor(Color.WHITE);
            } else {
                mBinding.tvDeep.setTextColor(Color.RED);
                mBinding.deep.setTextColor(Color.RED);
                mBinding.tvDeepUnit.setTextColor(Color.RED);
            }

            // Rounds the shown depth up, for example "2.3" becomes 3; it is tracked only while
            // sonarDrawStatus is true.
            int currentDeep = (int) Math.ceil(Double.parseDouble(depth_str));
            if (mViewModel.sonarDrawStatus.getValue() != null) {
                if (mViewModel.sonarDrawStatus.getValue().booleanValue()) {
                    if (maxDeep < currentDeep) {
                        maxDeep = currentDeep;
                    }
                }
            }

            mBinding.tvWaterTemperature.setText(temp_str);
            mBinding.waterTemperature.setVisibility(View.VISIBLE);
            mBinding.waterTemperature.setText(temp_str + (TelrolioApp.pref.getSonarUnitTemperature() != 0 ? "\u2109" : "\u00b0C"));

            // 利用鱼群信息终端打标记点
            List<FishingDetectorFishData> mFishList = data.getFishList();


            // mFishList.size() > 0 下栓点
            if (mFishList != null && mFishList.size() > 0) {
                if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                    if (TelrolioApp.pref.getSonarAlarm() == 2) {
                        if (Define.getIns().missins instanceof TerrainMission
                                || Define.getIns().missins instanceof RegionProMiss
                                || Define.getIns().missins instanceof MulPProMiss) {
                            // With the filter on, one create message is posted for each fish whose
                            // type is not 1; with it off, a single message is posted per reading.
                            if (mViewModel.fishFilter.getValue().booleanValue()) {
                                for (FishingDetectorFishData fishingDetectorFishData : mFishList) {
                                    if (fishingDetectorFishData.getFishType() != 1) {
                                        /**
                                         *  触发标记点创建
                                         */
                                        handler.sendEmptyMessage(MESSAGE_CREATE_POINT);
                                    }
                                }

                            } else {
                                handler.sendEmptyMessage(MESSAGE_CREATE_POINT);
                            }
                        }
                    }
                }
            }

        }

    }

    public void setWifiToMode(boolean b) {
        if (b) {
            // true switches the device to AP mode; false switches it to station mode with the
            // saved account name as SSID and a fixed password.
            mDetectorManager.setWifiToAp();
        } else {
            String ssid = TelrolioApp.pref.getSonarAccount();
            String password = "12345678";
            mDetectorManager.setWifiToSta(ssid, password);
        }
    }


    @Override
    public void onError(int i) {
        // Errors mark the sonar disconnected but leave disconnectCode as it was, so the timer
        // retries based on the last disconnect code.
        sonarConnectState = false;
        toast("错误代码：" + i);
    }


    public boolean isConnectSonar() {
        return sonarConnectState;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initNetwork.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the reconnect timer; without this, its ticks would keep running after the fragment
        // is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // A manager kept alive (the activity was not finishing) no longer reports to this fragment.
        if (mDetectorManager != null) {
            mDetectorManager.setFishingDetectorListener(null);
        }

        // Clears the singleton so getInstance builds a new fragment next time.
        mSonarXFragment = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.showFish://显示鱼类
                // The preference is saved before the setting is applied, so onSonarOpened and
                // initFdManager restore it later.
                TelrolioApp.pref.setSoanrShowFish(isChecked);
                setShowFish(isChecked);
                break;
            default:
                break;
        }
    }


    // 截图
    public void screenshot(SurfaceView surfaceView, String name) {
        //创建一个与屏幕相同大小的缓存区
        Bitmap bitmap =
                Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(),
                    Bitmap.Config.ARGB_8888);
        // PixelCopy needs API 24, so on older devices no image is captured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                PixelCopy.request(surfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override
                    public void onPixelCopyFinished(int copyResult) {
                        // The bitmap is screen-sized, so a smaller surface is scaled into it; only
                        // a successful copy is saved, under the sonar image folder with the given
                        // name.
                        if (copyResult == PixelCopy.SUCCESS) {
                            CommonUntil.saveImageToGallery(StorageUtils.getSonarImageDirectory(getActivity()).getAbsolutePath(), bitmap, name);
                            Log.i("gyx", "SUCCESS ");
                        } else {
                            Log.i("gyx", "FAILED");
                        }
                    }

                }, new Handler());
            } catch (Exception e) {

            }

        }
    }

    // 创建标记点
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages arriving while the fragment is not resumed are dropped, including delayed
            // screenshots and replay starts.
            if (!isResumed()) {
                return true;
            }
            switch (msg.what) {
                case MESSAGE_CREATE_POINT:
                    Log.d(TAG, "MESSAGE_CREATE_POINT");
                    // 处理标记点的过程函数
                    SonarPoint sonarPoint = new SonarPoint();
                    sonarPoint.setSonar_lot(String.valueOf(Define.getIns().uavCatchx.pos.getLongitude()));
                    sonarPoint.setSonar_lat(String.valueOf(Define.getIns().uavCatchx.pos.getLatitude()));
                    sonarPoint.setSonar_version(mDetectorManager.getSdkVersion());
                    sonarPoint.setCustomerId(SpUtil.getCustomerId());
                    sonarPoint.setSerialNum(UUID.randomUUID().toString());
                    sonarPoint.setSonar_save_time(String.valueOf(System.currentTimeMillis() / 1000));
                    // The list is reloaded from the database before checking, so points saved
                    // elsewhere count too.
                    sonarPointList = TelrolioDBManager.getInstance().getAllSoanrPoint();
                    //如果5米范围内已有标记点则不创建
                    for (SonarPoint sd : sonarPointList) {
                        // Any saved point within 5 of the current position cancels creation; for
                        // example, a point 4.2 away stops it, while one 6 away does not.
                        LatLng lat = new LatLng(Double.parseDouble(sd.getSonar_lat()), Double.parseDouble(sd.getSonar_lot()));
                        double sourceDistance = Define.distance(Define.getIns().uavCatchx.pos, lat);
                        // 距离当前点位不超过5米不能添加点
                        if (sourceDistance <= 5) {
                            return true;
                        }
                    }
                    if (Define.getIns().missins != null) {
                        // The mission decides whether the point is accepted; only then is the
                        // point added to the cache and a screenshot scheduled 6000 ms later,
                        // carrying the point in obj.
                        if (Define.getIns().missins.createSonarPoint(sonarPointList, sonarPoint)) { //创建标记点
                            sonarPointList.add(sonarPoint);
                            Message changeSonarText = Message.obtain();
                            changeSonarText.what = MESSAGE_TAKE_PHOTO;
                            changeSonarText.obj = sonarPoint;
                            handler.sendMessageDelayed(changeSonarText, 6000);

                        }
                    }
                    break;


                case MESSAGE_TAKE_PHOTO:
                    //  拍摄完成 截图声呐画面并保存到本地
                    Log.d(TAG, "MESSAGE_TAKE_PHOTO");
                    SonarPoint sd = (SonarPoint) msg.obj;
                    // The container is redrawn before the surface is copied; the image is saved as
                    // "<serial>.jpg" so it matches the marker.
                    mBinding.rlcontaner.invalidate();// 刷新视图
                    String saveName = sd.getSerialNum() + ".jpg";
                    screenshot(mBinding.vDetector, saveName);

                    break;
                case 200:
                    // Sent by onLoadFinish, so playback starts once a replay file has loaded.
                    mRecordManager.play();
                    break;
            }
            return false;
        }
    });

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the container.
        return true;
    }

    public class ClickProxy {
        /**
         * In CATCHXPRO mode quitting only shows the map (the mapStatus observer hides the sonar
         * panels); otherwise it stops recording, closes the activity and sets portrait
         * orientation.
         */
        public void quitSonar() {
            if (mWorkFlag == WORKFLAG.WORK_CATCHXPRO) {
                mSharedViewModel.setMapStatus(true);
            } else {
                mDetectorManager.stopRecord();
                getActivity().finish();
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        public void checkSensitivity() {
            // Flips the sensitivity flag and copies it to the indicator, whose state later decides
            // whether the seek bar shows.
            mViewModel.sensitivityVisible.set(!mViewModel.sensitivityVisible.get());
            mBinding.ivSensitive.setConnect_state(mViewModel.sensitivityVisible.get());
        }

        public void toSetting() {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            SonarXSettingFragment fragment = new SonarXSettingFragment();
            fragment.setFlag(mWorkFlag);
            // The settings fragment is added over this one in the settings frame with a fade; the
            // back-stack entry lets Back remove it, and the posted event reports that settings are
            // open.
            fragmentTransaction.add(R.id.soanrxsettframe, fragment);
            // 设置fragment的切入动画
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            EventBus.getDefault().post(new SonarXSettingEvent(true));
        }
    }


    /**
     * 距离单位换算：米转英尺
     */
    private float distanceUnitM2Ft(float size) {
        // Divides by the length of a foot in metres, for example 3.0 / 0.3048 = 9.84.
        return size / 0.3048f;
    }

    private float tempUnitC2F(float size) {
        // Standard Celsius to Fahrenheit conversion, for example 18.0 * 1.8 + 32 = 64.4.
        return size * 1.8f + 32.0f;
    }


}
