/*
 * Bottom sheet that finds a nearby device over Bluetooth Low Energy and hands it to the host
 * activity to connect, or offers to disconnect when one is already connected. When the sheet
 * appears it checks the connection state, then runs the permission flow. It turns Bluetooth on if
 * needed and starts a scan whose events go to DeviceScanCallback. Connection outcomes arrive as
 * bus events: success closes the sheet, failure offers a retry that restarts the same flow. The
 * host must be LuraMateActivity, since several methods cast to it.
 */
package com.dranerio.telrolio.module.luramate.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.permissionx.guolindev.PermissionX;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.event.BlueCloseEvent;
import com.dranerio.telrolio.event.BlueConnectEvent;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceFragment extends BottomSheetDialogFragment {
    /**
     * Host activity stored in onAttach; DeviceScanCallback casts it to LuraMateActivity to start a
     * connection.
     */
    Context context;
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Package-visible so DeviceScanCallback can change its text and enabled state during a scan.
     */
    TextView tv_connect;
    private TextView tv_cancel;
    private ImageView img_finish;
    private LottieAnimationView img_press;
    private TextView tvDisconnected;
    private TextView tvLureConnected;
    private TextView tvHint;
    public boolean isScanning;
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View view, int newState) {
            Log.d("wu", "onStateChanged: " + newState);
        }

        @Override
        public void onSlide(View view, float slideOffset) {
        }
    };

    public static AddDeviceFragment newInstance() {
        Bundle args = new Bundle();
        AddDeviceFragment fragment = new AddDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Registers for bus events as soon as the fragment is attached; the matching unregister is in
     * onDestroyView.
     */
    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        this.context = context;
        EventBus.getDefault().register(this);
    }

    /**
     * Takes Object, so it is called for every event posted on the default bus. It picks out the
     * two types it handles with instanceof.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlueConnectEvent(Object object) {
        if (object instanceof BlueConnectEvent) {
            BlueConnectEvent event = (BlueConnectEvent) object;
            // A non-empty address means the connection succeeded; null or empty means it failed.
            String mac = event.getconnectedMacAddress();
            showConnectStatus();
            if (!TextUtils.isEmpty(mac)) {
                tv_connect.setText(R.string.social_lure_searching);
                // 延迟关闭
                new Handler().postDelayed(AddDeviceFragment.this::dismiss, 500);
            } else {
                // 连接失败，弹窗提示重新搜索
                tv_connect.setText(R.string.social_lure_searching);
                // The retry prompt is shown only while the sheet itself is still visible.
                // Confirming it restarts the search through startSeach.
                if (getDialog().isShowing()) {
                    new MessageDialog.Builder(getContext())
                            .setTitle(R.string.social_lure_ble_connect_failed)
                            .setMessage(R.string.social_lure_ble_make_lure_range)
                            .setCancel("")
                            .setConfirm(R.string.social_ok)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    startSeach();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                }
            }
        } else if(object instanceof BlueCloseEvent){
            // A close event dismisses with state loss allowed, so this still works after the
            // activity has saved its state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are looked up here, before the dialog is shown, because showConnectStatus and
        // initClick below need them right away.
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_add_device);
        tv_connect = dialog.findViewById(R.id.tv_connect);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);

        img_finish = dialog.findViewById(R.id.img_finish);
        img_press = dialog.findViewById(R.id.img_press);
        tvDisconnected = dialog.findViewById(R.id.tv_disconnect);
        tvLureConnected = dialog.findViewById(R.id.tv_lure_connected);
        tvHint = dialog.findViewById(R.id.tv_hint);
        // The bottom sheet container is looked up only once the dialog is showing, so the peek
        // height and the first search are set up in the show listener. A peek height equal to the
        // display height opens the sheet fully.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            int dHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            mBottomSheetBehavior.setPeekHeight(dHeight);
            startSeach();
        });
        showConnectStatus();
        initClick();
        initScan();
        return dialog;
    }

    /**
     * Sets the BleManager scan rule: only devices named "Lura-mate" or "Lure-mate", no
     * auto-connect, and a 15000 ms (15 s) timeout, after which the scan ends and its results go to
     * onScanFinished.
     */
    private void initScan() {
        UUID serviceUuid = LuraMateActivity.UUID_SERVICE;
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(false, "Lura-mate", "Lure-mate")
                .setAutoConnect(false)
                .setScanTimeOut(15000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Entry point for the first search and for every retry. The button is greyed out first so it
     * cannot be tapped again while the flow runs. If the lure is already connected, nothing more
     * happens.
     */
    final void startSeach() {
        tv_connect.setEnabled(false);
        // Stops here if the fragment has already detached, for example when a retry dialog is
        // confirmed late.
        if (getActivity() == null) {
            return;
        }
        LuraMateActivity luraMateActivity = (LuraMateActivity) requireActivity();
        if (!luraMateActivity.isConnectedLureMate()) {
            dealBlueToothPermission();
        }
    }

    /**
     * Switches between two layouts. When connected, it shows the disconnect action and the
     * connected label. Otherwise it shows the connect button, the hint and the animation.
     */
    private void showConnectStatus() {
        LuraMateActivity luraMateActivity = (LuraMateActivity) requireActivity();
        if (luraMateActivity.isConnectedLureMate()) {
            tvDisconnected.setVisibility(View.VISIBLE);
            tvLureConnected.setVisibility(View.VISIBLE);
            tv_connect.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            img_press.setVisibility(View.GONE);
        } else {
            tvDisconnected.setVisibility(View.GONE);
            tvLureConnected.setVisibility(View.GONE);
            tv_connect.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.VISIBLE);
            img_press.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        tv_connect.setOnClickListener(v -> {
            //只要点击连接，按钮立即置灰
            tv_connect.setEnabled(false);
            dealBlueToothPermission();
        });
        // Stops any running scan and restores the button's state and text before closing.
        tv_cancel.setOnClickListener(v -> {
            BleManager.getInstance().cancelScan();
            tv_connect.setEnabled(true);
            tv_connect.setText(R.string.social_lure_searching);
            dismissAllowingStateLoss();
        });
        // Disconnecting tells the host activity to close the connection, then closes the sheet.
        tvDisconnected.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ToastUtils.showShort(R.string.social_lure_ble_disconnected);
                ((LuraMateActivity) context).closeConnect();
                dismissAllowingStateLoss();
            }
        });

        img_finish.setOnClickListener(view -> dismiss());
    }


    /**
     * Screen height in pixels minus 200; for example, 2400 gives 2200.
     */
    protected int getPeekHeight() {
        return getResources().getDisplayMetrics().heightPixels - 200;
    }

    /**
     * Called by the first search, the connect button, retry dialogs and the enable-Bluetooth
     * result. On Android 12 and later it asks for the runtime scan, advertise and connect
     * permissions; older versions go through PermissionUtil. Once permission is granted, Bluetooth
     * is first switched on through the system prompt (request code 1), or, if it is already on,
     * scanning begins.
     */
    private void dealBlueToothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 请求蓝牙权限
            PermissionX.init(this)
                    .permissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            if (!BleManager.getInstance().isBlueEnable()) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableBtIntent, 1);
                            } else {
                                startScanDevice();
                            }
                        } else {
                            // If any of the three permissions is denied, a dialog points to system
                            // settings, and dismissing that dialog also closes the sheet.
                            new MessageDialog.Builder(requireActivity())
                                    .setTitle(R.string.social_feed_permission_required)
                                    .setMessage("Please allow Telrolio App to access to \"Nearby Device\" in the Setting of your mobile device, in order to search for or connect to the available nearby device.")
                                    .setConfirm(R.string.social_feed_permission_settings)
                                    .setListener(new PermissionSettingsListener(this))
                                    .addOnDismissListener(dialog -> dismiss())
                                    .show();
                        }
                    });
        } else {
            PermissionUtil.hasBluetoothPermissionInFragment(this, (isGranted) -> {
                if (isGranted) {
                    // 已授权：蓝牙未打开则请求打开，否则开始扫描
                    if (!BleManager.getInstance().isBlueEnable()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    } else {
                        startScanDevice();
                    }
                } else {
                    // 用户拒绝了蓝牙权限，停止操作并关闭弹窗
                    dismiss();
                }
            });
        }
    }

    /**
     * Each call passes a new DeviceScanCallback bound to this fragment.
     */
    private void startScanDevice() {
        //  蓝牙标签写死是 Lura-mate 或 Lure-mate
        BleManager.getInstance().scan(new DeviceScanCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the enable-Bluetooth prompt. After the user turns Bluetooth on,
        // the permission flow runs again and this time reaches startScanDevice.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            dealBlueToothPermission();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        img_press.pauseAnimation();

        EventBus.getDefault().unregister(this);
        // On Android 12 and later, stopping a scan needs BLUETOOTH_SCAN, so cancelScan is called
        // there only when that permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionX.isGranted(requireContext(), Manifest.permission.BLUETOOTH_SCAN)) {
                BleManager.getInstance().cancelScan();
            }
        } else {
            BleManager.getInstance().cancelScan();
        }
    }

}
