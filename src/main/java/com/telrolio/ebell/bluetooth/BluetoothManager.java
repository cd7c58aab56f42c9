/*
 * Wraps the shared Ble library instance and relays its callbacks to a single BlueListener.
 * Commands only go out after the connect callback's onReady has stored currentDevice; until then
 * write and writeQueue return false. setMtu enables notifications once the MTU change completes,
 * and each notification reaches the listener through onChanged. release clears currentDevice and
 * releases the library.
 */
package com.telrolio.ebell.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.queue.RequestTask;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

public class BluetoothManager {
    public final static String TAG = "BluetoothManager";
    private Context mContext;
    /**
     * The callbacks below forward to mListener when events arrive, so the listener passed to the
     * constructor must not be null by then.
     */
    private BleScanCallback<BleDevice> scanCallback = new BleScanCallback<BleDevice>() {
        @Override
        public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
            mListener.onLeScan(device, rssi, scanRecord);
        }
    };

    private BleWriteCallback<BleDevice> writeCallback = new BleWriteCallback<BleDevice>() {
        @Override
        public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
            Log.e(TAG, "onWriteSuccess: " + device.getBleName());
            mListener.onWriteSuccess(device, characteristic);
        }
    };

    /**
     * These overrides call super first, then log the event and forward it to the listener.
     */
    private BleReadCallback<BleDevice> readCallback = new BleReadCallback<BleDevice>() {
        @Override
        public void onReadSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
            super.onReadSuccess(device, characteristic);
            Log.e(TAG, "onReadSuccess: " + device.getBleName());
            mListener.onReadSuccess(device, characteristic);
        }


        @Override
        public void onReadFailed(BleDevice device, int failedCode) {
            super.onReadFailed(device, failedCode);
            Log.e(TAG, "onReadFailed: " + device.getBleName());
            mListener.onReadFailed(device, failedCode);
        }

    };
    private BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            Log.e(TAG, "onConnectionChanged: " + device.getBleName());
            mListener.onConnectionChanged(device);
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            super.onConnectCancel(device);
            Log.e(TAG, "onConnectCancel: " + device.getBleName());
            mListener.onConnectCancel(device);
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            Log.e(TAG, "onServicesDiscovered: " + device.getBleName());
            mListener.onServicesDiscovered(device, gatt);
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
            // This is the only place currentDevice is set, and it happens before the listener
            // hears onReady, so a write made from inside onReady already has a target.
            currentDevice = device;
            Log.e(TAG, "onReady: " + device.getBleName());
            mListener.onReady(device);
        }
    };
    private BlueListener mListener;
    /**
     * Set only in onReady and cleared only by release; a disconnect reported through
     * onConnectionChanged leaves it in place, so write and writeQueue rely on the connection-state
     * check.
     */
    private BleDevice currentDevice;
    /**
     * One builder is shared by every writeQueue call; each call sets its delay, device and data
     * again before building a task.
     */
    private RequestTask.Builder mBuilder;

    public BluetoothManager(Context context, BlueListener listener) {
        this.mContext = context;
        this.mListener = listener;
        mBuilder = new RequestTask.Builder();
    }

    public void startScan() {
        // A scan already in progress is left running, so repeated calls do not restart it.
        if (Ble.getInstance().isScanning()) {
            return;
        }
        Ble.getInstance().stopScan();
        Ble.getInstance().startScan(scanCallback);
    }

    public void disconnectAll() {
        Ble.getInstance().disconnectAll();
    }

    public boolean isBleEnable() {
        return Ble.getInstance().isBleEnable();
    }

    public void stopScan() {
        Ble.getInstance().stopScan();
    }

    public void connectDevice(BleDevice device) {
        Ble.getInstance().connect(device, connectCallback);
    }

    public void cancelConnecting(BleDevice device) {
        Ble.getInstance().cancelConnecting(device);
    }

    public void disConnect(BleDevice device) {
        Ble.getInstance().disconnect(device, connectCallback);
    }

    public void read(BleDevice device) {
        Ble.getInstance().read(device, readCallback);
    }

    public void setMtu(BleDevice device) {
        // notifications are enabled once the MTU change completes
        Ble.getInstance().setMTU(device.getBleAddress(), 50, new BleMtuCallback<BleDevice>() {
            @Override
            public void onMtuChanged(BleDevice device, int mtu, int status) {
                super.onMtuChanged(device, mtu, status);
                // status is only logged, so notifications are enabled whatever the MTU outcome.
                enableNotify(device);
                Log.d(TAG, "onMtuChanged->" + status);
            }
        });
    }


    public void enableNotify(BleDevice device) {
        Ble.getInstance().enableNotify(device, true, new BleNotifyCallback<BleDevice>() {
            @Override
            public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                mListener.onChanged(device, characteristic);
            }
        });
    }


    public boolean writeQueue(byte[] command) {
        // No device has reached onReady yet, or release was called, so nothing can be sent.
        if (currentDevice == null) {
            return false;
        }
        Log.e(TAG, "write command: " + ByteUtils.bytes2HexStr(command));
        // Commands are queued only while the device reports connection state 2; otherwise the
        // method still returns true without sending, so a true result does not show that the
        // command went out.
        if (currentDevice.getConnectionState() == 2) {
            mBuilder.delay(15);
            mBuilder.devices(currentDevice);
            mBuilder.data(command);
            Ble.getInstance().writeQueue(mBuilder.build());
        }
        return true;
    }

    /**
     * Same guard and return rule as writeQueue, but the command is written at once with
     * writeCallback instead of going through the library's queue.
     */
    public boolean write(byte[] command) {
        if (currentDevice == null) {
            return false;
        }
        Log.e(TAG, "write command: " + ByteUtils.bytes2HexStr(command));
        if (currentDevice.getConnectionState() == 2) {
            Ble.getInstance().write(currentDevice, command, writeCallback);
        }
        return true;
    }

    public int getBleStatus() {
        // 0 when no device is ready; otherwise the library's connection state, where 2 is the
        // value write and writeQueue require.
        if (currentDevice == null) {
            return 0;
        }
        return currentDevice.getConnectionState();
    }

    /**
     * Unregisters the write, read and connect callbacks; scanCallback and the per-call MTU and
     * notify callbacks are not included.
     */
    public void cancelCallback() {
        Ble.getInstance().cancelCallback(writeCallback);
        Ble.getInstance().cancelCallback(readCallback);
        Ble.getInstance().cancelCallback(connectCallback);
    }

    public void release() {
        // Clearing currentDevice first makes later write, writeQueue and getBleStatus calls see no
        // device.
        this.currentDevice = null;
        Ble.getInstance().released();
    }

    public BleDevice getCurrentDevice() {
        return currentDevice;
    }
}
