/*
 * Lists remembered Bluetooth devices by customer name and marks the one whose MAC address equals
 * connectedMacAddress as connected. A connected row gets a connected icon, the "Connected" label
 * and green text. Every other row shows "Searching.Click to connect" in grey. Row taps report
 * their position to an optional listener. setConnectParams changes which device counts as
 * connected, and the rows redraw only when the caller notifies the adapter.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MyBlueDeviceBean;
import com.dranerio.telrolio.databinding.ItemDeviceHistoryBinding;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BlueDeviceHistoryAdapter extends RecyclerView.Adapter<BlueDeviceHistoryAdapter.ViewHolder> {
    private Context context;
    private List<MyBlueDeviceBean> bluetoothDeviceList = new ArrayList<>();//设备列表
    private OnItemClickListener onItemClickListener;
    /**
     * An empty string means no device is connected, so isConnect returns false for every row.
     */
    private String connectedMacAddress = "";//已连接设备的 MAC 地址

    public BlueDeviceHistoryAdapter(Context context, String connectedMacAddress, List<MyBlueDeviceBean> bluetoothDeviceList) {
        this.context = context;
        this.connectedMacAddress = connectedMacAddress;
        this.bluetoothDeviceList = bluetoothDeviceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDeviceHistoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyBlueDeviceBean deviceBean = bluetoothDeviceList.get(position);
        String title = deviceBean.getCustomerName();
        holder.binding.tvDeviceName.setText(title);

        // isConnect is called three times per row, so all three views agree on one connected
        // state.
        if (isConnect(deviceBean.getMacAddress())) {
            holder.binding.imageView.setImageResource(R.drawable.ic_bluetooth_connected);
        } else {
            holder.binding.imageView.setImageResource(R.drawable.ic_baseline_bluetooth_status);
        }
        holder.binding.tvDeviceStatus.setText(isConnect(deviceBean.getMacAddress()) ? "Connected" : "Searching.Click to connect");
        holder.binding.tvDeviceStatus.setTextColor(isConnect(deviceBean.getMacAddress()) ? AppUtil.getColor(context, R.color.green) : AppUtil.getColor(context, R.color.rgb_99));
        // The position is captured at bind time. A null listener means taps do nothing.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bluetoothDeviceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDeviceHistoryBinding binding;

        private ViewHolder(ItemDeviceHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * 判断设备是否被连接
     *
     * @param macAddress 设备唯一标识
     */
    public boolean isConnect(String macAddress) {
        // An empty or null connected address ends the check before equals runs.
        if (TextUtils.isEmpty(connectedMacAddress)) {
            return false;
        } else {
            // Exact, case-sensitive string match. Once a connected address is set, the device's
            // macAddress must be non-null here.
            return macAddress.equals(connectedMacAddress);
        }
    }

    /**
     * 更新已连接设备
     *
     * @param connectedMacAddress 已连接设备标识
     */
    public void setConnectParams(String connectedMacAddress) {
        // Only stores the new address. The caller must call a notify method for the icons and
        // labels to change.
        this.connectedMacAddress = connectedMacAddress;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
