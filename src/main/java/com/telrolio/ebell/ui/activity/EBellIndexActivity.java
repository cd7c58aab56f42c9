/*
 * Drives the main control screen for a Bluetooth LE receiver that reports on up to four paired
 * transmitters. init() builds the views, registers EventBus and the activity-result launcher,
 * configures the BLE library, and asks for permissions; a grant leads to a Bluetooth-enabled
 * check, a scan, and a 6-second reconnect loop. Status frames arrive through the shared view
 * model's data LiveData and are decoded into four reused TransmitterStatus objects. Those objects
 * are pushed back to the shared view model, whose observer redraws the list and the silence
 * switch. Alarm events from EventBus trigger sound, vibration, blinking and notifications, and
 * switch or seekbar changes are encoded into commands written through the shared view model.
 */
package com.telrolio.ebell.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import ch.ielse.view.SwitchView;

import cn.com.heaton.blelibrary.ble.Ble;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.permissionx.guolindev.PermissionX;
import com.telrolio.core.ui.BaseHardwareActivity;
import com.telrolio.core.ui.DataBindingConfig;
import com.telrolio.ebell.BR;
import com.telrolio.ebell.R;
import com.telrolio.ebell.bluetooth.BluetoothStateBroadcastReceive;
import com.telrolio.ebell.command.AlarmCommand;
import com.telrolio.ebell.command.ModeCommand;
import com.telrolio.ebell.command.ReceiverParamCommand;
import com.telrolio.ebell.command.StatusCommand;
import com.telrolio.ebell.command.TransmitterStatus;
import com.telrolio.ebell.databinding.ActivityEbellControlBinding;
import com.telrolio.ebell.event.AlarmEvent;
import com.telrolio.ebell.event.BluetoothStatusEvent;
import com.telrolio.ebell.event.PingEvent;
import com.telrolio.ebell.global.Const;
import com.telrolio.ebell.manager.PrefManager;
import com.telrolio.ebell.manager.SoundManager;
import com.telrolio.ebell.manager.VibratorManager;
import com.telrolio.ebell.ui.adapter.EBellAdapter;
import com.telrolio.ebell.ui.fragment.TransmitterDialogFragment;
import com.telrolio.ebell.ui.view.SubsectionSeekbar;
import com.telrolio.ebell.utils.PermissionSettingPageUtil;
import com.telrolio.ebell.utils.SourceUtils;
import com.telrolio.ebell.viewmodel.EBellSharedViewModel;
import com.telrolio.ebell.viewmodel.EBellViewModel;
import com.ruffian.library.widget.RLinearLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's item and item-child click listener and as the SwitchView state listener
 * for the four switches, so those callbacks below all land here and are told apart by view id.
 */
public class EBellIndexActivity extends BaseHardwareActivity<ActivityEbellControlBinding> implements OnItemClickListener, SwitchView.OnStateChangedListener, OnItemChildClickListener {

    /**
     * Both view models are activity-scoped; the shared one owns the BLE manager, the connection
     * work status, the latest raw frame and the transmitter list used by the dialog fragment.
     */
    private EBellViewModel mViewModel;
    private EBellSharedViewModel mSharedViewModel;

    /**
     * Command objects are created once in initCommand and reused, so decode results and encoder
     * settings live in these fields between calls.
     */
    private ModeCommand mModeCommand;
    private StatusCommand mStatusCommand;
    private AlarmCommand mAlarmCommand;
    private ReceiverParamCommand mParamCommand;

    /**
     * Holds the last info dialog shown from onItemClick so a switch to the disconnected state can
     * dismiss it.
     */
    private TransmitterDialogFragment mTransmitterDialogFragment;

    /**
     * Subscription of the 10-second ping timer started by sendPing; disposed in onDestroy.
     */
    private Disposable mDisposable;

    private EBellAdapter mAdapter;

    private BluetoothStateBroadcastReceive mReceive;

    private final static int REQ_CODE_BLE = 999;

    private static final String TAG = "EBellIndexActivity";

    /**
     * Notification ids per transmitter serial, indexed serial - 1; serial 2 posts under id 22, so
     * a repeat alarm from the same serial replaces its earlier notification instead of stacking.
     */
    private final static Integer[] notifyId = {11, 22, 33, 44};

    /**
     * Subscription of the 6-second reconnect loop; replaced each time doReconnection runs.
     */
    private Disposable mReconDisposable;

    /**
     * One builder shared by all alarm notifications; sendAlarmNotification overwrites its time,
     * icon, title and text before each build.
     */
    private NotificationCompat.Builder mNotification;
    private NotificationManagerCompat mNotificationManager;

    /**
     * Looked up by id rather than through the binding; shown while a scan runs and hidden when the
     * user refuses to enable Bluetooth.
     */
    private RLinearLayout mSearchLayout;

    /**
     * Hidden until the 20-second scan timeout finds the work status still at init.
     */
    private TextView mOvertimeTip;

    /**
     * Launches the system enable-Bluetooth request; its result decides between scanning and hiding
     * the search layout.
     */
    private ActivityResultLauncher<Intent> mLauncher;

    /**
     * Maps a transmitter serial to the time in milliseconds of its last accepted alarm, used by
     * doAlarm to drop repeats within 300 ms.
     */
    private HashMap<Integer, Long> mAlarmMap = new HashMap<>();

    /**
     * Pending 3-second timer that flips the work status to disconnected; a Bluetooth connect event
     * cancels it.
     */
    private Disposable mDisconnectDisposable;

    /**
     * Subscription of the ping watchdog in checkPing; being non-null also stops a second watchdog
     * from starting.
     */
    private Disposable mPingDisposable;

