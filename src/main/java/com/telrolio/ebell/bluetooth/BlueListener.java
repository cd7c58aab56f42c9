/*
 * Receives the BLE events that BluetoothManager relays from its scan, connect, read, write and
 * notify callbacks.
 */
package com.telrolio.ebell.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public interface BlueListener {
    void onLeScan(BleDevice device, int rssi, byte[] scanRecord);

    void onConnectionChanged(BleDevice device);

    void onServicesDiscovered(BleDevice device, BluetoothGatt gatt);

    /**
     * BluetoothManager stores the device as its current device just before this call, so its
     * writes can target it from here on.
     */
    void onReady(BleDevice device);

    void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic readCharacteristic);

    void onReadSuccess(BleDevice device, BluetoothGattCharacteristic readCharacteristic);

    void onReadFailed(BleDevice device, int failedCode);

    void onConnectCancel(BleDevice device);

    void onScanFailed(int errorCode);

    void onChanged(BleDevice device, BluetoothGattCharacteristic readCharacteristic);
}
