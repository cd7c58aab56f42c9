/*
 * Displays live sonar readings (depth, water temperature, battery, depth scale, river image and
 * fish symbols) and reacts to fish alarms while a CatchX drone or standalone sonar session runs.
 * The sonar SDK callbacks feed SonarViewModel setters, and observers of that view model redraw the
 * binding's views. Fish alarms are turned into Handler messages that vibrate, save a geotagged
 * SonarPoint plus a screenshot of the sonar view, or reload the saved point list. init must run
 * initArgument first, because selectFlag (CATCHXPRO or not) decides the runtime environment, the
 * Wi-Fi mode preference and which views are shown. A simulation mode swaps the real data stream
 * for a simulated one and swaps it back when turned off.
 */
package com.dranerio.telrolio.module.drone.sonar.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentTransaction;

import com.aliyun.svideo.base.utils.FastClickUtil;
import com.blankj.utilcode.util.ConvertUtils;
import com.brinoro.Define;
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.mission.catchxpro.MulPProMiss;
import com.brinoro.mission.catchxpro.RegionProMiss;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSonarBinding;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.sonar.SonarManager;
import com.dranerio.telrolio.module.drone.sonar.viewmodel.SonarViewModel;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.StorageUtils;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;
import com.quarolix.lwsonarlib.SonarMethod;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class SonarCatchxFragment extends BaseHardwareFragment<FragmentSonarBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Message codes handled by mHandler; the sonar callbacks post these codes rather than doing
     * the work inline.
     */
    private static final int MESSAGE_CREATE_POINT = 100;
    private static final int MESSAGE_QUERY_POINT = 101;
    private static final int MESSAGE_VIBRATE = 102;
    private static final int MESSAGE_TAKE_PHOTO = 103;

    private SonarViewModel mViewModel;
    private CatchXSharedViewModel catchXViewModel;
    private IntentFilter mWifiFilter;
    /**
     * Stays "0.0.0" until the first connected state, when it is read from SonarManager; every
     * point created before then records this default.
     */
    private String sonarVersion = "0.0.0";
    /**
     * Latest depth range reported by the sonar; 6.0 matches the six ruler labels, so the initial
     * ruler steps are whole units 1 to 6.
     */
    private float mCurrentScale = 6.0f;
    /**
     * Cached saved points, passed to the mission when a new point is created and reloaded by
     * MESSAGE_QUERY_POINT.
     */
    private List<SonarPoint> sonarPointList;
    private WORKFLAG selectFlag;
    /**
     * Latch for point marking: true while alarms arrive during an active marking mission, so that
     * the first alarm after marking stops triggers exactly one list reload.
     */
    private boolean sonarPoint = true;

    /**
     * All fish-alarm side effects run here, and every case returns false; the local SonarPoint
     * named sonarPoint in the first case shadows the boolean field of the same name.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case MESSAGE_CREATE_POINT:
                    // Builds a point from the drone's current longitude and latitude, the sonar
                    // version, the customer id, a random UUID serial and the save time in whole
                    // seconds since the epoch.
                    SonarPoint sonarPoint = new SonarPoint();
                    sonarPoint.setSonar_lot(String.valueOf(Define.getIns().uavCatchx.pos.getLongitude()));
                    sonarPoint.setSonar_lat(String.valueOf(Define.getIns().uavCatchx.pos.getLatitude()));
                    sonarPoint.setSonar_version(sonarVersion);
                    sonarPoint.setCustomerId(SpUtil.getCustomerId());
                    sonarPoint.setSerialNum(UUID.randomUUID().toString());
                    sonarPoint.setSonar_save_time(String.valueOf(System.currentTimeMillis() / 1000));
                    // The mission decides whether to keep the point; only when it returns true is
                    // a screenshot scheduled, 500 ms later, carrying the point so its serial can
                    // name the image file.
                    if (Define.getIns().missins.createSonarPoint(sonarPointList, sonarPoint)) {
                        Message message = new Message();
                        message.what = MESSAGE_TAKE_PHOTO;
                        message.obj = sonarPoint;
                        mHandler.sendMessageDelayed(message, 500);
                    }
                    break;

                case MESSAGE_QUERY_POINT:
                    // Reloads only when a list was already loaded; the old list is cleared before
                    // the field is replaced with a fresh database query.
                    if (sonarPointList != null) {
                        sonarPointList.clear();
                        sonarPointList = TelrolioDBManager.getInstance().getAllSoanrPoint();
                    }
                    break;

                case MESSAGE_VIBRATE: {
                    // Requests a fixed 100 ms vibration; this needs the fragment to be attached,
                    // since getActivity() is dereferenced directly.
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    break;
                }

                case MESSAGE_TAKE_PHOTO: {
                    SonarPoint temp = (SonarPoint) msg.obj;
                    // Invalidates the container and then draws it into a bitmap, saved in the
                    // sonar image directory as "<serial>.jpg" so the image matches the stored
                    // point's serialNum.
                    mBinding.rlcontaner.invalidate();
                    Bitmap bitmap = CommonUntil.loadBitmapFromViewBySystem(mBinding.rlcontaner);
                    CommonUntil.saveImageToGallery(StorageUtils.getSonarImageDirectory(getActivity()).getAbsolutePath(), bitmap, temp.getSerialNum() + ".jpg");
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Returns a new fragment on every call; no instance is shared.
     */
    public static SonarCatchxFragment getInstance() {
        return new SonarCatchxFragment();
    }

    @Override
    protected void initViewModel() {
        // Both view models are activity-scoped, so the sonar settings fragment and the CatchX
        // screens see the same connection, scale and map state.
        mViewModel = getActivityScopeViewModel(SonarViewModel.class);
        catchXViewModel = getActivityScopeViewModel(CatchXSharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Passes mViewModel into the layout binding, so this depends on initViewModel having
        // assigned it first.
        return new DataBindingConfig(R.layout.fragment_sonar, 2, mViewModel);
    }

    @Override
    protected void init() {
        // Order matters: selectFlag must be known before any other step, initSonar must hand the
        // views to SonarManager before connectSonar starts data, and initView restores the widgets
        // before initClick attaches their listeners.
        initArgument();
        initReceiver();
        initObserver();
        initData();
        initView();
    }

    private void initArgument() {
        // Expects the activity extras to hold a nested Bundle under "bundle" with a serializable
        // WORKFLAG under "selectFlag"; the code does no null checks on either.
        Bundle bundle = getActivity().getIntent().getExtras();
        bundle = bundle.getBundle("bundle");
        selectFlag = (WORKFLAG) bundle.getSerializable("selectFlag");
    }


    private void initView() {
        // In CATCHXPRO mode the quit button and ruler start hidden, and the ruler is shown later
        // by the connection observer depending on the map state.
        if (selectFlag == WORKFLAG.WORK_CATCHXPRO) {
            mBinding.linSoanrQuit.setVisibility(View.GONE);

            mBinding.ruler.setVisibility(View.GONE);
        } else {
            mBinding.linSoanrQuit.setVisibility(View.VISIBLE);
        }
        // The seek bar progress is restored here before initClick registers this fragment as its
        // listener, so restoring it does not write the preference or the sonar sensitivity back.
        mBinding.ivSensitive.setNum(TelrolioApp.pref.getSonarSensitivity() + "");
        mBinding.ivSensitive.setOnClickListener(this);
        mBinding.imageSetting.setOnClickListener(this);
        mBinding.sbSensitive.setProgress(TelrolioApp.pref.getSonarSensitivity());
        mBinding.sbSensitive.invalidate();
        initClick();
    }

    private void initClick() {
        mBinding.linSoanrQuit.setOnClickListener(this);
        mBinding.btnSwitchShowfish.setOnCheckedChangeListener(this);
        mBinding.sbSensitive.setOnSeekBarChangeListener(this);
    }

    private void initData() {
        // Loads the saved points before connecting, so MESSAGE_QUERY_POINT finds a non-null list
        // to refresh.
        sonarPointList = TelrolioDBManager.getInstance().getAllSoanrPoint();
        initSonar();
        //声纳数据链路连接
        connectSonar();
    }

    private void initObserver() {
        // Connected shows the full sonar UI at signal level 4 and records the Wi-Fi mode for the
        // current work flag; disconnected hides it unless simulation is on, and in both
        // disconnected cases battery, depth and temperature revert to placeholder text.
        mViewModel.connectStatus.observe(this, value -> {
            if (value) {
                mBinding.ivWifi.setImageResource(R.drawable.level_wifi);
                mBinding.ivWifi.setImageLevel(4);
                mBinding.fishImage.setVisibility(View.VISIBLE);
                mBinding.ivSonarBg.setVisibility(View.VISIBLE);
                mBinding.tvConnectState.setVisibility(View.GONE);
                if (selectFlag == WORKFLAG.WORK_CATCHXPRO) {
                    TelrolioApp.pref.setSoanrWifiModelClient(false);
                    // In CATCHXPRO mode the ruler is shown only while the map is not displayed;
                    // mapStatus is unboxed here, so it must already hold a value.
                    if (catchXViewModel.mapStatus.getValue()) {
                        mBinding.ruler.setVisibility(View.GONE);
                    } else {
                        mBinding.ruler.setVisibility(View.VISIBLE);
                    }
                } else {
                    TelrolioApp.pref.setSoanrWifiModelAp(true);
                    mBinding.ruler.setVisibility(View.VISIBLE);
                }
                mBinding.sonarView.setVisibility(View.VISIBLE);
                mBinding.riverImage.setVisibility(View.VISIBLE);
                mBinding.riverRl.setVisibility(View.VISIBLE);
                // Refreshes the stored version each time a connection is reported, so later points
                // carry the connected sonar's version.
                sonarVersion = SonarManager.getInstance().getSonarVersion();
            } else {
                if (!TelrolioApp.pref.getSonarSimulate()) {
                    mBinding.ivSonarBg.setVisibility(View.GONE);
                    mBinding.tvConnectState.setVisibility(View.VISIBLE);
                    mBinding.riverRl.setVisibility(View.GONE);
                    mBinding.ruler.setVisibility(View.GONE);
                    mBinding.sonarView.setVisibility(View.GONE);
                    mBinding.riverImage.setVisibility(View.GONE);
                    mBinding.fishImage.setVisibility(View.GONE);
                    mBinding.ivWifi.setImageResource(R.mipmap.ic_wifi_off);
                } else {
                    // While simulating, a lost real connection keeps the sonar views visible but
                    // blanks the six ruler labels to "--" with the current depth unit, for example
                    // "--ft" when the unit preference is not 0.
                    mBinding.tvConnectState.setVisibility(View.GONE);
                    mBinding.riverRl.setVisibility(View.VISIBLE);
                    mBinding.ruler.setVisibility(View.VISIBLE);
                    mBinding.sonarView.setVisibility(View.VISIBLE);
                    mBinding.riverImage.setVisibility(View.VISIBLE);

                    String unit;
                    if (TelrolioApp.pref.getSonarUnitDept() == 0) {
                        unit = "m";
                    } else {
                        unit = "ft";
                    }
                    mBinding.scale1.setText(String.format(Locale.ENGLISH, "--%s", unit));

                    mBinding.scale2.setText(String.format(Locale.ENGLISH, "--%s", unit));

                    mBinding.scale3.setText(String.format(Locale.ENGLISH, "--%s", unit));

                    mBinding.scale4.setText(String.format(Locale.ENGLISH, "--%s", unit));

                    mBinding.scale5.setText(String.format(Locale.ENGLISH, "--%s", unit));

                    mBinding.scale6.setText(String.format(Locale.ENGLISH, "--%s", unit));
                    mBinding.ivWifi.setImageResource(R.mipmap.nav_wifi_4);
                }
                mBinding.tvBattery.setText("0%");
                Drawable drawableShipBattery = getResources().getDrawable(R.mipmap.img_top_ship_battery_0);
                mBinding.tvBattery.setCompoundDrawablesWithIntrinsicBounds(drawableShipBattery, null, null, null);
                mBinding.tvDeep.setText("- -m");
                mBinding.tvDeep.setTextColor(Color.WHITE);
                mBinding.tvWaterTemperature.setText("- -\u00B0C");
            }
        });

        mViewModel.temperature.observe(this, temperature -> {
            // The value is shown as received with only the unit sign chosen by preference, so 1
            // gives the Fahrenheit sign and any other value gives Celsius, with no conversion.
            if (TelrolioApp.pref.getSonarUnitTemperature() == 1) {
                mBinding.tvWaterTemperature.setText(String.format(Locale.ENGLISH, "%d\u2109", temperature));
            } else {
                mBinding.tvWaterTemperature.setText(String.format(Locale.ENGLISH, "%d\u2103", temperature));
            }
        });

        mViewModel.battery.observe(this, battery -> {
            Drawable drawableShipBattery;
            // Thresholds are strict, so 81 to 100 shows icon 5, 61 to 80 icon 4, 41 to 60 icon 3,
            // 21 to 40 icon 2, 2 to 20 icon 1, and 1 or below icon 0; for example 75 shows icon 4
            // with the text "75%".
            if (battery > 80) {
                drawableShipBattery = getResources().getDrawable(R.mipmap.img_top_ship_battery_5);
            } else if (battery > 60) {
                drawableShipBattery = getResources().getDrawable(R.mipmap.img_top_ship_battery_4);
            } else if (battery > 40) {
                drawableShipBattery = getResources().getDrawable(R.mipmap.img_top_ship_battery_3);
            } else if (battery > 20) {
                drawableShipBattery = getResources().getDrawable(R.mipmap.img_top_ship_battery_2);
            } else if (battery > 1) {
                drawableShipBattery = getResources().getDrawable(R.mipmap.img_top_ship_battery_1);
            } else {
                drawableShipBattery = getResources().getDrawable(R.mipmap.img_top_ship_battery_0);
            }
            mBinding.tvBattery.setCompoundDrawablesWithIntrinsicBounds(drawableShipBattery, null, null, null);
            mBinding.tvBattery.setText(String.format(Locale.ENGLISH, "%d%%", battery));
        });

        mViewModel.depth.observe(this, depth -> {
            // Depth is printed as received with an "ft" suffix when the unit preference is 1 and
            // "m" otherwise.
            if (TelrolioApp.pref.getSonarUnitDept() == 1) {
                mBinding.tvDeep.setText(String.format(Locale.ENGLISH, "%sft", depth));
            } else {
                mBinding.tvDeep.setText(String.format(Locale.ENGLISH, "%sm", depth));
            }
            // White only when depth lies strictly between the minimum and maximum alarm settings;
            // with limits 1 and 10, depth 5 is white while 1, 10 or 12 turn red.
            if (depth > TelrolioApp.pref.getSonarMinDeepAlarm() && depth < TelrolioApp.pref.getSonarMaxDeepAlarm()) {
                mBinding.tvDeep.setTextColor(Color.WHITE);
            } else {
                mBinding.tvDeep.setTextColor(Color.RED);
            }
        });

        mViewModel.scale.observe(this, scale -> {
            String unit;
            if (TelrolioApp.pref.getSonarUnitDept() == 0) {
                unit = "m";
            } else {
                unit = "ft";
            }
            // Each label is k/6 of mCurrentScale, truncated to one decimal; for a range of 5, the
            // labels read 0.8, 1.6, 2.5, 3.3, 4.1 and 5.0, since floor(8.33)/10 gives 0.8. The
            // field is read instead of the emitted value because both are set together.
            mBinding.scale1.setText(String.format(Locale.ENGLISH, "%s%s", Math.floor(mCurrentScale * 10 / 6.0) / 10, unit));
            mBinding.scale2.setText(String.format(Locale.ENGLISH, "%s%s", Math.floor(mCurrentScale * 20 / 6.0) / 10, unit));
            mBinding.scale3.setText(String.format(Locale.ENGLISH, "%s%s", Math.floor(mCurrentScale * 30 / 6.0) / 10, unit));
            mBinding.scale4.setText(String.format(Locale.ENGLISH, "%s%s", Math.floor(mCurrentScale * 40 / 6.0) / 10, unit));
            mBinding.scale5.setText(String.format(Locale.ENGLISH, "%s%s", Math.floor(mCurrentScale * 50 / 6.0) / 10, unit));
            mBinding.scale6.setText(String.format(Locale.ENGLISH, "%s%s", Math.floor(mCurrentScale * 60 / 6.0) / 10, unit));
        });

        // This observer is bound to the activity's lifecycle rather than the fragment's, so it
        // stays registered as long as the activity does.
        mViewModel.fullWindow.observe(getActivity(), fullWindow -> {
            if (selectFlag == WORKFLAG.WORK_CATCHXPRO) {               // 仅在 CATCHXPRO 模式下切换声纳界面全屏布局
                DisplayMetrics mDisplayMetrics = new DisplayMetrics();
                Resources mResources = getResources();
                mDisplayMetrics = mResources.getDisplayMetrics();
                RelativeLayout.LayoutParams linearParamsSonarView = (RelativeLayout.LayoutParams) mBinding.sonarView.getLayoutParams();
                RelativeLayout.LayoutParams linearParamsRiverView = (RelativeLayout.LayoutParams) mBinding.riverRl.getLayoutParams();
                RelativeLayout.LayoutParams linearParamsRulerView = (RelativeLayout.LayoutParams) mBinding.ruler.getLayoutParams();
                // Full-window shrinks the sonar view to 50 by 80 dp and the river panel to 160 by
                // 80 dp, hiding the controls and the top bar; the normal layout restores the river
                // panel to the full screen width and 300 dp high, 80 dp below the top, and leaves
                // the sonar view's size as it is.
                if (fullWindow) {
                    mBinding.sbSensitive.setVisibility(View.GONE);
                    mBinding.ivSensitive.setVisibility(View.GONE);
                    mBinding.imageSetting.setVisibility(View.GONE);
                    mBinding.rlSonarTop.setVisibility(View.GONE);
                    mBinding.tvConnectState.setTextSize(10);
                    linearParamsSonarView.width = ConvertUtils.dp2px(50);
                    linearParamsSonarView.height = ConvertUtils.dp2px(80);
                    linearParamsSonarView.topMargin = 0;
                    linearParamsRiverView.topMargin = ConvertUtils.dp2px(10);
                    linearParamsRiverView.width = ConvertUtils.dp2px(160);
                    linearParamsRiverView.height = ConvertUtils.dp2px(80);
                    linearParamsRulerView.topMargin = ConvertUtils.dp2px(10);
                } else {
                    // The sensitivity bar comes back only if it was open, which onClick records
                    // through the indicator's connect state.
                    mBinding.sbSensitive.setVisibility(mBinding.ivSensitive.isConnect_state() ? View.VISIBLE : View.GONE);
                    mBinding.ivSensitive.setVisibility(View.VISIBLE);
                    mBinding.imageSetting.setVisibility(View.VISIBLE);
                    mBinding.rlSonarTop.setVisibility(View.VISIBLE);
                    if (TelrolioApp.pref.getSonarSimulate()) {
                        mBinding.fishImage.setVisibility(View.VISIBLE);
                    } else {
                        // Without simulation the fish layer follows connectStatus, which is
                        // unboxed here and must already be set.
                        mBinding.fishImage.setVisibility(mViewModel.connectStatus.getValue() ? View.VISIBLE : View.GONE);
                    }
                    mBinding.tvConnectState.setTextSize(15);
                    linearParamsRiverView.topMargin = ConvertUtils.dp2px(80);
                    linearParamsRiverView.width = mDisplayMetrics.widthPixels;
                    linearParamsRiverView.height = ConvertUtils.dp2px(300);
                    linearParamsRulerView.topMargin = ConvertUtils.dp2px(80);
                }
                mBinding.sonarView.setLayoutParams(linearParamsSonarView);
                mBinding.riverRl.setLayoutParams(linearParamsRiverView);
                mBinding.ruler.setLayoutParams(linearParamsRulerView);
            }
        });

        // Toggling simulation either replaces the live stream with simulated data or ends
        // simulation and reconnects the real sonar.
        mViewModel.simulate.observe(this, simulate -> {
            if (simulate) {
                beginSimulate();
            } else {
                endSimulate();
            }
        });

    }

    private void initReceiver() {
        mWifiFilter = new IntentFilter();
        // Wi-Fi state and signal strength changes update the Wi-Fi icon through
        // wifiIntentReceiver.
        mWifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mWifiFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        mContext.registerReceiver(wifiIntentReceiver, mWifiFilter);
    }

    public void connectSonar() {
        // Each SDK callback only forwards its value to the view model, and the observers
        // registered in initObserver do the drawing.
        SonarManager.getInstance().getSonarMethod().beginSonarData(new SonarMethod.SonarMethodCallBack() {
            @Override
            public void onSonarConnected() {
                mViewModel.setConnectStatus(true);

            }

            @Override
            public void onSonarDisconnected() {
                mViewModel.setConnectStatus(false);
            }

            @Override
            public void OnDataDepth(float depth, float range) {
                mViewModel.setDepth(depth);
                // The scale is pushed only when the range changes, so repeated depth readings at
                // the same range do not rewrite the six ruler labels.
                if (range != mCurrentScale) {
                    mCurrentScale = range;
                    mViewModel.setScale(mCurrentScale);
                }
            }

            @Override
            public void OnDataTemperature(int temperature) {
                mViewModel.setTemperature(temperature);
            }

            @Override
            public void OnDataBattery(int battery) {
                mViewModel.setBattery(battery);
            }

            @Override
            public void onFishAlarm(float value, int fishsize) {
                if (TelrolioApp.pref.getSonarFilterSamllFish() && fishsize < 4) {      //过滤小鱼
                    return;
                }
                // Vibration is requested only when alarms are enabled and small-fish filtering is
                // off, so with filtering on even large fish do not vibrate.
                if (TelrolioApp.pref.getSonarAlarm() != 0 && !TelrolioApp.pref.getSonarFilterSamllFish()) {
                    mHandler.sendEmptyMessage(MESSAGE_VIBRATE);
                }
                if (Define.getIns().workstat == WORKSTAT.WORK_ING && TelrolioApp.pref.getSonarAlarm() == 2) {        //作业中且报警方式为标点
                    if (Define.getIns().missins instanceof MulPProMiss || Define.getIns().missins instanceof RegionProMiss) {    //仅多点/区域任务创建标点
                        mHandler.sendEmptyMessage(MESSAGE_CREATE_POINT);
                    }
                    // Set whenever the marking conditions hold, even for mission types that create
                    // no point, so that leaving those conditions triggers one reload.
                    sonarPoint = true;
                } else {
                    // The first alarm outside active marking clears the latch and reloads the
                    // point list; later alarms do nothing until marking resumes.
                    if (sonarPoint == true) {
                        sonarPoint = false;
                        mHandler.sendEmptyMessage(MESSAGE_QUERY_POINT);
                    }
                }
            }
        });
    }

    private void initSonar() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        // CATCHXPRO uses environment 0 with the stored sonar account and a fixed password, and any
        // other flag uses environment 1 with no credentials.
        if (selectFlag == WORKFLAG.WORK_CATCHXPRO) {
            String sonarName = TelrolioApp.pref.getSonarAccount();
            String sonarPassword = "12345678";
            SonarManager.getInstance().setSonarRuntimeEnv(0, sonarName, sonarPassword);
        } else {
            SonarManager.getInstance().setSonarRuntimeEnv(1, null, null);
        }
        SonarManager.getInstance().setRiverImage(mBinding.riverImage, screenWidth);
        SonarManager.getInstance().setFishLayout(mBinding.fishImage);
        SonarManager.getInstance().setSonarView(mBinding.sonarView);
        SonarManager.getInstance().setSceneLayout(mBinding.riverRl);
        SonarManager.getInstance().setFishImage(mContext.getDrawable(R.mipmap.ic_icon_fish_ss), mContext.getDrawable(R.mipmap.ic_icon_fish_mm), mContext.getDrawable(R.mipmap.ic_icon_fish_bb));
        // The switch is restored before initClick attaches onCheckedChanged, so restoring it does
        // not write the preference back or call showFishSymbol.
        mBinding.btnSwitchShowfish.setChecked(TelrolioApp.pref.getSonarShowFish());
        if (selectFlag == WORKFLAG.WORK_CATCHXPRO) {
            TelrolioApp.pref.setSoanrWifiModelClient(false);
        } else {
            TelrolioApp.pref.setSoanrWifiModelAp(true);
        }
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int mDeviceWidth = mDisplayMetrics.widthPixels;
        int mTopbarHeight = ConvertUtils.dp2px(80);
        // The river view may grow to the screen height minus an 80 dp top bar; on a 1080 px tall
        // screen at density 3, 80 dp is 240 px, giving 840 px.
        int mDeviceHeight = mDisplayMetrics.heightPixels - mTopbarHeight;
        SonarManager.getInstance().setRiverViewMaxHeight(mDeviceHeight);
    }

    /**
     * Stops the live stream only; simulated data is stopped separately.
     */
    public void disconnectSonar() {
        SonarManager.getInstance().endSonarData();
    }

    private void beginSimulate() {
        // The live stream is stopped and both images cleared before simulated data begins, so real
        // and simulated frames are not mixed.
        SonarManager.getInstance().endSonarData();
        SonarManager.getInstance().clearSimulateImage();
        SonarManager.getInstance().clearRiverImage();
        mBinding.ivWifi.setImageResource(R.drawable.level_wifi);
        mBinding.ivWifi.setImageLevel(4);
        mBinding.ruler.setVisibility(View.VISIBLE);
        mBinding.ivSonarBg.setVisibility(View.VISIBLE);
        mBinding.tvConnectState.setVisibility(View.GONE);
        mBinding.sonarView.setVisibility(View.VISIBLE);
        mBinding.riverImage.setVisibility(View.VISIBLE);
        mBinding.riverRl.setVisibility(View.VISIBLE);
        mBinding.fishImage.setVisibility(View.VISIBLE);
        Drawable drawableShipBattery = getResources().getDrawable(R.mipmap.img_top_ship_battery_5);
        mBinding.tvBattery.setCompoundDrawablesWithIntrinsicBounds(drawableShipBattery, null, null, null);
        mBinding.tvBattery.setText("100%");
        // These callbacks forward values only while the simulate preference is still on; simulated
        // depth updates the scale but not the depth text, and connection events are ignored.
        SonarManager.getInstance().getSonarMethod().beginSimulateData(new SonarMethod.SonarMethodCallBack() {
            @Override
            public void onSonarConnected() {

            }

            @Override
            public void onSonarDisconnected() {

            }

            @Override
            public void OnDataDepth(float depth, float range) {
                if (TelrolioApp.pref.getSonarSimulate() && range != mCurrentScale) {
                    mCurrentScale = range;
                    mViewModel.setScale(mCurrentScale);
                }
            }

            @Override
            public void OnDataTemperature(int temperature) {
                if (TelrolioApp.pref.getSonarSimulate()) {
                    // Sets the LiveData value directly instead of using a view-model setter,
                    // unlike the other simulated callbacks.
                    mViewModel.temperature.setValue(temperature);
                }

            }

            @Override
            public void OnDataBattery(int battery) {
                if (TelrolioApp.pref.getSonarSimulate()) {
                    mViewModel.setBattery(battery);
                }
            }

            @Override
            public void onFishAlarm(float value, int fishsize) {
                if (TelrolioApp.pref.getSonarSimulate()) {
                    // Simulated alarms can only vibrate, so they never create points or touch the
                    // marking latch.
                    if (TelrolioApp.pref.getSonarAlarm() != 0 && !TelrolioApp.pref.getSonarFilterSamllFish()) {
                        mHandler.sendEmptyMessage(MESSAGE_VIBRATE);
                    }
                }
            }
        });
    }

    private void endSimulate() {
        SonarManager.getInstance().endSimulateData();
        mBinding.ruler.setVisibility(View.GONE);
        mBinding.ivSonarBg.setVisibility(View.GONE);
        mBinding.tvConnectState.setVisibility(View.VISIBLE);
        mBinding.sonarView.setVisibility(View.GONE);
        mBinding.riverImage.setVisibility(View.GONE);
        mBinding.riverRl.setVisibility(View.GONE);
        mBinding.ivWifi.setImageResource(R.mipmap.ic_wifi_off);
        mBinding.fishImage.setVisibility(View.GONE);
        // Restarts the live stream after simulation ends; its connection callback then restores
        // the UI that was just hidden.
        connectSonar();
    }


    @Override
    public void onClick(View v) {
        // Debounces all clicks, so taps that FastClickUtil treats as too fast are dropped before
        // any branch runs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        FragmentTransaction fragmentTransaction;

        switch (v.getId()) {
            case R.id.image_setting:                    //声纳设置
                // Adds the settings fragment over this one into the soanrsettframe container and
                // puts it on the back stack, so Back removes it instead of leaving the screen.
                fragmentTransaction = getFragmentManager().beginTransaction();
                SonarSettingFragment fragment = new SonarSettingFragment();
                fragment.setFlag(selectFlag);
                fragmentTransaction.add(R.id.soanrsettframe, fragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.lin_soanr_quit:
                getActivity().finish();
                // Finishes the activity and requests portrait orientation for the screen that is
                // shown next.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;

            case R.id.iv_sensitive:
                // Toggles the sensitivity bar and records on the indicator whether it is now open,
                // which the full-window observer reads to decide whether to show the bar again.
                mBinding.sbSensitive.setVisibility(View.GONE == mBinding.sbSensitive.getVisibility() ? View.VISIBLE : View.GONE);
                mBinding.ivSensitive.setConnect_state(View.GONE == mBinding.sbSensitive.getVisibility() ? false : true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {

            case R.id.sb_sensitive:
                // Progress 0 is clamped to 1, so the sonar, the preference and the indicator never
                // receive a sensitivity of 0.
                if (progress > 0) {
                    SonarManager.getInstance().setSensitivity(progress);
                    TelrolioApp.pref.setSonarSensitivity(progress);
                    mBinding.ivSensitive.setCalibration(progress + "");
                } else {
                    SonarManager.getInstance().setSensitivity(1);
                    TelrolioApp.pref.setSonarSensitivity(1);
                    mBinding.ivSensitive.setCalibration("1");
                }
                break;

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Repeats the same clamped write when the drag ends, with the same result as the final
        // onProgressChanged call.
        switch (seekBar.getId()) {

            case R.id.sb_sensitive:
                int sensitivity = seekBar.getProgress();
                if (sensitivity > 0) {
                    TelrolioApp.pref.setSonarSensitivity(sensitivity);
                    SonarManager.getInstance().setSensitivity(sensitivity);
                    mBinding.ivSensitive.setCalibration(sensitivity + "");
                } else {
                    TelrolioApp.pref.setSonarSensitivity(1);
                    SonarManager.getInstance().setSensitivity(1);
                    mBinding.ivSensitive.setCalibration("1");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.btnSwitchShowfish:
                // Persists the choice and applies it to the live fish layer at the same time.
                TelrolioApp.pref.setSoanrShowFish(isChecked);
                SonarManager.getInstance().showFishSymbol(isChecked);
                break;
        }
    }

    /**
     * Lets other screens trigger a reload of the saved point list through the same handler path as
     * a fish alarm.
     */
    public void clearMissionPoint() {
        mHandler.sendEmptyMessage(MESSAGE_QUERY_POINT);
    }

    /**
     * This receiver is registered in initReceiver and unregistered in onDestroyView, and the two
     * must stay paired. Signal changes arrive before the sonar reports a state, so an unset
     * connectStatus counts as disconnected.
     */
    private BroadcastReceiver wifiIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (Boolean.TRUE.equals(mViewModel.connectStatus.getValue())) {
                int iRssi = CommonUntil.getWifiRssi(c);
                mBinding.ivWifi.setImageResource(R.drawable.level_wifi);
                // The value from getWifiRssi is used directly as the drawable level of level_wifi.
                mBinding.ivWifi.setImageLevel(iRssi);
            } else {
                if (TelrolioApp.pref.getSonarSimulate()) {
                    mBinding.ivWifi.setImageResource(R.mipmap.nav_wifi_4);
                } else {
                    mBinding.ivWifi.setImageResource(R.mipmap.ic_wifi_off);
                }
            }
        }
    };

    /**
     * The ruler is shown only when the map is displayed and simulation is on; every other
     * combination hides it.
     */
    public void switchWindow(boolean isMapShow) {
        if (isMapShow) {
            if (TelrolioApp.pref.getSonarSimulate()) {
                mBinding.ruler.setVisibility(View.VISIBLE);
            } else {
                mBinding.ruler.setVisibility(View.GONE);
            }
        } else {
            mBinding.ruler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches registerReceiver in initReceiver, so the receiver is registered only while the
        // view exists.
        mContext.unregisterReceiver(wifiIntentReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disconnectSonar();
        SonarManager.getInstance().endSimulateData();
        // Drops queued and delayed messages, such as a pending screenshot, so none of them runs
        // after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

}