    /**
     * Kept so onDestroy can remove it, since observeForever is not bound to the activity
     * lifecycle.
     */
    private Observer<String[]> mDataObserver;

    /**
     * The four status objects for serials 1 to 4; every status frame is decoded into these same
     * instances, so counters such as the unstable count carry over between frames.
     */
    private TransmitterStatus mTransmitterStatus1;
    private TransmitterStatus mTransmitterStatus2;
    private TransmitterStatus mTransmitterStatus3;
    private TransmitterStatus mTransmitterStatus4;

    /**
     * Holds the four status objects in serial order; it is handed to both the adapter and the
     * shared view model, so edits to an element show up in both.
     */
    private List<TransmitterStatus> mTransmitterStatuses = new ArrayList<>();

    private SoundManager mSoundManager;

    private VibratorManager mVibratorManager;

    /**
     * Time in milliseconds of the last PingEvent; checkPing compares against it.
     */
    private long lastPing;

    /**
     * On return from the stopped state, pings the device if still connected, or reruns the
     * permission flow, which leads back to scanning and reconnecting.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Replaces the last received frame with null; the data observer returns early on null, so
        // nothing is redrawn from this value.
        mSharedViewModel.data.setValue(null);
        Log.d(TAG, "onRestart");
        if (Const.WORK_STATUS_CONNECT == mSharedViewModel.workStatus.getValue()) {
            Log.d(TAG, "ping");
            mSharedViewModel.writeCommandDelay("COMMAND PING".getBytes(StandardCharsets.UTF_8));
        } else {
            initPermission();
        }
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(EBellViewModel.class);
        mSharedViewModel = getActivityScopeViewModel(EBellSharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the view model to the layout as vm and a ClickProxy as click, so layout click
        // bindings call quit and clickHalfSilence.
        return new DataBindingConfig(R.layout.activity_ebell_control, BR.vm, mViewModel).addBindingParam(BR.click, new ClickProxy());
    }

    /**
     * Sets the screen up in a fixed order: initView and initRegister must run before initBle,
     * because the permission callback started there may show mSearchLayout or launch mLauncher.
     */
    @Override
    protected void init() {
        // Keeps the screen on while this activity is visible so alarms stay on display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        initRegister();
        initBle();
        initNotification();
        initCommand();
        initSound();
        initObserver();
        initData();
        sendPing();
    }

    /**
     * Prepares the notification builder and manager that sendAlarmNotification later fills and
     * posts; tapping a notification opens this activity.
     */
    private void initNotification() {

        Intent intent = null;

        try {
            intent = new Intent(this, Class.forName("com.telrolio.ebell.ui.activity.EBellIndexActivity"));
        } catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
        }

        PendingIntent pendingIntent;
        // Android 12 and above require an explicit mutability flag on a PendingIntent, so the
        // immutable flag is used there and cancel-current on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // On Android 8 and above this returns the created channel id; below that it returns null
        // and the builder is given a null channel.
        String channel_id = createNotificationChannel("Bite_alarm_channel_", "Bite_alarm_channel_", NotificationManager.IMPORTANCE_DEFAULT);

