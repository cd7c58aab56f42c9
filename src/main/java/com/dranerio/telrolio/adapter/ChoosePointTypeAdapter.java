/*
 * Shows a fixed list of fifteen point types, each an icon and an English label, and hands the
 * tapped entry to one listener. The constructor fills the list once. onBindViewHolder reads the
 * entry at the bound position. The click callback receives that entry object itself, not its
 * position. The class is marked deprecated, and no method lets callers change the entries.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.ChoosePointBean;
import com.dranerio.telrolio.databinding.ItemChooseLuraTypeBinding;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChoosePointTypeAdapter extends RecyclerView.Adapter<ChoosePointTypeAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    private List<ChoosePointBean> choosePointBeanList = new ArrayList<>();
    /**
     * May stay null, in which case taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(ChoosePointBean item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChoosePointTypeAdapter(Context context) {
        this.context = context;

        initList();
    }

    /**
     * Builds the fifteen entries in display order. The third argument runs from 0 to 14 and
     * matches both the list position and the drawable suffix, so the row at position 5 carries the
     * value 5 and the icon icon_lura_type_5.
     */
    private void initList() {
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_0, "Access Point", 0));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_1, "Bait", 1));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_2, "Boat launch", 2));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_3, "Catch", 3));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_4, "Custom", 4));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_5, "Dock", 5));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_6, "Gear Change", 6));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_7, "Honey Hole", 7));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_8, "Marina", 8));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_9, "Photo", 9));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_10, "Rock", 10));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_11, "Shelf", 11));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_12, "Sighting", 12));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_13, "Structure", 13));
        choosePointBeanList.add(new ChoosePointBean(R.drawable.icon_lura_type_14, "Vegetation", 14));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the row view itself, so the inflated view must not be added to
        // parent here.
        return new ViewHolder(ItemChooseLuraTypeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChoosePointBean item = choosePointBeanList.get(position);

        holder.binding.imgPoint.setImageResource(item.getResId());
        holder.binding.tvTypeName.setText(item.getPointName());

        // The listener is read at tap time rather than at bind time, so a listener set after the
        // rows appear still receives clicks. The lambda captures the bound entry, not its
        // position.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return choosePointBeanList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated view binding for the row layout, which reaches imgPoint and tvTypeName without
         * findViewById.
         */
        ItemChooseLuraTypeBinding binding;

        private ViewHolder(ItemChooseLuraTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
