/*
 * Shows fish kinds from a recognition result as rows with a small picture, the common name and the
 * fish name. The adapter is declared over the generic RecyclerView.ViewHolder, so binding casts to
 * the inner ViewHolder. This works because onCreateViewHolder only ever returns that type. Row
 * taps report their position to an optional listener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishKindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关须智能识别adapter
 */

public class SmartFishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                  context;
    private OnItemClickListener      onItemClickListener;
    /**
     * The constructor replaces this empty list with the caller's list, so later changes to that
     * list show up here after a notify call.
     */
    private List<FishKindBean>       chooseFishList = new ArrayList<>();

    public SmartFishAdapter(Context context, List<FishKindBean> chooseFishList) {
        this.context = context;
        this.chooseFishList = chooseFishList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored; every row uses the same layout.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ry_smart_fish, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FishKindBean fishKindBean = chooseFishList.get(position);
        // The casts hold only because onCreateViewHolder returns this adapter's own ViewHolder for
        // every view type.
        MyGlide.showListSmallImage(context, fishKindBean.getSmallFishPic(), ((ViewHolder) holder).img_item_smart);
        ((ViewHolder) holder).tv_item_smart_name.setText(fishKindBean.getCommonName());
        ((ViewHolder) holder).tv_other_name.setText(fishKindBean.getFishName());
        // The position is captured at bind time and passed unchanged to the listener; taps do
        // nothing while no listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chooseFishList.size();
    }

    /**
     * Caches the picture and the two name views for one inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView       img_item_smart;
        private TextView        tv_item_smart_name;
        private TextView        tv_other_name;

        private ViewHolder(View view) {
            super(view);
            img_item_smart = view.findViewById(R.id.img_item_smart);
            tv_item_smart_name = view.findViewById(R.id.tv_item_smart_name);
            tv_other_name = view.findViewById(R.id.tv_other_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

}
