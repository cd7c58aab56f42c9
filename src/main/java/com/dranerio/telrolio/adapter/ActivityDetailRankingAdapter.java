/*
 * RecyclerView adapter over an event's leaderboard entries. Each row shows the entry's own rank,
 * the angler's name and round avatar, and the fish length and weight joined into one line by
 * LengthUtil. Views come from generated binding held in the ViewHolder.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.databinding.ItemActivityDetailRankBinding;
import com.dranerio.telrolio.util.LengthUtil;

import java.util.List;

/**
 * Leaderboard of an event: rank, angler and the catch's length and weight.
 */
public class ActivityDetailRankingAdapter extends RecyclerView.Adapter<ActivityDetailRankingAdapter.ViewHolder> {

    private final Context context;
    private final List<ActivityDetailBean.LeaderboardBean> leaderboardBeanList;

    public ActivityDetailRankingAdapter(Context context, List<ActivityDetailBean.LeaderboardBean> leaderboardBeanList) {
        this.context = context;
        this.leaderboardBeanList = leaderboardBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through view binding, with attachToParent false as RecyclerView requires.
        return new ViewHolder(ItemActivityDetailRankBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActivityDetailBean.LeaderboardBean bean = leaderboardBeanList.get(position);
        // The rank comes from the bean, not the row position, so rows show the given rank even if
        // the list is reordered or has gaps.
        holder.binding.tvRankingNumber.setText(String.valueOf(bean.getRank()));
        holder.binding.tvName.setText(bean.getCustomerName());
        // showCircleImage crops the avatar to a circle.
        MyGlide.showCircleImage(context, bean.getCustomerHead(), holder.binding.imgHeader);
        // Both values are formatted by LengthUtil and joined by " | " into a single text, for
        // example length | weight.
        holder.binding.tvLengthWeight.setText(LengthUtil.showLength(bean.getFishLength()) + " | " + LengthUtil.showWeight(bean.getFishWeight()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return leaderboardBeanList == null ? 0 : leaderboardBeanList.size();
    }

    /**
     * Holds the binding so onBindViewHolder reaches views without findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemActivityDetailRankBinding binding;

        ViewHolder(ItemActivityDetailRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
