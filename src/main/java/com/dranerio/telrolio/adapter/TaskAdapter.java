/*
 * Lists tasks with their icon, their nonzero rewards, optional progress and an action button whose
 * label and colors come from the task's status. The three status arrays are parallel: status 0, 1
 * and 2 pick the complete, claim and done labels together with matching text and background
 * colors. Taps on the action button are forwarded to the listener set through
 * setOnItemClickListener, along with the bound position and bean.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.TaskBean;
import com.dranerio.telrolio.databinding.ItemTaskBinding;
import com.dranerio.telrolio.util.AppUtil;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
    private Context context;
    private List<TaskBean> taskBeanList;
    private OnItemClickListener onItemClickListener;
    /**
     * Filled in the constructor from string resources, so the labels follow the Context's locale.
     */
    private String[] statusName;
    /**
     * Color resource ids indexed by status, alongside statusName and statusBackColor. All three
     * arrays must keep three entries in the same order.
     */
    private int[] statusNameColor = {R.color.white, R.color.green, R.color.line};
    private int[] statusBackColor = {R.color.green, R.color.green_light, R.color.rgb_240};

    public TaskAdapter(Context context, List<TaskBean> taskBeanList) {
        this.context = context;
        this.taskBeanList = taskBeanList;
        statusName = new String[]{
                context.getString(R.string.social_me_task_taskStatusComplete),
                context.getString(R.string.social_me_task_taskStatusClaim),
                context.getString(R.string.social_me_task_taskStatusDone)};
    }

    @NonNull
    @Override
    public TaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskAdapter.ViewHolder(ItemTaskBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskAdapter.ViewHolder holder, final int position) {
        TaskBean bean = taskBeanList.get(position);

        holder.mBinding.tvTaskName.setText(bean.getTaskName());
        MyGlide.showBigImage(context, bean.getIcon(), holder.mBinding.imgTaskIcon);

        // A reward of 0 hides its view. For example, integration 0 with empirical 20 shows only
        // the experience value.
        holder.mBinding.tvCredit.setVisibility(bean.getIntegration() == 0 ? View.GONE : View.VISIBLE);
        holder.mBinding.tvExp.setVisibility(bean.getEmpirical() == 0 ? View.GONE : View.VISIBLE);
        holder.mBinding.tvActive.setVisibility(bean.getLiveness() == 0 ? View.GONE : View.VISIBLE);
        holder.mBinding.tvContribution.setVisibility(bean.getContribution() == 0 ? View.GONE : View.VISIBLE);

        holder.mBinding.tvCredit.setText(String.valueOf(bean.getIntegration()));
        holder.mBinding.tvExp.setText(String.valueOf(bean.getEmpirical()));
        holder.mBinding.tvActive.setText(String.valueOf(bean.getLiveness()));
        holder.mBinding.tvContribution.setText(String.valueOf(bean.getContribution()));

        // Progress appears only for iterative tasks, formatted as current/total such as 2/5. The
        // text is set even when the view is hidden.
        holder.mBinding.tvTaskProcess.setVisibility(bean.isIterativeStatus()? View.VISIBLE : View.GONE);
        holder.mBinding.tvTaskProcess.setText(bean.getCurrent()+"/"+bean.getTotal());

        // Status is used directly as an array index, so it must lie in 0..2. For example, status 1
        // shows the claim label in green text on a light green background.
        holder.mBinding.tvDoTask.setText(statusName[bean.getStatus()]);
        holder.mBinding.tvDoTask.setTextColor(AppUtil.getColor(context, statusNameColor[bean.getStatus()]));
        holder.mBinding.tvDoTask.setBackgroundColor(AppUtil.getColor(context, statusBackColor[bean.getStatus()]));
        // The lambda captures position at bind time, and that is the index the listener receives.
        holder.mBinding.tvDoTask.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onClick(position, bean);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return null == taskBeanList ? 0 : taskBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemTaskBinding mBinding;

        private ViewHolder(ItemTaskBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, TaskBean task);
    }
}
