/*
 * RecyclerView adapter over a list of catches. Each row shows its position as a rank, the fish
 * length formatted by LengthUtil and the first catch photo. A tap opens CatchDetailActivity for
 * that catch's item id. The rows use generated view binding kept in the ViewHolder.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.databinding.ItemActivityCatchBinding;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.util.LengthUtil;

import java.util.List;

/**
 * Catches entered in an event, in ranking order: photo, place and length. A tap opens the catch.
 */
public class ActivityCatchAdapter extends RecyclerView.Adapter<ActivityCatchAdapter.ViewHolder> {

    private final Context context;
    private final List<FishCatchBean> fishCatchBeanList;

    public ActivityCatchAdapter(Context context, List<FishCatchBean> fishCatchBeanList) {
        this.context = context;
        this.fishCatchBeanList = fishCatchBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through view binding, with attachToParent false as RecyclerView requires.
        return new ViewHolder(ItemActivityCatchBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FishCatchBean bean = fishCatchBeanList.get(position);
        // The rank is position + 1, so the list order is the ranking order and the first item
        // shows 1.
        holder.binding.tvRankingNumber.setText(String.valueOf(position + 1));
        holder.binding.tvActivityLength.setText(LengthUtil.showLength(bean.getFishLength()));
        // getCatchPics must not be null. An empty list loads nothing into the image for this bind.
        if (!bean.getCatchPics().isEmpty()) {
            MyGlide.showBigImage(context, bean.getCatchPics().get(0), holder.binding.imgActivityCatch);
        }
        // The lambda captures this bind's bean, and each bind replaces the listener on a recycled
        // row.
        holder.itemView.setOnClickListener(v -> CatchDetailActivity.launch(context, bean.getItemId()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return fishCatchBeanList == null ? 0 : fishCatchBeanList.size();
    }

    /**
     * Holds the binding so onBindViewHolder reaches views without findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemActivityCatchBinding binding;

        ViewHolder(ItemActivityCatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
