/*
 * Shared ViewModel that holds LiveData for several screens and owns one BluetoothManager, created
 * by initBleManager. During a scan, the first device whose name contains "Bite" stops the scan and
 * is connected, and once it is ready the same name test triggers an MTU change. Each non-empty
 * notification is split into per-byte hex strings. The first byte picks an EventBus event, 0xFF
 * for an alarm and 0xFE for a ping, and every payload is posted to data. Writes and scanning do
 * nothing before initBleManager or after releaseBle, while the status getters need a live manager.
 */
package com.telrolio.ebell.viewmodel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.telrolio.ebell.bluetooth.BlueListener;
import com.telrolio.ebell.bluetooth.BluetoothManager;
import com.telrolio.ebell.command.TransmitterStatus;
import com.telrolio.ebell.event.AlarmEvent;
import com.telrolio.ebell.event.PingEvent;
import com.telrolio.ebell.global.Const;
import com.telrolio.ebell.utils.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 共享viewModel，跨页面共享数据
 */
public class EBellSharedViewModel extends ViewModel {

    /**
     * Last notification payload, one uppercase hex string per byte: bytes FF 01 become
     * {"FF","01"}.
     */
    public MutableLiveData<String[]> data = new MutableLiveData<>();

    public MutableLiveData<List<TransmitterStatus>> transmitterStatus = new MutableLiveData<>();

    public MutableLiveData<TransmitterStatus> selectTransmitterStatus = new MutableLiveData<>();

    /**
     * 接收器静音状态
     */
    public MutableLiveData<Boolean> receiverSilence = new MutableLiveData<>();

    /**
     * 全局静音状态
     */
    public MutableLiveData<Integer> allSilence = new MutableLiveData<>();

    /**
     * 0-等待跳转首页，1-连接成功，2-连接失败
     */
    public MutableLiveData<Integer> workStatus = new MutableLiveData<>();


    private BluetoothManager mBluetoothManager;

    /**
     * Seeds initial values so observers that attach first receive them.
     */
    public EBellSharedViewModel(){
        //初始状态为扬声器开
        setReceiverSilence(false);
        setAllSilence(Const.SILENCE_ALL_OFF);
        setWorkStatus(Const.WORK_STATUS_INIT);
    }

    /**
     * Unlike the other setters, this one uses postValue, so it can be called off the main thread,
     * as onConnectCancel does. The new value is applied later on the main thread, so an immediate
     * getValue may still return the old one.
     */
    public void setWorkStatus(int workStatus) {
        this.workStatus.postValue(workStatus);
    }

    public void setTransmitterStatus(List<TransmitterStatus> transmitterStatus) {
        // setValue here and in the setters below must run on the main thread.
        this.transmitterStatus.setValue(transmitterStatus);
    }

    public void setSelectTransmitterStatus(TransmitterStatus transmitterStatus) {
        this.selectTransmitterStatus.setValue(transmitterStatus);
    }

    public void setAllSilence(Integer allSilence) {
        this.allSilence.setValue(allSilence);
    }

    /**
     * Must be called before startScan or any write, since those check for a null manager.
     */
    public void initBleManager(Context context){
        //初始化ble服务
        mBluetoothManager = new BluetoothManager(context, new BlueListener() {
            @Override
            public void onReady(BleDevice mDevice) {
                if (!TextUtils.isEmpty(mDevice.getBleName())) {
                    // The name test is case-sensitive containment, and the same test is used in
                    // onLeScan.
                    if (mDevice.getBleName().contains("Bite")) {
                        mBluetoothManager.setMtu(mDevice);
                    }
                }
            }

            @Override
            public void onConnectionChanged(BleDevice device) {

            }

            @Override
            public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {

            }

            @Override
            public void onReadSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {

            }

            @Override
            public void onReadFailed(BleDevice device, int failedCode) {

            }

            @Override
            public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
            }

            @Override
            public void onLeScan(BleDevice mDevice, int rssi, byte[] scanRecord) {
                Log.d("BluetoothManager", "devicename->" + mDevice.getBleName());

                if (!TextUtils.isEmpty(mDevice.getBleName())) {
                    // The first matching scan result stops scanning and starts a connection to
                    // that device.
                    if (mDevice.getBleName().contains("Bite")) {
                        mBluetoothManager.stopScan();
                        mBluetoothManager.connectDevice(mDevice);
                    }
                }
            }

            @Override
            public void onConnectCancel(BleDevice bleDevice) {
                // A cancelled connection is reported as WORK_STATUS_DISCONNECT through postValue.
                setWorkStatus(Const.WORK_STATUS_DISCONNECT);
            }

            @Override
            public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                Log.d("BluetoothManager", "value->" + ByteUtils.bytesToHexString(characteristic.getValue()));
                // split drops trailing empty strings, so the trailing comma from bytesToHexString
                // adds no extra element. A null value yields "", which the check below skips.
                String[] info = ByteUtils.bytesToHexString(characteristic.getValue()).split(",");
                if (characteristic.getValue() != null && characteristic.getValue().length != 0) {
                    // The first byte, parsed back from hex, routes the payload. 255 (FF) posts an
                    // AlarmEvent carrying the whole array, 254 (FE) posts a PingEvent, and any
                    // other value reaches only data.
                    if (255 == Integer.parseInt(info[0],16)){
                        EventBus.getDefault().post(new AlarmEvent(info));
                    }else if(254 == Integer.parseInt(info[0],16)){
                        EventBus.getDefault().post(new PingEvent());
                    }
                    // Every non-empty payload reaches data, including alarm and ping payloads.
                    data.postValue(info);
                }

            }

            @Override
            public void onScanFailed(int errorCode) {

            }
        });
    }

    public void setReceiverSilence(boolean receiverOff) {
        this.receiverSilence.setValue(receiverOff);
    }

    /**
     * Direct write through the manager, silently skipped when the manager is not initialized.
     */
    public void writeCommand(byte[] value){
        if (mBluetoothManager != null) {
            mBluetoothManager.write(value);
        }
    }

    /**
     * Same guard, but the bytes go through the manager's writeQueue instead of an immediate write.
     */
    public void writeCommandDelay(byte[] value){
        if (mBluetoothManager != null) {
            mBluetoothManager.writeQueue(value);
        }
    }

    /**
     * No null guard here or in the next two getters, so they need initBleManager to have run and
     * releaseBle not to have cleared the manager.
     */
    public int getBleStatus(){
        return mBluetoothManager.getBleStatus();
    }

    public boolean getBleOpenStatus(){
        return mBluetoothManager.isBleEnable();
    }

    public void startScan(){
        if (mBluetoothManager == null){
            return;
        }
        mBluetoothManager.startScan();
    }

    public BleDevice getConnectDevice(){
        return mBluetoothManager.getCurrentDevice();
    }

    /**
     * 断开连接 释放资源
     */
    public void releaseBle() {
        if (mBluetoothManager == null){
            return;
        }
        // The disconnect text is written only when the current status equals WORK_STATUS_CONNECT.
        if (Const.WORK_STATUS_CONNECT == workStatus.getValue()) {
            // The same command is written twice before teardown.
            mBluetoothManager.write("BEL DISCONNECT".getBytes(StandardCharsets.UTF_8));
            mBluetoothManager.write("BEL DISCONNECT".getBytes(StandardCharsets.UTF_8));
        }
        // Teardown runs disconnect, then callback cancellation, then release. Nulling the field
        // afterwards turns later writes and scans into no-ops until initBleManager runs again.
        mBluetoothManager.disconnectAll();
        mBluetoothManager.cancelCallback();
        mBluetoothManager.release();
        mBluetoothManager = null;
    }
}
