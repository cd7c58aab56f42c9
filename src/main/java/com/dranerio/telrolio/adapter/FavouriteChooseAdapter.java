/*
 * Lets the user pick one FavoriteBean folder from a RecyclerView, drawing a check icon on the
 * chosen row. The selection is a single index, checkPosition, which starts at -1. A tap sets it
 * through setCheckAtPosition, and that call rebinds every row so only one shows as checked. Before
 * any pick is made, the folder whose id matches the FavoriteBean passed in is shown as checked
 * instead. getCheckedId reads the pick back.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.databinding.ItemFavoriteChooseBinding;

import java.util.ArrayList;
import java.util.List;

public class FavouriteChooseAdapter extends RecyclerView.Adapter<FavouriteChooseAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<FavoriteBean> mFavoriteBeanList = new ArrayList<>();
    /**
     * -1 means no row has been picked yet. setCheckPosition changes it without a redraw, while
     * setCheckAtPosition also refreshes every row.
     */
    private int checkPosition = -1;
    /**
     * Used only for drawing, to mark a preselected folder while checkPosition is -1. It never sets
     * checkPosition itself.
     */
    private FavoriteBean mPostId;

    public int getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    public FavouriteChooseAdapter(Context context, List<FavoriteBean> mFavoriteBeanList, FavoriteBean postId) {
        this.context = context;
        this.mFavoriteBeanList = mFavoriteBeanList;
        this.mPostId = postId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(ItemFavoriteChooseBinding.inflate(LayoutInflater.from(context), parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FavoriteBean b = mFavoriteBeanList.get(position);
        holder.mBinding.itemGroupName.setText(b.getName());
        holder.mBinding.itemGroupSize.setText(String.format(context.getString(b.getContentNum() > 1 ? R.string.social_me_favoritesItems : R.string.social_me_favoritesItem), b.getContentNum()));
        // The row is shown checked by id match only while nothing is picked and a preselected
        // folder exists. In every other case, a row is checked exactly when its position equals
        // checkPosition.
        if (!(checkPosition == -1 && mPostId != null && b.getId().equals(mPostId.getId()))) {
            holder.mBinding.imgCheckStatus.setImageResource(checkPosition == position ? R.drawable.ic_check_on : R.drawable.ic_check_off_wt);
        } else {
            holder.mBinding.imgCheckStatus.setImageResource(R.drawable.ic_check_on);
        }
        holder.mBinding.getRoot().setOnClickListener(view -> {
            setCheckAtPosition(position);
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    public void setCheckAtPosition(int position) {
        checkPosition = position;
        // A full refresh is needed so the previously checked row is rebound and redrawn with the
        // off icon.
        notifyDataSetChanged();
    }

    public String getCheckedId() {
        // Requires checkPosition to be a valid index; while it is still -1, List.get throws
        // IndexOutOfBoundsException.
        return mFavoriteBeanList.get(checkPosition).getId();
    }

    @Override
    public int getItemCount() {
        return mFavoriteBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemFavoriteChooseBinding mBinding;

        private ViewHolder(ItemFavoriteChooseBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
