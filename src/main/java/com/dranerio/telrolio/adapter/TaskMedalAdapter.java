/*
 * Shows medals in a list by handing each MedalBean to the cmbMedal view in its item binding to
 * draw. A tap anywhere on a row is reported to the listener by that row's position.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.bean.MedalBean;
import com.dranerio.telrolio.databinding.ItemTaskMedalBinding;

import java.util.List;

public class TaskMedalAdapter extends RecyclerView.Adapter<TaskMedalAdapter.ViewHolder> {
    private Context context;
    private List<MedalBean> medalBeanList;
    private OnItemClickListener onItemClickListener;

    public TaskMedalAdapter(Context context, List<MedalBean> medalBeanList) {
        this.context = context;
        this.medalBeanList = medalBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTaskMedalBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskMedalAdapter.ViewHolder holder, final int position) {
        // Drawing is left entirely to the medal view's initMedalInfo, and this adapter sets
        // nothing else on the row.
        holder.binding.cmbMedal.initMedalInfo(medalBeanList.get(position));
        // Position is captured at bind time, but the listener field is read at click time, so a
        // listener set after binding still receives taps.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return medalBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTaskMedalBinding binding;

        private ViewHolder(ItemTaskMedalBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(TaskMedalAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
