/*
 * Lists FavoriteBean folders in a RecyclerView, showing each folder's name and an item count. The
 * rows are built through view binding (ItemFavoriteBinding), and the ViewHolder keeps the binding
 * for onBindViewHolder. A row tap reports the position to the listener set through
 * setOnItemClickListener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.databinding.ItemFavoriteBinding;

import java.util.ArrayList;
import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor swaps in the caller's list, which the adapter reads from directly.
     */
    private List<FavoriteBean> mFavoriteBeanList = new ArrayList<>();

    public FavouriteAdapter(Context context, List<FavoriteBean> mFavoriteBeanList) {
        this.context = context;
        this.mFavoriteBeanList = mFavoriteBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(ItemFavoriteBinding.inflate(LayoutInflater.from(context), parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FavoriteBean b = mFavoriteBeanList.get(position);
        holder.mBinding.itemGroupName.setText(b.getName());
        // A count above 1 picks the plural string and any other count picks the singular one. For
        // example, 3 formats social_me_favoritesItems with 3, while 0 or 1 uses
        // social_me_favoritesItem.
        holder.mBinding.itemGroupSize.setText(String.format(context.getString(b.getContentNum() > 1 ? R.string.social_me_favoritesItems : R.string.social_me_favoritesItem), b.getContentNum()));
        // The lambda captures the bound position. A missing listener makes the tap do nothing.
        holder.mBinding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFavoriteBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemFavoriteBinding mBinding;

        private ViewHolder(ItemFavoriteBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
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