        // Alarm category, public visibility and high priority let the alert show on the lock
        // screen; auto-cancel removes it once tapped.
        mNotification = new NotificationCompat.Builder(this, channel_id)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setChannelId(channel_id)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.mipmap.ic_launch_telrolio_sd_logo)
                .setAutoCancel(true);

        mNotificationManager = NotificationManagerCompat.from(this);
    }

    /**
     * Creates the notification channel with vibration, lights and public lock-screen visibility,
     * and returns the id passed in.
     */
    private String createNotificationChannel(String channelID, String channelNAME, int level) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Creating a channel that already exists with the same id does not make a second one,
            // so calling this again on a new init is harmless.
            manager.createNotificationChannel(channel);
            return channelID;
        } else {
            // 首次调用时通知构建器尚未创建
            if (mNotification != null) {
                mNotification.setDefaults(Notification.DEFAULT_SOUND);
            }
            return null;
        }
    }

    /**
     * Creates the four status objects with positions 1 to 4 and lists them in that order; the data
     * observer decodes into them, so this has to run before any frame is processed.
     */
    private void initData() {
        mTransmitterStatus1 = new TransmitterStatus();
        mTransmitterStatus2 = new TransmitterStatus();
        mTransmitterStatus3 = new TransmitterStatus();
        mTransmitterStatus4 = new TransmitterStatus();
        mTransmitterStatus1.setPosition(1);
        mTransmitterStatus2.setPosition(2);
        mTransmitterStatus3.setPosition(3);
        mTransmitterStatus4.setPosition(4);
        mTransmitterStatuses.add(mTransmitterStatus1);
        mTransmitterStatuses.add(mTransmitterStatus2);
        mTransmitterStatuses.add(mTransmitterStatus3);
        mTransmitterStatuses.add(mTransmitterStatus4);
    }

    /**
     * Registers the Bluetooth broadcast receiver, creates the BLE manager, sets library options,
     * then starts the permission flow that leads to scanning.
     */
    private void initBle() {
        registerBluetoothReceiver();
        mSharedViewModel.initBleManager(this);
        initBleOptions();
        initPermission();
    }

    /**
     * Asks for Bluetooth scan and connect plus location on Android 12 and above, and location only
     * below that. When everything is granted it checks that Bluetooth is on and starts the
     * reconnect loop; otherwise it shows a dialog that can open the system settings page.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionX.init(this).permissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    //判断蓝牙是否开启
                    checkBleStatus();
                    //重连
                    doReconnection();
                } else {

                    String message = "";

                    // Rechecks each permission to choose the message: missing scan or connect
                    // gives the general tip, missing location gives the location tip.
                    int scan = checkSelfPermission("android.permission.BLUETOOTH_SCAN");
                    int connect = checkSelfPermission("android.permission.BLUETOOTH_CONNECT");

                    if (scan == PackageManager.PERMISSION_GRANTED && connect == PackageManager.PERMISSION_GRANTED) {
                        int coarseLocation = checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION");
                        int fineLocation = checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
                        if (coarseLocation == PackageManager.PERMISSION_GRANTED && fineLocation == PackageManager.PERMISSION_GRANTED) {
                            // Reached only if all four are granted yet the request reported a
                            // denial; the dialog then shows an empty message.
                            message = "";
                        } else {
                            message = getResources().getString(R.string.ebell_no_permission_location);
                        }
                    } else {
                        message = getResources().getString(R.string.ebell_no_permission_tip);
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Your permission required")
                            .setMessage(message)
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PermissionSettingPageUtil.start(EBellIndexActivity.this, false);
                                }
                            });
                    builder.show();
                }
            });
        } else {
            // Below Android 12 only location access is needed for BLE scanning, so a denial always
            // shows the location message.
            PermissionX.init(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).request(
                    (allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            //判断蓝牙是否开启
                            checkBleStatus();
                            //重连
                            doReconnection();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("Your permission required").setMessage(R.string.ebell_no_permission_location).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PermissionSettingPageUtil.start(EBellIndexActivity.this, false);
                                }
                            });
                            builder.show();
                        }
                    }
            );
        }
    }

    private void initSound() {
        mSoundManager = new SoundManager(this);
        mVibratorManager = new VibratorManager(this);
    }

    /**
     * Configures the BLE library: one connection at most, auto-connect, 10 s connect timeout, 5 s
     * scan period, repeat scan results ignored, exceptions not thrown. Writes and reads use the
     * same characteristic within the given service. Both init callbacks are empty, so a failed
     * init is not reported here.
     */
    private void initBleOptions() {
        Ble.options().setLogBleEnable(true).setThrowBleException(false).setAutoConnect(true).setIgnoreRepeat(true).setConnectTimeout(10 * 1000L).setMaxConnectNum(1).setScanPeriod(5 * 1000L).setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB")).setUuidWriteCha(UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB")).setUuidReadCha(UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB")) // 读特征值的uuid
                .create(getApplicationContext(), new Ble.InitCallback() {

                    @Override
                    public void success() {

                    }

                    @Override
                    public void failed(int failedCode) {

                    }
                });
    }

    /**
     * Registers this activity with EventBus for the three onEvent handlers, and registers the
     * activity-result launcher; AndroidX requires registerForActivityResult to be called before
     * the activity is started.
     */
    private void initRegister() {
        EventBus.getDefault().register(this);

        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
                Log.d(TAG, "ActivityResult-->" + result);
                // 和 setResult(resultCode, data);对应
                int resultCode = result.getResultCode();
                // A result code of 0 is RESULT_CANCELED, meaning the user did not enable
                // Bluetooth, so the search layout is hidden instead of scanning.
                if (resultCode == 0) {
                    mSearchLayout.setVisibility(View.GONE);
                } else {
                    startScan();
                }
            }
        });
    }

    /**
     * Shows the search layout, starts a BLE scan through the shared view model and arms the
     * 20-second timeout tip.
     */
    private void startScan() {

        mSearchLayout.setVisibility(View.VISIBLE);

        mSharedViewModel.startScan();

        startScanTimeout();

    }

    private void initCommand() {
        mStatusCommand = new StatusCommand();
        mAlarmCommand = new AlarmCommand();
        mParamCommand = new ReceiverParamCommand();
        mModeCommand = new ModeCommand();
    }

    /**
     * Wires three observers: workStatus switches the guide, connected and disconnected layouts;
     * data decodes raw frames; transmitterStatus redraws the list and silence state.
     */
    private void initObserver() {
        // The switch has no default, so any status other than the three constants leaves the
        // layouts as they are.
        mSharedViewModel.workStatus.observe(this, integer -> {

            switch (integer) {
                case Const.WORK_STATUS_INIT:

                    mBinding.layoutGuide.setVisibility(View.VISIBLE);
                    mBinding.layoutConnect.setVisibility(View.GONE);
                    mBinding.layoutDisconnect.setVisibility(View.GONE);
                    mBinding.receiveVoltageLayout.setVisibility(View.GONE);

                    mBinding.blueImg.setImageResource(R.mipmap.bell_ic_bluetooth_close);

                    break;
                case Const.WORK_STATUS_CONNECT:
                    mBinding.layoutGuide.setVisibility(View.GONE);
                    mBinding.layoutConnect.setVisibility(View.VISIBLE);
                    mBinding.layoutDisconnect.setVisibility(View.GONE);
                    mBinding.receiveVoltageLayout.setVisibility(View.VISIBLE);

                    mBinding.blueImg.setImageResource(R.mipmap.bell_ic_bluetooth_open);

                    break;
                case Const.WORK_STATUS_DISCONNECT:

                    mBinding.layoutGuide.setVisibility(View.GONE);
                    mBinding.layoutConnect.setVisibility(View.GONE);
                    mBinding.layoutDisconnect.setVisibility(View.VISIBLE);
                    mBinding.receiveVoltageLayout.setVisibility(View.GONE);

                    mBinding.blueImg.setImageResource(R.mipmap.bell_ic_bluetooth_close);


                    if (mTransmitterDialogFragment != null) {
                        mTransmitterDialogFragment.dismiss();
                    }

                    break;
            }

        });

        // Uses observeForever, so frames are decoded even while the activity is stopped; the
        // observer is removed in onDestroy.
        mSharedViewModel.data.observeForever(mDataObserver = new Observer<String[]>() {
            @Override
            public void onChanged(String[] data) {
                // Each frame is an array of hex byte strings; the first byte selects the frame
                // type.
                if (data == null || data.length == 0) {
                    return;
                }
                // A head of 0xA5 or 0xFE marks a status frame, which must be exactly 33 elements
                // long to be decoded; shorter or longer frames are dropped before the work status
                // is touched.
                if (0xA5 == Integer.parseInt(data[0], 16) || 0xFE == Integer.parseInt(data[0], 16)) {
                    if (data.length != 33) {
                        return;
                    }
                    //更改主界面状态
                    mSharedViewModel.setWorkStatus(Const.WORK_STATUS_CONNECT);
                    //状态编码
                    if (mStatusCommand.decode(data, mTransmitterStatus1, mTransmitterStatus2, mTransmitterStatus3, mTransmitterStatus4)) {
                        //格式化
                        if (mStatusCommand.getHead() == 0xFE) {
                            // Only 0xFE frames go through formatDeviceStatus, so with 0xA5 frames
                            // the status and unstable counters stay as they were.
                            formatDeviceStatus(mTransmitterStatus1);
                            formatDeviceStatus(mTransmitterStatus2);
                            formatDeviceStatus(mTransmitterStatus3);
                            formatDeviceStatus(mTransmitterStatus4);
                        }
                        // The receiver silence flag is stored before the transmitter list is
                        // published, because the transmitterStatus observer reads it to decide the
                        // switch state.
                        mSharedViewModel.setReceiverSilence(mStatusCommand.isSilence());
                        //告警器设备状态更新
                        mSharedViewModel.setTransmitterStatus(mTransmitterStatuses);
                        //UI相关
                        //电压状态
                        int percent = (int) (((mStatusCommand.getVoltage() / 50F - 3) / 1.2000000000000002) * 100);
                        // Percent comes from the decoded voltage value v as (v / 50 - 3) / 1.2 *
                        // 100: v = 180 gives (3.6 - 3) / 1.2 = 0.5, shown as 50%; v = 210 gives
                        // 100%; v = 150 or less gives 0 or below, shown as "--".
                        if (percent <= 0) {
                            mBinding.voltage.setText("--");
                        } else if (percent >= 100) {
                            mBinding.voltage.setText("100%");
                        } else {
                            mBinding.voltage.setText(percent + "%");
                        }
                        mBinding.voltage.setTextColor(getResources().getColor(SourceUtils.formatColorByVoltage(percent)));
                        //指示灯
                        mBinding.lamp.setOpened(mStatusCommand.isLamp());
                        //震动
                        mBinding.shock.setOpened(mStatusCommand.isShock());
                        //音量
                        mBinding.volume.setText(Const.VOLUME[mStatusCommand.getVolume()]);
                        // The mute icon is shown when the volume is 0, the receiver is silenced,
                        // or the volume switch value is 1; otherwise the normal speaker icon.
                        if (mStatusCommand.getVolume() == 0 || mStatusCommand.isSilence() || mStatusCommand.getVolumeSwitch() == 1) {
                            mBinding.volumeImg.setImageResource(R.mipmap.bell_ic_voice_mute);
                        } else {
                            mBinding.volumeImg.setImageResource(R.mipmap.bell_ic_voice);
                        }
                        // Setting the seekbar progress here does not call sendParamCommand, since
                        // that runs only from onStopTrackingTouch after a user drag.
                        mBinding.volumeSeekbar.setProgress(mStatusCommand.getVolume());
                    }
                } else if (0xFF == Integer.parseInt(data[0], 16)) {
                } else if (Integer.parseInt(data[0], 16) == 0x03) {
                }
            }
        });


        //更新告警器设备状态
        mSharedViewModel.transmitterStatus.observe(this, transmitterStatuses -> {
            // num counts paired transmitters that are silenced; offlineCount counts unpaired or
            // shut-down ones. With four offline the adapter is emptied so its empty view shows.
            if (transmitterStatuses != null && transmitterStatuses.size() > 0) {
                int num = 0;
                for (TransmitterStatus transmitterStatus : transmitterStatuses) {
                    if (transmitterStatus.isSilence() && transmitterStatus.getColor() != Const.DEVICE_PAIR_NONE) {
                        num++;
                    }
                }
                int offlineCount = 0;
                for (TransmitterStatus transmitterStatus : transmitterStatuses) {
                    if (transmitterStatus.getColor() == Const.DEVICE_PAIR_NONE || transmitterStatus.getStatus() == Const.DEVICE_CONNECTION_SHUTDOWN) {
                        offlineCount++;
                    }
                }
                if (offlineCount == 4) {
                    mAdapter.setNewInstance(null);
                } else {
                    mAdapter.setNewInstance(mTransmitterStatuses);
                }
                mAdapter.notifyDataSetChanged();
                // All online transmitters silenced with the receiver silenced gives all-on; none
                // silenced with the receiver not silenced gives all-off; any mix shows the
                // half-silence marker. Example: 2 offline, 2 silenced and receiver silenced gives
                // 2 == 4 - 2, so all-on.
                if (num == (4 - offlineCount) && mSharedViewModel.receiverSilence.getValue()) {
                    mSharedViewModel.setAllSilence(Const.SILENCE_ALL_ON);
                    mBinding.silence.setOpened(true);
                    mBinding.silenceHalf.setVisibility(View.GONE);
                } else if (num == 0 && !mSharedViewModel.receiverSilence.getValue()) {
                    // The half marker is hidden in both full cases; in the mixed case the silence
                    // switch keeps its previous position.
                    mSharedViewModel.setAllSilence(Const.SILENCE_ALL_OFF);
                    mBinding.silence.setOpened(false);
                    mBinding.silenceHalf.setVisibility(View.GONE);
                } else {
                    mSharedViewModel.setAllSilence(Const.SILENCE_HALF);
                    mBinding.silenceHalf.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Derives the display status from a decoded frame: 0 when the device flag is off, 1 when a
     * color is present (resetting the unstable counter), and for color 0 either 2 or, from the
     * third consecutive such frame on, 3.
     */
    private void formatDeviceStatus(TransmitterStatus transmitterStatus) {
        if (!transmitterStatus.isDeviceStatus()) {
            //发射器离线
            transmitterStatus.setStatus(0);
        } else if (transmitterStatus.getColor() == 0) {
            // The counter grows only across consecutive color-0 frames; a frame with a color
            // resets it to 0, and an offline frame leaves it unchanged.
            transmitterStatus.setUnstableCount(transmitterStatus.getUnstableCount() + 1);
            if (transmitterStatus.getUnstableCount() >= 3) {
                //射频差，信号不稳定
                transmitterStatus.setStatus(3);
            } else {
                //离线、正在建立连接
                transmitterStatus.setStatus(2);
            }
        } else {
            transmitterStatus.setUnstableCount(0);
            //无告警
            transmitterStatus.setStatus(1);
        }
    }


    /**
     * Marks an alarm on a paired transmitter with a color, stamps its time, refreshes the list,
     * then sets and blinks the light for its serial; direction is accepted but not used here.
     */
    private void updateAlarmView(TransmitterStatus currentTransmitterStatus, int direction) {

        // Color 0 or unpaired means there is no light color to show, so nothing changes.
        if (currentTransmitterStatus.getColor() == 0 || currentTransmitterStatus.getColor() == Const.DEVICE_PAIR_NONE) {
            return;
        }

        currentTransmitterStatus.setAlarmStatus(Const.ALARM_STATUS_INIT);
        currentTransmitterStatus.setAlarmTime(System.currentTimeMillis());
        mAdapter.setNewInstance(mTransmitterStatuses);
        mAdapter.notifyDataSetChanged();

        // Serials outside 1 to 4 match no case, so no light is updated, though the list has
        // already been refreshed.
        switch (currentTransmitterStatus.getSerial()) {
            case 1:
                mBinding.lightNum1.setImageResource(getReceiverLightSource(currentTransmitterStatus.getColor()));
                //闪烁动画
                createAnimation(mBinding.lightNum1, currentTransmitterStatus);
                break;
            case 2:
                mBinding.lightNum2.setImageResource(getReceiverLightSource(currentTransmitterStatus.getColor()));
                //闪烁动画
                createAnimation(mBinding.lightNum2, currentTransmitterStatus);
                break;
            case 3:
                mBinding.lightNum3.setImageResource(getReceiverLightSource(currentTransmitterStatus.getColor()));
                //闪烁动画
                createAnimation(mBinding.lightNum3, currentTransmitterStatus);
                break;
            case 4:
                mBinding.lightNum4.setImageResource(getReceiverLightSource(currentTransmitterStatus.getColor()));
                //闪烁动画
                createAnimation(mBinding.lightNum4, currentTransmitterStatus);
                break;
        }

    }

    /**
     * Vibrates and plays a sound for a paired transmitter with a color; direction 0 plays that
     * transmitter's tone, any other value plays the drop-back sound.
     */
    private void playVibrator(TransmitterStatus currentTransmitterStatus, int direction) {

        if (currentTransmitterStatus.getColor() == 0 || currentTransmitterStatus.getColor() == Const.DEVICE_PAIR_NONE) {
            return;
        }
        //声音播放
        //震动播放
        mVibratorManager.playVibrator();
        if (direction == 0) {
            // Tones are numbered from 1 and the sound index from 0, so tone 1 plays sound 0.
            mSoundManager.play(currentTransmitterStatus.getTone() - 1);
        } else {
            mSoundManager.playDropBack();
        }

    }


    /**
     * Blinks the image through alpha 0, 1, 0, 1, 0 over 320 ms; ObjectAnimator keeps the last
     * value, so the light ends fully transparent.
     */
    private void createAnimation(ImageView img, TransmitterStatus currentTransmitterStatus) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "alpha", 0.0f, 1.0f, 0.f, 1f, 0f);
        animator.setDuration(320);
        animator.start();

    }

    /**
     * Posts a notification only when the activity is not resumed, since a resumed screen already
     * shows the blinking light.
     */
    private void sendAlarmNotification(int serial) {

        Lifecycle.State currentState = this.getLifecycle().getCurrentState();
        if (currentState != Lifecycle.State.RESUMED) {

            mNotification.setWhen(System.currentTimeMillis());

            // serial must be 1 to 4 because it indexes the status list and notifyId; a color
            // outside the four cases keeps the large icon from the previous notification.
            switch (mTransmitterStatuses.get(serial - 1).getColor()) {
                case Const.COLOR_RED:

                    mNotification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.bell_ic_notification_bell_red));

                    break;
                case Const.COLOR_GREEN:

                    mNotification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.bell_ic_notification_bell_green));

                    break;
                case Const.COLOR_YELLOW:

                    mNotification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.bell_ic_notification_bell_yellow));

                    break;
                case Const.COLOR_BLUE:

                    mNotification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.bell_ic_notification_bell_blue));

                    break;
            }

            // The title string takes the serial as its format argument, so serial 3 is inserted
            // into the title.
            mNotification.setContentTitle(String.format(getResources().getString(R.string.ebell_alarm_notify_title), serial));
            mNotification.setContentText(getResources().getString(R.string.ebell_alarm_notify_message));

            Notification notify = mNotification.build();

            mNotificationManager.notify(notifyId[serial - 1], notify);
        }

    }

    /**
     * If Bluetooth is off, asks the system to enable it and lets mLauncher's result decide;
     * otherwise scans at once.
     */
    private void checkBleStatus() {
        if (!mSharedViewModel.getBleOpenStatus()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mLauncher.launch(intent);
        } else {
            startScan();
        }
    }

    /**
     * The volume seekbar reacts only when a drag ends, then updates the label and sends the full
     * parameter command.
     */
    private void initView() {
        initRecycler();
        initChecked();
        mBinding.volumeSeekbar.setOnSeekBarChangeListener(new SubsectionSeekbar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mBinding.volume.setText(Const.VOLUME[seekBar.getProgress()]);
                sendParamCommand();
            }
        });

        // Restores the phone-alarm switch from preferences; doAlarm reads this switch to decide
        // whether to alert at all.
        mBinding.phoneAlarm.setOpened(PrefManager.getInstance().getAlarmStatus());

        mSearchLayout = findViewById(R.id.search_layout);

        mOvertimeTip = findViewById(R.id.overtime_tip);


    }

    /**
     * All four switches report to toggleToOn and toggleToOff, which tell them apart by view id.
     */
    private void initChecked() {
        mBinding.shock.setOnStateChangedListener(this);
        mBinding.lamp.setOnStateChangedListener(this);
        mBinding.silence.setOnStateChangedListener(this);
        mBinding.phoneAlarm.setOnStateChangedListener(this);
    }

    private void initFragment() {
        mTransmitterDialogFragment = TransmitterDialogFragment.newInstance();
    }

    /**
     * The empty view is inflated against the root without attaching it, so the adapter shows it
     * when its list is null; clicks on the status icon inside an item go to onItemChildClick.
     */
    private void initRecycler() {
        mAdapter = new EBellAdapter(R.layout.item_burglar_alarm);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ebell_empty, (ViewGroup) mBinding.getRoot(), false);
        mAdapter.setEmptyView(view);
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.addChildClickViewIds(R.id.item_connect_status_img);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Listens for adapter state changes and ACL connect and disconnect broadcasts; the receiver is
     * expected to turn them into BluetoothStatusEvent posts handled below.
     */
    private void registerBluetoothReceiver() {
        mReceive = new BluetoothStateBroadcastReceive();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");

        registerReceiver(mReceive, filter);
    }

    /**
     * The null check lets onDestroy run even if the receiver was never registered.
     */
    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            unregisterReceiver(mReceive);
        }
    }


    /**
     * Declared without a thread mode, so EventBus calls it on the posting thread. Bluetooth
     * turning on restarts the scan, a connect cancels the pending disconnect timer, and a close or
     * disconnect outside the init state rescans and starts the 3-second disconnect timer.
     */
    @Subscribe
    public void onEvent(BluetoothStatusEvent event) {
        Log.d(TAG, "BluetoothStatusEvent--->" + event.status);
        switch (event.status) {
            case BluetoothStatusEvent.BLUE_OPEN:

                mSharedViewModel.startScan();

                break;
            case BluetoothStatusEvent.BLUE_CONNECT:
                if (mDisconnectDisposable != null) {
                    mDisconnectDisposable.dispose();
                }
                break;
            case BluetoothStatusEvent.BLUE_CLOSE:
            case BluetoothStatusEvent.BLUE_DISCONNECT:
                if (mSharedViewModel.workStatus.getValue() != Const.WORK_STATUS_INIT) {

                    mSharedViewModel.startScan();

                    //启动断开连接的计时
                    startDisconnectTimeout();
                }
                break;


        }
    }

    /**
     * Alarm frames are handled on the main thread because doAlarm touches views and lifecycle
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlarmEvent event) {
        doAlarm(event.content);
    }

    /**
     * Records the arrival time of each ping reply for the watchdog in checkPing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingEvent event) {
        lastPing = System.currentTimeMillis();
    }


    /**
     * Raises an alarm for one transmitter: checks the phone-alarm switch and a 6-element frame,
     * decodes it, drops repeats from the same serial within 300 ms, returns for silenced
     * transmitters, then alerts and finally calls sendAlarmNotification, which posts only when not
     * resumed.
     */
    private void doAlarm(String[] content) {

        //开关未打开，则不弹出提示
        if (!mBinding.phoneAlarm.isOpened()) {
            return;
        }

        if (content.length != 6) {
            return;
        }

        mAlarmCommand.decode(content);

        Log.d(TAG, "alarm--->" + System.currentTimeMillis());

        //每个serial id的锁
        long lastAlarmTimeBySerial = mAlarmMap.get(mAlarmCommand.getSerial()) == null ? 0 : mAlarmMap.get(mAlarmCommand.getSerial());
        // Example: an alarm for serial 2 accepted at t = 1000 ms drops one at t = 1200 (200 < 300)
        // and accepts one at t = 1350; a dropped alarm does not move the stored time.
        if (System.currentTimeMillis() - lastAlarmTimeBySerial < 300) {
            return;
        }
        mAlarmMap.put(mAlarmCommand.getSerial(), System.currentTimeMillis());

        // When not resumed, only sound and vibration play; when resumed, the light is also updated
        // and blinked.
        Lifecycle.State currentState = this.getLifecycle().getCurrentState();

        TransmitterStatus currentTransmitterStatus;


        //只播放提示音和震动
        if (currentState != Lifecycle.State.RESUMED) {

            switch (mAlarmCommand.getSerial()) {
                case 1:

                    // A silenced transmitter returns here, so it gets no sound, light or
                    // notification.
                    if (mTransmitterStatus1.isSilence()) {
                        return;
                    }

                    currentTransmitterStatus = mTransmitterStatus1;
                    playVibrator(currentTransmitterStatus, mAlarmCommand.getDirection());
                    break;

                case 2:

                    if (mTransmitterStatus2.isSilence()) {
                        return;
                    }


                    currentTransmitterStatus = mTransmitterStatus2;
                    playVibrator(currentTransmitterStatus, mAlarmCommand.getDirection());
                    break;

                case 3:

                    if (mTransmitterStatus3.isSilence()) {
                        return;
                    }

                    currentTransmitterStatus = mTransmitterStatus3;
                    playVibrator(currentTransmitterStatus, mAlarmCommand.getDirection());
                    break;

                case 4:
                    if (mTransmitterStatus4.isSilence()) {
                        return;
                    }
                    currentTransmitterStatus = mTransmitterStatus4;
                    playVibrator(currentTransmitterStatus, mAlarmCommand.getDirection());
                    break;
            }

        } else {

            //展示提示，以及动画、持续响声或震动
            switch (mAlarmCommand.getSerial()) {
                // The resumed branch updates the view before playing sound so the blink starts
                // with the alert.
                case 1:
                    if (mTransmitterStatus1.isSilence()) {
                        return;
                    }
                    currentTransmitterStatus = mTransmitterStatus1;
                    updateAlarmView(currentTransmitterStatus, mAlarmCommand.getDirection());
                    playVibrator(currentTransmitterStatus, mAlarmCommand.getDirection());
                    break;

                case 2:
                    if (mTransmitterStatus2.isSilence()) {
                        return;
                    }
                    currentTransmitterStatus = mTransmitterStatus2;
                    updateAlarmView(currentTransmitterStatus, mAlarmCommand.getDirection());
                    playVibrator(currentTransmitterStatus, mAlarmCommand.getDirection());
                    break;

                case 3:
                    if (mTransmitterStatus3.isSilence()) {
                        return;
                    }
                    currentTransmitterStatus = mTransmitterStatus3;
                    updateAlarmView(currentTransmitterStatus, mAlarmCommand.getDirection());
                    playVibrator(currentTransmitterStatus, mAlarmCommand.getDirection());
                    break;

                case 4:
                    if (mTransmitterStatus4.isSilence()) {
                        return;
                    }
                    currentTransmitterStatus = mTransmitterStatus4;
                    updateAlarmView(currentTransmitterStatus, mAlarmCommand.getDirection());
                    playVibrator(currentTransmitterStatus, mAlarmCommand.getDirection());
                    break;
            }
        }

        //发送通知
        sendAlarmNotification(mAlarmCommand.getSerial());


    }

    /**
     * Releases everything init set up: all timers, the EventBus registration, the forever
     * observer, the BLE connection and the broadcast receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "onDestroy");

        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mReconDisposable != null) {
            mReconDisposable.dispose();
        }
        if (mDisconnectDisposable != null) {
            mDisconnectDisposable.dispose();
        }
        if (mPingDisposable != null) {
            mPingDisposable.dispose();
            mPingDisposable = null;
        }
        EventBus.getDefault().unregister(this);
        if (mDataObserver != null) {
            mSharedViewModel.data.removeObserver(mDataObserver);
        }
        // Resets the shared work status to init so a later screen using the same shared state does
        // not start out as connected.
        mSharedViewModel.setWorkStatus(Const.WORK_STATUS_INIT);
        mSharedViewModel.releaseBle();
        unregisterBluetoothReceiver();
    }

    /**
     * Stores the tapped transmitter in the shared view model before filtering, so
     * TransmitterDialogFragment can read the selection.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        TransmitterStatus status = (TransmitterStatus) adapter.getItem(position);
        mSharedViewModel.setSelectTransmitterStatus(status);
        // Shut-down or unpaired transmitters get no dialog; a new fragment is made on each tap and
        // kept so a disconnect can dismiss it.
        if (status.getStatus() == Const.DEVICE_CONNECTION_SHUTDOWN || status.getColor() == Const.DEVICE_PAIR_NONE) {
            return;
        }

        mTransmitterDialogFragment = TransmitterDialogFragment.newInstance();
        mTransmitterDialogFragment.show(getSupportFragmentManager(), "info");

    }

    /**
     * Toggles the status tip on the matching list element; the adapter's data is
     * mTransmitterStatuses whenever items are shown, so the position lines up with it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        TransmitterStatus transmitterStatus = mTransmitterStatuses.get(position);

        transmitterStatus.setStatusTip(!transmitterStatus.isStatusTip());

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Bound to the layout as the click variable; its methods are called by layout click bindings.
     */
    public class ClickProxy {

        public void quit() {
            finish();
        }

        /**
         * Turns the half-silence state into full silence: hides the marker, switches silence on,
         * and sends the mode command that reads that switch.
         */
        public void clickHalfSilence() {
            mBinding.silenceHalf.setVisibility(View.GONE);
            mBinding.silence.setOpened(true);
            sendModeCommand();
        }

    }

    /**
     * The switch state is set first so that isOpened() already shows the new value when
     * sendParamCommand or sendModeCommand reads the switches.
     */
    @Override
    public void toggleToOn(SwitchView view) {
        view.toggleSwitch(true);

        if (view.getId() == R.id.lamp) {
            sendParamCommand();
        } else if (view.getId() == R.id.shock) {
            sendParamCommand();
        } else if (view.getId() == R.id.silence) {
            sendModeCommand();
        } else if (view.getId() == R.id.phone_alarm) {
            // The phone-alarm switch only stores its state in preferences; no command goes to the
            // device.
            PrefManager.getInstance().setAlarmStatus(true);
        }
    }

    /**
     * Same steps as toggleToOn with the switch turned off first, so the commands read the new off
     * state.
     */
    @Override
    public void toggleToOff(SwitchView view) {
        view.toggleSwitch(false);

        if (view.getId() == R.id.lamp) {
            sendParamCommand();
        } else if (view.getId() == R.id.shock) {
            sendParamCommand();
        } else if (view.getId() == R.id.silence) {
            sendModeCommand();
        } else if (view.getId() == R.id.phone_alarm) {
            PrefManager.getInstance().setAlarmStatus(false);
        }
    }

    /**
     * Always sends shock, volume and lamp together, taken from the current controls, so changing
     * one keeps the others as shown.
     */
    private void sendParamCommand() {
        mParamCommand.setShock(mBinding.shock.isOpened());
        mParamCommand.setVolume(mBinding.volumeSeekbar.getProgress());
        mParamCommand.setLamp(mBinding.lamp.isOpened());
        mSharedViewModel.writeCommand(mParamCommand.encoder());
    }

    /**
     * All-mute is 1 when the silence switch is on and 0 when off.
     */
    private void sendModeCommand() {
        mModeCommand.setAllMute(mBinding.silence.isOpened() ? 1 : 0);
        mSharedViewModel.writeCommand(mModeCommand.encoder());
    }

    /**
     * Every 10 seconds, while connected and resumed, writes the ping text command through the
     * shared view model; the subscription is kept in mDisposable for onDestroy.
     */
    public void sendPing() {
        Observable.interval(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (Const.WORK_STATUS_CONNECT == mSharedViewModel.workStatus.getValue()) {
                    Lifecycle.State currentState = getLifecycle().getCurrentState();
                    if (currentState == Lifecycle.State.RESUMED) {
                        Log.d(TAG, "ping");
                        mSharedViewModel.writeCommandDelay("COMMAND PING".getBytes(StandardCharsets.UTF_8));
                    }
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
     * Disposes any earlier loop first, because each permission grant (including from onRestart)
     * calls this, and stacked intervals would trigger repeated scans.
     */
    private void doReconnection() {
        if (mReconDisposable != null) {
            mReconDisposable.dispose();
        }
        // Every 6 seconds while resumed, if not connected or the BLE status is 0, rechecks the
        // runtime permissions and starts a scan; a missing permission skips that tick without
        // stopping the loop.
        Observable.interval(6, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mReconDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {

                Lifecycle.State currentState = getLifecycle().getCurrentState();
                if (currentState == Lifecycle.State.RESUMED) {
                    //未连接或蓝牙状态为0时，重新扫描
                    if (Const.WORK_STATUS_CONNECT != mSharedViewModel.workStatus.getValue() || mSharedViewModel.getBleStatus() == 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            int scan = checkSelfPermission("android.permission.BLUETOOTH_SCAN");
                            int connect = checkSelfPermission("android.permission.BLUETOOTH_CONNECT");
                            if (scan == PackageManager.PERMISSION_GRANTED && connect == PackageManager.PERMISSION_GRANTED) {
                                int coarseLocation = checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION");
                                int fineLocation = checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
                                if (coarseLocation == PackageManager.PERMISSION_GRANTED && fineLocation == PackageManager.PERMISSION_GRANTED) {
                                    //已权限，扫描
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Runtime permissions exist from Android 6; below that the checks are
                            // skipped and the scan starts directly.
                            int coarseLocation = checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION");
                            int fineLocation = checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
                            if (!(coarseLocation == PackageManager.PERMISSION_GRANTED && fineLocation == PackageManager.PERMISSION_GRANTED)) {
                                return;
                            }
                        }

                        mSharedViewModel.startScan();
                    }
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
     * Watchdog that sets the disconnected state when no PingEvent has come in for more than 10 s;
     * the null check keeps it to a single subscription.
     */
    private void checkPing() {
        if (mPingDisposable != null) {
            return;
        }
        Observable.interval(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mPingDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // Example: the last ping at t = 0 and a tick at t = 10 001 ms gives 10 001 > 10
                // 000, so the status becomes disconnected.
                if (System.currentTimeMillis() - lastPing > 10 * 1000) {
                    mSharedViewModel.setWorkStatus(Const.WORK_STATUS_DISCONNECT);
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
     * 20s超时提示
     */
    private void startScanTimeout() {
        // Runs once, 20 seconds after a scan starts; the tip is shown only if no status frame has
        // moved the work status off init by then.
        Observable.timer(20, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (mSharedViewModel.workStatus.getValue() == Const.WORK_STATUS_INIT) {
                mOvertimeTip.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 3秒断连提示
     */
    private void startDisconnectTimeout() {
        // Each call replaces the previous timer, so repeated disconnect events restart the
        // 3-second count instead of firing several times.
        if (mDisconnectDisposable != null) {
            mDisconnectDisposable.dispose();
        }
        mDisconnectDisposable = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            mSharedViewModel.setWorkStatus(Const.WORK_STATUS_DISCONNECT);
        });
    }

    /**
     * Maps a transmitter color constant to its receiver light image; any color outside the four
     * known ones, including 0, maps to the white light.
     */
    private int getReceiverLightSource(int colorId) {
        int lightResourceId;
        switch (colorId) {
            case Const.COLOR_RED:
                //红色
                lightResourceId = R.mipmap.bell_ic_receiver_light_red;
                break;
            case Const.COLOR_GREEN:
                //绿色
                lightResourceId = R.mipmap.bell_ic_receiver_light_green;
                break;
            case Const.COLOR_YELLOW:
                //黄色
                lightResourceId = R.mipmap.bell_ic_receiver_light_yellow;
                break;
            case Const.COLOR_BLUE:
                //蓝色
                lightResourceId = R.mipmap.bell_ic_receiver_light_blue;
                break;
            default:
                //白色
                lightResourceId = R.mipmap.bell_ic_receiver_light_white;
        }
        return lightResourceId;
    }

}
