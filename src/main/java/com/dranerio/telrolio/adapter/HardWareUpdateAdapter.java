/*
 * Lists hardware update records, one row per bean, showing the version, the creation time, the
 * update notes and a device label. Each row is bound straight from the list when RecyclerView asks
 * for it, and rows have no click handling.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.UpdateHardWareBean;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.List;

public class HardWareUpdateAdapter extends RecyclerView.Adapter<HardWareUpdateAdapter.ViewHolder> {
    private List<UpdateHardWareBean> updateHardWareBeanList;
    private Context context;

    public HardWareUpdateAdapter(Context context, List<UpdateHardWareBean> updateHardWareBeanList) {
        this.context = context;
        this.updateHardWareBeanList = updateHardWareBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hardware_update, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UpdateHardWareBean bean = updateHardWareBeanList.get(position);

        // Prefixes "Version:" with no space, so version 2.1 shows as "Version:2.1".
        holder.tv_version_name.setText("Version:" + bean.getUpdateVersion());
        holder.tv_version_time.setText(TimeUtil.getTime(bean.getCreateDate(), true));
        holder.tv_version_content.setText(bean.getUpdateComment());
        // Only a hardware type of exactly 1 picks the first device label. Every other value,
        // including 0 or an unknown type, shows the second label.
        holder.tv_version_type.setText(bean.getHardwareType() == 1 ? "Device: MOBULA" : "Device: CatchX");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives and
        // onBindViewHolder is never called.
        return updateHardWareBeanList == null ? 0 : updateHardWareBeanList.size();
    }

    /**
     * Looks up the four TextViews once, when the holder is created, so binding a recycled row only
     * sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_version_name;
        private TextView tv_version_time;
        private TextView tv_version_content;
        private TextView tv_version_type;

        private ViewHolder(View itemView) {
            super(itemView);
            tv_version_name = itemView.findViewById(R.id.tv_version_name);
            tv_version_time = itemView.findViewById(R.id.tv_version_time);
            tv_version_type = itemView.findViewById(R.id.tv_version_type);
            tv_version_content = itemView.findViewById(R.id.tv_version_content);
        }
    }
}
