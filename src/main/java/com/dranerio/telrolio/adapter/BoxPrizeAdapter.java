/*
 * Shows lucky-box prizes as images whose size is set from a width given through setWidth. Each
 * image is width + 2 pixels wide and width pixels high. A prize with quantity 0 shows its front
 * picture, and any other quantity shows its back picture. Taps report the holder's current adapter
 * position to an optional listener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.bean.LuckyPrizeBean;
import com.dranerio.telrolio.databinding.ItemBoxPrizeBinding;

import java.util.ArrayList;
import java.util.List;

public class BoxPrizeAdapter extends RecyclerView.Adapter<BoxPrizeAdapter.ViewHolder> {

    private Context context;
    private List<LuckyPrizeBean> mLuckyDrawPrizeBeanList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Image size in pixels, 0 until setWidth is called. It should be set before the first bind, or
     * every image gets a 2 × 0 layout.
     */
    private double width;

    public BoxPrizeAdapter(Context context, List<LuckyPrizeBean> mLuckyDrawPrizeBeanList) {
        this.context = context;
        this.mLuckyDrawPrizeBeanList = mLuckyDrawPrizeBeanList;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBoxPrizeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LuckyPrizeBean prizeInfo = mLuckyDrawPrizeBeanList.get(position);

        // The cast requires imagePrize's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mBinding.imagePrize.getLayoutParams();
        // The fraction is cut off before the 2 is added: a width of 100.6 gives 102 wide and 100
        // high.
        params.width = (int) getWidth() + 2;//宽度比高度多 2 像素
        params.height = (int) getWidth();
        Log.i("ssssssss", "(int) getWidth():" + (int) getWidth());
        holder.mBinding.imagePrize.setLayoutParams(params);

        holder.mBinding.imagePrize.setAdjustViewBounds(true);
        // Quantity exactly 0 selects getFrontPic, and every other value, negative ones included,
        // selects getBackPic.
        MyGlide.showBigImage(context, prizeInfo.getQuantity() == 0 ? prizeInfo.getFrontPic() : prizeInfo.getBackPic(), holder.mBinding.imagePrize);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays right after items move. NO_POSITION, returned for example while the
                // item is being removed, is skipped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(pos);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mLuckyDrawPrizeBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBoxPrizeBinding mBinding;

        private ViewHolder(ItemBoxPrizeBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }
}
