/*
 * Receives scan events for one AddDeviceFragment and drives its connect button and retry prompts.
 * A matching device is handed to the host activity by MAC address, and the scan is then cancelled.
 * If the scan fails to start or ends with nothing found, a prompt appears whose confirm button
 * calls startSeach again.
 */
package com.dranerio.telrolio.module.luramate.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;

import java.util.List;

class DeviceScanCallback extends BleScanCallback {

    /**
     * Reads the fragment's package-visible button and context directly.
     */
    final AddDeviceFragment fragment;

    DeviceScanCallback(AddDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanStarted(boolean success) {
        // 扫描未能开始时弹窗提示重试
        if (success) {
            // The button stays disabled while the scan runs.
            fragment.tv_connect.setText(R.string.social_lure_searching);
            fragment.tv_connect.setEnabled(false);
        } else {
            new MessageDialog.Builder(fragment.getContext())
                    .setTitle(R.string.social_lure_ble_connect_failed)

                    .setMessage(R.string.social_lure_ble_make_lure_range)
                    .setCancel("")
                    .setConfirm(R.string.social_ok)
                    .setListener(new ScanFailedRetryListener(this))
                    .show();

        }
    }

    @Override
    public void onScanning(BleDevice bleDevice) {
        // 扫描到一个符合扫描规则的BLE设备，立即连接并停止扫描
        // lura命名是 "Lura-mate"或 "Lure-mate"
        Log.d("wu", "扫描到一个符合扫描规则的BLE设备: " + bleDevice.getMac());
        // Re-enables the button once a device is found. The match is handed to the host activity
        // by MAC address, and the scan is then cancelled.
        fragment.tv_connect.setText(R.string.social_lure_ble_pairing__);
        fragment.tv_connect.setEnabled(true);
        LuraMateActivity luraMateActivity = (LuraMateActivity) fragment.context;
        luraMateActivity.connectDevice(bleDevice.getMac());
        BleManager.getInstance().cancelScan();

    }

    /**
     * Nothing happens here when at least one device was found, since onScanning has already
     * started the connection.
     */
    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        // 扫描结束，列出所有扫描到的符合扫描规则的BLE设备
        Log.d("wu", "扫描结束，列出所有扫描到的符合扫描规则的BLE设备: " + scanResultList);
        //空表示什么设备都没搜到
        if (scanResultList.isEmpty()) {
            //延时弹窗
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // 使用getContext() != null判断空指针，使用isResumed()判断当前 Fragment 是否处于前台
                if (fragment.getContext() != null && fragment.isResumed() && fragment.getDialog() != null && fragment.getDialog().isShowing()) {
                    fragment.tv_connect.setText(R.string.social_lure_searching);
                    fragment.tv_connect.setEnabled(true);
                    new MessageDialog.Builder(fragment.getContext())
                            .setTitle(R.string.social_lure_ble_connect_failed)
                            .setMessage(R.string.social_lure_ble_make_lure_range)
                            .setCancel("")
                            .setConfirm(R.string.social_ok)
                            .setListener(new ScanEmptyRetryListener(this))
                            .show();
                }
            }, 1000);
        }

    }
}
