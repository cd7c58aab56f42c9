// Working replacement for FastBle's BleDevice (not served), over android.bluetooth.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final int rssi;

    public BleDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Throws on a null device, whereas FastBle's getMac returns null then.
     */
    public String getMac() {
        return device.getAddress();
    }

    @SuppressWarnings("MissingPermission")
    public String getName() {
        return device.getName();
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "BleDevice{" + getMac() + ", rssi=" + rssi + "}";
    }
}
