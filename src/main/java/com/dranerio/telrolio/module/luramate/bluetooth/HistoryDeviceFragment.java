/*
 * Lists remembered Bluetooth devices in a bottom sheet and keeps the list in step with connection
 * changes. The list is loaded from BlueToothUtil storage in onAttach and passed to the adapter.
 * ignoreDevice, reNameDevice and onBlueConnectEvent edit that list, write the change through
 * BlueToothUtil, and call initView to toggle the empty hint and refresh the adapter. Tapping an
 * entry or the add button hands control to the hosting LuraMateActivity, which must be that class
 * for the casts to work.
 */
package com.dranerio.telrolio.module.luramate.bluetooth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.BlueDeviceHistoryAdapter;
import com.dranerio.telrolio.bean.MyBlueDeviceBean;
import com.dranerio.telrolio.event.BlueConnectEvent;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.util.BlueToothUtil;
import com.dranerio.telrolio.util.LengthUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HistoryDeviceFragment extends BottomSheetDialogFragment {

    private Context context;
    /**
     * In-memory list of stored devices; connect events move the connected device to the front, and
     * adapter click positions index into it.
     */
    private List<MyBlueDeviceBean> myBlueDeviceBeanList = new ArrayList<>();
    private BlueDeviceHistoryAdapter adapter;
    /**
     * Set by connect events: false when the connected MAC is already listed, true when it has to
     * be added.
     */
    private boolean isNewDevice = true;
    /**
     * Empty means no device is connected.
     */
    private String connectedMacAddress = "";

    private RecyclerView rv_device;
    private ImageView img_finish;
    private TextView tv_add_device;
    private TextView tv_hint;

    public static HistoryDeviceFragment newInstance(String connectedMacAddress) {

        Bundle args = new Bundle();

        args.putString("connectedMacAddress", connectedMacAddress);
        HistoryDeviceFragment fragment = new HistoryDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        if (getArguments() != null) {
            connectedMacAddress = getArguments().getString("connectedMacAddress");
        }
        EventBus.getDefault().register(this);
        // Stored devices are appended to this field on each attach.
        myBlueDeviceBeanList.addAll(BlueToothUtil.getBlueDeviceList());
        // The adapter gets the connected MAC at creation; initView later updates it with
        // setConnectParams.
        adapter = new BlueDeviceHistoryAdapter(getActivity(), connectedMacAddress, myBlueDeviceBeanList);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_history_device);
        img_finish = dialog.findViewById(R.id.img_finish);
        tv_add_device = dialog.findViewById(R.id.tv_add_device);
        tv_hint = dialog.findViewById(R.id.tv_hint);
        rv_device = dialog.findViewById(R.id.rv_device);
        rv_device.setAdapter(adapter);
        // On show, the sheet opens fully with a 500dp peek height.
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog1).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(LengthUtil.dp2px(getActivity(), 500));
        });
        initView();
        initClick();

        return dialog;
    }

    private void initView() {
        // An empty list shows the hint and refreshes without passing the connection MAC; otherwise
        // the hint is hidden and the adapter gets the current connected MAC.
        if(myBlueDeviceBeanList.size() == 0){
            tv_hint.setVisibility(View.VISIBLE);
            isNewDevice = true;
            adapter.notifyDataSetChanged();
        }else{
            tv_hint.setVisibility(View.GONE);
            adapter.setConnectParams(connectedMacAddress);
            adapter.notifyDataSetChanged();
        }
    }

    private void initClick() {
        img_finish.setOnClickListener(v -> dismiss());
        tv_add_device.setOnClickListener(view -> {
            ((LuraMateActivity) context).showAddDeviceFragment();
        });
        adapter.setOnItemClickListener(position -> {
            // The clicked position maps directly into the list, and the detail sheet receives the
            // connected MAC held here.
            MyBlueDeviceBean myBlueDeviceBean = myBlueDeviceBeanList.get(position);
            ((LuraMateActivity) context).showDeviceDetailFragment(connectedMacAddress, myBlueDeviceBean);
        });
    }

    /**
     * 忽略设备
     * @param macAddress
     */
    public void ignoreDevice(String macAddress) {
        // Removes only the first entry with a matching MAC and deletes it from storage. The break
        // stops the index loop right after the removal; an address that isn't listed leaves both
        // list and storage unchanged.
        for (int i = 0; i < myBlueDeviceBeanList.size(); i++) {
            MyBlueDeviceBean myBlueDeviceBean = myBlueDeviceBeanList.get(i);
            if (myBlueDeviceBean.getMacAddress().equals(macAddress)) {
                myBlueDeviceBeanList.remove(i);
                BlueToothUtil.removeBlueTooth(myBlueDeviceBean);
                initView();
                break;
            }
        }
    }

    /**
     * 修改设备名称
     * @param myDeviceBean
     */
    public void reNameDevice(MyBlueDeviceBean myDeviceBean) {
        // Matches by MAC, copies only the new name onto the listed bean and saves that bean; the
        // passed bean itself is not stored.
        for (int i = 0; i < myBlueDeviceBeanList.size(); i++) {
            MyBlueDeviceBean myBlueDeviceBean = myBlueDeviceBeanList.get(i);
            if (myBlueDeviceBean.getMacAddress().equals(myDeviceBean.getMacAddress())) {
                myBlueDeviceBean.setCustomerName(myDeviceBean.getCustomerName());
                BlueToothUtil.saveBlueTooth(myBlueDeviceBean);
                initView();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlueConnectEvent(Object msg) {
        if (msg instanceof BlueConnectEvent) {
            connectedMacAddress = ((BlueConnectEvent) msg).getconnectedMacAddress();
            Log.e("222设备列表", connectedMacAddress);
            // An empty MAC means a disconnect: the list stays as it is and only initView runs,
            // giving the adapter the new connection state.
            if (!TextUtils.isEmpty(connectedMacAddress)) {
                //连接成功，存储bean
                for (int i = 0; i < myBlueDeviceBeanList.size(); i++) {
                    MyBlueDeviceBean myBlueDeviceBean = myBlueDeviceBeanList.get(i);
                    // Each non-matching entry sets isNewDevice to true, and a match sets it to
                    // false and stops. Example: with list [A, B] and B connecting, A sets true,
                    // then B sets false and moves to the front, giving [B, A].
                    if (myBlueDeviceBean.getMacAddress().equals(connectedMacAddress)) {
                        //已经有了这个MAC地址的设备，需要把该设备调整到最前面
                        isNewDevice = false;
                        //1、移除旧数据
                        myBlueDeviceBeanList.remove(i);
                        //2、添加到首页
                        myBlueDeviceBeanList.add(0, myBlueDeviceBean);
                        break;
                    }else{
                        isNewDevice = true;
                    }
                }
                // A new device is saved with its MAC and an empty customer name and put first:
                // connecting C with [B, A] gives [C, B, A].
                if(isNewDevice){
                    //3、添加数据，存储本地
                    MyBlueDeviceBean myDeviceBean = new MyBlueDeviceBean(connectedMacAddress, "");
                    myBlueDeviceBeanList.add(0, myDeviceBean);
                    BlueToothUtil.saveBlueTooth(myDeviceBean);
                }
            }
            initView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAttach; events that arrive before this still edit the
        // list and call initView.
        EventBus.getDefault().unregister(this);
    }
}
