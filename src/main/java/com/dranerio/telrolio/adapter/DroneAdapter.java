/*
 * Shows PresetDroneBean entries in a RecyclerView, each with a name and a picture. The rows reuse
 * the item_discover_rig layout and its ids. Each bind reports a row tap as a position to the
 * listener set through setOnItemClickListener. The caller maps that position back to the bean in
 * its own list.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.PresetDroneBean;

import java.util.ArrayList;
import java.util.List;

public class DroneAdapter extends RecyclerView.Adapter<DroneAdapter.ViewHolder> {

    private Context context;
    /**
     * Despite its name, this holds PresetDroneBean items. It is the caller's list, not a copy, so
     * the caller must notify the adapter after changing it.
     */
    private List<PresetDroneBean> lureBeanList = new ArrayList<>();

    public DroneAdapter(Context context, List<PresetDroneBean> lureBeanList) {
        this.context = context;
        this.lureBeanList = lureBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The drone row borrows the rig layout, so the ViewHolder below looks up
        // tv_discover_rig_name and img_discover_rig_photo.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discover_rig, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PresetDroneBean bean = lureBeanList.get(position);
            // The picture is loaded with R.drawable.defaultpic_43_s passed to MyGlide alongside
            // the URL.
            MyGlide.showListBigImage(context, bean.getPic(), holder.img_drone_photo, R.drawable.defaultpic_43_s);
            holder.tv_drone_name.setText(bean.getName());

        // This is rebound on every bind so that a recycled row reports its current position. A
        // null listener makes the tap a no-op.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lureBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_drone_name;
        private ImageView img_drone_photo;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_drone_name = itemView.findViewById(R.id.tv_discover_rig_name);
            img_drone_photo = itemView.findViewById(R.id.img_discover_rig_photo);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
