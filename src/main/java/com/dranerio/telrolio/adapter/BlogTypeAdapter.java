/*
 * Lists blog categories, each as a feature name and an image loaded by MyGlide from the bean's
 * pic. A row tap reports its position to an optional OnItemClickListener. The list passed to the
 * constructor is kept by reference, so changes to it show after a notify call.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.bean.BlogTypeBean;
import com.dranerio.telrolio.databinding.ItemBlogTypeBinding;

import java.util.ArrayList;
import java.util.List;

public class BlogTypeAdapter extends RecyclerView.Adapter<BlogTypeAdapter.ViewHolder> {

    private Context context;
    private List<BlogTypeBean> mBlogTypeBeanList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BlogTypeAdapter(Context context, List<BlogTypeBean> mBlogTypeBeanList) {
        this.context = context;
        this.mBlogTypeBeanList = mBlogTypeBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBlogTypeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row gets its text and image from the bean at this position, using view binding
        // instead of findViewById.
        BlogTypeBean blogTypeBean = mBlogTypeBeanList.get(position);
        holder.mBinding.textView.setText(blogTypeBean.getFeatureName());
        MyGlide.showBigImage(context, blogTypeBean.getPic(), holder.mBinding.imageView);
        // The position is captured when the row is bound, so it can go stale if items move without
        // a rebind. Taps are dropped while no listener is set.
        holder.mBinding.getRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBlogTypeBeanList.size();
    }

    /**
     * Holds the generated binding, so each row reaches its views through mBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBlogTypeBinding mBinding;

        private ViewHolder(ItemBlogTypeBinding binding) {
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
