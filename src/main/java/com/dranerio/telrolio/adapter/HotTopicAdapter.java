/*
 * Lists topic names as checkbox items wrapped in hash marks and reports which topic was tapped.
 * RecyclerView builds each item from ItemHotTopicBinding and binds the name from the list. A tap
 * on the checkbox passes the whole TopicBean, not its position, to the listener set through
 * setOnItemClickListener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.databinding.ItemHotTopicBinding;

import java.util.ArrayList;
import java.util.List;

public class HotTopicAdapter extends RecyclerView.Adapter<HotTopicAdapter.ViewHolder> {
    private List<TopicBean> mTopicBeanList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public HotTopicAdapter(Context context, List<TopicBean> mTopicBeanList) {
        this.context = context;
        this.mTopicBeanList = mTopicBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHotTopicBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotTopicAdapter.ViewHolder holder, int position) {
        TopicBean bean = mTopicBeanList.get(position);
        // A topic named fishing is shown as "#fishing#".
        holder.mBinding.checkBox.setText("#" + bean.getName() + "#");

        // The bean is captured at bind time, so the callback receives the topic that row showed
        // when it was bound. With no listener set, the tap is not reported.
        holder.mBinding.checkBox.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor replaces the field's initial empty list, so it must
        // be non-null for this call.
        return mTopicBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemHotTopicBinding mBinding;

        private ViewHolder(ItemHotTopicBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(TopicBean bean);
    }
}
