/*
 * Shows medal images, one item per HeadMedalBean, using the generated binding for the item layout.
 * Each item only loads the medal image through MyGlide.showBigImage. Items have no text and no
 * click handling.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.bean.HeadMedalBean;
import com.dranerio.telrolio.databinding.ItemHeadMedalBinding;

import java.util.List;

public class HeadMedalAdapter extends RecyclerView.Adapter<HeadMedalAdapter.ViewHolder> {
    private Context context;
    private List<HeadMedalBean> headMedalBeanList;

    public HeadMedalAdapter(Context context, List<HeadMedalBean> headMedalBeanList) {
        this.context = context;
        this.headMedalBeanList = headMedalBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHeadMedalBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HeadMedalBean bean = headMedalBeanList.get(position);
        MyGlide.showBigImage(context, bean.getMedalImage(), holder.binding.imgMedal);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so onBindViewHolder never reads from it.
        return headMedalBeanList == null ? 0 : headMedalBeanList.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches imgMedal without findViewById.
     * Because the class is static, it holds no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemHeadMedalBinding binding;

        private ViewHolder(ItemHeadMedalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
