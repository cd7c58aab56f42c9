/*
 * Shows medals as items with an image and the medal's name, using the ItemHeadMedalH binding. It
 * follows the same pattern as the image-only medal adapter, with a name label added. Each item is
 * filled from the list entry at its position when bound, and items have no click handling.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.bean.HeadMedalBean;
import com.dranerio.telrolio.databinding.ItemHeadMedalHBinding;

import java.util.List;

public class HeadMedalHAdapter extends RecyclerView.Adapter<HeadMedalHAdapter.ViewHolder> {
    private Context context;
    private List<HeadMedalBean> headMedalBeanList;

    public HeadMedalHAdapter(Context context, List<HeadMedalBean> headMedalBeanList) {
        this.context = context;
        this.headMedalBeanList = headMedalBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHeadMedalHBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyGlide.showBigImage(context, headMedalBeanList.get(position).getMedalImage(), holder.binding.imgMedalImage);
        holder.binding.tvMedalName.setText(headMedalBeanList.get(position).getMedalName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can exist before its data is loaded.
        return headMedalBeanList == null ? 0 : headMedalBeanList.size();
    }

    /**
     * Keeps the generated binding so both views are reached without lookups. Because the class is
     * static, it holds no adapter reference.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemHeadMedalHBinding binding;

        private ViewHolder(ItemHeadMedalHBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
