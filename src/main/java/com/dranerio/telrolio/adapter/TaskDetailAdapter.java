/*
 * Lists score records, each showing its event text, the score prefixed by a plus sign and a
 * formatted creation time. The type passed to the constructor is fixed for the whole adapter and
 * decides whether every row shows a point icon or a diamond icon.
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

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.TaskDetailBean;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailAdapter extends RecyclerView.Adapter<TaskDetailAdapter.ViewHolder> {
    private Context context;
    private List<TaskDetailBean> taskDetailBeanList = new ArrayList<>();
    /**
     * 1 shows the point icon and 4 shows the diamond icon. Any other value leaves img_type as the
     * layout defines it.
     */
    private int type;

    public TaskDetailAdapter(Context context, List<TaskDetailBean> taskDetailBeanList, int type) {
        this.context = context;
        this.type = type;
        this.taskDetailBeanList = taskDetailBeanList;
    }

    @NonNull
    @Override
    public TaskDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_active_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskDetailAdapter.ViewHolder holder, int position) {
        TaskDetailBean bean = taskDetailBeanList.get(position);
        holder.tv_user_action.setText(bean.getEvent());
        // A score of 5 is shown as "+5". The plus sign is added whatever the value.
        holder.tv_user_point.setText("+" + bean.getScore());
        // TimeUtil.getTime formats the creation date, and the true flag is passed on unchanged.
        holder.tv_user_time.setText(TimeUtil.getTime(bean.getCreateDate(), true));
        if (type == 1 || type == 4) {
            holder.img_type.setVisibility(View.VISIBLE);
            holder.img_type.setImageResource(type == 1 ? R.drawable.ic_icon_point_16 : R.drawable.ic_icon_diamond_24);
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given null, because that argument replaces the field's
        // initial empty list.
        return taskDetailBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_user_action;
        TextView tv_user_time;
        TextView tv_user_point;
        ImageView img_type;

        private ViewHolder(View itemView) {
            super(itemView);
            tv_user_time = itemView.findViewById(R.id.tv_user_time);
            tv_user_action = itemView.findViewById(R.id.tv_user_action);
            tv_user_point = itemView.findViewById(R.id.tv_user_point);
            img_type = itemView.findViewById(R.id.img_type);
        }
    }
}
