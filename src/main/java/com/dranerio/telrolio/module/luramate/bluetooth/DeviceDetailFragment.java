/*
 * Shows one saved Bluetooth device in a bottom sheet and lets the user connect, disconnect, rename
 * or ignore it. Every action is passed to the hosting LuraMateActivity, so the host must be that
 * class or the casts throw. Arguments are read in onAttach, and views are bound and filled in
 * onCreateDialog. The connect button runs a chain of permission check, Bluetooth enable request
 * and connect call. The shared connectedMacAddress decides every label; a BlueConnectEvent on the
 * main thread replaces it, re-enables the button and redraws the views.
 */
package com.dranerio.telrolio.module.luramate.bluetooth;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranerio.component.MyTextView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MyBlueDeviceBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.BlueConnectEvent;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class DeviceDetailFragment extends BottomSheetDialogFragment {

    /**
     * Hosting activity captured in onAttach and cast to LuraMateActivity for every device action.
     */
    private Context context;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * MAC of the currently connected device; empty means nothing is connected, which
     * isThisDeviceConnect reads as not connected.
     */
    private String connectedMacAddress="";
    private MyBlueDeviceBean myDeviceBean;
    /**
     * MAC of the device shown here, compared against connectedMacAddress and passed to the connect
     * and ignore calls.
     */
    private String thisMacAddress;

    private ImageView img_finish;
    private TextView tv_title;
    private TextView tv_device_name;
    private TextView tv_device_status;
    private MyTextView tv_connect;
    private TextView tv_ignore;
    private TextView tv_device_address;

    /**
     * Packs the connection MAC and the serializable device bean into arguments, which onAttach
     * reads back, so they are available again if the fragment is recreated.
     */
    public static DeviceDetailFragment newInstance(String connectedMacAddress, MyBlueDeviceBean myDeviceBean) {

        Bundle args = new Bundle();

        args.putString("connectedMacAddress",connectedMacAddress);
        args.putSerializable("myBlueDeviceBean",myDeviceBean);
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        // Whenever arguments exist the bean must be present, because thisMacAddress is read from
        // it straight away.
        if (getArguments() != null) {
            connectedMacAddress = getArguments().getString("connectedMacAddress");
            myDeviceBean = (MyBlueDeviceBean) getArguments().getSerializable("myBlueDeviceBean");
            thisMacAddress = myDeviceBean.getMacAddress();
            Log.e("222设备详情初始化", connectedMacAddress);
        }
        // Lets connection events reach onBlueConnectEvent; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * Accepts any posted object but reacts only to BlueConnectEvent; an empty MAC in the event
     * turns the views back to the Connect state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlueConnectEvent(Object msg) {
        if (msg instanceof BlueConnectEvent) {
            // Ends the disabled state set in changeConnectStatus, whether the event reports a
            // connect or a disconnect.
            tv_connect.setEnabled(true);
            connectedMacAddress = ((BlueConnectEvent) msg).getconnectedMacAddress();
            Log.e("222设备详情", connectedMacAddress);
            initView();
        }
    }

    /**
     * 执行蓝牙操作之前，检测权限
     */
    private void dealBlueToothPermission() {
        // The callback receives the permission result; on denial the button is re-enabled so the
        // user can tap again.
        PermissionUtil.hasBluetoothPermissionInFragment(this, granted -> {
            if (!granted) {
                tv_connect.setEnabled(true);

                return;
            }
            //1、打开蓝牙
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // When Bluetooth is off, the system enable prompt is launched with request code 1 and
            // connecting continues in onActivityResult.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
            } else {
                //已经打开蓝牙
                connectDevice();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the enable-Bluetooth prompt; if the user refuses, the button is
        // re-enabled without connecting.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            connectDevice();
        } else if (requestCode == 1) {
            tv_connect.setEnabled(true);
        }
    }

    private void connectDevice() {
        // The label stays at "Connecting..." until a BlueConnectEvent makes initView redraw it.
        tv_connect.setText("Connecting...");
        ((LuraMateActivity) context).connectDevice(thisMacAddress);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are looked up from the dialog itself, so they exist only after this runs, and both
        // initView and onBlueConnectEvent rely on them.
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_device_detail);
        img_finish = dialog.findViewById(R.id.img_finish);
        tv_title = dialog.findViewById(R.id.tv_title);
        tv_device_name = dialog.findViewById(R.id.tv_device_name);
        tv_device_status = dialog.findViewById(R.id.tv_device_status);
        tv_device_address = dialog.findViewById(R.id.tv_device_address);
        tv_connect = dialog.findViewById(R.id.tv_connect);
        tv_ignore = dialog.findViewById(R.id.tv_ignore);
        dialog.setOnShowListener(dialog1 -> {
            // On show, the sheet is forced fully open and given a 500dp peek height, converted to
            // pixels for the current screen.
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog1).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(LengthUtil.dp2px(getActivity(), 500));
        });
        initView();
        initClick();

        return dialog;
    }

    private void initView() {
        // Every label comes from the bean and isThisDeviceConnect, so calling this again after the
        // connection MAC changes refreshes the whole sheet.
        tv_title.setText(myDeviceBean.getCustomerName());
        tv_device_name.setText(myDeviceBean.getCustomerName());
        tv_device_address.setText(myDeviceBean.getMacAddress());
        tv_connect.setText(isThisDeviceConnect() ? "Disconnect" : "Connect");
        tv_connect.setBackgroundColor(AppUtil.getColor(isThisDeviceConnect() ? context : context, isThisDeviceConnect() ? R.color.red : R.color.green));
        tv_device_status.setText(isThisDeviceConnect() ? "Connected" : "Searching." + "Click to connect");
    }

    private void initClick() {
        img_finish.setOnClickListener(v -> dismiss());
        tv_connect.setOnClickListener(view -> {
            changeConnectStatus();
        });
        tv_ignore.setOnClickListener(view -> {
            ignoreDevice();
        });
        tv_device_name.setOnClickListener(view -> {
            reNameDevice();
        });
    }

    private void reNameDevice() {
        // The rename sheet is a child fragment shown at once with showNow before its listener is
        // set; a confirmed name updates both labels and the bean, then goes to the activity.
        DeviceRenameFragment renameFragment = DeviceRenameFragment.newInstance(myDeviceBean.getCustomerName());
        renameFragment.showNow(getChildFragmentManager(), "device_rename");
        renameFragment.setOnConfirmClickListener(name -> {
            tv_device_name.setText(name);
            tv_title.setText(name);
            myDeviceBean.setCustomerName(name);
            ((LuraMateActivity) context).reNameDevice(myDeviceBean);
        });
    }

    private void ignoreDevice() {
        // Nothing happens until the user confirms in the dialog.
        SimpleDialog.showIgnoreDeviceDialog(getContext(), (o)->{
            // Close the connection before removing the device when this device is the connected one.
            if (isThisDeviceConnect()) {
                ((LuraMateActivity) context).closeConnect();
            }
            ((LuraMateActivity) context).ignoreDevice(thisMacAddress);
            // The toast and dismiss run 500ms after the activity calls, posted through the ignore
            // button's handler.
            tv_ignore.postDelayed(() -> {
                MyToast.showToast(context, "Device Ignore");
                dismiss();
            }, 500);
        });

    }

    private void changeConnectStatus() {
        // Blocks repeated taps until a connect event or an abandoned attempt enables the button again.
        tv_connect.setEnabled(false);
        // Uses the state at tap time. If this MAC is connected, the tap disconnects; otherwise it
        // goes through permission, enable and connect.
        if (isThisDeviceConnect()) {
            //断开连接
            tv_connect.setText("Disconnect...");
            ((LuraMateActivity) context).closeConnect();
        } else {
            //执行蓝牙操作之前，检测权限
            dealBlueToothPermission();
        }
    }

    /**
     * True only when a connection MAC is present and equals this device's: connected "AA:01" with
     * this "AA:01" gives true, and connected "AA:02" gives false.
     */
    private boolean isThisDeviceConnect() {
        return !TextUtils.isEmpty(connectedMacAddress) && thisMacAddress.equals(connectedMacAddress);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the dialog's views are gone, since onBlueConnectEvent writes
        // to them.
        EventBus.getDefault().unregister(this);
    }
}
