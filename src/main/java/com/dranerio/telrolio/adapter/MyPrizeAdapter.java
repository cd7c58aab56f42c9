/*
 * Shows prize cards as square images whose side length the caller sets through setWidth. The
 * quantity decides how each card looks. At zero it shows the back picture, hides the count and
 * ignores clicks. A positive quantity shows the front picture and an "xN" badge, and clicks go to
 * the optional listener. Until setWidth is called the width is 0, which sizes the images to zero.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.bean.LuckyDrawPrizeBean;
import com.dranerio.telrolio.databinding.ItemMyPrizeBinding;

import java.util.ArrayList;
import java.util.List;

public class MyPrizeAdapter extends RecyclerView.Adapter<MyPrizeAdapter.ViewHolder> {

    /**
     * Side length in pixels for each square prize image; it is truncated to int when applied.
     */
    private double width;
    private Context context;
    private List<LuckyDrawPrizeBean> mLuckyDrawPrizeBeanList = new ArrayList<>();

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemMyPrizeBinding mBinding;

        private ViewHolder(ItemMyPrizeBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    public MyPrizeAdapter(Context context, List<LuckyDrawPrizeBean> luckyDrawPrizeBeanList) {
        this.context = context;
        this.mLuckyDrawPrizeBeanList = luckyDrawPrizeBeanList;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemMyPrizeBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        LuckyDrawPrizeBean luckyDrawPrizeBean = mLuckyDrawPrizeBeanList.get(i);

        // The cast requires imagePrize to sit directly inside a FrameLayout; otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) viewHolder.mBinding.imagePrize.getLayoutParams();
        imgParams.width = (int) getWidth();
        imgParams.height = (int) getWidth();
        viewHolder.mBinding.imagePrize.setLayoutParams(imgParams);
        // A quantity of zero selects the back picture; any other quantity selects the front one.
        MyGlide.showBigImage(context, luckyDrawPrizeBean.getQuantity() == 0 ? luckyDrawPrizeBean.getBackPic() : luckyDrawPrizeBean.getFrontPic(), viewHolder.mBinding.imagePrize);
        viewHolder.mBinding.getRoot().setOnClickListener(v -> {
            // Only positive quantities reach the listener, so used-up prizes cannot be picked.
            if (onItemClickListener != null && luckyDrawPrizeBean.getQuantity() > 0) {
                onItemClickListener.onClick(luckyDrawPrizeBean);
            }
        });
        if (luckyDrawPrizeBean.getQuantity() == 0) {
            viewHolder.mBinding.tvNum.setVisibility(View.GONE);
        } else {
            viewHolder.mBinding.tvNum.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 5 shows "x5", 150 shows "x99+".
            viewHolder.mBinding.tvNum.setText("x" + (luckyDrawPrizeBean.getQuantity() > 99 ? "99+" : luckyDrawPrizeBean.getQuantity()));
        }

        viewHolder.mBinding.tvName.setText(luckyDrawPrizeBean.getName());
    }

    @Override
    public int getItemCount() {
        return mLuckyDrawPrizeBeanList.size();
    }

    /**
     * Null until set; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(LuckyDrawPrizeBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
