/*
 * Turns system Bluetooth broadcasts into BluetoothStatusEvent codes posted on the default
 * EventBus, so subscribers elsewhere can react without registering for system intents themselves.
 * Adapter power changes map to open or close codes, and ACL link changes map to connect or
 * disconnect codes; the receiver keeps no state between calls.
 */
package com.telrolio.ebell.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telrolio.ebell.event.BluetoothStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns Bluetooth adapter and link broadcasts into BluetoothStatusEvent codes.
 */
public class BluetoothStateBroadcastReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // The ERROR default means an intent without EXTRA_STATE matches neither branch and
            // posts nothing; transitional states such as turning on or off are also ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {
                EventBus.getDefault().post(new BluetoothStatusEvent(BluetoothStatusEvent.BLUE_CLOSE));
            } else if (state == BluetoothAdapter.STATE_ON) {
                EventBus.getDefault().post(new BluetoothStatusEvent(BluetoothStatusEvent.BLUE_OPEN));
            }
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            // The device extra is not read, so a link change on any remote device posts the same
            // code.
            EventBus.getDefault().post(new BluetoothStatusEvent(BluetoothStatusEvent.BLUE_CONNECT));
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            EventBus.getDefault().post(new BluetoothStatusEvent(BluetoothStatusEvent.BLUE_DISCONNECT));
        }
    }
}
